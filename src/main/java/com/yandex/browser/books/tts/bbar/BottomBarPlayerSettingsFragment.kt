/*
 * Shows a bottom sheet for choosing the book player's speed and voice. It binds each required view
 * by hand and sends clicks to the activity-scoped BottomBarPlayerViewModel, and every choice
 * closes the sheet. Checked states follow model.bottomBarPlayerData, visibility follows flags
 * fixed in the model, and colors follow the theme flag from themeResolver.
 */
package com.yandex.browser.books.tts.bbar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData

import com.yandex.browser.books.databinding.LibraryBookMenuBinding
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.theme.ThemedBooksBottomSheetDialogFragment
import com.yandex.browser.books.tts.BookVocalizerMetadata
import com.yandex.browser.books.tts.PlayerVoice
import com.yandex.util.Icons
import com.yandex.yazeka.R

class BottomBarPlayerSettingsFragment : ThemedBooksBottomSheetDialogFragment() {
    /**
     * Because it is scoped to the activity, this sheet shares one model instance, and its player
     * data, with the activity's other fragments that use activityViewModels.
     */
    val model: BottomBarPlayerViewModel by activityViewModels { RootComponent.getInstance().viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_bar_player_settings, container, false)

        // Binds the layout's views, failing on the first one that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A null lookup goes to missingView, which throws NullPointerException naming the
        // resource, so the later code can treat every binding as non-null.
        val aliceVoice = Icons.findChildViewById(R.id.alice_voice, view) as RadioButton? ?: missingView(R.id.alice_voice)
        val ermilVoice = Icons.findChildViewById(R.id.ermil_voice, view) as RadioButton? ?: missingView(R.id.ermil_voice)
        val fasterSpeed = Icons.findChildViewById(R.id.faster_speed, view) as RadioButton? ?: missingView(R.id.faster_speed)
        val fastestSpeed = Icons.findChildViewById(R.id.fastest_speed, view) as RadioButton? ?: missingView(R.id.fastest_speed)
        val normalSpeed = Icons.findChildViewById(R.id.normal_speed, view) as RadioButton? ?: missingView(R.id.normal_speed)
        val selectSpeed = Icons.findChildViewById(R.id.select_speed, view) as RadioGroup? ?: missingView(R.id.select_speed)
        // select_voice is only checked for presence and is not kept.
        if (Icons.findChildViewById(R.id.select_voice, view) == null) missingView(R.id.select_voice)
        val speedAndVoiceDivider = Icons.findChildViewById(R.id.speed_and_voice_divider, view)
            ?: missingView(R.id.speed_and_voice_divider)
        val binding = LibraryBookMenuBinding(
            view as ConstraintLayout,
            aliceVoice, ermilVoice, fasterSpeed, fastestSpeed, normalSpeed, selectSpeed, speedAndVoiceDivider
        )

        // Speeds are encoded as 1, 2 and 3. onSpeedClick ignores the current speed, and the sheet
        // closes either way.
        normalSpeed.setOnClickListener {
            model.onSpeedClick(1)
            dismiss()
        }
        fasterSpeed.setOnClickListener {
            model.onSpeedClick(2)
            dismiss()
        }
        fastestSpeed.setOnClickListener {
            model.onSpeedClick(3)
            dismiss()
        }

        // Changes the voice only when it differs from the current one and keeps the current speed.
        // If there is no data, nothing is set, but the sheet still closes.
        aliceVoice.setOnClickListener {
            model.bottomBarPlayerData.value?.run {
                if (voice != PlayerVoice.SHITOVA_US) {
                    model.vocalizer.setMetadata(BookVocalizerMetadata(PlayerVoice.SHITOVA_US, speed))
                }
            }
            dismiss()
        }
        ermilVoice.setOnClickListener {
            model.bottomBarPlayerData.value?.run {
                if (voice != PlayerVoice.ERMIL) {
                    model.vocalizer.setMetadata(BookVocalizerMetadata(PlayerVoice.ERMIL, speed))
                }
            }
            dismiss()
        }

        // Null data is skipped, so the buttons keep their last state. With speed 2 and voice
        // ERMIL, only fasterSpeed and ermilVoice are checked, and a speed outside 1 to 3 leaves
        // every speed button unchecked.
        model.bottomBarPlayerData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            normalSpeed.isChecked = data.speed == 1
            fasterSpeed.isChecked = data.speed == 2
            fastestSpeed.isChecked = data.speed == 3
            aliceVoice.isChecked = data.voice == PlayerVoice.SHITOVA_US
            ermilVoice.isChecked = data.voice == PlayerVoice.ERMIL
        }
        // The model reads these flags once, so visibility is set only here.
        aliceVoice.isVisible = model.isAliceAllowedByPolicy
        selectSpeed.isVisible = model.isSpeedControlsEnabled
        speedAndVoiceDivider.isVisible = model.isSpeedControlsEnabled

        val buttons = arrayOf(normalSpeed, fasterSpeed, fastestSpeed, aliceVoice, ermilVoice)
        // Recolors the sheet and its options when the books theme changes
        (themeResolver.mParamOverrideMap as MediatorLiveData<Boolean>).observe(viewLifecycleOwner) { isDark ->
            binding.root.setBackgroundColor(if (isDark) Color.BLACK else Color.WHITE)
            buttons.forEach { it.setTextColor(if (isDark) Color.WHITE else Color.BLACK) }
        }
        return view
    }

    /**
     * dismissAllowingStateLoss commits even after the state has been saved, where dismiss() would
     * throw, so the sheet never outlives a pause.
     */
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }
}
