/*
 * Adapts a generic MkvObject to IMkvObject by forwarding each call to the wrapped object. These
 * cover its identity fields (name, from, orig, object type, publish timestamp), its validity and
 * locality checks, and publish and unpublish. Equality, hashing and toString also defer to the
 * wrapped object.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvObject;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvObjectNotLocalException;
import com.selvolix.mkv_wrappers.IMkvObject;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvObjectImpl implements IMkvObject {

    /**
     * The wrapped object, fixed at construction and never replaced.
     */
    private final MkvObject mkvObject;

    public MkvObjectImpl(MkvObject value) {
        super();
        this.mkvObject = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another MkvObjectImpl can be equal; a different IMkvObject implementation wrapping
        // the same object compares unequal, because no accessor here unwraps it.
        return obj instanceof MkvObjectImpl
                && this.mkvObject.equals(((MkvObjectImpl) obj).mkvObject);
    }

    @Override
    public String getFrom() {
        return this.mkvObject.getFrom();
    }

    @Override
    public MkvObjectType getMkvObjectType() {
        return this.mkvObject.getMkvObjectType();
    }

    @Override
    public String getName() {
        return this.mkvObject.getName();
    }

    @Override
    public String getOrig() {
        return this.mkvObject.getOrig();
    }

    @Override
    public final int getPublishTimeStamp() {
        return this.mkvObject.getPublishTimeStamp();
    }

    @Override
    public int hashCode() {
        return this.mkvObject.hashCode();
    }

    @Override
    public boolean isLocal() {
        return this.mkvObject.isLocal();
    }

    @Override
    public boolean isValid() {
        return this.mkvObject.isValid();
    }

    @Override
    public void publish() throws MkvObjectNotLocalException, MkvException {
        // Both publish and unpublish declare MkvObjectNotLocalException, which passes through from
        // the wrapped object unchanged.
        this.mkvObject.publish();
    }

    @Override
    public String toString() {
        return this.mkvObject.toString();
    }

    @Override
    public void unpublish() throws MkvObjectNotLocalException,
            MkvObjectNotAvailableException {
        this.mkvObject.unpublish();
    }

}
