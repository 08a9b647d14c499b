package com.yandex.browser.autofill.accessorysheet.passwords.data

import com.yandex.browser.passman.PasswordForm

/** Keeps the stored form that a [Password] entry shows, for the edit screen. */
class FormProvider(@JvmField val form: PasswordForm)
