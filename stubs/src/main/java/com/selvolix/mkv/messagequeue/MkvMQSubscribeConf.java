// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.messagequeue;

/**
 * Settings of a queue subscription; the stand-in has none to read.
 */
public class MkvMQSubscribeConf {
}
