/*
 * Binds ThemeSupportImpl as the ThemeSupport implementation, with no scope annotation on the
 * binding.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.ui.theme.ThemeSupport
import com.yandex.auth.authenticator.library.ui.theme.ThemeSupportImpl
import dagger.Binds
import dagger.Module

@Module
interface ThemeSupportModule {
    @Binds
    fun bindThemeSupport(impl: ThemeSupportImpl): ThemeSupport
}
