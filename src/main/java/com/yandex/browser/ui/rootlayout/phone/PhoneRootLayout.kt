/*
 * Root view of the phone browser screen: it inflates the main layout, adds an omnibar container,
 * and turns window insets into its own margins and bottom padding. Every insets pass, whether from
 * the insets listener or replayed when an insets animation ends, combines system bar and display
 * cutout insets per side. It publishes them to the bottom inset holder and the root layout
 * dimensions, then derives the keyboard height, pushes it into the keyboard controller and
 * notifies its listeners. While the keyboard animates, the animation callback feeds the controller
 * an interim height plus start, progress and finish events. An edge-to-edge flow, collected on a
 * main-thread scope that is cancelled at activity destroy, sets the system UI flags.
 */
package com.yandex.browser.ui.rootlayout.phone

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.base.`KeyboardController$IKeyboardListener`
import com.yandex.browser.base.`KeyboardController$KeyboardAnimationListener`
import com.yandex.browser.`RootLayoutDimensions$DimensionsChangeObserver`
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.ui.rootlayout.RootLayoutHolder
import com.yandex.browser.utils.collect
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.cancel

import kotlin.math.max

/**
 * The constructor takes injected collaborators instead of the standard view constructor arguments,
 * so the view can only be built in code and the lint check is suppressed.
 */
@SuppressLint("ViewConstructor")
class PhoneRootLayout(
    activity: Activity,
    private val mKeyboardController: KeyboardController,
    private val mRootLayoutDimensions: RootLayoutDimensions,
    private val mMotionEventHolder: PhoneRootLayoutMotionEventHolder,
    phoneRootBottomInsetHolder: Optional<PhoneRootBottomInsetHolder?>,
    private val mPhoneRootLayoutEdge2EdgeStateProvider: Optional<PhoneRootLayoutEdge2EdgeStateProvider>,
    mActivityCallbackDispatcher: ActivityCallbackDispatcher,
) : FrameLayout(activity), RootLayoutHolder, ActivityCreateWithNative, ActivityDestroy {

    /**
     * Main.immediate runs collection on the main thread without redispatching when already there,
     * which matters because the collector writes systemUiVisibility on this view;
     * onActivityDestroy cancels the scope.
     */
    private val mCoroutineScope: CoroutineScope = CoroutineScope(Main.immediate)

    /**
     * Last insets values for calculating inset dimensions
     */
    private val mInsets = Rect()

    /*
     * Keyboard height without the bottom system inset.
     */
    private var mImeOffset = 0

    /**
     * Insets last seen in onProgress. onEnd replays them through onApplyWindowInsetsInternal so
     * the settled keyboard state is applied; while still null, onEnd skips the replay.
     */
    private var mLastInsets: WindowInsetsCompat? = null

    /**
     * Resolved once in init. When it is null, the IME offset always has the bottom system inset
     * subtracted, and no bottom inset is published.
     */
    private val mBottomInsetHolder: PhoneRootBottomInsetHolder?

    private val mSystemInsets = Rect()

    /**
     * The order matters: the layout must be inflated before the omnibar wrapper is looked up, and
     * listeners are registered before the view is attached so the first insets pass reaches
     * onApplyWindowInsetsInternal.
     */
    init {
        mBottomInsetHolder = phoneRootBottomInsetHolder.orNull()

        LayoutInflater.from(activity).inflate(R.layout.activity_yandex_browser_modern, this)
        val omniboxParent = findViewById<ViewGroup>(R.id.bro_omnibar_wrapper)
        val context = context
        // A vertical, full-width container given the omnibar id and added to the wrapper from the
        // inflated layout, so other code can find it by that id.
        val omnibar = LinearLayout(context)
        omnibar.orientation = LinearLayout.VERTICAL
        omnibar.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        omnibar.id = R.id.bro_omnibar
        omniboxParent.addView(omnibar)
        // Children may draw into the bottom padding that holds the bottom inset instead of being
        // clipped at it.
        clipToPadding = false
        // The listener returns the insets unconsumed, so child views still receive them after this
        // view has converted them into margins and padding.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _: View?, insets: WindowInsetsCompat ->
            onApplyWindowInsetsInternal(insets)
            insets
        }
        val flows = mPhoneRootLayoutEdge2EdgeStateProvider.orNull()?.edge2EdgeEnabled
        if (flows != null) {
            // Each emitted edge-to-edge value is cast to Boolean and mapped to system UI flags
            // through getSystemUiVisibility.
            collect(flows, mCoroutineScope) { edge2EdgeEnabled: Any? -> systemUiVisibility = getSystemUiVisibility(edge2EdgeEnabled as Boolean) }
        }
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views also receive these insets animation
        // callbacks.
        ViewCompat.setWindowInsetsAnimationCallback(this, object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                mLastInsets = insets
                if (hasImeAnimation(runningAnimations)) {
                    val imeInsets = insets.getInsets(TYPE_IME)
                    val systemBarsInsets = insets.getInsets(TYPE_SYSTEM_BARS)
                    // Subtracting the system bar insets keeps the navigation bar out of the
                    // keyboard height. For example, an IME bottom of 900 with a bar bottom of 120
                    // gives 780.
                    val resultSafeInset = Insets.of(
                        imeInsets.left - systemBarsInsets.left,
                        imeInsets.top - systemBarsInsets.top,
                        imeInsets.right - systemBarsInsets.right,
                        imeInsets.bottom - systemBarsInsets.bottom,
                    )
                    // Clamps sides to zero, because early in an animation the IME inset can be
                    // smaller than the bar inset. For example, an IME bottom of 60 minus 120 gives
                    // 0, not -60.
                    val fixedInsets = Insets.of(
                        max(resultSafeInset.left, 0),
                        max(resultSafeInset.top, 0),
                        max(resultSafeInset.right, 0),
                        max(resultSafeInset.bottom, 0),
                    )
                    // The top inset is usually 0, so this is effectively the clamped bottom value.
                    val height = fixedInsets.bottom - fixedInsets.top
                    val keyboardController = mKeyboardController as BrowserKeyboardController
                    // Listeners read this interim height in onKeyboardAnimationProgressed; the
                    // settled height stays in mKeyboardHeight.
                    keyboardController.mAnimatedKeyboardHeight = height
                    for (listener in keyboardController.mKeyboardAnimationListeners) {
                        (listener as `KeyboardController$KeyboardAnimationListener`).onKeyboardAnimationProgressed()
                    }
                }
                return insets
            }

            // Marks the animation as running and seeds the animated height with the current
            // settled height, so listeners start from where the keyboard is before any progress
            // arrives.
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                if (isImeAnimation(animation)) {
                    val keyboardController = mKeyboardController as BrowserKeyboardController
                    keyboardController.mIsKeyboardAnimationInProgress = true
                    keyboardController.mAnimatedKeyboardHeight = keyboardController.getKeyboardHeight()
                    for (listener in keyboardController.mKeyboardAnimationListeners) {
                        (listener as `KeyboardController$KeyboardAnimationListener`).onKeyboardAnimationStarted()
                    }
                }
            }

            // The last progress insets are applied first, so mKeyboardHeight already holds the
            // final value when onKeyboardAnimationFinished fires.
            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                mLastInsets?.let {
                    onApplyWindowInsetsInternal(it)
                }
                if (isImeAnimation(animation)) {
                    val keyboardController = mKeyboardController as BrowserKeyboardController
                    // The animated height is reset to 0 once no IME animation is running.
                    keyboardController.mAnimatedKeyboardHeight = 0
                    keyboardController.mIsKeyboardAnimationInProgress = false
                    for (listener in keyboardController.mKeyboardAnimationListeners) {
                        (listener as `KeyboardController$KeyboardAnimationListener`).onKeyboardAnimationFinished()
                    }
                }
            }
        })

        // Registration is what makes onActivityDestroy run and cancel the coroutine scope.
        mActivityCallbackDispatcher.addListener(this)

        // The root itself never takes focus; findFocus in the insets pass therefore finds a
        // focused descendant, such as an EditText, or null.
        isFocusable = false
        isFocusableInTouchMode = false
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun getViewGroup(): ViewGroup = this

    override fun onActivityCreateWithNative(bundle: Bundle?) {}

    override fun onActivityDestroy() {
        mCoroutineScope.cancel()
    }

    /**
     * The holder sees every touch event before the children, including events a child later
     * consumes.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        mMotionEventHolder.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Screen dimensions are published before the children are laid out, so they can read the
     * current size during their own layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mRootLayoutDimensions.setScreenDimensions(right - left, bottom - top)
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * This method is called by the view system when the visibility of the system bars' changes.
     *
     * @param visibility The new combination of system UI flags.
     */
    override fun onWindowSystemUiVisibilityChanged(visibility: Int) {
        // Triggers a fresh insets pass, so margins, padding and keyboard state are recomputed for
        // the new bar visibility.
        requestApplyInsets()
    }

    /**
     * Computes per-side insets, applies them as margins plus bottom padding, publishes them, and
     * then updates the keyboard controller. The final requestLayout makes the changes take effect.
     */
    private fun onApplyWindowInsetsInternal(insets: WindowInsetsCompat) {
        var imeAwareInsets = insets
        // With edge-to-edge on, the insets are rebuilt from CONSUMED with only the IME inset kept,
        // so system bar insets read as zero here and the content can draw under the bars.
        if (mPhoneRootLayoutEdge2EdgeStateProvider.isPresent && mPhoneRootLayoutEdge2EdgeStateProvider.get().edge2EdgeEnabled.value == true) {
            val imeMappedInsets = imeAwareInsets.getInsets(TYPE_IME)
            val builder = getBuilderImpl(WindowInsetsCompat.CONSUMED)
            builder.setInsets(TYPE_IME, imeMappedInsets)
            imeAwareInsets = builder.build()
        }
        val systemWindowInsetLeft: Int
        val systemWindowInsetTop: Int
        val systemWindowInsetRight: Int
        val systemWindowInsetBottom: Int
        // This bottom value is also what gets subtracted from the keyboard height below.
        val systemInsets = imeAwareInsets.getInsets(TYPE_SYSTEM_BARS)
        systemWindowInsetLeft = systemInsets.left
        systemWindowInsetTop = systemInsets.top
        systemWindowInsetRight = systemInsets.right
        systemWindowInsetBottom = systemInsets.bottom
        val systemRect = mSystemInsets
        systemRect.set(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom)
        // Each side is the larger of the system bar inset and the display cutout safe inset
        val cutout: DisplayCutoutCompat? = imeAwareInsets.displayCutout
        // For example, a left system inset of 0 with a cutout safe inset of 80 gives 80.
        val leftInset = if (cutout == null) systemRect.left else max(systemRect.left, cutout.safeInsetLeft)
        val topInset = if (cutout == null) systemRect.top else max(systemRect.top, cutout.safeInsetTop)
        val rightInset = if (cutout == null) systemRect.right else max(systemRect.right, cutout.safeInsetRight)
        val bottomInset = if (cutout == null) systemRect.bottom else max(systemRect.bottom, cutout.safeInsetBottom)

        // Indexed assignment calls Rect.set(left, top, right, bottom).
        mInsets[leftInset, topInset, rightInset] = bottomInset

        // Requires the parent to give this view MarginLayoutParams; the cast throws otherwise.
        val marginParams = layoutParams as MarginLayoutParams
        // Layout params are reassigned only when a value differs, since assigning them requests a
        // new layout.
        if (marginParams.leftMargin != mInsets.left
            || marginParams.topMargin != mInsets.top
            || marginParams.rightMargin != mInsets.right
            || marginParams.bottomMargin != mInsets.bottom
        ) {
            marginParams.leftMargin = mInsets.left
            marginParams.topMargin = mInsets.top
            marginParams.rightMargin = mInsets.right
            layoutParams = marginParams
        }
        // The bottom inset goes into padding rather than a margin, so the view's area still
        // extends under the bottom bar or keyboard.
        setPadding(paddingLeft, paddingTop, paddingRight, mInsets.bottom)

        // Store bottom inset to distribute it to other listeners
        if (mBottomInsetHolder != null) {
            // Other components observe this value to lay out against the bottom inset.
            mBottomInsetHolder.bottomInset.value = mInsets.bottom
        }

        // Calculate virtual keyboard height.
        mImeOffset = imeAwareInsets.getInsets(TYPE_IME).bottom

        // Exclude the bottom system inset from the keyboard height
        if (mImeOffset != 0 && (mBottomInsetHolder == null || !mBottomInsetHolder.activator.isActive)) {
            // For example, an IME bottom of 900 and a system bottom of 120 give an offset of 780.
            // When the holder's activator is active, the full IME inset is kept.
            mImeOffset -= systemWindowInsetBottom
        }

        // The shared margins rect is updated in place, and every observer receives that same
        // instance.
        with(mRootLayoutDimensions) {
            mCurrentMargins.set(mInsets)
            for (observer in mDimensionsChangeListeners) {
                (observer as `RootLayoutDimensions$DimensionsChangeObserver`).onMarginsChanged(mCurrentMargins)
            }
        }

        // Input type of the focused text field
        val view = findFocus()
        // Stays 0 when no EditText holds focus, so heights are then saved under the
        // orientation-only key.
        var editTextInputType = 0
        if (view is EditText) {
            editTextInputType = view.inputType
        }

        // Update keyboard controller state
        val keyboardController = mKeyboardController as BrowserKeyboardController
        val previousKeyboardHeight = keyboardController.mKeyboardHeight
        val savedKeyboardHeights = keyboardController.mSavedKeyboardHeights
        // The new height is written before isKeyboardOpened is called, so the opened check sees
        // the new value.
        keyboardController.mKeyboardHeight = mImeOffset
        val keyboardOpened = keyboardController.isKeyboardOpened()
        val newKeyboardHeight = keyboardController.mKeyboardHeight
        // Keyboard state is processed only when the height changed, or when a configuration change
        // is still waiting for its expected height.
        if (newKeyboardHeight != previousKeyboardHeight || keyboardController.mConfigurationJustChanged) {
            if (keyboardController.mConfigurationJustChanged) {
                val expectedHeight = keyboardController.mExpectedHeight
                // The flag clears when there is no expected height (-1) or the expected height has
                // arrived; otherwise later passes keep entering this block.
                if (expectedHeight == -1 || expectedHeight == newKeyboardHeight) {
                    keyboardController.mConfigurationJustChanged = false
                }
            }
            val currentSubtype = keyboardController.getInputMethodManager().getCurrentInputMethodSubtype()
            var subtypeLocale: String? = null
            if (currentSubtype != null) {
                val locale = currentSubtype.locale
                if (!TextUtils.isEmpty(locale)) {
                    subtypeLocale = locale
                }
            }
            // On the first pass the last locale is seeded with the current one, so no subtype
            // change can be reported yet.
            if (keyboardController.mLastInputSubtypeLocale == null) {
                keyboardController.mLastInputSubtypeLocale = subtypeLocale
            }
            val lastSubtypeLocale = keyboardController.mLastInputSubtypeLocale
            keyboardController.mLastInputSubtypeLocale = subtypeLocale
            // A subtype change is reported only when the keyboard is closed while the input method
            // still accepts text, and both locales are known and differ.
            val subtypeChanged = !keyboardOpened &&
                keyboardController.getInputMethodManager().isAcceptingText() &&
                keyboardController.getInputMethodManager().getLastInputMethodSubtype() != null &&
                (if (subtypeLocale != null && lastSubtypeLocale != null) subtypeLocale != lastSubtypeLocale else false)
            // An initial state (previous height -1) with the keyboard still closed produces no
            // listener call.
            if (!(previousKeyboardHeight == -1 && !keyboardOpened)) {
                for (listener in keyboardController.mListeners) {
                    (listener as `KeyboardController$IKeyboardListener`).onKeyboardChanged(
                        keyboardController.mKeyboardHeight,
                        previousKeyboardHeight,
                        keyboardOpened,
                        subtypeChanged
                    )
                }
            }
            // Heights are recorded only while the controller is running and the keyboard is open
            // with a new height.
            if (keyboardController.mIsRunning && keyboardOpened) {
                val keyboardHeight = keyboardController.mKeyboardHeight
                if (keyboardHeight != previousKeyboardHeight) {
                    // Heights are keyed by orientation in the upper bits, optionally combined with the input type
                    val orientationHeight = savedKeyboardHeights.get(keyboardController.mConfiguration.orientation shl 28)
                    val orientation = keyboardController.mConfiguration.orientation
                    val inputTypeHeight =
                        savedKeyboardHeights.get(orientation shl 28 or (orientation shl 28 or editTextInputType))
                    // The orientation-only entry is written only when it is missing or
                    // non-positive; the input-type entry below is overwritten whenever it differs.
                    if (orientationHeight <= 0) {
                        savedKeyboardHeights.put(keyboardController.mConfiguration.orientation shl 28, keyboardHeight)
                        // Marks the saved heights as needing to be persisted.
                        keyboardController.mNeedToSaveHeights = true
                    }
                    if (inputTypeHeight != keyboardHeight) {
                        savedKeyboardHeights.put(
                            editTextInputType or (keyboardController.mConfiguration.orientation shl 28),
                            keyboardHeight
                        )
                        keyboardController.mNeedToSaveHeights = true
                    }
                }
            }
        }

        // Applies the margin and padding changes made in this pass.
        requestLayout()
    }

    companion object {

        /**
         * Tested with a bitwise and against an animation's typeMask, and passed to getInsets for
         * IME insets.
         */
        private const val TYPE_IME = 8

        /**
         * Mask passed to getInsets to read the system bar insets.
         */
        private const val TYPE_SYSTEM_BARS = 519

        /**
         * System UI flags for the given edge-to-edge state.
         */
        fun getSystemUiVisibility(edge2EdgeEnabled: Boolean): Int {
            // The flags apply only from Lollipop through Q, and only with edge-to-edge on; every
            // other case gets the plain visible flag.
            return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP ||
                android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q ||
                !edge2EdgeEnabled
            ) {
                 View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                // The layout flags let content extend under the status and navigation bars, and
                // the hide flags with sticky immersive mode keep the bars hidden until the user
                // swipes.
                View.SYSTEM_UI_FLAG_VISIBLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }

        /**
         * True when the animation's mask includes the IME bit, even if other inset types animate
         * with it.
         */
        private fun isImeAnimation(animation: WindowInsetsAnimationCompat): Boolean =
            (animation.typeMask and TYPE_IME) != 0

        /**
         * onProgress receives every running animation, so the interim height is updated if any of
         * them involves the IME.
         */
        private fun hasImeAnimation(animations: List<WindowInsetsAnimationCompat>): Boolean =
            animations.any { isImeAnimation(it) }

        /**
         * The builder matches the running API level.
         */
        private fun getBuilderImpl(from: WindowInsetsCompat) = WindowInsetsCompat.Builder(from)

    }
}
