package com.yandex.browser.autofill.passwordgenerator

import android.app.Activity

/**
 * The activity the password generator sheet is shown in, as the activity component hands it to
 * [AutofillPasswordGeneratorBottomSheetController].
 */
class PasswordGeneratorDialogHost(@JvmField val activity: Activity)
