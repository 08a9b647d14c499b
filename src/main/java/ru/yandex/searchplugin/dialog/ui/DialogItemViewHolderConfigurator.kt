package ru.yandex.searchplugin.dialog.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.yandex.alicekit.core.views.TightTextView
import com.yandex.yazeka.R
import yads.AlicengerResourcesProvider

/**
 * Styles a dialog item's text view and bubble background. Moved out of
 * ru.yandex.se.scarab.api.common.ScarabLogsProvider (kind 3: the AlicengerResourcesProvider
 * constructor and updateBackgroundViewHolder, created only by the dialog item view holders),
 * bodies unchanged: executor holds the text view, metrikaProvider the background drawable.
 */
class DialogItemViewHolderConfigurator(serializerFactory: AlicengerResourcesProvider) {

    @JvmField
    val serializerFactory: Any? = serializerFactory

    @JvmField
    var metrikaProvider: Any? = null

    @JvmField
    var executor: Any? = null

    /**
     * Both views are optional and each is styled only when present. The drawable is returned as
     * is, and is null when `metrikaProvider` was never set.
     */
    fun updateBackgroundViewHolder(context: Context, isGrouped: Boolean, isSingle: Boolean): DialogItemDrawable? {
        val resources = context.resources
        val executor = this.executor as TightTextView?
        if (executor != null) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dialog_item_padding_horizontal_medium)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.dialog_item_padding_vertical_medium)
            val lineSpacing = resources.getDimension(R.dimen.dialog_item_line_space)
            serializerFactory as AlicengerResourcesProvider
            executor.setTextColor(ContextCompat.getColor(context, R.color.alicekit_palette_text_primary_v2))
            executor.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            executor.setLineSpacing(lineSpacing, 1.0f)
        }
        val metrikaProvider = this.metrikaProvider as DialogItemDrawable?
        if (metrikaProvider != null) {
            val radiusBig = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_extra_big)
            val radiusSmall = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_medium)
            metrikaProvider.mRadiusBig = radiusBig
            metrikaProvider.mRadiusSmall = radiusSmall
            // The single check runs after the grouped check, so when both flags are true the item
            // type ends as 0. When neither is true, the type keeps its previous value.
            if (isGrouped) {
                metrikaProvider.mItemType = 2
            }
            if (isSingle) {
                metrikaProvider.mItemType = 0
            }
        }
        return this.metrikaProvider as DialogItemDrawable?
    }
}
