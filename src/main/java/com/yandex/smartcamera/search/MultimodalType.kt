/*
 * Enumerates multimodal search kinds as a sealed hierarchy where each kind reports a fixed raw
 * string; only Navigation carries a payload, which is a mode id or a promo target.
 */
package com.yandex.smartcamera.search

sealed interface MultimodalType {

    val raw: String

    data object Instruct : MultimodalType {
        override val raw: String get() = "instruct"
    }

    data object Generative : MultimodalType {
        override val raw: String get() = "generative"
    }

    data class Navigation(val type: NavigationType) : MultimodalType {
        override val raw: String
            get() = "navigation"

        sealed interface NavigationType
        data class Mode(val modeId: String) : NavigationType
        /**
         * Defaults to Compliments, the only PromoId.
         */
        data class Promo(val id: PromoId = PromoId.Compliments) : NavigationType
        enum class PromoId {
            Compliments,
        }
    }
}
