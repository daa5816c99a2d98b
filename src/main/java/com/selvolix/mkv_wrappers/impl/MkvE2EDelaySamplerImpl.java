/*
 * Forwards delay and timestamp samples to a wrapped end-to-end delay sampler and adds no logic of
 * its own. toString, equals and hashCode also defer to that sampler.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvE2EDelaySampler;
import com.selvolix.mkv_wrappers.IMkvE2EDelaySampler;

public class MkvE2EDelaySamplerImpl implements IMkvE2EDelaySampler {

    /**
     * Final and set once in the constructor, so a wrapper stays bound to one sampler for its whole
     * life.
     */
    private final MkvE2EDelaySampler sampler;

    public MkvE2EDelaySamplerImpl(MkvE2EDelaySampler mkvE2EDelaySampler) {
        sampler = mkvE2EDelaySampler;
    }

    /**
     * Equality and hash come from the sampler, so two wrappers of one sampler are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Only other MkvE2EDelaySamplerImpl instances can match, so an IMkvE2EDelaySampler of any
        // other class is never equal to this one.
        return obj instanceof MkvE2EDelaySamplerImpl
                && sampler.equals(((MkvE2EDelaySamplerImpl) obj).sampler);
    }

    @Override
    public int hashCode() {
        return sampler.hashCode();
    }

    @Override
    public void sampleDelay(int value) {
        sampler.sampleDelay(value);
    }

    @Override
    public void sampleTimestamp(long t0) {
        sampler.sampleTimestamp(t0);
    }

    @Override
    public void sampleUsemsecsUnitsDelay(int value) {
        // The Usemsecs pair mirrors sampleDelay and sampleTimestamp, but calls the sampler's
        // Usemsecs methods, and the units are whatever that sampler applies.
        sampler.sampleUsemsecsUnitsDelay(value);
    }

    @Override
    public void sampleUsemsecsUnitsTimestamp(long t0) {
        sampler.sampleUsemsecsUnitsTimestamp(t0);
    }

    @Override
    public String toString() {
        return sampler.toString();
    }
}
