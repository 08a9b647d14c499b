/*
 * Holds the four styled texts that describe a page security level: title, detailed, short and
 * context descriptions. The companion supplies one shared preset per level. Most presets are built
 * from plain string ids through the secondary constructor, and HTTP alone gives one text its own
 * appearance. Equality, hashing and toString all use the four fields, so two separately built
 * instances with the same resources are interchangeable.
 */
package com.yandex.browser.protect.managers

import com.yandex.yazeka.R

class Info(title: TextResourceWithStyle, detailDescription: TextResourceWithStyle, shortDescription: TextResourceWithStyle,
           contextDescription: TextResourceWithStyle) {
    /**
     * These fields are assigned once, in the init block, from the primary constructor parameters,
     * and none can be reassigned afterwards.
     */
    public val contextDescription: TextResourceWithStyle
    public val detailDescription: TextResourceWithStyle
    public val shortDescription: TextResourceWithStyle
    public val title: TextResourceWithStyle

    /**
     * Wraps each string resource with the default style. Use the primary constructor when a
     * field needs a different text appearance.
     */
    constructor(titleResource: Int, detailDescriptionResource: Int, shortDescriptionResource: Int, contextDescriptionResource: Int) : this(withDefaultStyle(titleResource), withDefaultStyle(detailDescriptionResource), withDefaultStyle(shortDescriptionResource), withDefaultStyle(contextDescriptionResource))

    init {
        this.title = title
        this.detailDescription = detailDescription
        this.shortDescription = shortDescription
        this.contextDescription = contextDescription
    }

    /**
     * Identity returns true at once. Otherwise every field must match under
     * TextResourceWithStyle.equals, checked in the order title, detail, short, context, and the
     * first difference returns false.
     */
    public override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is Info) {
                return false
            }
            val info = other
            if (this.title != info.title) {
                return false
            }
            if (this.detailDescription != info.detailDescription) {
                return false
            }
            if (this.shortDescription != info.shortDescription) {
                return false
            }
            if (this.contextDescription != info.contextDescription) {
                return false
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        // This is the usual fold with multiplier 31 over the four fields, in the same order equals
        // checks them, so equal instances hash equally. Int overflow wraps silently.
        return ((((this.title.hashCode() * 31 + this.detailDescription.hashCode()) * 31 + this.shortDescription.hashCode()) * 31) + this.contextDescription.hashCode())
    }

    /**
     * Each field prints through TextResourceWithStyle.toString, so the output shows the resource
     * id and appearance of all four.
     */
    override fun toString(): String {
        return "Info(title=$title, detailDescription=$detailDescription, shortDescription=$shortDescription, contextDescription=$contextDescription)"
    }

    /**
     * The presets are created once, when the companion is initialised, and are shared.
     * SecurityResourceManager.match maps level numbers onto them.
     */
    companion object {
        @JvmField
        val DEFAULT: Info = Info(R.string.bro_page_info_security_level_default_title, R.string.bro_page_info_security_level_default, R.string.bro_page_info_security_level_default_short, R.string.bro_page_info_security_level_default_context)
        @JvmField
        val EV_SECURE: Info = Info(R.string.bro_page_info_security_level_ev_secure_title, R.string.bro_page_info_security_level_ev_secure, R.string.bro_page_info_security_level_ev_secure_short, R.string.bro_page_info_security_level_ev_secure_context)
        @JvmField
        val FILE: Info = Info(R.string.bro_page_info_security_level_file_title, R.string.bro_page_info_security_level_file, R.string.bro_page_info_security_level_file_short, R.string.bro_page_info_security_level_file_context)
        /**
         * HTTP uses the primary constructor so that its short description can carry
         * HttpShortDescriptionTextAppearance, while its other three texts keep the default style.
         */
        @JvmField
        val HTTP: Info = Info(withDefaultStyle(R.string.bro_page_info_security_level_http_title), withDefaultStyle(R.string.bro_page_info_security_level_http), TextResourceWithStyle(R.string.bro_page_info_security_level_http_short, R.style.HttpShortDescriptionTextAppearance), withDefaultStyle(R.string.bro_page_info_security_level_http_context))
        @JvmField
        val INNER: Info = Info(R.string.bro_page_info_security_level_inner_title, R.string.bro_page_info_security_level_inner, R.string.bro_page_info_security_level_inner_short, R.string.bro_page_info_security_level_inner_context)
        @JvmField
        val MIXED: Info = Info(R.string.bro_page_info_security_level_mixed_title, R.string.bro_page_info_security_level_mixed, R.string.bro_page_info_security_level_mixed_short, R.string.bro_page_info_security_level_mixed_context)
        @JvmField
        val NONE: Info = Info(R.string.bro_page_info_security_level_none_title, R.string.bro_page_info_security_level_none, R.string.bro_page_info_security_level_none_short, R.string.bro_page_info_security_level_none_context)
        @JvmField
        val SECURE: Info = Info(R.string.bro_page_info_security_level_secure_title, R.string.bro_page_info_security_level_secure, R.string.bro_page_info_security_level_secure_short, R.string.bro_page_info_security_level_secure_context)
        @JvmField
        val WARNING: Info = Info(R.string.bro_page_info_security_level_warning_title, R.string.bro_page_info_security_level_warning, R.string.bro_page_info_security_level_warning_short, R.string.bro_page_info_security_level_warning_context)
        @JvmField
        val ERROR: Info = Info(R.string.bro_page_info_security_level_error_title, R.string.bro_page_info_security_level_error, R.string.bro_page_info_security_level_error_short, R.string.bro_page_info_security_level_error_context)
    }
}

/** A text resource with no text appearance of its own: the holder's view keeps its style. */
private fun withDefaultStyle(resource: Int) = TextResourceWithStyle(resource, null)
