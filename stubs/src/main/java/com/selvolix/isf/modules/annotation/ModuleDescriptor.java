// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.isf.modules.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a module to the module host: the modules it needs installed beside it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleDescriptor {

    Class<?>[] requires() default {};
}
