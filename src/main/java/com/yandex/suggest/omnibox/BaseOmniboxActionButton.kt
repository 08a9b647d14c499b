/*
 * Wraps a single Button as an omnibox action button, restyling it whenever the style controller's
 * LiveData emits and sending clicks through the interceptor registry before they reach the
 * caller's listener. The init block casts the controller to
 * BaseOmniboxActionButtonStyleController, so no other implementation can be passed in. Observation
 * is tied to viewLifecycleOwner, so style updates arrive only while that owner is active.
 */
package com.yandex.suggest.omnibox

import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner

internal class BaseOmniboxActionButton(
    private val button: Button,
    viewLifecycleOwner: LifecycleOwner,
    styleController: OmniboxActionButtonStyleController,
    val clickInterceptorsRegistry: OmniboxActionButtonClickInterceptorRegistry
) : OmniboxActionButton {

    /**
     * The last applied style, kept so that the background is reset only when its resource changes.
     */
    private var currentStyle: OmniboxActionButtonStyle? = null
    /**
     * The caller's listener. The click wrappers read it at click time, so replacing it takes
     * effect without rebuilding the wrapper, and while it is null an allowed click does nothing.
     */
    var originalClickListener: View.OnClickListener? = null
    override var isVisible: Boolean
        inline get() = button.visibility == View.VISIBLE
        inline set(value) {
            button.visibility = if (value)
                View.VISIBLE
            else
                View.GONE
        }

    init {
        (styleController as BaseOmniboxActionButtonStyleController)._style
            .observe(viewLifecycleOwner) { style ->
                val previousStyle = currentStyle
                currentStyle = style
                button.run {
                    // On the first emission previousStyle is null, so the background is always set
                    // once.
                    if (style.backgroundRes != previousStyle?.backgroundRes) {
                        setBackgroundResource(style.backgroundRes)
                    }
                    setText(style.textRes)
                    setTextAppearance(context, style.textAppearance)
                    if (style.isEnabled) {
                        // The wrapper is installed again on every enabled emission because a
                        // disabled emission removes it.
                        setOnClickListener { view ->
                            if (!clickInterceptorsRegistry.tryToIntercept()) {
                                originalClickListener?.onClick(view)
                            }
                        }
                    } else {
                        setOnClickListener(null)
                    }
                    // These are set after setOnClickListener because that call makes the view
                    // clickable even with a null listener, and a disabled style must end up not
                    // clickable.
                    isEnabled = style.isEnabled
                    isClickable = style.isEnabled
                }
            }
    }

    override fun setOnClickListener(clickListener: View.OnClickListener) {
        originalClickListener = clickListener
        button.setOnClickListener {
            if (!clickInterceptorsRegistry.tryToIntercept()) {
                originalClickListener!!.onClick(it)
            }
        }
    }

    override fun setSelected() {
        button.isSelected = true
    }

    override fun asView(): View = button
}
