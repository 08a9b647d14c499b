package com.yandex.auth.browser.launcher.di

/** An activity that can hand out passport's dependencies; null when its component has none. */
interface PassportDependenciesProvider {
    val passportDependencies: PassportDependencies?
}
