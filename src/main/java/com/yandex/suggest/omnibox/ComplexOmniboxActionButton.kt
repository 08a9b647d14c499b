/*
 * Plays the action-button role for a ViewGroup that holds an icon and a label. Each style emission
 * sets the background, the label, the visibility of the text and the icon, and the click wrapper,
 * which asks the interceptor registry before calling the caller's listener. An accessibility
 * delegate presents the group as a Button and uses the current label as its description, taking
 * the label from currentTextResId, which the observer keeps up to date. The style controller is
 * cast in init, so it must be a BaseOmniboxActionButtonStyleController.
 */
package com.yandex.suggest.omnibox

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.yandex.yazeka.R

internal class ComplexOmniboxActionButton(
    private val buttonGroup: ViewGroup,
    viewLifecycleOwner: LifecycleOwner,
    styleController: OmniboxActionButtonStyleController,
    val clickInterceptorsRegistry: OmniboxActionButtonClickInterceptorRegistry
) : OmniboxActionButton {

    private val buttonIcon = buttonGroup.findViewById<ImageView>(R.id.suggest_omnibox_action_image)
    /**
     * The group must contain this text view, because the !! throws during construction if it is
     * absent.
     */
    private val buttonText: TextView = buttonGroup.findViewById<TextView>(R.id.suggest_omnibox_action_text)!!

    private var currentStyle: OmniboxActionButtonStyle? = null
    var originalClickListener: View.OnClickListener? = null
    override var isVisible: Boolean
        inline get() = buttonGroup.visibility == View.VISIBLE
        inline set(value) {
            buttonGroup.visibility = if (value)
                View.VISIBLE
            else
                View.GONE
        }
    /**
     * The label resource read by the accessibility delegate; it stays 0 until the first style
     * arrives.
     */
    private var currentTextResId: Int = 0

    init {
        buttonGroup.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reporting the Button class name makes accessibility services announce the group
                // as a button.
                info.className = Button::class.java.name
                // The resource is read when the node is queried, so the description follows the
                // latest style.
                info.contentDescription =
                    host.context.getText(currentTextResId)
            }
        })
        (styleController as BaseOmniboxActionButtonStyleController)._style
            .observe(viewLifecycleOwner) { style ->
                val previousStyle = currentStyle
                currentStyle = style
                currentTextResId = style.textRes
                buttonGroup.run {
                    // On the first emission previousStyle is null, so the background is always set
                    // once.
                    if (style.backgroundRes != previousStyle?.backgroundRes) {
                        setBackgroundResource(style.backgroundRes)
                    }
                    buttonText.run {
                        setText(style.textRes)
                        setTextAppearance(context, style.textAppearance)
                        // Hiding the text together with showing the icon gives an icon-only
                        // button.
                        visibility = if (style.isTextVisible) View.VISIBLE else View.GONE
                    }
                    buttonIcon.run {
                        visibility = if (style.isIconVisible) View.VISIBLE else View.GONE
                    }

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
                    // clickable even with a null listener.
                    isEnabled = style.isEnabled
                    isClickable = style.isEnabled
                }
            }
    }

    override fun setOnClickListener(clickListener: View.OnClickListener) {
        originalClickListener = clickListener
        // The wrapper reads originalClickListener at click time, after checking the interceptors.
        buttonGroup.setOnClickListener {
            if (!clickInterceptorsRegistry.tryToIntercept()) {
                originalClickListener!!.onClick(it)
            }
        }
    }

    override fun setSelected() {
        buttonGroup.isSelected = true
    }

    override fun asView(): View = buttonGroup
}
