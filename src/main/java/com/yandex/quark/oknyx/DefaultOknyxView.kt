/*
 * Hosts the Oknyx animation in a square view: a background view fills the smaller side, and an
 * animation view sits centred at a fraction of that side. In layout-editor mode a stub view takes
 * their place. Construction builds the ExamplesAdapterDelegate controller and reads the size ratio
 * from XML attributes. init must then be called to install the real child views, and applyConfig
 * pushes frame rate and colours into the animation view's artists. Window attach and detach move
 * the view's own LifecycleRegistry between RESUMED and DESTROYED. Style and voice power changes go
 * through the controller's animation dispatcher.
 */
package com.yandex.quark.oknyx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import com.yandex.bricks.SaveStateView
import com.yandex.quark.logger.Logger
import com.yandex.quark.utils.Const
import com.yandex.quark.utils.concurrent.AndroidThreadRunner
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R
import kotlin.math.min
import kotlin.math.roundToInt
import yads.AnimationControllerFactory
import yads.ExamplesAdapterDelegate

internal class DefaultOknyxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    config: OknyxConfig = OknyxConfig.DEFAULT,
    logger: Logger = NullLogger(),
    sizes: OknyxAnimationSizes = OknyxAnimationSizes(),
    val oknyxAccessibilityConfig: Const<OknyxAccessibilityConfig> = Const {
        OknyxAccessibilityConfig.Localized(context)
    },
    val androidThreadRunner: AndroidThreadRunner = VersionVertex(9)
) : OknyxView(context, attrs, defStyle) {

    internal val animationView = OknyxAnimationView(context)
    private val backgroundView = OknyxIdlerBackgroundView(context)

    // Frame-rate limit stored by applyConfig before init has run; -1 means nothing is pending.
    private var fpsLimitToSet = -1

    // Declared var because onAttachedToWindow replaces a registry that has reached DESTROYED.
    private var lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    internal val oknyxControllerImpl: ExamplesAdapterDelegate

    private var currentStyle: OknyxStyle
    override var logo: OknyxLogo
    override val state get() = oknyxControllerImpl.state

    private var baseRatio: Float = 0f
    private var contentSizeToViewSizeRatio: Float = 0f

    // Set so that the next onLayout repositions the children even when the bounds have not
    // changed.
    private var shouldForceLayout = false

    private var isInitialized: Boolean = false

    private var stubView: View? = null

    init {
        currentStyle = config.oknyxStyle
        // The idler type picks the logo: DIALOG_V2 gives Alisa, BASIC gives the Mediator instance.
        logo = when (config.mIdlerType) {
            OknyxIdlerType.DIALOG_V2 -> OknyxLogo.Alisa
            OknyxIdlerType.BASIC -> `OknyxLogo$Mediator`.INSTANCE
        }
        oknyxControllerImpl = ExamplesAdapterDelegate(
            this,
            config,
            logger,
            sizes
        )

        setAccessibilityDelegate(
            DefaultOknyxViewAccessibilityDelegate(
                this
            )
        )
        // Reads the ratio at styleable index 0, falling back to the same default that the ratio
        // setter uses; recycle runs in finally so the TypedArray is released even if reading
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.OknyxView, defStyle, 0).run {
            try {
                // Goes through the setter, so the content ratio is derived here too; isInitialized
                // is still false, so no layout is requested.
                baseSizeToViewSizeRatio = getFloat(0, 0.46666667f)
            } finally {
                recycle()
            }
        }
        // In the layout editor only a SaveStateView stub is shown, and it is laid out at the
        // animation size.
        if (isInEditMode) {
            isInitialized = false
            removeAllViews()
            stubView = SaveStateView(context).also {
                addView(it)
            }
        }
    }

    // Swaps the stub for the background and animation views and forces a fresh layout; background
    // is added first so it draws beneath the animation.
    fun init(config: OknyxConfig) {
        isInitialized = true
        shouldForceLayout = true
        stubView = null
        removeAllViews()
        addView(backgroundView)
        addView(animationView)
        // Applies a limit stored by an earlier applyConfig; applyConfig below then sets the delay
        // again from the limit in the passed config.
        if (fpsLimitToSet > 0) {
            val view = animationView
            view.mInvalidationDelay = if (fpsLimitToSet > 0) 1000L / fpsLimitToSet else -1L
            view.removeCallbacks(view.mInvalidationRunnable)
            view.invalidate()
            fpsLimitToSet = -1
        }
        applyConfig(config)
    }

    fun applyConfig(config: OknyxConfig) {
        val fpsLimit = config.mFpsLimit
        // Before init the limit is only stored in fpsLimitToSet. Afterwards it becomes a frame
        // delay: a limit of 30 gives 1000 / 30 = 33 ms. Removing the pending invalidation callback
        // and invalidating makes the new delay take effect on the next frame.
        if (isInitialized) {
            val view = animationView
            // Delay between frames in milliseconds, -1 when the frame rate is not limited
            view.mInvalidationDelay = if (fpsLimit > 0) 1000L / fpsLimit else -1L
            view.removeCallbacks(view.mInvalidationRunnable)
            view.invalidate()
        } else {
            fpsLimitToSet = fpsLimit
        }

        val iconColor = config.mIconColor
        // Artists are recoloured only when the icon colour differs from the current primary
        // colour, so reapplying an unchanged config skips this work.
        if (iconColor != animationView.mPrimaryColor) {
            animationView.mPrimaryColor = iconColor
            animationView.mHelperArtist.setColor(iconColor)
            animationView.mMorpherArtist.setColor(iconColor)
            animationView.mProgressArtist.setColor(iconColor)
            animationView.mShazamerArtist.setColor(iconColor)
            animationView.mPathDrivenArtist.setColor(iconColor)
            animationView.mVoiceCirclesArtist.setColor(iconColor)
            animationView.mVoiceCenterArtist.setColor(iconColor)
            for (artist in animationView.mBusyArtists) {
                artist.setColor(iconColor)
            }
        }

        val fillStrategy = config.mFillStrategy
        val oknyxStyle = config.oknyxStyle
        val gradientCircleArtist = animationView.mGradientCircleArtist
        // A fill strategy in the config paints the gradient circle itself; otherwise the style
        // chooses a colour resource, and only Pro differs from the rest.
        if (fillStrategy != null) {
            fillStrategy.fill(gradientCircleArtist)
        } else {
            val resources = animationView.context.resources
            when (oknyxStyle) {
                is `OknyxStyle$Pro` ->
                    gradientCircleArtist.setColor(resources.getColor(R.color.quark_oknyx_pro_color))
                is `OknyxStyle$Regular` ->
                    gradientCircleArtist.setColor(resources.getColor(R.color.quark_oknyx_spirit_color))
                else ->
                    gradientCircleArtist.setColor(resources.getColor(R.color.quark_oknyx_spirit_color))
            }
        }

        val errorStrategy = config.mErrorStrategy
        val errorCircleArtist = animationView.mErrorCircleArtist
        // The error circle likewise uses the strategy when one is given, else the error colour
        // resource.
        if (errorStrategy != null) {
            errorStrategy.fill(errorCircleArtist)
            return
        }
        errorCircleArtist.setColor(animationView.context.resources.getColor(R.color.quark_oknyx_error_color))
    }

    // A style change is copied into two separate configs: one is applied to the views, the other
    // is stored as the controller's config. The dispatcher's controllers are then cleared, and its
    // factory is rebuilt with the new style so that animations are recreated with it.
    override var style: OknyxStyle
        get() = currentStyle
        set(style) {
            currentStyle = style
            val controller = oknyxControllerImpl
            val builder = controller.config.mutate()
            builder.oknyxStyle = style
            applyConfig(
                OknyxConfig(
                    builder.mIdlerType,
                    builder.mIconColor,
                    builder.mFillStrategy,
                    builder.mErrorStrategy,
                    builder.mFpsLimit,
                    builder.mIdlerAnimationType,
                    builder.mTransitionAnimationScale,
                    builder.oknyxStyle
                )
            )
            val configBuilder = controller.config.mutate()
            configBuilder.oknyxStyle = style
            controller.config = OknyxConfig(
                configBuilder.mIdlerType,
                configBuilder.mIconColor,
                configBuilder.mFillStrategy,
                configBuilder.mErrorStrategy,
                configBuilder.mFpsLimit,
                configBuilder.mIdlerAnimationType,
                configBuilder.mTransitionAnimationScale,
                configBuilder.oknyxStyle
            )

            val dispatcher = controller.animationDispatcher
            dispatcher.pause()
            dispatcher.mControllers.clear()
            dispatcher.mFactory = AnimationControllerFactory(dispatcher.oknyxView, style, dispatcher.oknyxAnimationSizes)
            // When the dispatcher reports it is paused, it is resumed here. A requested state that
            // differs from the current one starts the requested animation. Otherwise the current
            // controller's main cycle restarts, unless its status ordinal is 1.
            if (dispatcher.mIsPaused) {
                dispatcher.mIsPaused = false
                if (dispatcher.mRequestedAnimationState != dispatcher.mCurrentAnimationState) {
                    dispatcher.startRequestedAnimation()
                    return
                }
                val animationController = dispatcher.getAnimationController()
                val status = animationController.mStatus.ordinal
                if (status != 1) {
                    // Drop a pending transition before restarting the main cycle
                    if (status == 2) {
                        val startingTransitionAnimator = animationController.mStartingTransitionAnimator
                        if (startingTransitionAnimator != null) {
                            startingTransitionAnimator.cancel()
                            animationController.mStartingTransitionAnimator = null
                        }
                    } else if (status == 3) {
                        val endingTransitionAnimator = animationController.mEndingTransitionAnimator
                        if (endingTransitionAnimator != null) {
                            endingTransitionAnimator.cancel()
                            animationController.mEndingTransitionAnimator = null
                        }
                    }
                    animationController.doStartMainCycle()
                }
            }
        }

    // Turns the view into a size by size square, reusing the existing layout params when present.
    internal fun setSize(size: Int) {
        val params = layoutParams?.apply {
            height = size
            width = size
        } ?: ViewGroup.LayoutParams(size, size)
        layoutParams = params
    }

    override var baseSizeToViewSizeRatio: Float
        get() = baseRatio
        set(ratio) {
            // Values outside (0, 1] fall back to the default. The content ratio is the base ratio
            // divided by 0.56, so 0.28 gives 0.5.
            baseRatio = when {
                ratio <= 0 -> 0.46666667f
                ratio > 1 -> 0.46666667f
                else -> ratio
            }
            contentSizeToViewSizeRatio = baseRatio / (0.56f)
            if (isInitialized) {
                shouldForceLayout = true
                requestLayout()
            }
        }

    override fun setBackgroundColor(color: Int) {
        backgroundView.setBackgroundColor(color)
        super.setBackgroundColor(color)
    }

    @Deprecated("")
    override fun setClickListener(listener: OknyxClickListener?) {
        oknyxControllerImpl.clickListener = listener
    }

    // The power is stored on the dispatcher even while paused, but it reaches the animation
    // controller only when the dispatcher is not paused.
    override fun setVoicePower(value: Float) {
        val dispatcher = oknyxControllerImpl.animationDispatcher
        dispatcher.mVoicePower = value
        if (dispatcher.mIsPaused) {
            return
        }
        dispatcher.getAnimationController().setVoicePower(value)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Reattaching after a detach finds a DESTROYED registry. The new registry gets a fresh
        // observer that forwards events to the controller with isInitialized as it was at this
        // moment.
        if (lifecycleRegistry.currentState === Lifecycle.State.DESTROYED) {
            // A destroyed registry cannot be moved back to CREATED, so a fresh one is needed
            lifecycleRegistry = LifecycleRegistry(this)
            val wasInitialized = isInitialized
            val controller = oknyxControllerImpl
            controller.oknyxView.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                controller.onLifecycleEvent(event, wasInitialized)
            })
        }

        // The three events are sent in order to bring the lifecycle from INITIALIZED or CREATED up
        // to RESUMED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Walks the lifecycle down to DESTROYED on every detach, so the next attach takes the
        // branch above.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are centred in a square of the smaller side. For example, 300x200 bounds with a
        // content ratio of 0.5 give a content size of 200 and a base size of 100. The background
        // then spans x 50..250 and y 0..200, and the animation spans x 100..200 and y 50..150.
        if (changed || shouldForceLayout) {
            shouldForceLayout = false

            val width = width
            val height = height

            var contentSize = min(r - l, b - t)
            val baseSize = (contentSize * contentSizeToViewSizeRatio).roundToInt()

            if (isInitialized) {
                backgroundView.layout(
                    (width - contentSize) / 2,
                    (height - contentSize) / 2,
                    width - (width - contentSize) / 2,
                    height - (height - contentSize) / 2
                )
                animationView.layout(
                    (width - baseSize) / 2,
                    (height - baseSize) / 2,
                    width - (width - baseSize) / 2,
                    height - (height - baseSize) / 2
                )
            } else {
                stubView?.layout(
                    (width - baseSize) / 2,
                    (height - baseSize) / 2,
                    width - (width - baseSize) / 2,
                    height - (height - baseSize) / 2
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // The measured size is always a square whose side ends up in widthSize. With both
        // dimensions unspecified, the side is the smaller of the parent's dimensions. With only
        // the width unspecified, the height is used. Otherwise the smaller of the two spec sizes
        // is used, so EXACTLY 400x300 gives 300.
        when {

            widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED -> {
                val parent = parent as ViewGroup

                heightSize = parent.width
                widthSize = parent.height

                if (heightSize <= widthSize) {
                    widthSize = heightSize
                }
            }

            widthMode == MeasureSpec.UNSPECIFIED ->
                widthSize = heightSize

            // Only the width is constrained, so it is used as is
            heightMode == MeasureSpec.UNSPECIFIED -> {
            }

            widthSize > heightSize -> widthSize = heightSize
        }

        setMeasuredDimension(widthSize, widthSize)

        // The background is measured at the full side and the animation or stub at side times the
        // content ratio, both EXACTLY.
        val baseSize = (widthSize * contentSizeToViewSizeRatio).roundToInt()
        val contentSpec = MeasureSpec.makeMeasureSpec(baseSize, MeasureSpec.EXACTLY)
        val rootSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)

        if (isInitialized) {
            backgroundView.measure(rootSpec, rootSpec)
            animationView.measure(contentSpec, contentSpec)
        } else {
            stubView?.measure(contentSpec, contentSpec)
        }
    }
}
