/*
 * Adapts an MkvMQSubscribe to IMkvMQSubscribe by forwarding subscription control (subscribe,
 * unsubscribe, pause, resume) and status reads to the wrapped subscription. The record and type
 * getters wrap their results in fresh MkvRecordImpl and MkvTypeImpl adapters on each call. Conf,
 * listener and status are returned as the raw library objects. asMkvMQSubscribe exposes the
 * wrapped subscription, which equals also relies on.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.enums.MkvMQStatus;
import com.selvolix.mkv.events.MkvMQSubscribeListener;
import com.selvolix.mkv.messagequeue.MkvMQSubscribe;
import com.selvolix.mkv.messagequeue.MkvMQSubscribeConf;
import com.selvolix.mkv_wrappers.IMkvMQSubscribe;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvMQSubscribeImpl implements IMkvMQSubscribe {

    /**
     * The wrapped subscription; final, and the constructor stores it without a null check.
     */
    private final MkvMQSubscribe mqSubscribe;

    public MkvMQSubscribeImpl(MkvMQSubscribe mkvMQSubscribe) {
        this.mqSubscribe = mkvMQSubscribe;
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any IMkvMQSubscribe and compares the unwrapped subscriptions, so wrappers of one
        // subscription are equal across implementations; hashCode defers to the same object to
        // keep the contract.
        return obj instanceof IMkvMQSubscribe
                && this.mqSubscribe.equals(((IMkvMQSubscribe) obj).asMkvMQSubscribe());
    }

    @Override
    public MkvMQSubscribeConf getConf() {
        return this.mqSubscribe.getConf();
    }

    @Override
    public MkvMQSubscribeListener getListener() {
        return this.mqSubscribe.getListener();
    }

    @Override
    public IMkvRecord getMkvRecord() {
        // A new MkvRecordImpl is built on every call, even for the same record, and a null record
        // is wrapped rather than returned as null; getMkvType below works the same way.
        return new MkvRecordImpl(this.mqSubscribe.getMkvRecord());
    }

    @Override
    public IMkvType getMkvType() {
        return new MkvTypeImpl(this.mqSubscribe.getMkvType());
    }

    @Override
    public String getName() {
        return this.mqSubscribe.getName();
    }

    @Override
    public MkvMQStatus getStatus() {
        return this.mqSubscribe.getStatus();
    }

    @Override
    public String getType() {
        return this.mqSubscribe.getType();
    }

    @Override
    public int hashCode() {
        return this.mqSubscribe.hashCode();
    }

    @Override
    public void pause() {
        this.mqSubscribe.pause();
    }

    @Override
    public void resume() {
        this.mqSubscribe.resume();
    }

    @Override
    public void subscribe() {
        this.mqSubscribe.subscribe();
    }

    @Override
    public void subscribe(String[] fields) {
        // The field-name array is passed unchanged; the no-argument form above forwards to the
        // wrapped no-argument subscribe, and the unsubscribe pair works the same way.
        this.mqSubscribe.subscribe(fields);
    }

    @Override
    public String toString() {
        return this.mqSubscribe.toString();
    }

    @Override
    public void unsubscribe() {
        this.mqSubscribe.unsubscribe();
    }

    @Override
    public void unsubscribe(String[] fields) {
        this.mqSubscribe.unsubscribe(fields);
    }

    @Override
    public MkvMQSubscribe asMkvMQSubscribe() {
        return this.mqSubscribe;
    }
}
