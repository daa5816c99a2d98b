/*
 * Runtime-retained javax.inject qualifier marking the String that MkvProviderModule binds to the
 * component name from MkvProperties, which the ISF factories inject as originator.
 */
package com.selvolix.mkv_wrapper.guice;

import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.PARAMETER,ElementType.METHOD})
@Qualifier
@Keep
@KeepPublicClassMemberNames
public @interface MkvOriginator {
}
