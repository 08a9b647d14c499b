/*
 * Drives a bottom sheet that shows a generated description of an image, with read-aloud, retry and
 * close controls. Integer stages arrive from the state model's LiveData or from callbacks built by
 * createCallback, and both paths end in switchToStage. switchToStage starts a transition, then
 * setUpView sets each view's visibility for the stage, and then the sheet is resized from
 * showConfiguration. Shared state includes the pending request callback, the vocalizer's
 * vocalizing flag, and whether the retry button has a click listener. setUpView and updateTheme
 * both read this state. updateTheme reapplies colors and shimmer drawables on each configuration
 * change.
 */
package com.yandex.browser.imagecaptioning.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.Observer
import androidx.room.util.DBUtilApp
import androidx.transition.TransitionManager
import com.yandex.browser.imagecaptioning.ui.`ImageCaptioningBottomSheetTransition$TransitionType` as TransitionType
import com.galraro.cookies.alphaBlend
import com.google.android.material.button.MaterialButton
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.alice.io.IOSdk
import com.yandex.alice.io.sdk.VocalizeConfig
import com.yandex.alice.io.sdk.`VocalizerCommand$Cancel`
import com.yandex.alice.io.sdk.`VocalizerCommand$Vocalize`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.imagecaptioning.ImageCaptioningVocalizer
import com.yandex.browser.imagecaptioning.model.ImageCaptioningStateModel
import com.yandex.browser.lib.alice.iosdk.IOSdkController
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.neurotools.NeurotoolsSizeProviderBase
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.CancelableCallback
import com.yandex.div.shimmer.ShimmerDrawable
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ConfigurationChange
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import java.util.Optional
import org.chromium.base.Callback
import ru.yandex.speechkit.Quality
import ru.yandex.speechkit.Vocalizer
import ru.yandex.speechkit.Voice

/**
 * Constructing it registers a lifecycle-bound stage observer and a configuration listener, so no
 * separate start call is needed; stages are plain ints, and this class treats 1 and 4 as loading
 * placeholders, 3 and 7 as throbbers, and 6 and 7 as error states.
 */
class ImageCaptioningBottomSheetController(
    internal val activeTab: TabSyncerReporter,
    internal val bottomSheetController: NeurotoolsBottomSheetController,
    internal val viewProvider: ImageCaptioningBottomSheetContentViewProvider,
    private val containerViewProvider: ImageCaptioningBottomSheetContainerViewProvider,
    private val stateModel: ImageCaptioningStateModel,
    internal val darkTheme: DarkTheme,
    internal val vocalizer: ImageCaptioningVocalizer,
    private val sizeProvider: NeurotoolsSizeProviderBase,
    browserUtilityHandler: zzf,
    private val orientationController: OrientationController,
    activity: YandexBrowserMainActivity,
    dispatcher: ActivityCallbackDispatcher
) {
    /**
     * Built on first access without locking, so it relies on being touched only from the thread
     * that owns the views; switchToStage, setUpView and updateTheme all use it.
     */
    private val throbber by lazy(LazyThreadSafetyMode.NONE) {
        Throbber(viewProvider.throbber, viewProvider.throbberIcon)
    }

    /**
     * Same wrapper over the error views; setUpView shows it only for stage 7, and updateTheme
     * gives it the inverted icon on the graphite fill.
     */
    private val errorThrobber by lazy(LazyThreadSafetyMode.NONE) {
        Throbber(viewProvider.errorThrobber, viewProvider.errorThrobberIcon)
    }

    private val textFadeSize: Int by lazy(LazyThreadSafetyMode.NONE) {
        viewProvider.contentFlap.resources.getDimensionPixelOffset(R.dimen.image_captioning_flap_fade_size)
    }

    /**
     * Created on the thread that first calls createCallback and bound to that thread's looper; it
     * only carries the delayed switch to stage 6, and createCallback clears it before each new
     * request.
     */
    private val errorDelayHandler by lazy(LazyThreadSafetyMode.NONE) { Handler() }

    /**
     * At most one request callback is tracked; a newer createCallback cancels this one so a late
     * result cannot overwrite the newer stage, and it is reset to null once the callback runs.
     */
    private var pendingRequestCallback: CancelableCallback? = null

    private val viewHeightTracker by lazy(LazyThreadSafetyMode.NONE) {
        val views = listOf(
            viewProvider.scrollingContent,
            viewProvider.contentContainer,
            viewProvider.bottomWidgets,
        )
        // Resizes the fade flap over the text and shows it only while the text can be scrolled.
        val updateContentFlap = Runnable {
            val flapLayoutParams = viewProvider.contentFlap.layoutParams as ViewGroup.LayoutParams

            val bottomWidgetsHeight = viewProvider.bottomWidgets.measuredHeight
            flapLayoutParams.height = textFadeSize + bottomWidgetsHeight

            viewProvider.contentFlap.layoutParams = flapLayoutParams
            viewProvider.contentFlap.animate().cancel()
            viewProvider.contentFlap.alpha = 0.0f
            viewProvider.contentContainer.isVerticalScrollBarEnabled = false

            if (viewProvider.imageDescriptionText.visibility == View.VISIBLE) {
                val contentHeight = viewProvider.contentContainer.height -
                    viewProvider.contentContainer.paddingBottom -
                    viewProvider.contentContainer.paddingTop
                val scrollDelta = viewProvider.scrollingContent.height - contentHeight
                if (scrollDelta > 0) {
                    viewProvider.contentFlap.animate().cancel()
                    viewProvider.contentFlap.animate().alpha(1.0f).setDuration(100).start()
                    viewProvider.contentContainer.isVerticalScrollBarEnabled = true
                    viewProvider.contentContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                        val flapSize = textFadeSize / 2
                        val value = scrollDelta - scrollY
                        if (value <= flapSize) {
                            viewProvider.contentFlap.alpha = value.toFloat() / flapSize
                        } else {
                            viewProvider.contentFlap.alpha = 1.0f
                        }
                    }
                } else {
                    viewProvider.contentContainer.setOnScrollChangeListener { _, _, _, _, _ -> }
                    viewProvider.contentFlap.animate().cancel()
                    viewProvider.contentFlap.animate().alpha(0.0f).setDuration(50).start()
                }
            }
        }
        for (view in views) {
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateContentFlap.run() }
        }
        Runnable {}
    }

    /**
     * Holds a single lambda that calls updateTheme, so the same instance is used wherever it is
     * passed.
     */
    internal val themeChangeObserver = { updateTheme() }

    init {
        // The observer runs for each stage emission while the activity's lifecycle is active; each
        // run replaces both vocalize click listeners before applying the stage.
        stateModel.liveData.observe(activity, Observer<Int> { stage ->
            val showVocalizeButton = {
                viewProvider.vocalizeButton.visibility = View.VISIBLE
                viewProvider.stopVocalizeButton.visibility = View.GONE
            }
            // Swaps to the stop button at once, before any audio starts, and reads the description
            // from the text view at click time, so it speaks whatever text the last result left
            // there.
            viewProvider.vocalizeButton.setOnClickListener {
                ReportManager.getReporter("main")
                    .logEvent("image_caption_ui", mapOf("action" to "click_start_reading"))
                viewProvider.vocalizeButton.visibility = View.GONE
                viewProvider.stopVocalizeButton.visibility = View.VISIBLE
                val text = viewProvider.imageDescriptionText.text.toString()
                // Both trailing lambdas in the config call this, so the vocalizing flag is cleared
                // and the start button comes back whichever of the two callbacks fires.
                val onVocalizeFinished = {
                    vocalizer.vocalizing = false
                    showVocalizeButton()
                }
                // The flag is set before launching so any stage change during playback makes
                // setUpView keep the stop button shown and the start button hidden.
                vocalizer.vocalizing = true
                val ioSdkController = vocalizer.iosdkController.get() as IOSdkController
                // Launch must be allowed before maybeLaunchIOSdk and launch, or the vocalize
                // command has nothing to run on.
                ioSdkController.isLaunchAllowed = true
                ioSdkController.maybeLaunchIOSdk()
                (vocalizer.iosdk.get() as IOSdk).launch()
                (vocalizer.iosdk.get() as IOSdk).ioUseCase.invoke(
                    `VocalizerCommand$Vocalize`(
                        VocalizeConfig(
                            text,
                            Voice.SHITOVA_US.value,
                            Quality.HIGH.value,
                            "image_captioning_vocalize",
                            Vocalizer.TextSynthesizingMode.INTERRUPT.value(),
                            onVocalizeFinished,
                            { onVocalizeFinished() },
                        )
                    )
                )
            }
            // Resets the flag and buttons itself right after sending Cancel rather than waiting
            // for a callback; if onVocalizeFinished also fires later, it sets the same state
            // again.
            viewProvider.stopVocalizeButton.setOnClickListener {
                ReportManager.getReporter("main")
                    .logEvent("image_caption_ui", mapOf("action" to "click_stop_reading"))
                (vocalizer.iosdk.get() as IOSdk).ioUseCase.invoke(`VocalizerCommand$Cancel`.INSTANCE)
                vocalizer.vocalizing = false
                showVocalizeButton()
            }
            // Called after the listeners are in place, so the buttons that setUpView may show
            // already respond to clicks.
            switchToStage(stage)
        })
        // Colors are reapplied on configuration changes, so views pick up the current theme
        // resources.
        dispatcher.addListener(ConfigurationChange { updateTheme() })
    }

    /**
     * Returns a callback for one description request for the given stage. Example: stage 2 with an
     * empty string sets the retry listener, logs an error and, with delayError false, switches to
     * stage 6 at once.
     */
    fun createCallback(stage: Int, imageUrl: String, delayError: Boolean): CancelableCallback {
        // Cancelling the previous callback and clearing queued messages drops both a stale result
        // and a pending delayed switch to stage 6 from an earlier failure.
        pendingRequestCallback?.cancel()
        errorDelayHandler.removeCallbacksAndMessages(null)
        val callback = CancelableCallback(Callback<Optional<String>> { result ->
            pendingRequestCallback = null
            // An empty Optional leaves the previous text in place, while a present string, even an
            // empty one, replaces it.
            val description = result.orElse(null)
            if (description != null) {
                viewProvider.imageDescriptionText.text = description
            }
            // A missing or empty description counts as failure; the text view may still have been
            // set to the empty string above.
            val failed = !result.isPresent || result.get().isEmpty()
            if (failed) {
                // Only stages 2 and 5 get a retry. Clicking it shows stage 7 and builds a fresh
                // callback with delayError true, so a repeat failure keeps the error throbber for
                // one second before stage 6.
                if (stage == 2 || stage == 5) {
                    viewProvider.retryButton.setOnClickListener {
                        switchToStage(7)
                        createCallback(stage, imageUrl, true)
                    }
                } else {
                    // Removing the listener matters because setUpView shows the retry button only
                    // when a listener is attached.
                    viewProvider.retryButton.setOnClickListener(null)
                    DBUtilApp.assertsAreIgnored()
                }
                ReportManager.getReporter("main").logEvent("image_caption_ui", mapOf("action" to "error"))
            } else if (stage == 2) {
                ReportManager.getReporter("main").logEvent("image_caption_ui", mapOf("action" to "loaded_short"))
            } else if (stage == 5) {
                ReportManager.getReporter("main").logEvent("image_caption_ui", mapOf("action" to "loaded_detailed"))
            }
            // The delayed switch goes through errorDelayHandler, so the next createCallback can
            // still call it off.
            if (delayError && failed) {
                errorDelayHandler.postDelayed({ switchToStage(6) }, 1000)
                return@Callback
            }
            // Example: stage 5 with a non-empty description switches to stage 5, and any failure
            // without a delay switches to stage 6.
            switchToStage(if (failed) 6 else stage)
        }, null)
        pendingRequestCallback = callback
        return callback
    }

    /**
     * The order is required. beginDelayedTransition must run before setUpView so the transition
     * records the old layout. updateSize must come after setUpView because showConfiguration reads
     * the measured height that setUpView produces.
     */
    private fun switchToStage(stage: Int) {
        val builder = ImageCaptioningBottomSheetTransition().apply {
            addTarget(viewProvider.contentContainer)
            addTarget(viewProvider.view)
            addTarget(viewProvider.imageDescriptionText)
            addTarget(viewProvider.bottomWidgets)
            addTarget(viewProvider.buttonsContainer)
            addTarget(viewProvider.buttonsDetailedContainer)
            addTarget(viewProvider.buttonsVocalizeContainer)
            addTarget(containerViewProvider.pin)
            addTarget(containerViewProvider.container)
            addTarget(containerViewProvider.contentContainer)
            addTarget(viewProvider.detailedButton)
            addTarget(viewProvider.vocalizeButton)
            addTarget(viewProvider.retryButton)
            addTarget(viewProvider.closeButton)
            // The throbber containers animate only bounds and fade, the error label uses a slow
            // fade with bounds, and the other targets take addTarget's default set.
            addTarget(throbber.container, setOf(TransitionType.BOUNDS, TransitionType.FADE))
            addTarget(viewProvider.contentFlap)
            addTarget(errorThrobber.container, setOf(TransitionType.BOUNDS, TransitionType.FADE))
            addTarget(viewProvider.stubItems)
            addTarget(viewProvider.stubDetailedButton)
            addTarget(viewProvider.stubVocalizeButton)
            addTarget(viewProvider.errorLabel, setOf(TransitionType.SLOW_FADE, TransitionType.BOUNDS))
        }
        TransitionManager.beginDelayedTransition(containerViewProvider.coordinator, builder.transitionSet)
        setUpView(stage)
        bottomSheetController.updateSize(showConfiguration)
    }

    /**
     * Maps the stage onto visibilities. Example: at stage 3 with text loaded and nothing playing,
     * the throbber, description and start button show. The separator shows because the throbber
     * and the start button are both visible.
     */
    private fun setUpView(stage: Int) {
        // Stages 1 and 4 show shimmering placeholders instead of the content.
        val showStubs: Boolean = stage == 1 || stage == 4
        viewProvider.detailedButton.visibility = if(stage == 2) View.VISIBLE else View.GONE
        throbber.setVisible(stage == 3)
        errorThrobber.setVisible(stage == 7)
        // An empty description stays hidden even in stages 2, 3 and 5.
        viewProvider.imageDescriptionText.visibility = if(viewProvider.imageDescriptionText.text.length > 0
                && (stage == 2 || stage == 3 || stage == 5)
        ) View.VISIBLE else View.GONE
        // The start button shows only in stages 2, 3 and 5 while nothing is playing; the stop
        // button depends only on the vocalizing flag, whatever the stage.
        viewProvider.vocalizeButton.visibility = if(vocalizer.vocalizing || (stage != 2 && stage != 3 && stage != 5)) View.GONE else View.VISIBLE
        viewProvider.stopVocalizeButton.visibility = if(vocalizer.vocalizing) View.VISIBLE else View.GONE
        // Button colors are refreshed here only when the start button is shown; otherwise they
        // keep what updateTheme last set.
        if (viewProvider.vocalizeButton.visibility == View.VISIBLE) {
            updateButtonColors(viewProvider.vocalizeButton)
            updateButtonColors(viewProvider.stopVocalizeButton)
        }
        // Stage 6 alone is not enough: the retry button also needs the listener that
        // createCallback attaches for stages 2 and 5.
        viewProvider.retryButton.visibility = if(stage == 6 && viewProvider.retryButton.hasOnClickListeners()) View.VISIBLE else View.GONE
        viewProvider.closeButton.visibility = if(stage == 6 || stage == 7) View.VISIBLE else View.GONE
        viewProvider.stubItems.visibility = if(showStubs) View.VISIBLE else View.GONE
        setStubVisibility(viewProvider.stubItem1, showStubs)
        setStubVisibility(viewProvider.stubItem2, showStubs)
        setStubVisibility(viewProvider.stubDetailedButton, stage == 1)
        setStubVisibility(viewProvider.stubVocalizeButton, showStubs)
        // The separator needs one visible control on each side. Example: stage 6 with retry and
        // close shows it; stage 6 without retry leaves only close, so it is hidden.
        viewProvider.buttonSeparator.visibility = if((viewProvider.detailedButton.visibility == View.VISIBLE || throbber.container.visibility == View.VISIBLE
                || errorThrobber.container.visibility == View.VISIBLE || viewProvider.stubDetailedButton.visibility == View.VISIBLE
                || viewProvider.retryButton.visibility == View.VISIBLE) && (viewProvider.vocalizeButton.visibility == View.VISIBLE
                || viewProvider.stopVocalizeButton.visibility == View.VISIBLE || viewProvider.stubVocalizeButton.visibility == View.VISIBLE
                || viewProvider.closeButton.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        viewProvider.errorLabel.visibility = if(stage == 6 || stage == 7) View.VISIBLE else View.GONE
        // Must follow the error label's visibility change, because the icon's visibility is
        // derived from it.
        setUpViewOrientationRelated()
        viewProvider.bottomWidgets.setPadding(viewProvider.bottomWidgets.paddingLeft, viewProvider.bottomWidgets.paddingTop, viewProvider.bottomWidgets.paddingRight, 0)
        // A zero measure spec is unspecified mode, so bottomWidgets gets its natural height.
        // showConfiguration reads that measured height as the header height.
        viewProvider.bottomWidgets.measure(0, 0)
    }

    /**
     * Recomputed on every read. The sheet fits its content, with the size provider's bottom
     * control height as the default. The header height is bottomWidgets' measured height, or 0
     * when bottomWidgets is not visible.
     */
    internal val showConfiguration: NeurotoolsBottomSheetController.ShowConfiguration
        get() {
            val defaultHeight = sizeProvider.getBottomControlHeight()
            val headerHeight = if(viewProvider.bottomWidgets.visibility == View.VISIBLE) viewProvider.bottomWidgets.measuredHeight else 0
            return NeurotoolsBottomSheetController.ShowConfiguration(
                NeurotoolsBottomSheetController.BottomSheetHeightPolicy.FitContent.INSTANCE,
                defaultHeight, 0, false, headerHeight
            )
        }

    /**
     * The error icon appears only when the error label is visible and the device is in portrait;
     * it reads current state, so it can be rerun on its own.
     */
    internal fun setUpViewOrientationRelated() {
        viewProvider.errorIcon.visibility = if(viewProvider.errorLabel.visibility == View.VISIBLE
            && orientationController.isPortrait) View.VISIBLE else View.GONE
    }

    /**
     * Resolves all colors from the content container's context, so they follow the theme resources
     * current at call time. The primary text color goes to the description, the title and the
     * error text.
     */
    internal fun updateTheme() {
        val context = viewProvider.contentContainer.context
        val controlsBackgroundColor = getColor(context, R.color.color_text_and_icon_primary)
        val buttonBackgroundColor = getColor(context, R.color.color_fill_alpha6)
        with(viewProvider.imageDescriptionText) {
            setTextColor(controlsBackgroundColor)
        }
        with(viewProvider.imageCaptioningInfoTitleText) {
            setTextColor(controlsBackgroundColor)
        }
        with(viewProvider.imageCaptioningInfoSubtitleText) {
            val controlColor = getColor(viewProvider.imageDescriptionText.context, R.color.color_text_and_icon_trinity)
            setTextColor(controlColor)
        }
        // The stop button is not recolored here; setUpView recolors it together with the start
        // button.
        updateButtonColors(viewProvider.detailedButton)
        updateButtonColors(viewProvider.vocalizeButton)
        updateButtonColors(viewProvider.closeButton)
        // The retry button gets the inverted look, a graphite fill with inverted text and icon,
        // unlike the neutral style from updateButtonColors.
        with(viewProvider.retryButton) {
            val tintColor = ColorStateList.valueOf(getColor(context, R.color.color_accent_graphite))
            setBackgroundResource(R.drawable.image_captioning_ripple_button_background)
            backgroundTintList = tintColor

            setTextColor(getColor(this.context, R.color.color_text_and_icon_primary_inverted))
            setIconTintResource(R.color.color_text_and_icon_primary_inverted)

            alpha = alpha
        }
        // The placeholder base is the secondary background combined with the same translucent fill
        // used on buttons. The highlight combines that base with the inverted secondary text
        // color.
        val shimmerBackground = alphaBlend(
            getColor(context, R.color.color_background_secondary), buttonBackgroundColor
        )
        val shimmerHighlight = alphaBlend(
            shimmerBackground, getColor(context, R.color.color_text_and_icon_secondary_inverted)
        )
        val cornerRadius = context.resources.getDimension(R.dimen.image_captioning_button_corner_radius)
        // The gradient runs highlight, base, highlight, and all four corners share the button
        // corner radius from resources.
        val shimmerConfig = ShimmerDrawable.Config(
            intArrayOf(shimmerHighlight, shimmerBackground, shimmerHighlight),
            floatArrayOf(0.0f, 1.0f, 0.0f),
            0.0,
            2000,
            ShimmerDrawable.CornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius),
        )
        // Each placeholder gets its own drawable built from the shared config, so
        // setStubVisibility can start or stop one without affecting the others.
        viewProvider.stubItem1.background = ShimmerDrawable(shimmerConfig, SystemClock.uptimeMillis())
        viewProvider.stubItem2.background = ShimmerDrawable(shimmerConfig, SystemClock.uptimeMillis())
        viewProvider.stubDetailedButton.background = ShimmerDrawable(shimmerConfig, SystemClock.uptimeMillis())
        viewProvider.stubVocalizeButton.background = ShimmerDrawable(shimmerConfig, SystemClock.uptimeMillis())
        // The regular throbber keeps its icon untinted on the translucent button fill, while the
        // error throbber below tints its icon with the inverted color on graphite.
        with(throbber) {
            container.setBackgroundResource(R.drawable.image_captioning_ripple_button_background)
            icon.setImageResource(R.drawable.image_captioning_throbber)
            val tintColor = ColorStateList.valueOf(buttonBackgroundColor)
            container.backgroundTintList = tintColor
        }
        with(errorThrobber) {
            container.setBackgroundResource(R.drawable.image_captioning_ripple_button_background)
            icon.setImageResource(R.drawable.image_captioning_throbber)
            val tintColor = ColorStateList.valueOf(getColor(icon.context, R.color.color_text_and_icon_primary_inverted))
            icon.imageTintList = tintColor
            val colorContainer = ColorStateList.valueOf(
               getColor(context, R.color.color_accent_graphite)
            )
            container.backgroundTintList = colorContainer
        }
        viewProvider.contentFlap.background = context.getDrawable(R.drawable.image_captioning_bottom_controls_background)
        viewProvider.errorIcon.setImageResource(R.drawable.image_captioning_error_icon)
        with(viewProvider.errorText) {
            setTextColor(controlsBackgroundColor)
        }
    }

    companion object {

        /**
         * Besides toggling visibility, it starts an animatable background when shown and stops it
         * when hidden. This applies to the shimmer drawables set in updateTheme.
         */
        @JvmStatic
        fun setStubVisibility(view: View, visible: Boolean) {
            view.setVisibility(if (visible) View.VISIBLE else View.GONE)
            val background = view.background
            if (background is Animatable) {
                if (visible) {
                    background.start()
                } else {
                    background.stop()
                }
            }
        }

        @JvmStatic
        fun updateButtonColors(button: MaterialButton) {
            with(button) {
                val tintColor = ColorStateList.valueOf(getColor(context, R.color.color_fill_alpha6))
                setBackgroundResource(R.drawable.image_captioning_ripple_button_background)
                backgroundTintList = tintColor
                setTextColor(getColor(context, R.color.color_text_and_icon_primary))
                setIconTintResource(R.color.color_text_and_icon_primary)
                alpha = alpha
            }
        }
    }
}
