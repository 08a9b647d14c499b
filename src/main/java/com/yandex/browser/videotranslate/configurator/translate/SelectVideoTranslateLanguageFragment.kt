/*
 * Shows a list of languages from which the user picks either the source or the target language for
 * video translation, depending on the "select_language_type" argument. The view model is scoped to
 * the parent fragment, so this fragment must be hosted inside one; it reads the language options
 * and the current selection from it. The screen gets a matching title and a recycler view whose
 * adapter reports the pick. A button in the layout pops the back stack.
 */
package com.yandex.browser.videotranslate.configurator.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.pdf.compose.PdfViewerLambda1
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.videotranslate.stream.StreamTranslateViewModelFactory
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.yazeka.R
import ru.yandex.mt.ui.dict.examples.ExamplesTabFilterAdapter

/**
 * The factory comes in through the constructor and is used only if the parent does not yet hold
 * the shared view model.
 */
class SelectVideoTranslateLanguageFragment(
    val videoTranslateBlockViewModelFactory: StreamTranslateViewModelFactory
) : Fragment() {

    /**
     * The constant's name is the value expected under "select_language_type", and its ordinal plus
     * one is passed to the adapter callback, so renaming or reordering changes both.
     */
    enum class SelectLanguageType {
        SOURCE,
        TARGET
    }

    // Shared with the parent fragment.
    val viewModel: VideoTranslateBlockViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { videoTranslateBlockViewModelFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = YpayViewCardInputBinding.inflate(inflater, container)
        val cardInputViewBinding = binding.ypayCardBindingLayout as YpayViewCardInputBinding
        // This nested image button acts as back: tapping it requests a back stack pop.
        val scannerButton = cardInputViewBinding.ypayCardBindingLayout as AppCompatImageButton

        scannerButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // A missing argument or key gives null here, but a string that names no constant makes
        // valueOf throw instead of taking the null branch.
        val type = arguments?.getString("select_language_type")?.let { SelectLanguageType.valueOf(it) }
        if (type == null) {
            // Flags the missing type only when assertions are enabled; otherwise the fragment just
            // leaves.
            assert(false)
            parentFragmentManager.popBackStack()
            // A view is still returned because onCreateView continues while the pop is pending.
            return binding.rootView as LinearLayout
        }
        (cardInputViewBinding.ypayNfcIcon as AppCompatTextView).setText(when (type) {
            SelectLanguageType.SOURCE -> R.string.bro_video_translate_configurator_select_video_translate_source_language
            SelectLanguageType.TARGET -> R.string.bro_video_translate_configurator_select_video_translate_language
        })
        val languages = when (type) {
            SelectLanguageType.SOURCE -> viewModel.getAvailableSourceLanguages()
            SelectLanguageType.TARGET -> viewModel.getAvailableTargetLanguages()
        }
        // The selection is read once, so the list's highlighted item reflects the value at view
        // creation.
        val selectedLanguage = when (type) {
            SelectLanguageType.SOURCE -> viewModel.sourceLanguage.value
            SelectLanguageType.TARGET -> viewModel.targetLanguage.value
        }
        (binding.ypayNfcIcon as RecyclerView).adapter = ExamplesTabFilterAdapter(
            ArrayList(languages),
            selectedLanguage as Int,
            // Kind 13 writes the pick to the parent-scoped view model, so the parent sees the
            // choice without a result callback; the type goes as an enum kept as an int (1 to n).
            PdfViewerLambda1(this, type.ordinal + 1, 13)
        )
        (binding.ypayNfcIcon as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        return binding.rootView as LinearLayout
    }
}
