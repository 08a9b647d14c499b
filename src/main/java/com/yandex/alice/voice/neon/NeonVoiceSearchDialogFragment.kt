/*
 * Shows a voice search bottom sheet that opens fully expanded, records why it closed, and hands
 * its voice button, recognized-text view and gradient-hiding view to an outside callback. The
 * config must arrive as a fragment argument, since onCreate reads it before onCreateView and
 * onViewCreated use it. onCreateDialog builds an edge-to-edge sheet and marks back presses, and
 * onViewCreated wires swipe-down detection, sizing, the first-draw reveal, gradient pulsing and
 * tap dismissal. The three sizing methods run again on every configuration change, and
 * onDestroyView drops the binding and both callbacks.
 */
package com.yandex.alice.voice.neon

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.galraro.time.setDecorFitsSystemWindows
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.alice.voice.CancelReason
import com.yandex.alice.voice.databinding.NeonVoiceSearchLayoutBinding
import com.yandex.alice.voice.ui.VoiceInputButton
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.yazeka.R

class NeonVoiceSearchDialogFragment : BottomSheetDialogFragment() {

    /**
     * Invoked in onViewCreated after sizing and animations are set up, and cleared in
     * onDestroyView, so it must be assigned again before each new view is created.
     */
    var speechkitSetupCallback: ((VoiceInputButton, TextView, View) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws IllegalAccessException.
     */
    var _binding: NeonVoiceSearchLayoutBinding? = null
    val binding
        get() = _binding ?: throw IllegalAccessException("Access to view which is not exist")

    /**
     * Reset in onViewCreated and overwritten by the back-press and swipe handlers, so any other
     * close, including tapping the root or frame, keeps this value.
     */
    var cancelReason: CancelReason = CancelReason.OUTSIDE_NEON_DIALOG_TAP
    lateinit var neonVoiceSearchConfig: NeonVoiceSearchConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both end in error(), so the fragment cannot be
        // created without a config.
        neonVoiceSearchConfig = arguments
            ?.getParcelable<NeonVoiceSearchConfig>("voice_search_config")
            ?: error("NeonVoiceSearchConfig not found. Make sure it is passed as fragment argument.")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialogTheme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // Lets the sheet draw under the system bars, and with clipping off, children such
                // as the gradients scaled up to 1.5 are not cut at the coordinator's bounds.
                window?.setDecorFitsSystemWindows(false)
                findViewById<View>(R.id.container)?.fitsSystemWindows = false
                findViewById<ViewGroup>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    it.clipChildren = false
                }
            }
        }.apply {
            // Expands on show so the sheet never rests in its collapsed peek position.
            setOnShowListener {
                (this@NeonVoiceSearchDialogFragment.dialog as? BottomSheetDialog)?.behavior?.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
            setTitle(R.string.alice_dialog_window_content_description)
            // Only records the reason, on key release, and returns false so the dialog's own back
            // handling still closes it.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    cancelReason = CancelReason.NEON_DIALOG_BACK_PRESSED
                }
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contextInflater = LayoutInflater.from(requireContext())
        contextInflater.inflate(R.layout.neon_voice_search_layout, null, false).also {
            _binding = NeonVoiceSearchLayoutBinding.bind(it)
            if (!neonVoiceSearchConfig.showBackgroundGradient) {
                binding.gradientWrapper.visibility = View.GONE
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears any reason left from an earlier view of this fragment.
        cancelReason = CancelReason.OUTSIDE_NEON_DIALOG_TAP
        _binding?.voiceInputButton?.bind(neonVoiceSearchConfig.voiceInputButtonConfig)

        (dialog as BottomSheetDialog).behavior.apply {
            // Per-view state captured by the callback below, not shared between views.
            var isSettlingStarted = false
            var lastSlideOffset = 0f
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // A negative offset means the sheet is below its collapsed position; while
                    // settling, a drop such as 0.8 to 0.7 means it is moving down, so both count
                    // as a swipe-down dismissal.
                    if (slideOffset < 0 || (isSettlingStarted && slideOffset < lastSlideOffset)) {
                        cancelReason = CancelReason.NEON_DIALOG_SWIPED_DOWN
                        dismiss()
                    }
                    // Stored after the check so each frame is compared with the previous one.
                    lastSlideOffset = slideOffset
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any state other than settling clears the flag, so while dragging only an
                    // offset below zero dismisses.
                    isSettlingStarted = (newState == BottomSheetBehavior.STATE_SETTLING)
                }
            })
        }

        // The same three calls run again in onConfigurationChanged.
        setupVoiceInputButtonBottomMargin()
        setupDialogMaxWidth()
        setupVerticalTextPadding()

        val bottomSheetRoot = binding.bottomSheetRoot
        // Reveals the sheet right before its first draw
        OneShotPreDrawListener.add(bottomSheetRoot, Runnable {
            // Skips showing the sheet if state has already been saved by the time of the first
            // draw.
            if (!childFragmentManager.isStateSaved) {
                bottomSheetRoot.isVisible = true
            }
        })
        if (neonVoiceSearchConfig.showBackgroundGradient) {
            // Each gradient has its own period, so the four pulse out of step; X and Y share
            // values, so every pulse keeps proportions, going 1 to 1.2, 1.5, 1.15 and 0.8, then
            // back in reverse, forever.
            mapOf(
                binding.gradient1 to 5100L,
                binding.gradient2 to 3000L,
                binding.gradient3 to 3600L,
                binding.gradient4 to 6000L,
            ).forEach { (view, duration) ->
                val gradientAnimatorXScale = ObjectAnimator.ofFloat(view, "scaleX", *floatArrayOf(1f, 1.2f, 1.5f, 1.15f, 0.8f)).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    setDuration(duration)
                }
                val gradientAnimatorYScale = ObjectAnimator.ofFloat(view, "scaleY", *floatArrayOf(1f, 1.2f, 1.5f, 1.15f, 0.8f)).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    setDuration(duration)
                }
                AnimatorSet().apply {
                    playTogether(gradientAnimatorXScale, gradientAnimatorYScale)
                    start()
                }
            }
        }

        // Neither tap handler sets cancelReason, so these closes report the outside-tap default.
        binding.bottomSheetRoot.setOnClickListener {
            dialog?.dismiss()
        }

        // The caller receives the views only after they are laid out and animated.
        speechkitSetupCallback?.invoke(binding.voiceInputButton, binding.recognizedText, binding.gradientHide)

        binding.bottomSheetFrame.setOnClickListener {
            dismiss()
        }
        AccessibilityUtils.gainAccessibilityFocusWhenAttached(binding.voiceInputButton)
        // Reports the recognized text to accessibility services as a plain TextView.
        binding.recognizedText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = TextView::class.java.name
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let {
                // Re-expands on every start, for example after returning to the screen.
                BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
    }

    override fun onStop() {
        super.onStop()
        // Closes whenever the fragment stops; state loss is allowed because onStop can follow
        // state saving.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        speechkitSetupCallback = null
        dismissListener = null
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // The listener runs before the base class finishes dismissal.
        dismissListener?.invoke()
        super.onDismiss(dialogInterface)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupVoiceInputButtonBottomMargin()
        setupDialogMaxWidth()
        setupVerticalTextPadding()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setupVerticalTextPadding() {
        with(binding) {
            // Horizontal padding is read first so it can be copied onto the recognized text after
            // layout.
            val paddingLeft = backgroundView.paddingLeft
            val paddingRight = backgroundView.paddingRight
            backgroundView.updatePadding(top = 56.dpToPx(), bottom = 56.dpToPx())
            OneShotPreDrawListener.add(recognizedText, Runnable {
                recognizedText.apply {
                    updateLayoutParams {
                        // Height follows the line count at the next draw: 2 lines of 60px give
                        // 120px, while 3 lines give 180px plus 22dp of extra room.
                        height = (lineCount * lineHeight).let { if (lineCount < 3) it else it + 22.dpToPx() }
                    }
                    updatePadding(left = paddingLeft, right = paddingRight)
                }
            })
        }
    }

    fun setupDialogMaxWidth() {
        binding.bottomSheetRoot.apply {
            layoutParams = layoutParams.apply {
                // In landscape the sheet is capped at 440dp; in portrait it fills the width.
                if (this@NeonVoiceSearchDialogFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    width = 440.dpToPx()
                } else {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    fun setupVoiceInputButtonBottomMargin() {
        val isGesturalNavigationEnabled =
            Settings.Secure.getInt(requireActivity().contentResolver, "navigation_mode", -1) == 2
        binding.voiceInputButton.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only portrait without gesture navigation gets the larger 62dp margin; every
                // other case gets 40dp.
                bottomMargin = if (this@NeonVoiceSearchDialogFragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
                    !isGesturalNavigationEnabled) 62.dpToPx() else 40.dpToPx()
            }
        }
    }
}
