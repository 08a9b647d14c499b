/*
 * Shows speech-recognition text and a greeting in a title container, animating each new text in
 * while the old one stays above it as a dimmed single line. The engine listener passes recognition
 * results to fillText only after onRecognitionStarted. replaceCurrentText clears that flag, so
 * results are accepted again only after the next start. Each layout change of the container
 * notifies the listeners, and getHeight adds fixed extra margins to the container's measured
 * height.
 */
package com.yandex.alice.ui.cloud2.content.title

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import coil.ImageLoader
import com.galraro.time.removeTargets
import com.facebook.internal.UtilityApp
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder
import com.yandex.alice.engine.AliceEngineListener
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.ui.animation.SpringInterpolator
import com.yandex.alice.ui.cloud2.model.ContentItem
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import yads.AliceCloud2Config
import yads.DefaultTitleAppearance
import ru.yandex.speechkit.Language.KAZAKH

class TextContentItem(
    engine: IOAliceEngine,
    private val context: Context,
    dialogInfoProvider: AliceCloud2ViewHolder,
    private val animator: ImageLoader.Builder,
    private val requestParamsProvider: AliceRequestParamsProvider,
    loweredTitleAppearance: Optional<LoweredTitleAppearance>,
    defaultTitleAppearance: DefaultTitleAppearance,
    private val aliceCloud2Config: AliceCloud2Config
) : ContentItem {

    /**
     * The cast throws if dialogsStorage is not a ViewGroup, and the title view must exist under
     * it.
     */
    private val container: ViewGroup =
        (dialogInfoProvider.dialogsStorage as ViewGroup).findViewById(R.id.alice_cloud2_title_view)

    /**
     * Holds the newest text in full styling and is swapped for a new view on every
     * replaceCurrentText.
     */
    var currentText: AppCompatTextView
    /**
     * Null until the first replacement, then the previous currentText shown shrunk and dimmed.
     */
    var prevText: AppCompatTextView? = null
    /**
     * Set by onRecognitionStarted and cleared by replaceCurrentText.
     */
    private var recognitionInProgress = false
    private val textColor: Int = ContextCompat.getColor(context, R.color.alicekit_palette_text_and_icon_primary)
    private val extraMargins: Int

    // Текст, показываемый вместо приветствия по умолчанию.
    var defaultText: String? = null

    /**
     * Read only by updateMinimumContent, so callers must call it after changing this for the
     * margin to follow.
     */
    var answeredOnce = false

    /**
     * Each listener runs with no arguments on every layout change of the container.
     */
    val listeners: ObserverList<() -> Unit> = ObserverList()

    init {
        val resources = context.resources
        val renderInfo1 = resources.getDimensionPixelSize(R.dimen.alice_cloud2_bottom_sheet_top_margin)

        val appearance = loweredTitleAppearance.value

        val renderInfo2 = appearance?.bottomSpaceHeight

        // For example, a 16px top margin plus a lowered appearance's 40px bottom space gives 56;
        // without a lowered appearance the default appearance's height is used.
        extraMargins = renderInfo1 + (renderInfo2 ?: defaultTitleAppearance.bottomSpaceHeight)

        engine.addAliceEngineListener(
            object : AliceEngineListener {
                override fun onRecognitionStarted() {
                    recognitionInProgress = true
                }

                override fun onRecognitionResult(text: String, isFinal: Boolean) {
                    if (recognitionInProgress) {
                        // A partial result passes willBeRecognized as true, which hides prevText.
                        fillText(text, !isFinal)
                    }
                }
            })

        currentText = AppCompatTextView(context)

        // makeCurrent sets fields on layoutParams, which is only non-null once the view has been
        // added, so addView must come first.
        container.addView(currentText)
        makeCurrent(currentText)

        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            for (listener in listeners) {
                listener()
            }
        }

        // Stays hidden until setCurrentText receives non-empty text.
        container.visibility = View.GONE

        // Only a lowered appearance shows the top space and resizes the bottom space.
        appearance?.let {
            val dialogsStorage = it.viewHolder.dialogsStorage as ViewGroup

            dialogsStorage.findViewById<Space>(R.id.alice_cloud2_title_top_space)?.visibility = View.VISIBLE
            dialogsStorage.findViewById<Space>(R.id.alice_cloud2_title_bottom_space)?.layoutParams?.height =
                it.bottomSpaceHeight
        }

        // At construction answeredOnce is false, so the 54dp margin applies when both config flags
        // are on.
        updateMinimumContent()
    }

    fun fillText(text: String, willBeRecognized: Boolean) {
        // Identical text triggers no animation and leaves recognitionInProgress unchanged.
        if (currentText.text.toString() == text) return

        replaceCurrentText(text, willBeRecognized)
    }

    fun getHeight(): Int = UtilityApp.heightWithMargins(container) + extraMargins

    /**
     * Undoes the shrunk single-line styling that replaceCurrentText gives an outgoing view.
     */
    private fun makeCurrent(view: AppCompatTextView) {
        view.pivotX = 0f
        view.pivotY = 0f
        view.alpha = 1f
        view.isSingleLine = false
        view.maxLines = Int.MAX_VALUE
        view.setTextColor(textColor)
        view.typeface = ResourcesCompat.getFont(view.context, R.font.ya_medium) ?: Typeface.DEFAULT
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun replaceCurrentText(text: String, willBeRecognized: Boolean) {
        val appCompatTextView = AppCompatTextView(context)
        // The outgoing view fades and scales, the incoming one fades in after 100ms while sliding
        // from the bottom, the container animates its bounds, and any older prevText fades out,
        // all on a spring interpolator.
        val fadeTextSlide = TransitionSet()
            .addTransition(
                TransitionSet()
                    .addTransition(Fade())
                    .addTransition(TextScale())
                    .addTarget(currentText))
            .addTransition(
                TransitionSet()
                    .addTransition(Fade()
                        .setStartDelay(100L))
                    .addTransition(Slide(Gravity.BOTTOM))
                    .addTarget(appCompatTextView))
            .addTransition(ChangeBounds()
                .addTarget(container))
            .apply {
                prevText?.let {
                    addTransition(Fade()
                        .addTarget(it))
                }
            }
            .setInterpolator(SpringInterpolator())

        // Must run before the views change so the transition captures their starting state.
        TransitionManager.beginDelayedTransition(container, fadeTextSlide)
        (animator.options as TransitionSet?)?.removeTargets(container)
        // Removing everything drops the older prevText, and re-adding the outgoing view keeps it
        // above the new one.
        container.removeAllViews()
        prevText = currentText.apply {
            isSingleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textSize = 14.0f
            alpha = 0.5f
        }
        container.addView(currentText)
        container.addView(appCompatTextView)
        makeCurrent(appCompatTextView)
        currentText = appCompatTextView
        // The previous line stays visible only for a final result when it has text.
        prevText!!.visibility = if (!willBeRecognized && !prevText!!.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        currentText.visibility = View.VISIBLE
        setCurrentText(text)
        recognitionInProgress = false
    }

    /**
     * Clears the previous line and shows defaultText, or else the Kazakh or default greeting
     * chosen by request language.
     */
    override fun reset() {
        prevText?.text = null
        prevText?.visibility = View.GONE
        setCurrentText(
            defaultText ?: context.getString(
                if (requestParamsProvider.language == KAZAKH) {
                    R.string.alice_cloud2_greeting_kz
                } else {
                    R.string.alice_cloud2_greeting_default
                }
            )
        )
    }

    private fun setCurrentText(text: String) {
        currentText.text = text
        val length = text.length
        // Sizes are in sp: 20 characters give 24, 40 give 21, and 60 give 18.
        currentText.textSize = if (length <= 32) 24f else if (length <= 48) 21f else 18f
        // Empty text never hides the container, it only leaves visibility unchanged.
        if (text.isNotEmpty()) {
            container.visibility = View.VISIBLE
        }
    }

    fun setRightMargin(margin: Int) {
        val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
        // requestLayout runs only when the margin actually changes.
        if (layoutParams.rightMargin != margin) {
            layoutParams.rightMargin = margin
            container.requestLayout()
        }
        container.layoutParams = layoutParams
    }

    fun updateMinimumContent() {
        if (aliceCloud2Config.minimumContentEnabled && aliceCloud2Config.minimumContentMarginEnabled) {
            val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
            // Keeps a 54dp bottom margin until answeredOnce becomes true.
            layoutParams.bottomMargin = if (answeredOnce) 0 else dpToPx(54)
            container.layoutParams = layoutParams
        }
    }
}
