// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.properties;

/**
 * A group of properties a component registers with its MkvProperties.
 */
public class MkvPropertyGroup {
}
