// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

/**
 * Samples the end-to-end delay of the updates from one component, in microseconds.
 */
public class MkvE2EDelaySampler {

    private final String component;
    private long count;
    private long totalMicros;

    MkvE2EDelaySampler(String component) {
        this.component = component;
    }

    public void sampleDelay(int millis) {
        add(millis * 1000L);
    }

    public void sampleTimestamp(long millis) {
        add((System.currentTimeMillis() - millis) * 1000);
    }

    public void sampleUsemsecsUnitsDelay(int micros) {
        add(micros);
    }

    public void sampleUsemsecsUnitsTimestamp(long micros) {
        add(System.currentTimeMillis() * 1000 - micros);
    }

    private synchronized void add(long micros) {
        count++;
        totalMicros += micros;
    }

    @Override
    public synchronized String toString() {
        return component + ": " + count + " samples, mean " + (count == 0 ? 0 : totalMicros / count) + " us";
    }
}
