/*
 * Adapts one MkvComponent to the IMkvComponent interface by forwarding each accessor, hashCode and
 * toString to the wrapped object, which asMkvComponent hands back unchanged. Nothing is cached, so
 * every getter reads the component's current value at call time.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvComponent;
import com.selvolix.mkv_wrappers.IMkvComponent;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvComponentImpl implements IMkvComponent {

    /**
     * The wrapped component is fixed at construction and stored without a null check, so a null
     * here makes the forwarding methods throw NullPointerException.
     */
    private final MkvComponent component;

    public MkvComponentImpl(MkvComponent mkvComponent) {
        super();
        this.component = mkvComponent;
    }

    /**
     * Equality is decided by the wrapped components, so two wrappers of one component are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Accepts any IMkvComponent, not just this class, by unwrapping the other side through
        // asMkvComponent, so wrappers from different implementations around one component still
        // compare equal.
        return obj instanceof IMkvComponent
                && component.equals(((IMkvComponent) obj).asMkvComponent());
    }

    @Override
    public String getAPIVersion() {
        return component.getAPIVersion();
    }

    @Override
    public String getApplicationVersion() {
        return component.getApplicationVersion();
    }

    @Override
    public String getHost() {
        return component.getHost();
    }

    @Override
    public String getHostName() {
        return component.getHostName();
    }

    @Override
    public String getName() {
        return component.getName();
    }

    @Override
    public int getPort() {
        return component.getPort();
    }

    @Override
    public String getType() {
        return component.getType();
    }

    @Override
    public String getUserName() {
        return component.getUserName();
    }

    @Override
    public int hashCode() {
        // Defers to the same wrapped component as equals, so equal wrappers hash alike and can be
        // used together as map or set keys.
        return component.hashCode();
    }

    @Override
    public String toString() {
        return component.toString();
    }

    @Override
    public MkvComponent asMkvComponent() {
        return this.component;
    }

}
