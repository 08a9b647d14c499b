/*
 * Outcome of reading one code, as returned by QrHandler.process. Titles and buttons are string
 * resource ids.
 */
package com.yandex.auth.authenticator.library.qr

import androidx.annotation.StringRes
import com.yandex.auth.authenticator.library.R

sealed interface QrReadingResult {

    data object Success : QrReadingResult

    /**
     * The title defaults to the WebAuthN button title resource.
     */
    data class WebAuthN(
            @StringRes val title: Int = R.string.yandex_key_web_auth_n_button_title,
            @StringRes val button: Int?,
            val uriString: String
    ) : QrReadingResult

    data class QrReadingError(
            @StringRes val title: Int,
            @StringRes val button: Int?,
    ) : QrReadingResult

}
