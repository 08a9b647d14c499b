/*
 * Supplies the menu's light-theme values: fixed colours come from Color constants, while the text
 * colour and the drawables come from app resources.
 */
package yads

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.yandex.browser.menu.theme.MenuTheme
import com.yandex.yazeka.R

/** The menu's light theme: dark text on white, icons drawn in their own colours. */
class DefaultMenuTheme(private val resources: Resources) : MenuTheme {

    override fun applyBackgroundColor(vararg views: View) {
        for (view in views) view.setBackgroundColor(Color.WHITE)
    }

    /**
     * Clearing instead of tinting keeps each icon's own colours, and removes any filter set
     * earlier on the same drawable.
     */
    override fun applyFilter(drawable: Drawable) = drawable.clearColorFilter()

    override fun getMenuItemBackgroundResId(): Int = R.drawable.bro_common_menu_item_ripple

    override fun getOneLoginPlaceholder(): Int = R.drawable.bro_one_login_avatar_placeholder

    override fun getSecondaryTextColor(): Int = Color.GRAY

    override fun getShadowFadeColor(): Int = Color.WHITE

    /**
     * A null theme reads the colour as the resource defines it, without resolving theme
     * attributes. This Resources.getColor overload needs API 23.
     */
    override fun getTextColor(): Int =
        resources.getColor(R.color.bro_common_menu_text_light_theme, null)
}
