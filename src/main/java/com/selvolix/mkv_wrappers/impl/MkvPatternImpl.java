/*
 * Adapts an MkvPattern to IMkvPattern by forwarding every call to the wrapped pattern. Besides the
 * identity and publish methods it shares with MkvObjectImpl, it exposes subscribe and unsubscribe
 * overloads that take a listener alone or with fields chosen by index or by name. It also offers
 * matching isSubscribed and isRemotelySubscribed queries. getMkvType is the only method that
 * builds a new object, a fresh MkvTypeImpl on each call; exceptions from the wrapped pattern reach
 * callers unchanged.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvPattern;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvObjectNotLocalException;
import com.selvolix.mkv.exceptions.MkvTypeNotFoundException;
import com.selvolix.mkv_wrappers.IMkvPattern;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvPatternImpl implements IMkvPattern {

    /**
     * The wrapped pattern, fixed at construction; equals and hashCode both defer to it.
     */
    private final MkvPattern mkvPattern;

    public MkvPatternImpl(MkvPattern value) {
        super();
        this.mkvPattern = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another MkvPatternImpl can be equal, compared through the wrapped patterns; other
        // IMkvPattern implementations wrapping the same pattern compare unequal.
        return obj instanceof MkvPatternImpl
                && this.mkvPattern.equals(((MkvPatternImpl) obj).mkvPattern);
    }

    @Override
    public String getFrom() {
        return this.mkvPattern.getFrom();
    }

    @Override
    public MkvObjectType getMkvObjectType() {
        return this.mkvPattern.getMkvObjectType();
    }

    @Override
    public IMkvType getMkvType() {
        // Each call wraps the pattern's type in a new adapter, and a null type is wrapped rather
        // than returned as null.
        return new MkvTypeImpl(this.mkvPattern.getMkvType());
    }

    @Override
    public String getName() {
        return this.mkvPattern.getName();
    }

    @Override
    public String getOrig() {
        return this.mkvPattern.getOrig();
    }

    @Override
    public final int getPublishTimeStamp() {
        return this.mkvPattern.getPublishTimeStamp();
    }

    @Override
    public String getType() {
        return this.mkvPattern.getType();
    }

    @Override
    public int hashCode() {
        return this.mkvPattern.hashCode();
    }

    @Override
    public boolean isLocal() {
        return this.mkvPattern.isLocal();
    }

    @Override
    public boolean isRemotelySubscribed() {
        // The three isRemotelySubscribed forms differ only in scope, covering the whole pattern,
        // fields by index, or fields by name, and each passes its argument unchanged.
        return this.mkvPattern.isRemotelySubscribed();
    }

    @Override
    public boolean isRemotelySubscribed(int[] indexes)
            throws IndexOutOfBoundsException {
        return this.mkvPattern.isRemotelySubscribed(indexes);
    }

    @Override
    public boolean isRemotelySubscribed(String[] fields)
            throws MkvFieldNotFoundException {
        return this.mkvPattern.isRemotelySubscribed(fields);
    }

    @Override
    public boolean isSubscribed() {
        // Six isSubscribed overloads cover each combination of an optional listener with an
        // optional field selection by index or by name; each forwards to the same overload on the
        // wrapped pattern.
        return this.mkvPattern.isSubscribed();
    }

    @Override
    public boolean isSubscribed(int[] indexes) throws IndexOutOfBoundsException {
        return this.mkvPattern.isSubscribed(indexes);
    }

    @Override
    public boolean isSubscribed(MkvRecordListener lner, int[] indexes)
            throws IndexOutOfBoundsException {
        return this.mkvPattern.isSubscribed(lner, indexes);
    }

    @Override
    public boolean isSubscribed(MkvRecordListener lner, String[] fields)
            throws MkvFieldNotFoundException {
        return this.mkvPattern.isSubscribed(lner, fields);
    }

    @Override
    public boolean isSubscribed(MkvRecordListener lner) {
        return this.mkvPattern.isSubscribed(lner);
    }

    @Override
    public boolean isSubscribed(String[] fields)
            throws MkvFieldNotFoundException {
        return this.mkvPattern.isSubscribed(fields);
    }

    @Override
    public boolean isValid() {
        return this.mkvPattern.isValid();
    }

    @Override
    public void publish() throws MkvObjectNotLocalException, MkvException {
        this.mkvPattern.publish();
    }

    @Override
    public void subscribe(int[] fields, MkvRecordListener lner)
            throws MkvObjectNotAvailableException, MkvTypeNotFoundException,
            MkvConnectionException, IndexOutOfBoundsException {
        // In the index form, fields are positions, hence the declared IndexOutOfBoundsException;
        // the name form below takes field names instead.
        this.mkvPattern.subscribe(fields, lner);
    }

    @Override
    public void subscribe(MkvRecordListener lner)
            throws MkvObjectNotAvailableException, MkvTypeNotFoundException,
            MkvConnectionException {
        this.mkvPattern.subscribe(lner);
    }

    @Override
    public void subscribe(String[] fields, MkvRecordListener lner)
            throws MkvObjectNotAvailableException, MkvTypeNotFoundException,
            MkvConnectionException {
        this.mkvPattern.subscribe(fields, lner);
    }

    @Override
    public String toString() {
        return this.mkvPattern.toString();
    }

    @Override
    public void unpublish() throws MkvObjectNotLocalException,
            MkvObjectNotAvailableException {
        this.mkvPattern.unpublish();
    }

    @Override
    public void unsubscribe(int[] fields, MkvRecordListener lner)
            throws MkvObjectNotAvailableException, MkvTypeNotFoundException,
            MkvConnectionException {
        // The unsubscribe overloads mirror subscribe's three argument shapes, and each goes to the
        // matching unsubscribe on the wrapped pattern.
        this.mkvPattern.unsubscribe(fields, lner);
    }

    @Override
    public void unsubscribe(MkvRecordListener lner)
            throws MkvObjectNotAvailableException, MkvTypeNotFoundException,
            MkvConnectionException {
        this.mkvPattern.unsubscribe(lner);
    }

    @Override
    public void unsubscribe(String[] fields, MkvRecordListener lner)
            throws MkvObjectNotAvailableException, MkvTypeNotFoundException,
            MkvConnectionException {
        this.mkvPattern.unsubscribe(fields, lner);
    }

}
