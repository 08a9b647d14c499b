/*
 * Mutable pairing of a suggest position with a list of suggests, both null until set.
 */
package com.yandex.suggest.model

import com.yandex.suggest.mvp.SuggestPosition

class StandaloneWordsSuggest {
    @JvmField var position: SuggestPosition? = null
    @JvmField var suggests: ArrayList<BaseSuggest>? = null
}
