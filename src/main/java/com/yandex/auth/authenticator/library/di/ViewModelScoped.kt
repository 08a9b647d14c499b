/*
 * Scope annotation, kept at runtime, for bindings held once per component.
 */
package com.yandex.auth.authenticator.library.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelScoped
