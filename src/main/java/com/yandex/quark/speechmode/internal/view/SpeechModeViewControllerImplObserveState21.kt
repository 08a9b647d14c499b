/*
 * Applies observed speech-mode state values to the controller's views, and classId selects which
 * stream a given instance handles. Id 0 passes animation states to the animation view. Id 1
 * switches between the mic and restart buttons. Any other id renders a Banner into the banner
 * container.
 */
package com.yandex.quark.speechmode.internal.view

import com.yandex.quark.speechmode.internal.domain.`Banner$ContextEnding`
import com.yandex.quark.speechmode.internal.domain.`Banner$Error`
import com.yandex.quark.speechmode.internal.domain.`Banner$LongThinking`
import com.yandex.quark.speechmode.internal.domain.`Banner$LowVolume`
import com.yandex.quark.speechmode.internal.domain.`Banner$MicMuted`
import com.yandex.quark.speechmode.internal.domain.`Banner$NewDialogFirstStart`
import com.yandex.quark.speechmode.internal.domain.`Banner$NewDialogRegular`
import com.yandex.quark.speechmode.internal.domain.`Banner$NoNetwork`
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.yandex.quark.speechmode.internal.domain.Banner
import com.yandex.yazeka.R

class SpeechModeViewControllerImplObserveState21(
    private val provider: SpeechModeViewControllerImpl,
    private val classId: Int,
) {
    suspend fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // Each state goes straight to the animation view; nothing is diffed or cached
                // here.
                val state = value as SpeechModeAnimationState
                (provider.animationView.value as SpeechModeAnimationView).updateState(state)
            }
            1 -> {
                val restartButton = provider.restartButton
                val micButton = provider.micButton
                // Mic and restart are never both visible: either mic state hides restart, and
                // Restart hides the mic without touching its checked state.
                when (value as SpeechModeButtonState) {
                    is `SpeechModeButtonState$MicActive` -> {
                        (micButton.value as CheckableImageButton).visibility = View.VISIBLE
                        (micButton.value as CheckableImageButton).isChecked = true
                        (restartButton.value as View).visibility = View.GONE
                    }
                    is `SpeechModeButtonState$MicMuted` -> {
                        (micButton.value as CheckableImageButton).visibility = View.VISIBLE
                        (micButton.value as CheckableImageButton).isChecked = false
                        (restartButton.value as View).visibility = View.GONE
                    }
                    is `SpeechModeButtonState$Restart` -> {
                        (micButton.value as CheckableImageButton).visibility = View.GONE
                        (restartButton.value as View).visibility = View.VISIBLE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val banner = value as Banner?
                val infoUpdatedCallbacks = provider.bannerViewManager
                // A null banner clears the container, so no banner is shown.
                if (banner == null) {
                    (infoUpdatedCallbacks.value as BannerViewManager).bannerContainer.removeAllViews()
                } else {
                    val manager = infoUpdatedCallbacks.value as BannerViewManager
                    val bannerContainer = manager.bannerContainer
                    // Cleared before adding, so the container holds at most one banner and every
                    // emission inflates a fresh view.
                    bannerContainer.removeAllViews()
                    val inflater = manager.inflater
                    val view: View = when (banner) {
                        `Banner$NewDialogFirstStart`.INSTANCE -> {
                            // Passing the container as parent with attachToRoot false gives the
                            // view layout params that match the container, while addView below
                            // does the actual attaching.
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_info_banner, bannerContainer, false)
                            bannerView.findViewById<TextView>(R.id.text).setText(R.string.speech_mode_banner_new_dialog_title)
                            bannerView
                        }
                        // Shows the same title as first start, but in the plain text layout, in
                        // quaternary white and centered.
                        `Banner$NewDialogRegular`.INSTANCE -> {
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_text, bannerContainer, false)
                            val text = bannerView.findViewById<TextView>(R.id.text)
                            text.setText(R.string.speech_mode_banner_new_dialog_title)
                            text.setTextColor(text.context.getColor(R.color.speech_mode_always_quaternary_white))
                            text.gravity = Gravity.CENTER
                            bannerView
                        }
                        is `Banner$ContextEnding` -> {
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_info_text, bannerContainer, false)
                            val text = bannerView.findViewById<TextView>(R.id.text)
                            text.setTextColor(text.context.getColor(R.color.speech_mode_always_quaternary_white))
                            text.setText(R.string.speech_mode_banner_context_ending_title)
                            bannerView
                        }
                        // Error, NoNetwork and MicMuted differ only in their string and keep the
                        // layout's default text color.
                        `Banner$Error`.INSTANCE -> {
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_info_text, bannerContainer, false)
                            bannerView.findViewById<TextView>(R.id.text).setText(R.string.speech_mode_banner_error_title)
                            bannerView
                        }
                        `Banner$NoNetwork`.INSTANCE -> {
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_info_text, bannerContainer, false)
                            bannerView.findViewById<TextView>(R.id.text).setText(R.string.speech_mode_banner_no_network_title)
                            bannerView
                        }
                        // LongThinking is restyled in quaternary white like ContextEnding, using
                        // the same info-text layout.
                        `Banner$LongThinking`.INSTANCE -> {
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_info_text, bannerContainer, false)
                            val text = bannerView.findViewById<TextView>(R.id.text)
                            text.setTextColor(text.context.getColor(R.color.speech_mode_always_quaternary_white))
                            text.setText(R.string.speech_mode_banner_long_thinking_title)
                            bannerView
                        }
                        `Banner$MicMuted`.INSTANCE -> {
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_info_text, bannerContainer, false)
                            bannerView.findViewById<TextView>(R.id.text).setText(R.string.speech_mode_banner_mic_muted_title)
                            bannerView
                        }
                        `Banner$LowVolume`.INSTANCE -> {
                            val bannerView = inflater.inflate(R.layout.quark_speech_mode_banner_info_text, bannerContainer, false)
                            val text = bannerView.findViewById<TextView>(R.id.text)
                            text.setText(R.string.speech_mode_banner_low_volume_title)
                            // Widened to Long and split into bytes; for example, opaque white
                            // 0xFFFFFFFF gives argb(255, 255, 255, 255), so the icon takes the
                            // text's exact color.
                            val color = text.currentTextColor.toLong()
                            // Volume icon tinted with the text color
                            val icon = text.context.getDrawable(R.drawable.quark_speech_mode_icon_volume)
                            if (icon != null) {
                                // mutate() gives this drawable its own state, so the color filter
                                // does not change other drawables loaded from the same resource.
                                icon.mutate().colorFilter = PorterDuffColorFilter(
                                    Color.argb(
                                        (color shr 24 and 0xffL).toInt(),
                                        (color shr 16 and 0xffL).toInt(),
                                        (color shr 8 and 0xffL).toInt(),
                                        (color and 0xffL).toInt(),
                                    ),
                                    PorterDuff.Mode.SRC_IN,
                                )
                            }
                            // Relative start places the icon on the leading side in both LTR and
                            // RTL, and a null icon leaves the text without a drawable.
                            text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                            bannerView
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Every non-null branch reaches this line; an unknown subtype throws before
                    // anything is added.
                    bannerContainer.addView(view)
                }
            }
        }
    }
}
