// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.qos.MkvLogFileQoS;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates log files on disk and keeps them by name.
 */
public class MkvLogManager {

    private final Map<String, MkvLog> logs = new HashMap<String, MkvLog>();

    MkvLogManager() {
    }

    public synchronized MkvLog createLogFile(String name, MkvLogFileQoS qos) {
        File file = new File(name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MkvLog log = new MkvLog(file);
        logs.put(name, log);
        return log;
    }

    public synchronized MkvLog getLogFile(String name) {
        return logs.get(name);
    }
}
