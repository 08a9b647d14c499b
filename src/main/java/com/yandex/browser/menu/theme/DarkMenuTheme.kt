/*
 * Supplies the dark menu's colours and drawables: fixed platform colours for text, backgrounds and
 * shadows, and dark-theme drawable resources for item ripples and the login placeholder.
 */
package com.yandex.browser.menu.theme

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import com.yandex.yazeka.R

/** The menu's dark theme: light text and icons on black. */
class DarkMenuTheme(private val resources: Resources) : MenuTheme {

    override fun applyBackgroundColor(vararg views: View) {
        for (view in views) view.setBackgroundColor(Color.BLACK)
    }

    override fun applyFilter(drawable: Drawable) {
        // SRC_IN keeps the drawable's alpha but replaces its colour with white, so any icon
        // becomes a white silhouette.
        drawable.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }

    override fun getMenuItemBackgroundResId(): Int = R.drawable.bro_common_menu_item_ripple_dark

    override fun getOneLoginPlaceholder(): Int = R.drawable.bro_one_login_avatar_placeholder_dark_theme

    override fun getSecondaryTextColor(): Int = Color.LTGRAY

    override fun getShadowFadeColor(): Int = Color.BLACK

    override fun getTextColor(): Int = Color.WHITE
}
