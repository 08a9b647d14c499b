/*
 * Builds a screen that lists the subtitle languages of one media player and lets the user pick
 * one. The view model comes from the parent fragment's scope, so a choice made here reaches the
 * same instance the parent uses. The header's button goes back, and list taps are forwarded to
 * that shared view model.
 */
package com.yandex.browser.videotranslate.configurator.subtitles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.videotranslate.stream.StreamTranslateViewModelFactory
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.yazeka.R

class SelectSubtitlesLanguageFragment(
    private val subtitlesBlockViewModelFactory: StreamTranslateViewModelFactory
) : Fragment() {

    /**
     * Scoped to the parent fragment so both share one instance; requireParentFragment throws if
     * this fragment has no parent fragment.
     */
    val viewModel by viewModels<SubtitlesBlockViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { subtitlesBlockViewModelFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = YpayViewCardInputBinding.inflate(inflater, container)
        val header = view.ypayCardBindingLayout as YpayViewCardInputBinding
        (header.ypayCardBindingLayout as AppCompatImageButton).setOnClickListener {
            // Returns to the previous screen by popping the parent manager's back stack.
            parentFragmentManager.popBackStack()
        }
        (header.ypayNfcIcon as AppCompatTextView).apply {
            setText(R.string.bro_video_translate_configurator_select_subtitles_language)
            // Lets accessibility services announce the title as a heading.
            ViewCompat.setAccessibilityHeading(this, true)
        }

        (view.ypayNfcIcon as RecyclerView).apply {
            val controller = viewModel.delegate
            // The adapter gets the player's subtitle list, the currently chosen language (null
            // when none), and a callback that passes each tap to selectLanguage.
            adapter = InfoListAdapter(
                controller.mControllerDelegate.getVideoSubtitles(controller.mMediaPlayerId),
                viewModel.currentLanguage.value as SubtitlesLanguageData?,
                { language: SubtitlesLanguageData -> viewModel.selectLanguage(language) }
            )
            layoutManager = LinearLayoutManager(requireContext())
        }

        return view.rootView as LinearLayout
    }

}
