/*
 * Holds what the button renders: a fixed content state, a personalization config and the host
 * configuration that YPayButton.setState writes from its properties. Both late-initialized fields
 * must be set before equals, hashCode or toString is called, or those calls throw.
 */
package com.yandex.pay.wigets.button

import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

internal class YPayButtonState {

    /**
     * Always CONTENT; equals skips it, which stays consistent with hashCode only because the value
     * never varies.
     */
    val contentState = ContentState.CONTENT

    lateinit var personalizationConfig: YPayButtonPersonalization

    lateinit var hostConfiguration: HostConfiguration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YPayButtonState) return false

        return personalizationConfig == other.personalizationConfig &&
                hostConfiguration.equals(other.hostConfiguration)
    }

    override fun hashCode(): Int {
        var result = contentState.ordinal
        result = 31 * result + personalizationConfig.hashCode()
        result = 31 * result + hostConfiguration.hashCode()
        return result
    }

    override fun toString(): String {
        return "YPayButtonState(contentState=$contentState, personalizationConfig=$personalizationConfig, hostConfiguration=$hostConfiguration)"
    }

    /**
     * Value holder for the four host properties, compared field by field so setState's fresh
     * instances can be checked for equality.
     */
    internal class HostConfiguration(
        @JvmField val colorScheme: YPayButtonColorScheme,
        @JvmField val cornerRadius: Float,
        @JvmField val hasOutline: Boolean,
        @JvmField val locale: YPayButtonLocale,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HostConfiguration) return false

            if (colorScheme != other.colorScheme) return false
            // Compared with compareTo rather than ==, so equality agrees with Float.hashCode
            // below, e.g. two NaN radii count as equal.
            if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
            if (hasOutline != other.hasOutline) return false
            if (locale != other.locale) return false

            return true
        }

        override fun hashCode(): Int {
            var result = colorScheme.hashCode()
            result = 31 * result + cornerRadius.hashCode()
            result = 31 * result + hasOutline.hashCode()
            result = 31 * result + locale.hashCode()
            return result
        }

        override fun toString(): String {
            return "HostConfiguration(colorScheme=$colorScheme, cornerRadius=$cornerRadius, hasOutline=$hasOutline, locale=$locale)"
        }

    }
}
