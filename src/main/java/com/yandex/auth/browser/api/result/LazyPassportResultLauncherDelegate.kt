package com.yandex.auth.browser.api.result

/** Something that launches passport screens, and names the registrars it needs for that. */
interface LazyPassportResultLauncherDelegate {
    fun provideLazyPassportResultRegistrars(): List<LazyPassportResultRegistrar>
}
