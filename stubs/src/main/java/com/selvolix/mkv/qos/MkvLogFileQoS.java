// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.qos;

/**
 * Settings of a log file; the stand-in has none to read.
 */
public class MkvLogFileQoS {
}
