/*
 * Manages a silent-mode button on the holder's background view. prefObserver attaches the button
 * once and shows it. setRightMarginToView reserves space for the button in the text item.
 * syncVerticalPosition centers the button on the oknyx view. silentModeButtonView must be assigned
 * before any of these run. onDestroy unregisters silentModeObserver from the preference observers
 * stored under "is_silent_mode".
 */
package com.yandex.alice.ui.cloud2.content.silent

import com.yandex.alice.ui.cloud2.AliceCloud2HostLogger
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder
import com.yandex.alice.DialogSession
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.ui.cloud2.OnDestroy
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxContentItem
import com.yandex.alice.ui.cloud2.content.title.TextContentItem
import com.yandex.alicekit.core.base.ObserverList

import org.chromium.base.CallbackController

import yads.AliceCloud2Config

class SilentModeContentItem(
        internal val context: Context,
        internal val viewHolder: AliceCloud2ViewHolder,
        internal val oknyxItem: OknyxContentItem,
        internal val alicePreferences: DefaultAlicePreferences,
        private val textContentItem: TextContentItem,
        internal val lifecycleObservable: CallbackController,
        internal val dialogSession: DialogSession,
        internal val logger: AliceCloud2HostLogger,
        internal val config: AliceCloud2Config,
) : OnDestroy {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var silentModeButtonView: View

    /**
     * The parent check means the button is attached and the layout listener is registered only on
     * the first call; later calls only make the button visible.
     */
    internal val prefObserver = {
        if (silentModeButtonView.parent == null) {
            (viewHolder.backgroundDispatcher as ViewGroup).addView(silentModeButtonView)
            silentModeButtonView.addOnLayoutChangeListener(SilentModeLayoutListener(this))
        }

        silentModeButtonView.visibility = View.VISIBLE
    }

    /** Shows or hides the button when the preference changes. */
    internal val silentModeObserver = SilentModeButtonObserver(this)

    internal fun setRightMarginToView(view: View) {
        // The distance from the view's left edge to the background's right edge; a width of 1080
        // and a left of 960 give a margin of 120.
        val rightMargin = (viewHolder.backgroundDispatcher as ViewGroup).width - view.left
        textContentItem.setRightMargin(rightMargin)
    }

    internal fun syncVerticalPosition() {
        // The oknyx view's vertical center; a top of 100 and a height of 80 give 140, so a
        // 40-pixel-high button gets a topMargin of 120.
        val leftCenter = oknyxItem.oknyxView.top + oknyxItem.oknyxView.height / 2
        val params = silentModeButtonView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = leftCenter - silentModeButtonView.height / 2
        // Assigning layoutParams again makes the view request a new layout with the new margin.
        silentModeButtonView.layoutParams = params
    }

    override fun onDestroy() {
        val changeObservers = alicePreferences.mChangeObservers
        @Suppress("UNCHECKED_CAST")
        val observers = changeObservers.get("is_silent_mode") as ObserverList<Any>?
        if (observers != null) {
            observers.removeObserver(silentModeObserver)
            // The emptied list is removed so the map keeps no entry for a key with no observers.
            if (observers.isEmpty()) {
                changeObservers.remove("is_silent_mode")
            }
        }
    }
}
