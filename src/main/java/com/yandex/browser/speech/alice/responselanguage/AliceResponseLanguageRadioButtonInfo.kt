/*
 * Holds a language code with an optional string resource id, which may be null.
 */
package com.yandex.browser.speech.alice.responselanguage

import androidx.annotation.StringRes

internal data class AliceResponseLanguageRadioButtonInfo(val code: String, @StringRes val stringId: Int?)
