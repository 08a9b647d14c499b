/*
 * A text-and-icon feature with an on/off state, shown through the selected state of its view and
 * its main text. A click flips isToggledOn, re-binds the remembered view and then calls the
 * configured click listener. Setting isToggledOn directly also re-binds.
 */
package com.yandex.suggest.omnibox.customfeature

import android.view.View
import android.widget.TextView
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration
import com.yandex.suggest.omnibox.customfeature.TextAndIconOmniboxCustomFeature.IconProperties
import com.yandex.suggest.omnibox.customfeature.TextAndIconOmniboxCustomFeature.TextProperties
import com.yandex.yazeka.R

class ToggleOmniboxCustomFeature(
    configuration: OmniboxButtonConfiguration,
    textProperties: TextProperties?,
    iconProperties: IconProperties?
) : TextAndIconOmniboxCustomFeature(
    configuration = configuration,
    textProperties = textProperties,
    iconProperties = iconProperties
) {

    /**
     * Holds at most one entry, for the latest bound view, because configureView swaps out the
     * previous one.
     */
    private val toggleListeners: MutableList<ToggleListener> = ArrayList()

    var isToggledOn: Boolean = false
        set(value) {
            field = value
            toggleListeners.forEach { toggleListener ->
                configureView((toggleListener as ToggleListenerImpl).featureView)
            }
        }

    override fun configureView(view: View) {
        view.isSelected = isToggledOn
        view.findViewById<TextView>(R.id.suggest_omnibox_toggle_text)?.isSelected = isToggledOn

        // Re-binding the same view keeps the existing entry, so the list does not grow.
        if (selfToggleListener.let { it == null || it.featureView != view }) {
            val prevListener = selfToggleListener
            selfToggleListener = ToggleListenerImpl(featureView = view)
            toggleListeners
                .apply { prevListener?.let { remove(it) } }
                .add(selfToggleListener!!)
        }

        // The base binding installs the configured click listener; the next line replaces it with
        // the toggling wrapper.
        super.configureView(view)

        view.setOnClickListener(AsmOnClick.wrapClickListener(clickListener))
    }

    /**
     * Without a configured listener a no-op is wrapped, so a click still toggles.
     */
    private val clickListener: View.OnClickListener =
        (configuration.onClickListener ?: View.OnClickListener { }).run {
            OnClickListenerWrapper(
                wrappedListener = this
            )
        }

    private var selfToggleListener: ToggleListenerImpl? = null

    // Internals
    interface ToggleListener

    private inner class ToggleListenerImpl(
        val featureView: View
    ) : ToggleListener

    private inner class OnClickListenerWrapper(
        private val wrappedListener: View.OnClickListener
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The new state reaches the views before the wrapped listener runs, so that listener
            // sees the updated isToggledOn.
            isToggledOn = !isToggledOn
            toggleListeners.forEach { toggleListener ->
                configureView((toggleListener as ToggleListenerImpl).featureView)
            }
            wrappedListener.onClick(view)
        }
    }
}
