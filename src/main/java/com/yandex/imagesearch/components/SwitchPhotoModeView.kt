/*
 * Builds a mode bar from a list of camera modes and styles its selected and unselected entries.
 * init creates one ModeView per mode, tags it with the mode name and adds it both to allViews and
 * as a child view. makeActive and makeInactive override the base class hooks to restyle a single
 * view.
 */
package com.yandex.imagesearch.components

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evraro.cookies.get
import com.yandex.alicekit.core.utils.dp
import com.yandex.alicekit.core.views.AbstractModeBarView
import com.yandex.imagesearch.CameraMode
import com.yandex.yazeka.R

open class SwitchPhotoModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractModeBarView(context, attrs, defStyleAttr) {

    private lateinit var cameraModes: ArrayList<CameraMode>

    /**
     * Must run before anything reads cameraModes, and allModes keeps the mode names in list order.
     * Each caption comes from looking up the mode name in cameraModes, and the accessibility
     * description embeds that caption.
     */
    fun init(cameraModes: ArrayList<CameraMode>) {
        this.cameraModes = cameraModes
        allModes = cameraModes.map(CameraMode::name)

        allModes.forEach { mode ->
            val view = ModeView(context).apply {
                text = get(mode, this@SwitchPhotoModeView.cameraModes)?.buttonCaption
                setTextColor(Color.WHITE)
                contentDescription =
                    resources.getString(
                        R.string.image_search_accessibility_mode,
                        text
                    )
                setPadding(dp(0), dp(6), dp(0), dp(6))
                setShadowLayer(dp(4).toFloat(), 0f, dp(2).toFloat(), 0x80000000.toInt())
                // The mode-name tag lets a view be mapped back to its mode.
                tag = mode
            }

            allViews.add(view)

            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = dp(12)
                marginEnd = dp(12)
            }

            addView(view, params)
        }
    }

    override fun makeActive(view: ModeView) {
        view.apply {
            alpha = 1f
            // Keeps the current font family and only switches its style to bold.
            setTypeface(typeface, Typeface.BOLD)
        }
    }

    override fun makeInactive(view: ModeView) {
        view.apply {
            // Inactive entries are dimmed to 80% opacity and go back to normal weight.
            alpha = 0.8f
            typeface = Typeface.create(typeface, Typeface.NORMAL)
        }
    }
}
