// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

/**
 * A published view. Nothing in the stand-in creates one.
 */
public interface MkvView {
}
