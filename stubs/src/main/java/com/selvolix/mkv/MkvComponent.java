// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

/**
 * A component of the platform; in the stand-in, the own one on the local host.
 */
public class MkvComponent {

    private final String name;
    private final String type;
    private final String userName;

    MkvComponent(String name, String type, String userName) {
        this.name = name;
        this.type = type;
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getHost() {
        return MkvPlatform.HOST_ADDRESS;
    }

    public String getHostName() {
        return MkvPlatform.HOST_NAME;
    }

    /**
     * The own component listens on no port.
     */
    public int getPort() {
        return 0;
    }

    public String getAPIVersion() {
        return Mkv.VERSION;
    }

    public String getApplicationVersion() {
        return Mkv.VERSION;
    }

    @Override
    public String toString() {
        return name + " (" + type + ") on " + getHostName();
    }
}
