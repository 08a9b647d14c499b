package com.yandex.browser.tabgroups

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.yandex.browser.config.Features
import com.yandex.yazeka.R

/** The tab list's light theme for its rows' icons. */
object TabListTheme {
    /** Tints a tab-list icon with the text colour while the light tab manager theme is on. */
    @JvmStatic
    fun setTabListThemeColor(icon: ImageView) {
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            icon.setColorFilter(ContextCompat.getColor(icon.context, R.color.text_color))
        }
    }
}
