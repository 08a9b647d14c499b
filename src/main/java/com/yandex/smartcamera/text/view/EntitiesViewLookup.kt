/*
 * Provides a no-argument callback that, depending on classId, either yields one of the holder's
 * views and objects or runs a speech action on it. Ids 0 to 2 and 6 to 12, plus the fallback,
 * repeat the holder's lazy initialisers, but they look up or inflate again on every call. Id 2
 * builds a new TextVocalizerWrapper each time, separate from the holder's cached wrapper. Ids 3 to
 * 5 play, pause or replay speech and return Unit.
 */
package com.yandex.smartcamera.text.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import com.yandex.smartcamera.text.view.`TextVocalizerWrapper$VocalizerState` as VocalizerState
import com.yandex.yazeka.R

internal class EntitiesViewLookup(
    private val holder: EntitiesTextBottomSheetResultsViewHolder,
    private val classId: Int
) : Function0<Any?> {
    /**
     * Each branch returns its value as Any?, and any id outside 0 to 12, including a negative one,
     * falls to the title-space lookup.
     */
    override fun invoke() =
            when (classId) {
                0 -> holder.run { LayoutInflater.from(context) }
                1 -> holder.run { resultContainerView.findViewById<TextView>(R.id.text_title) }
                2 -> holder.run {
                    TextVocalizerWrapper(
                        speechKitInitializer,
                        lifecycle
                    )
                }
                // Plays through the existing vocalizer and marks the state PLAYING, and does
                // nothing when there is no vocalizer.
                3 -> holder.run {
                    textVocalizerWrapper.vocalizer?.let { vocalizer ->
                        vocalizer.play()
                        textVocalizerWrapper.vocalizerState = VocalizerState.PLAYING
                    }
                    Unit
                }
                4 -> holder.run {
                    textVocalizerWrapper.vocalizer?.let { vocalizer ->
                        vocalizer.pause()
                        textVocalizerWrapper.vocalizerState = VocalizerState.PAUSED
                    }
                    Unit
                }
                5 -> holder.run {
                    // Unlike id 3, this goes through the wrapper and passes the full text from
                    // textFullView.
                    textVocalizerWrapper.play(textFullView.text.toString())
                    Unit
                }
                6 -> holder.run { buttonsScrollView.findViewById<MaterialButton>(R.id.text_speech_btn) }
                7 -> holder.run { layoutInflater.inflate(R.layout.smartcamera_text_bottomsheet_entities, view, false) }
                8 -> holder.run { resultContainerView.findViewById<TextView>(R.id.text_full) }
                9 -> holder.run { resultContainerView.findViewById<View>(R.id.buttons_scroll_view) }
                10 -> holder.run { resultContainerView.findViewById<View>(R.id.text_scroll_view) }
                11 -> holder.run { resultContainerView.findViewById<ViewGroup>(R.id.text_entities_container) }
                12 -> holder.run { resultContainerView.findViewById<View>(R.id.text_entities_block_divider) }
                else -> holder.run { resultContainerView.findViewById<View>(R.id.text_title_space) }
            }
}
