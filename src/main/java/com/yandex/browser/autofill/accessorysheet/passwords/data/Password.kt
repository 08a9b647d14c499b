/*
 * One saved credential: its origin, login and password, plus form and favicon providers.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.data

data class Password(
    val formProvider: FormProvider,
    val origin: String,
    val login: String,
    val password: String,
    val faviconProvider: FaviconProvider
)
