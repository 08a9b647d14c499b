/*
 * Builds a full-screen loading screen: a vertical, centered linear layout holding one progress
 * view made at construction time, with its background taken from the progress properties or a
 * default color resource.
 */
package com.yandex.passport.internal.ui.common

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.LayoutBuilder
import com.galraro.visum.layouts.LinearLayoutBuilder
import com.galraro.visum.ui.ViewBuilder
import com.yandex.passport.R
import com.yandex.passport.api.ProgressBackground
import com.yandex.passport.common.ui.passportProgressView
import com.yandex.passport.internal.properties.ProgressPropertiesImpl
import com.yandex.passport.internal.properties.Properties

internal class LoadingUi(
    activity: Activity,
    val progressProperties: ProgressPropertiesImpl,
    properties: Properties,
) : LayoutUi(activity, 1) {

    val progress: View = passportProgressView(activity, progressProperties, properties.isWhiteLabel, 1.0f)
    val progressSize = progressProperties.size.toSize()

    override fun layout(ui: ViewBuilder): View {
        val context = ViewHelpersApp.wrapCtxIfNeeded(ui.ctx, 0)
        val builder = LinearLayoutBuilder(context, 0, 0)
        // The builder is attached to the parent only when the surrounding builder is a layout
        // builder; otherwise it is returned detached for the caller to place.
        if (ui is LayoutBuilder) {
            ui.addToParent(builder)
        }
        builder.orientation = LinearLayout.VERTICAL
        // A custom background resource wins; any other background variant falls back to the
        // default roundabout color.
        when (val background = progressProperties.background) {
            is ProgressBackground.Custom -> builder.setBackgroundResource(background.backgroundResId)
            else -> ViewHelpersApp.setBackgroundColorResource(R.color.passport_roundabout_background, builder)
        }
        builder.gravity = Gravity.CENTER
        // Adds the progress view created in the constructor as the layout's only child.
        builder.invoke(progress) {}
        return builder
    }
}
