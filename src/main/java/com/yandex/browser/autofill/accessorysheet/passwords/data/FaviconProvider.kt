package com.yandex.browser.autofill.accessorysheet.passwords.data

import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel
import com.yandex.browser.passman.PasswordForm

/** Finds a [Password] entry's favicon: the sheet's favicon holder, asked for the form's origin. */
class FaviconProvider(
    @JvmField val viewModel: PasswordsAccessorySheetViewModel,
    @JvmField val passwordForm: PasswordForm,
)
