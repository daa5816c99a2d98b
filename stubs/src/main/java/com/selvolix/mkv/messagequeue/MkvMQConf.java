// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.messagequeue;

/**
 * Settings of a message queue; the stand-in has no limits, so none to read.
 */
public class MkvMQConf {
}
