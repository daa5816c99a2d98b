/*
 * Takes end-to-end delay samples, either as a delay or as an origin timestamp, each in a plain and
 * a Usemsecs-units form; instances come from IMkvPlatform's E2E sampler methods.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public interface IMkvE2EDelaySampler {
   
   public void sampleDelay(int delay);
   
   public void sampleUsemsecsUnitsDelay(int delay);
   
   public void sampleTimestamp(long origin);
   
   public void sampleUsemsecsUnitsTimestamp(long origin);
   
}
