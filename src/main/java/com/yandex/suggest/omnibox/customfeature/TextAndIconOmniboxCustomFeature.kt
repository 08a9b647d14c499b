/*
 * Custom feature that fills a stub-based view with optional text and icon settings. It always
 * passes featureId 6, so any two instances compare equal. configureView runs the base binding
 * first, then sets the background. For each property group present, it finds the children by id
 * and applies text, colours and visibility; a child missing from the view is skipped.
 */
package com.yandex.suggest.omnibox.customfeature

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R

abstract class TextAndIconOmniboxCustomFeature(
    configuration: OmniboxButtonConfiguration,
    protected open var textProperties: TextProperties?,
    private val iconProperties: IconProperties?
) : OmniboxCustomFeature(
    featureId = 6,
    configuration = configuration,
    useStubLayout = true,
) {
    override fun configureView(view: View) {
        super.configureView(view)

        // Applied on every bind, after the base class has set visibility and the click listener.
        view.setBackgroundResource(backgroundRes ?: 0)

        textProperties?.run {
            val colors = colorList

            view.findViewById<TextView>(R.id.suggest_omnibox_toggle_text)?.run {
                text = mainText
                setTextColor(colors)
                // A style is applied only for positive ids, so the default 0 keeps the view's
                // current appearance.
                textStyle.takeIf { it > 0 }?.let { this.setTextAppearance(it) }
            }

            view.findViewById<TextView>(R.id.suggest_omnibox_toggle_additional_text)?.run {
                text = additionalText
                additionalTextVisible.let {
                    ViewUtils.changeVisibility(this, additionalTextVisible)
                }
                setTextColor(colors)
            }
        }

        iconProperties?.run {
            val colors = colorList

            view.findViewById<ImageView>(R.id.suggest_omnibox_toggle_left_icon)?.run {
                // Shown whenever icon properties exist; only the right icon's visibility is
                // configurable.
                ViewUtils.changeVisibility(this, true)
                imageTintList = colors
            }

            view.findViewById<ImageView>(R.id.suggest_omnibox_toggle_right_icon)?.run {
                ViewUtils.changeVisibility(this, rightIconVisible)
                imageTintList = colors
            }
        }
    }

    data class TextProperties(
        val mainText: String,
        val additionalText: String?,
        val additionalTextVisible: Boolean,
        val colorList: ColorStateList,
        @StyleRes val textStyle: Int = 0
    )

    data class IconProperties(
        val rightIconVisible: Boolean = false,
        val colorList: ColorStateList
    ) {
        // The left icon is always visible
        override fun hashCode(): Int {
            // Hashes a constant true for the left icon; equal instances still hash equally because
            // that term never varies.
            return (true.hashCode() * 31 + rightIconVisible.hashCode()) * 31 + colorList.hashCode()
        }

        override fun toString(): String {
            return "IconProperties(leftIconVisible=true, rightIconVisible=$rightIconVisible, colorList=$colorList)"
        }
    }

    private var backgroundRes: Int? = R.drawable.suggest_complex_omnibox_reasoning_background
}
