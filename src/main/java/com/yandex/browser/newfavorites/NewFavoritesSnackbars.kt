package com.yandex.browser.newfavorites

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import ru.yandex.searchplugin.snackbar.SnackbarBuilder

/**
 * Shows the favorites and bookmarks snackbars over the activity's content, above the bottom bar.
 * The caller's configurator adds the icon and the action to the builder before it is built.
 */
class NewFavoritesSnackbars(
    @JvmField val activity: Activity,
    private val bottomOffsetController: YandexSnackbarBottomOffsetControllerImpl,
) {

    fun showSnackbar(text: String, configure: ((SnackbarBuilder) -> Any?)?) {
        val builder = SnackbarBuilder(Snackbar.LENGTH_LONG, text)
        configure?.invoke(builder)
        val snackbar = builder.build(activity.findViewById(android.R.id.content))
        bottomOffsetController.placeAboveBottomBar(snackbar)
        snackbar.show()
    }

    /** The icon in the colour of the snackbar's text, so it stays readable on its background. */
    fun tintIcon(resId: Int): Drawable {
        val icon = ContextCompat.getDrawable(activity, resId)!!.mutate()
        icon.setTint(MaterialColors.getColor(activity, com.google.android.material.R.attr.colorOnSurfaceInverse, Color.WHITE))
        return icon
    }
}
