package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded by MultimodalTypeSerializer, which picks the subtype from the "type" field, so a new
 * subtype needs a matching name there.
 */
@Serializable(with = MultimodalTypeSerializer::class)
public sealed interface MultimodalType {
    @Serializable
    public data object Instruct : MultimodalType

    @Serializable
    public data object Generative : MultimodalType

    @Serializable
    public data class Navigation(
        @SerialName("navigation")
        public val type: NavigationType
    ) : MultimodalType {
        // Declared in the body so it stays out of equals, hashCode and toString;
        // only written out when it differs from the default.
        public val raw: String = "navigation"

        @Serializable(with = NavigationTypeSerializer::class)
        public sealed interface NavigationType {
            @Serializable
            public data class Mode(@SerialName("mode") val modeId: String) : NavigationType

            @Serializable
            public data class Promo(@SerialName("promo") val id: PromoId) : NavigationType
        }

        /**
         * Written by constant name, so renaming Compliments changes the expected value.
         */
        public enum class PromoId {
            Compliments
        }
    }
}
