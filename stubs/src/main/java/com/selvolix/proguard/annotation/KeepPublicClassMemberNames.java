// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.proguard.annotation;

/**
 * Marks a type whose public member names an obfuscator must keep.
 */
public @interface KeepPublicClassMemberNames {
}
