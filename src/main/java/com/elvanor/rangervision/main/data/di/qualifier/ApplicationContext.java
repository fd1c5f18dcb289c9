/*
 * Runtime-retained injection qualifier, a second marker for choosing among bindings of one type.
 */
package com.elvanor.rangervision.main.data.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
