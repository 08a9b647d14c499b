/*
 * Wraps the source URI of a card in a Serializable value with a fixed serialVersionUID.
 */
package com.yandex.quark.card

import android.net.Uri
import java.io.Serializable

data class CardSource(
    val sourceUrl: Uri
) : Serializable {

    private companion object {
        private const val serialVersionUID = 1L
    }
}
