/*
 * Describes the header row of the content list, with a title, subtitle, logo, info button and
 * language button, and feeds the list's diffing. Identity compares only the type, so one header
 * always matches another. Data class equality decides whether the content changed, and
 * getUpdateFields turns the differences into named fields for the holder to rebind.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields

internal data class HeaderItem(
    @StringRes val titleTextRes: Int,
    @StringRes val subtitleTextRes: Int,
    @ColorInt val titleTextColor: Int,
    @ColorInt val subtitleTextColor: Int,
    @ColorInt val logoTintColor: Int?,
    @DrawableRes val logoDrawableRes: Int?,
    @ColorRes val infoBtnBackgroundTintColorRes: Int,
    @DrawableRes val infoBtnImageDrawableRes: Int,
    val infoBtnClickListener: ((View) -> Unit)?,
    val languageButtonClickListener: ((View) -> Unit)?,
    val languageButtonText: String?,
    override val isHidden: Boolean = false,
    val forceGainFocus: Boolean = false,
) : ContentItem {

    override val type: Types
        get() = Types.Header

    override fun getUpdateFields(item: ContentItem): UpdateFields {
        // Throws ClassCastException when given another item type. isHidden is not compared here,
        // so a change in it alone gives an empty set.
        val headerItem = item as HeaderItem
        return UpdateFields(
            buildSet {
                if (this@HeaderItem.titleTextRes != headerItem.titleTextRes) {
                    add("TITLE")
                }
                if (this@HeaderItem.subtitleTextRes != headerItem.subtitleTextRes) {
                    add("SUBTITLE")
                }
                // Listeners are compared with equals. A new lambda instance differs from the old
                // one even when its body is the same, so rebuilding the listener on each update
                // reports INFO_BTN_CLICK every time.
                if (this@HeaderItem.infoBtnClickListener != headerItem.infoBtnClickListener) {
                    add("INFO_BTN_CLICK")
                }
                if (this@HeaderItem.forceGainFocus != headerItem.forceGainFocus) {
                    add("FORCE_GAIN_FOCUS")
                }
                if (this@HeaderItem.languageButtonClickListener != headerItem.languageButtonClickListener) {
                    add("LANG_BTN_CLICK")
                }
                if (this@HeaderItem.languageButtonText != headerItem.languageButtonText) {
                    add("LANG_BTN_TEXT")
                }
                // All color, tint and drawable fields fold into one THEME entry. For example, a
                // new titleTextColor together with a logoTintColor changing from null still adds
                // THEME only once.
                if (this@HeaderItem.titleTextColor != headerItem.titleTextColor
                    || this@HeaderItem.subtitleTextColor != headerItem.subtitleTextColor
                    || this@HeaderItem.logoTintColor != headerItem.logoTintColor
                    || this@HeaderItem.logoDrawableRes != headerItem.logoDrawableRes
                    || this@HeaderItem.infoBtnImageDrawableRes != headerItem.infoBtnImageDrawableRes
                    || this@HeaderItem.infoBtnBackgroundTintColorRes != headerItem.infoBtnBackgroundTintColorRes
                ) {
                    add("THEME")
                }
            }
        )
    }

    override fun isTheSameItem(item: ContentItem): Boolean =
        this.type == item.type

    override fun isTheSameContent(item: ContentItem): Boolean = equals(item as HeaderItem)

}
