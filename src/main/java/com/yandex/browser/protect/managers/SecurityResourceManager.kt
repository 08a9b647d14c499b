/*
 * Maps an integer page security level to omnibox icon drawables and to Info text presets, and
 * formats the active tab's scheme and host for display. For levels 3 to 5 both mappings depend on
 * the same checks: the HTTP protect feature or either PROTECT_REDESIGN_2025 parameter. When any of
 * these is on, they choose the warning icon and Info.HTTP. Unknown levels fall back to the none
 * icon and Info.DEFAULT.
 */
package com.yandex.browser.protect.managers

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout
import com.yandex.browser.tabs.TitleHolder
import com.yandex.yazeka.R
import java.util.Locale

class SecurityResourceManager(activity: BaseBrowserActivity, titleHolder: TitleHolder, omnibarLayout: OmnibarLayout) {
    /**
     * This is the resolved counterpart of TextResourceWithStyle: the text has already been loaded
     * and formatted, and the optional appearance is carried over.
     */
    class TextWithStyle(text: String, textAppearance: Int?) {
        val textAppearance: Int?
        val text: String

        init {
            this.text = text
            this.textAppearance = textAppearance
        }

        /**
         * Two instances are equal when both the text and the appearance match; a null appearance
         * equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is TextWithStyle) {
                    if (text == other.text && textAppearance == other.textAppearance) {
                        return true
                    }
                    return false
                } else {
                    return false
                }
            } else {
                return true
            }
        }

        public override fun hashCode(): Int {
            // A null textAppearance contributes 0, so the hash is then just text.hashCode() * 31.
            return text.hashCode() * 31 + (textAppearance?.hashCode() ?: 0)
        }

        public override fun toString(): String {
            return "TextWithStyle(text=" + text + ", textAppearance=" + textAppearance + ")"
        }
    }

    val activity: Activity = activity

    val mOmnibarLayout: OmnibarLayout = omnibarLayout

    val mTitleHolder: TitleHolder = titleHolder

    /**
     * The icon groups are coarser than match. Levels 6, 9 and 10 all get the filled lock, though
     * match separates EV_SECURE from SECURE. Level 13 shares the open-lock icon with 7, 11 and 15,
     * though match gives it WARNING.
     */
    fun getFillIconResource(securityLevel: Int): Int {
        when (securityLevel) {
            0, 1, 2 -> {
                return R.drawable.bro_omnibox_security_none_white
            }

            3, 4, 5 -> {
                return if (Features.HTTP_PROTECT_FEATURE.isEnabled || ConfigCore.getParam(Features.PROTECT_REDESIGN_2025, "custom_tab", false) || ConfigCore.getParam(Features.PROTECT_REDESIGN_2025, "tablet", false)) R.drawable.bro_omnibox_security_http_warning else R.drawable.bro_omnibox_security_none_white
            }

            6, 9, 10 -> {
                return R.drawable.bro_omnibox_security_lock_white_fill
            }

            7, 11, 13, 15 -> {
                return R.drawable.bro_omnibox_security_open_white_fill
            }

            8, 12, 14 -> {
                return R.drawable.bro_omnibox_security_not_lock_white_fill
            }
        }
        return R.drawable.bro_omnibox_security_none_white
    }

    fun getUrl(): String? {
        // Returns null when there is no active tab, or when either the scheme or the host is null
        // or empty.
        val tab = mTitleHolder.mActiveTitle ?: return null
        val scheme = tab.uriWithDecodedIdn.scheme
        val host = tab.tabHost
        return if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) String.format(Locale.US, "%s://\u2060%s", scheme, host) else null
    }

    companion object {
        @JvmStatic
        fun match(securityLevel: Int): Info {
            when (securityLevel) {
                0 -> return Info.INNER
                1 -> return Info.FILE
                2 -> return Info.DEFAULT
                3, 4, 5 -> return if (Features.HTTP_PROTECT_FEATURE.isEnabled || ConfigCore.getParam(Features.PROTECT_REDESIGN_2025, "custom_tab", false) || ConfigCore.getParam(Features.PROTECT_REDESIGN_2025, "tablet", false)) Info.HTTP else Info.NONE
                6 -> return Info.EV_SECURE
                7, 11, 15 -> return Info.MIXED
                8, 12, 14 -> return Info.ERROR
                9, 10 -> return Info.SECURE
                13 -> return Info.WARNING
            }
            return Info.DEFAULT
        }

        @JvmStatic
        fun toTextWithStyle(info: TextResourceWithStyle, context: Context, string: String): TextWithStyle {
            // Loads the resource string and substitutes string into its format placeholders using
            // the default locale. The appearance passes through unchanged.
            return TextWithStyle(String.format(context.getString(info.resource), string), info.textAppearance)
        }
    }


}
