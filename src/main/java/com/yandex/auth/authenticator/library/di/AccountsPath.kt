/*
 * Qualifier that tells this injected binding apart from others of its type.
 */
package com.yandex.auth.authenticator.library.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountsPath
