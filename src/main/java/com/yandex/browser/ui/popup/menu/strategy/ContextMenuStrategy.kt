/*
 * Builds the parts of a long-press context menu for links and images: the header row, the copy
 * actions, the adapter and the layout. init reads ContextMenuParams, chooses a title and an
 * address, and may insert a header item at position 0 of the builder's item list. needFetchIcon
 * records whether it did. getAdapter and getLayoutId both choose incognito first, then an enabled
 * dark theme, then the light variant, so the container layout and its row layouts stay matched.
 */
package com.yandex.browser.ui.popup.menu.strategy

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import androidx.core.content.ContextCompat
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder` as Builder
import com.yandex.browser.ui.popup.menu.base.LinkWrapper
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuAdapterWithIcons
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.images.DrawableProvider
import com.yandex.yazeka.R
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams

class ContextMenuStrategy(@JvmField val context: Activity) {
    /**
     * Set by init to true when a header row was added and false otherwise, and true before init
     * runs.
     */
    @JvmField
    var needFetchIcon = true


    fun init(mBuilder: Builder, params: ContextMenuParams, title: String?, drawable: Drawable?, tabId: TabGroupId, mTheme: DarkTheme?) {

        val mItems = mBuilder.mItems
        val mIsAnchor = params.mIsAnchor as Boolean
        var mTitle: String? = params.mLinkText
        val mIsImage = params.mIsImage

        if (mIsImage) {
            mTitle = params.mTitleText
        }

        // Only an image that is not inside a link uses its source address, while links and images
        // inside links use the link address.
        val url = if (mIsImage && !mIsAnchor) {
            params.mSrcUrl.validSpecOrEmpty
        } else {
            params.mLinkUrl.validSpecOrEmpty
        }

        // When the link text is the address itself and the target is not an image, the builder
        // title is left unset, though that text can still become the header below.
        if (mTitle != url || mIsImage) {

            if (mTitle != null && mTitle.contains(url)) {
                mTitle = mTitle.replace(url, "").trim()
            }

            if (mTitle.isNullOrBlank()) {
                mTitle = title
            }

            mBuilder.mTitle = mTitle
        }

        // && binds tighter than ||, so a header is added when there is a title, or when there is
        // an address and the target is not an image.
        if (!mTitle.isNullOrBlank() || !url.isNullOrBlank() && !mIsImage) {
            var icon = drawable
            // Without a supplied drawable, a fallback icon is tinted with the incognito color, or
            // with the dark color when the dark theme is on, and incognito takes precedence.
            if (icon == null) {
                icon = context.getDrawable(R.drawable.bro_common_context_menu_print)

                if (tabId.isIncognito) {
                    icon?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.bro_longtap_menu_with_icons_primary_text_incognito_color), PorterDuff.Mode.SRC_IN)

                } else if (mTheme?.isEnabled == true && icon != null) {
                    icon.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.bro_longtap_menu_with_icons_primary_text_dark_color), PorterDuff.Mode.SRC_IN)
                }
            }

            // Второй аргумент LinkWrapper: 1 - ссылка с адресом, 2 - без адреса
            if (!mIsImage || mIsAnchor) {
                val clearUrlString = UrlUtils.removeHttpHttpsWwwTrailingSlash(url)
                // The row is inserted at position 0, which MenuListViewWithIcons measures as the
                // header, and the address shown is the form returned by
                // UrlUtils.removeHttpHttpsWwwTrailingSlash.
                mItems.add(0, ContextMenuItem(mTitle, LinkWrapper(clearUrlString, 1), icon))
            } else if (mIsImage) {
                // Reached only for images outside links, whose header shows no address.
                mItems.add(0, ContextMenuItem(mTitle, LinkWrapper("", 2), icon))
            }
            needFetchIcon = true
            return
        }

        needFetchIcon = false
    }

    /**
     * Each copy action uses its own string resource as the item id, with an icon from
     * getDrawableIcon.
     */
    fun actionCopyLinkText(): ContextMenuItem = ContextMenuItem(
        this.context.getString(R.string.bro_web_tab_link_context_actions_copy_link_text),
        R.string.bro_web_tab_link_context_actions_copy_link_text,
        0,
        getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_text),
        true
    )

    /**
     * Wraps the resource text in a bold tag and parses it as legacy HTML, so any markup in the
     * string is also rendered.
     */
    fun getBold(resId: Int): Spanned? {
        val text = "<b>" + this.context.resources.getString(resId) + "</b>"
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }


    fun actionCopyUrl() = ContextMenuItem(
        this.context.getString(R.string.bro_web_tab_link_context_actions_copy_url),
        R.string.bro_web_tab_link_context_actions_copy_url,
        0,
        getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_link),
        true
    )


    /**
     * Loads the icon through DrawableProvider, with the activity as context.
     */
    fun getDrawableIcon(iconId: Int): Drawable? {
        val stubBitmap = DrawableProvider.STUB_BITMAP
        return DrawableProvider.getDrawable(this.context, iconId)
    }


    /**
     * Each branch picks matching item, title and divider layouts plus a text color, and incognito
     * takes precedence over the dark theme.
     */
    fun getAdapter(tabId: TabGroupId, mTheme: DarkTheme?): ContextMenuAdapterWithIcons = when {
        tabId.isIncognito -> ContextMenuAdapterWithIcons(
            this.context,
            R.layout.bro_common_context_menu_with_icons_item_incognito_layout,
            R.layout.bro_common_context_menu_with_icons_title_incognito_layout,
            R.layout.bro_common_context_menu_with_icons_divider_incognito_layout,
            R.color.bro_longtap_menu_with_icons_primary_text_incognito_color
        )
        mTheme?.isEnabled == true -> ContextMenuAdapterWithIcons(
            this.context,
            R.layout.bro_common_context_menu_with_icons_item_dark_layout,
            R.layout.bro_common_context_menu_with_icons_title_dark_layout,
            R.layout.bro_common_context_menu_with_icons_divider_dark_layout,
            R.color.bro_longtap_menu_with_icons_primary_text_dark_color
        )
        else -> ContextMenuAdapterWithIcons(
            this.context,
            R.layout.bro_common_context_menu_with_icons_item_layout,
            R.layout.bro_common_context_menu_with_icons_title_layout,
            R.layout.bro_common_context_menu_with_icons_divider_layout,
            R.color.bro_longtap_menu_with_icons_primary_text_light_color
        )
    }

    companion object {
        /**
         * A divider item has an empty label and carries R.id.bro_menu_item_divider, the same id
         * that MenuListViewWithIcons checks to leave dividers out of the widest-row width.
         */
        @JvmStatic
        fun divider() = ContextMenuItem("", R.id.bro_menu_item_divider)

        /**
         * Chooses the menu container layout with the same precedence as getAdapter.
         */
        @JvmStatic
        fun getLayoutId(groupTabId: TabGroupId, currentTheme: DarkTheme?) = when {
            groupTabId.isIncognito -> R.layout.bro_common_context_menu_with_icons_incognito
            currentTheme != null && currentTheme.isEnabled -> R.layout.bro_common_context_menu_with_icons_dark
            else -> R.layout.bro_common_context_menu_with_icons
        }
    }
}
