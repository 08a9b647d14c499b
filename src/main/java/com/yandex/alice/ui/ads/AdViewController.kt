/*
 * Shows a native content ad inside a banner view, picks a background tint from the ad's favicon,
 * and runs fade animations over its texts and media. The brick lifecycle drives it: bindAd always
 * remembers the ad but fills the views only while attached, and onBrickAttach resets the view and
 * binds the remembered ad again. Every animator it starts goes into activeAnimations so that
 * pause, resume and cancel reach it. reset puts the view back into the stub state, which bindAd
 * then replaces.
 */
package com.yandex.alice.ui.ads

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.alicekit.core.views.animator.AnimatorSetBuilder
import com.yandex.alicekit.core.views.animator.CycleAnimationListener
import com.yandex.alicekit.core.views.animator.DslAnimatorBuilder
import com.yandex.alicekit.core.views.animator.DslTargetBuilder
import com.yandex.alicekit.core.views.animator.ViewAnimatorBuilder
import com.yandex.alicekit.core.views.animator.SimpleAnimationActor
import com.yandex.android.common.logger.Log
import com.yandex.bricks.BrickViewLifecycle
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.MobileNativeAds
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdType
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.yazeka.R
import java.util.Objects
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import yads.cu3
import yads.wt3

internal class AdViewController(
    internal val view: View,
) : BrickViewLifecycle() {
    /**
     * Views are looked up once, at construction; each is assigned to a non-null Kotlin type, so a
     * layout without one of these ids throws here.
     */
    private val stub: View = view.findViewById(R.id.alice_banner_ad_stub_text)
    private val content: NativeAdView = view.findViewById(R.id.alice_ad_content)
    private val age: TextView = view.findViewById(R.id.alice_ad_age)
    private val body: TextView = view.findViewById(R.id.alice_ad_body)
    private val media: MediaView = view.findViewById(R.id.alice_ad_media)
    private val sponsored: TextView = view.findViewById(R.id.alice_ad_sponsored)
    private val title: TextView = view.findViewById(R.id.alice_ad_title)
    private val warning: TextView = view.findViewById(R.id.alice_ad_warning)
    private val domain: TextView = view.findViewById(R.id.alice_ad_domain)
    private val gradient: View = view.findViewById(R.id.alice_ad_gradient)
    private val divider: TextView = view.findViewById(R.id.alice_ad_sponsored_age_divider)

    private val footerBackground: View = view.findViewById(R.id.alice_ad_warning_background)
    private val sponsorBackground: View = view.findViewById(R.id.alice_ad_sponsor_age_container)

    /**
     * Tells the ad SDK which child of content shows which asset, so bindNativeAd can fill them all
     * in one call.
     */
    private val binder = NativeAdViewBinder.Builder(content).apply {
        setAgeView(age)
        setBodyView(body)
        setDomainView(domain)
        setMediaView(media)
        setSponsoredView(sponsored)
        setTitleView(title)
        setWarningView(warning)
        setFeedbackView(view.findViewById<ImageView>(R.id.alice_ad_feedback))
    }.build()

    /**
     * Holds every animator started by bindAd until it is cancelled, so lifecycle pauses and
     * resumes can reach looping animations.
     */
    private val activeAnimations = ArrayList<Animator>()

    /**
     * Invoked at the end of onBrickDetach, after the animations are cancelled.
     */
    var onDetachCallback: (() -> Unit)? = null

    /**
     * The last content ad passed to bindAd, kept so onBrickAttach can bind it again; it is null
     * after a non-content ad.
     */
    private var currentAd: NativeAd? = null
    private var isViewAttached = false

    fun bindAd(ad: NativeAd) {
        // Stops the previous ad's loops first, so binding twice does not leave two animators
        // running on the same views.
        cancelActiveAnimations()
        if (ad.adType != NativeAdType.CONTENT) {
            if (Log.isEnabled()) {
                Objects.toString(ad.adType)
            }
            // Non-content ads are dropped and the stub is shown; clearing currentAd keeps a later
            // attach from binding them.
            currentAd = null
            reset()
            return
        } else {
            currentAd = ad
        }
        // While detached the ad is only stored; onBrickAttach calls bindAd again once
        // isViewAttached is true.
        if (isViewAttached) {
            MobileNativeAds.setAssetsValidationEnabled(false)
            ad.bindNativeAd(binder)
            val favicon = (ad.adAssets as wt3).a.d
            val faviconImage = if (favicon != null) cu3(favicon) else null
            val adColors =
                faviconImage?.let { it.a.a.invoke() as Bitmap? }?.let { bitmap ->
                    // Scale the favicon down to a single pixel to get its average color
                    val averaged: Bitmap? = if (max(bitmap.width, bitmap.height) > 1) {
                        val width = bitmap.width
                        val height = bitmap.height
                        val scale = 1F / max(width, height)
                        // For a 64x16 favicon, scale is 1/64: the width gives 1 pixel, but the
                        // height gives 0.25, which rounds to 0, so scaleY becomes 1/16 and the
                        // result is still 1x1.
                        val scaleX = if ((width * scale).roundToInt() == 0) 1F / width else scale
                        val scaleY = if ((height * scale).roundToInt() == 0) 1F / height else scale
                        val matrix = Matrix()
                        matrix.postScale(scaleX, scaleY)
                        matrix.postRotate(0F)
                        try {
                            Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                        } catch (e: OutOfMemoryError) {
                            null
                        }
                    } else {
                        bitmap
                    }
                    averaged?.let { pixel ->
                        val hsv = FloatArray(3)
                        Color.colorToHSV(pixel.getPixel(0, 0), hsv)
                        // Bright colors are pushed to full value and others get 0.2 more
                        // saturation. For a value of 0.8 the value becomes 1, isDark is false and
                        // the second color gets value 0.9 and 0.1 more saturation. For a value of
                        // 0.4, isDark is true and the second color gets value 0.6.
                        if (hsv[2] > 0.65F) {
                            hsv[2] = 1F
                        } else {
                            hsv[1] = min(hsv[1] + 0.2F, 1F)
                        }
                        val avgColor = Color.HSVToColor(hsv)
                        // Tested after the change above, so any value over 0.65 is already 1 and
                        // counts as light; exactly 0.65 also counts as light.
                        val isDark = hsv[2] < 0.65F
                        Color.colorToHSV(avgColor, hsv)
                        if (isDark) {
                            hsv[2] = min(hsv[2] + 0.2F, 1F)
                        } else {
                            hsv[2] = max(hsv[2] - 0.1F, 0F)
                            hsv[1] = min(hsv[1] + 0.1F, 1F)
                        }
                        AdColors(avgColor, Color.HSVToColor(hsv), isDark)
                    }
                }

            // White text only over a dark favicon tint; otherwise the fixed dark color, including
            // when no color could be found.
            val textColor = if (adColors != null && adColors.darkBackground) {
                Color.WHITE
            } else {
                Color.parseColor("#cc000000")
            }

            body.setTextColor(textColor)
            title.setTextColor(textColor)

            content.apply {
                gradient.apply {
                    if (adColors != null) {
                        visibility = View.VISIBLE
                        backgroundTintList = ColorStateList.valueOf(adColors.avgColor)
                    } else {
                        visibility = View.GONE
                    }
                }

                // With a tint, the content background is cleared so the tinted gradient shows;
                // without one it is plain white.
                if (adColors != null) {
                    background = null
                } else {
                    setBackgroundColor(ResourcesCompat.getColor(resources, android.R.color.white, null))
                }
            }
            domain.setTextColor(textColor)

            // The warning footer and the sponsor badge background are used in place of each other:
            // a non-blank warning shows the footer, otherwise the sponsor container gets its own
            // drawable.
            if (!warning.text.isBlank()) {
                sponsorBackground.background = null
                footerBackground.visibility = View.VISIBLE
            } else {
                footerBackground.visibility = View.GONE
                sponsorBackground.setBackgroundResource(R.drawable.alice_banner_ad_sponsor_background)
            }

            stub.visibility = View.GONE
            // The divider between sponsor and age appears only when there is an age text.
            divider.isVisible = !age.text.isNullOrEmpty()

            with(view) {
                with(resources) {
                    // The domain is wrapped in the "more on" string before the content description
                    // is built, so the description reads the formatted text.
                    domain.text = String.format(getString(R.string.alice_ad_more_on), domain.text)
                    (view.parent as View).apply {
                        AccessibilityUtils.markAsAccessibilityButton(this)
                        contentDescription = getString(
                            R.string.alice_ad_accessibility,
                            title.text,
                            warning.text,
                            domain.text,
                        )
                    }
                }
            }

            // Hidden before the text animator starts, so none of them shows during its 500 ms
            // start delay.
            title.alpha = 0F
            body.alpha = 0F
            domain.alpha = 0F

            activeAnimations += createTextAnimator().also { it.start() }

            val revealAnimator = AnimatorSet()
            val revealBuilder = AnimatorSetBuilder()
            // Footer, sponsor background and warning fade from 0 to 1 together; reset set them to
            // 0 so the fade starts from hidden.
            revealBuilder.animator { (it as DslAnimatorBuilder).targets { t ->
                val targets = t as DslTargetBuilder
                ViewAnimatorBuilder(footerBackground, targets.accumulator).alpha(0F to 1F)
                ViewAnimatorBuilder(sponsorBackground, targets.accumulator).alpha(0F to 1F)
                ViewAnimatorBuilder(warning, targets.accumulator).alpha(0F to 1F)
            } }
            // Media alpha is driven through the actor callback rather than through a view target.
            revealBuilder.animator {
                (it as DslAnimatorBuilder).accumulate(SimpleAnimationActor { value -> media.alpha = value as Float })
            }
            revealAnimator.playTogether(revealBuilder.animators)
            activeAnimations += revealAnimator
            revealAnimator.start()

            // The slow media loop runs only when a favicon color was found: 24 s each way,
            // reversing forever, after a 500 ms delay.
            if (adColors != null) {
                val mediaAnimator = DslAnimatorBuilder()
                mediaAnimator.targets { ViewAnimatorBuilder(
                    media,
                    (it as DslTargetBuilder).accumulator,
                ).alpha(0F to (content.height - media.height).toFloat()) }
                mediaAnimator.duration = 24_000L
                mediaAnimator.repeatCount = ValueAnimator.INFINITE
                mediaAnimator.repeatMode = ValueAnimator.REVERSE
                mediaAnimator.startDelay = 500L
                activeAnimations += mediaAnimator
                mediaAnimator.start()
            }
        }
    }

    // Fades the non-blank texts in and out one after another, in a loop
    private fun createTextAnimator(): AnimatorSet {
        // Each non-blank text gets fade-in 1000 ms, then after 3000 ms a 1000 ms fade-out, so 5 s
        // per text; a blank text is kept at alpha 0 and adds no time.
        fun animateIfNotBlank(builder: AnimatorSetBuilder, view: TextView) {
            if (!view.text.isBlank()) {
                val sequence = AnimatorSet()
                val sequenceBuilder = AnimatorSetBuilder()
                sequenceBuilder.animator { (it as DslAnimatorBuilder).apply {
                    targets { (it as DslTargetBuilder).invoke(view) { (it as ViewAnimatorBuilder).alpha(0F to 1F) } }
                    duration = 1000L
                } }
                sequenceBuilder.animator { (it as DslAnimatorBuilder).apply {
                    targets { (it as DslTargetBuilder).invoke(view) { (it as ViewAnimatorBuilder).alpha(1F to 0F) } }
                    duration = 1000L
                    startDelay = 3000L
                } }
                sequence.playSequentially(sequenceBuilder.animators)
                builder.animators.add(sequence)
                return
            }
            view.alpha = 0F
        }

        // The sequences run one after another, so with three texts one pass lasts 15 s after the
        // 500 ms start delay.
        val textAnimator = AnimatorSet()
        val builder = AnimatorSetBuilder()
        animateIfNotBlank(builder, title)
        animateIfNotBlank(builder, body)
        animateIfNotBlank(builder, domain)
        textAnimator.playSequentially(builder.animators)
        textAnimator.startDelay = 500L
        textAnimator.addListener(CycleAnimationListener())
        return textAnimator
    }

    override fun onBrickAttach() {
        // Sets isViewAttached before calling bindAd, since bindAd only fills views when it is
        // true; reset first cancels whatever ran before.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        isViewAttached = true
        reset()
        currentAd?.run(::bindAd)
    }

    override fun onBrickDetach() {
        // A destroyed registry is replaced by a fresh one, so the next attach starts from
        // ON_CREATE.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        mLifecycleRegistry = LifecycleRegistry(this)
        isViewAttached = false
        cancelActiveAnimations()
        onDetachCallback?.invoke()
    }

    override fun onBrickPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // Paused rather than cancelled, so resume continues each animation where it stopped.
        activeAnimations.forEach { animator -> animator.pause() }
    }

    override fun onBrickResume() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        activeAnimations.forEach { animator -> animator.resume() }
    }

    private fun cancelActiveAnimations() {
        // Cancel then clear, so animators that have ended are not kept or resumed later.
        activeAnimations.forEach { animator -> animator.cancel() }
        activeAnimations.clear()
    }

    /**
     * Called on attach and for non-content ads: shows the stub, removes the tint and sets the
     * faded-in parts to alpha 0.
     */
    internal fun reset() {
        cancelActiveAnimations()
        view.visibility = View.VISIBLE
        stub.visibility = View.VISIBLE
        gradient.visibility = View.GONE
        content.background = null
        footerBackground.alpha = 0F
        sponsorBackground.alpha = 0F
        warning.alpha = 0F
        media.alpha = 0F
    }
}
