/*
 * Hosts the inline search suggest screen: it inflates one of two layouts depending on whether the
 * omnibox orientation is reverted, ties the query field to a keyboard manager, and reaches the
 * suggest list and services row through view stubs. Showing or hiding the keyboard launches a
 * coroutine in the activity's event scope and stores it, with its kind, in the manager's
 * activeKeyboardJob, so a running show or hide of the same kind is not restarted. A
 * ShowMenuObserver is registered on the menu live data when the keyboard is requested and removed
 * on hide and on detach. Content show and hide build animators through SuggestViewAnimationHelper
 * and do nothing until the suggest stub is visible.
 */
package ru.yandex.searchplugin.navigation.suggest

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout


import com.galraro.cookies.alphaBlend
import flex.engine.event.tracker.Event
import com.yandex.android.view.ViewStubWrapperImpl
import com.yandex.android.websearch.util.Safe
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.tablist.view.MergedAnimatorListener
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.suggest.richview.view.SuggestRichView
import com.yandex.yazeka.R

import kotlin.Pair

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.yandex.searchlib.splash.NoSplashAnimationHolder
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.morda.HideKeyboardCallback
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearance
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText

/**
 * View implements suggests behaviour (inline search).
 */
open class SuggestView : FrameLayout {
    /**
     * Read once in the constructor; it picks the layout, forces the divider visible and makes the
     * show animation receive the omnibox y.
     */
    @JvmField val mIsOmniReverted: Boolean
    /**
     * True only when SSDK_REVERT_ORIENTATION is enabled and its "is_omnibox_not_animated" param is
     * set; passed to both the show and hide animators.
     */
    @JvmField val mIsOmniNoAnimated: Boolean
    @JvmField val mIsKeyboardShownOnScroll: Boolean
    /**
     * Taken from the application component; isMenuShown gates showKeyboard, and the observer is
     * added and removed through it.
     */
    @JvmField val mShowMenuAccess: ShowMenuAccess
    @JvmField val mStatusBarInsetView: View
    /**
     * Stub for the suggest rich view, themed by getSsdkTheme; suggestSdkView and
     * suggestSdkContainer both read its view.
     */
    @JvmField val mSuggestSdkViewStub: ThemedViewStub
    @JvmField val mTextQuery: SuggestViewEditText
    @JvmField val mKeyboardManager: SuggestKeyboardManagerShortFlowSSDK
    @JvmField val mSuggestViewRootContainer: LinearLayout
    @JvmField val mSuggestContainer: FrameLayout
    @JvmField val mSuggestsDivider: View
    @JvmField val mSuggestServicesRowViewStub: ViewStubWrapperImpl
    @JvmField val mOmniboxRootLayout: FrameLayout
    @JvmField val mBackgroundTranslationY: Int
    /**
     * Holds the animator from the last show or hide call; a new call replaces the reference
     * without cancelling the previous one.
     */
    @JvmField var mContentViewAnimator: AnimatorSet? = null
    /**
     * Non-null exactly while an observer is registered on the menu live data, so at most one is
     * added.
     */
    @JvmField var mShowMenuObserver: ShowMenuObserver? = null
    /**
     * Cache of the stub's view cast to SuggestRichView, filled on the first suggestSdkView read.
     */
    @JvmField var mSuggestRichView: SuggestRichView? = null

    constructor(context: Context?) : this(context, null)

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // The cast throws ClassCastException if the application component is of any other type.
        mShowMenuAccess =
            (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheShowMenuAccess()
        mIsOmniReverted = Features.SSDK_REVERT_ORIENTATION.isOmniboxReverted()
        mIsOmniNoAnimated = (Features.SSDK_REVERT_ORIENTATION.isEnabled
                && Features.SSDK_REVERT_ORIENTATION.getBooleanParam("is_omnibox_not_animated"))
        mIsKeyboardShownOnScroll = (Features.SSDK_REVERT_ORIENTATION.isEnabled
                && Features.SSDK_REVERT_ORIENTATION.getBooleanParam("is_keyboard_shown_on_scroll"))
        // The layout is attached to this view, so every id looked up below must exist in both
        // layout variants, or the lookup fails.
        inflate(getContext(),
            if (mIsOmniReverted) R.layout.suggest_view_ssdk_omni_reverted else R.layout.suggest_view_ssdk_omni,
            this)
        mStatusBarInsetView = Safe.findViewAndCast<View>(R.id.suggest_status_bar_inset_view, this)
        // The theme is computed once here from the current flags; later flag changes do not
        // re-theme the stub.
        mSuggestSdkViewStub = ThemedViewStub(
            NoSplashAnimationHolder(this),
            R.id.suggest_view_ssdk_suggest_stub, R.id.suggest_richview,
            getSsdkTheme(), IntArray(0)
        )
        mTextQuery = Safe.findViewAndCast<SuggestViewEditText>(R.id.suggest_view_query, this)
        // The manager gets this view and the query field; the keyboard methods below read
        // suggestView back from it to find the activity.
        mKeyboardManager = SuggestKeyboardManagerShortFlowSSDK(this, mTextQuery)
        mSuggestViewRootContainer =
            Safe.findViewAndCast<LinearLayout>(R.id.suggest_view_root_container, this)
        mSuggestContainer = Safe.findViewAndCast<FrameLayout>(R.id.suggest_view_container, this)
        mSuggestsDivider = Safe.findViewAndCast<View>(R.id.suggests_divider, this)
        mSuggestServicesRowViewStub = ViewStubWrapperImpl.create(
            this, R.id.suggest_services_row_stub,
            R.id.suggest_services_view
        )
        mOmniboxRootLayout = Safe.findViewAndCast<FrameLayout>(R.id.suggest_view_omnibox_root_layout, this)

        // Fix proper tab order between the omnibox and the suggest container.
        mOmniboxRootLayout.accessibilityTraversalBefore = mSuggestViewRootContainer.id
        mSuggestViewRootContainer.accessibilityTraversalAfter = mOmniboxRootLayout.id
        // Setting any click listener makes the layout clickable, so taps on its empty area are
        // consumed here instead of reaching views below.
        mOmniboxRootLayout.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener { }))
        if (mIsOmniReverted) {
            // In the other layout the divider keeps its inflated visibility.
            mSuggestsDivider.visibility = VISIBLE
        }
        // Negated so the background moves upward; a 24 px dimen gives -24.
        mBackgroundTranslationY =
            -resources.getDimensionPixelOffset(R.dimen.suggest_view_background_animation_translation_y)
    }

    /**
     * Checked in order, so the app check wins over the 2025 redesign flag, which wins over the
     * favicon and word-theme flags.
     */
    private fun getSsdkTheme(): Int =
        when {
            Config.isYazekaApp() -> R.style.Suggest_Yazeka
            Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isEnabled ->
                if (ConfigCore.getParam(Features.SUGGEST_SEARCHAPP_REDESIGN_2025,
                        "small_font_size_enabled",
                        false)
                ) {
                    R.style.Suggest_SearchApp_Redesign2025_SmallFontSize
                } else {
                    R.style.Suggest_SearchApp_Redesign2025
                }
            else -> {
                val isWordThemeInSerp = Features.SSDK_WORD_THEME.isSerpTheme()
                when {
                    ConfigCore.getParam(Features.SSDK_NAV_THEME, "favicons_enabled", false) ->
                        when {
                            isWordThemeInSerp ->
                                R.style.Suggest_SsdkStyle2021_SearchApp_SmallFavicon_WhiteWords

                            else -> R.style.Suggest_SsdkStyle2021_SearchApp_SmallFavicon
                        }
                    else ->
                        when {
                            isWordThemeInSerp ->
                                R.style.Suggest_SsdkStyle2021_SearchApp_WhiteWords

                            else -> R.style.Suggest_SsdkStyle2021_SearchApp
                        }
                }
            }
        }

    /**
     * Null while the stub is not visible, which turns showContentView and hideContentView into
     * no-ops.
     */
    private val visibleContentView: View?
        get() {
            if (mSuggestSdkViewStub.isVisible) {
                return suggestSdkContainer
            }
            return null
        }

    open val textQueryView: SuggestViewEditText
        get() = mTextQuery

    /**
     * Throws if the query field is not an SsdkSuggestViewEditText.
     */
    open val ssdkOmnibox: Omnibox
        get() = (mTextQuery as SsdkSuggestViewEditText).omnibox

    /**
     * With statusBarHeight 63, this view gets 63 px top padding and the inset view gets height 63
     * with topMargin -63, so it fills that padding; the bottom margin equals the navigation bar
     * height. The casts need MarginLayoutParams, so the view must already have them.
     */
    fun applyEdge2EdgeInsets(statusBarHeight: Int, navigationBarHeight: Int) {
        val layoutParams = layoutParams as MarginLayoutParams

        val statusBarView: View = mStatusBarInsetView
        val statusBarLayoutParams = statusBarView.layoutParams as MarginLayoutParams
        statusBarLayoutParams.height = statusBarHeight
        // The status bar view is pulled up into the top padding of this view.
        statusBarLayoutParams.topMargin = -statusBarHeight
        setPadding(0, statusBarHeight, 0, 0)

        layoutParams.bottomMargin = navigationBarHeight
        statusBarView.layoutParams = statusBarLayoutParams
        // Reassigning the params makes the new bottom margin take effect.
        setLayoutParams(layoutParams)
    }

    /**
     * Returns early only when a still-active Show job is recorded; an active Hide job is cancelled
     * and replaced.
     */
    fun showKeyboard() {
        // Don't interrupt showing animation
        val activeKeyboardJob = mKeyboardManager.activeKeyboardJob as Pair<*, *>?
        if (activeKeyboardJob != null && (activeKeyboardJob.first as Job).isActive && activeKeyboardJob.second == `SuggestKeyboardManagerShortFlowBase$KeyboardJob`.Show) return
        // Restores touch focusability, which hideKeyboard turns off when clearFocusable is true.
        mTextQuery.setFocusableInTouchMode(true)
        mKeyboardManager.cancelCurrentActionIfAny()

        // Don't show the keyboard while the menu is shown; hide it again if the menu opens later.
        if (!mShowMenuAccess.isMenuShown()) {
            // Registered once and kept until hideKeyboard or detach removes it.
            if (mShowMenuObserver == null) {
                val observer = ShowMenuObserver(this)
                mShowMenuObserver = observer
                mShowMenuAccess.showLiveData.observeForever(observer)
            }
            mKeyboardManager.cancelCurrentActionIfAny()
            // The manager's suggestView is this view, so the coroutine runs in this view's
            // activity scope.
            val coroutineScope =
                Event.getCoroutineScope(Event.getActivity(mKeyboardManager.suggestView as SuggestView))
            val coroutine = coroutineScope.launch {
                mKeyboardManager.awaitShowKeyboard()
            }
            // Recorded so the early-return checks here and in hideKeyboard can see what is
            // running.
            mKeyboardManager.activeKeyboardJob =
                Pair(coroutine, `SuggestKeyboardManagerShortFlowBase$KeyboardJob`.Show)
        }
    }

    fun hideKeyboard(
        clearFocusable: Boolean, keyboardHideCallback: HideKeyboardCallback?,
        preLollipop: Boolean
    ) {
        // Unregistered first, even if the hide below is then skipped because a Hide job is already
        // active.
        val showMenuObserver = mShowMenuObserver
        if (showMenuObserver != null) {
            mShowMenuAccess.removeObserver(showMenuObserver)
            mShowMenuObserver = null
        }

        // Don't interrupt hide animation
        val activeKeyboardJob = mKeyboardManager.activeKeyboardJob as Pair<*, *>?
        if (activeKeyboardJob != null && (activeKeyboardJob.first as Job).isActive && activeKeyboardJob.second == `SuggestKeyboardManagerShortFlowBase$KeyboardJob`.Hide) return
        // Stops touch focus on the query field so it cannot reopen the keyboard by itself.
        if (clearFocusable) mTextQuery.setFocusableInTouchMode(false)

        // Cancels a pending show so it cannot reopen the keyboard after the hide.
        mKeyboardManager.cancelCurrentActionIfAny()
        mKeyboardManager.cancelCurrentActionIfAny()
        val coroutineScope =
            Event.getCoroutineScope(Event.getActivity(mKeyboardManager.suggestView as SuggestView))
        val coroutine = coroutineScope.launch {
            mKeyboardManager.awaitHideKeyboard(preLollipop, keyboardHideCallback)
        }
        mKeyboardManager.activeKeyboardJob =
            Pair(coroutine, `SuggestKeyboardManagerShortFlowBase$KeyboardJob`.Hide)
    }

    /**
     * Empty when the field's text is null.
     */
    open val query: CharSequence
        get() = mTextQuery.text ?: ""

    /**
     * Passes the omnibox y only in the reverted layout. Duration 1 ms makes the content appear at
     * once.
     */
    fun showContentView() {
        val contentView = visibleContentView as ViewGroup?
        if (contentView == null) {
            return
        }
        mContentViewAnimator = SuggestViewAnimationHelper.getSuggestViewAnimator(
            this, true, null, 0,
            if (mIsOmniReverted) mOmniboxRootLayout.y
                .toInt() else null, mBackgroundTranslationY, 0, mIsOmniNoAnimated
        )
        mContentViewAnimator!!.duration = 1
        mContentViewAnimator!!.start()
    }

    /**
     * Unlike showContentView, runs with the animator's own duration, and activityAlpha goes to the
     * helper as a listener.
     */
    fun hideContentView(activityAlpha: MergedAnimatorListener?) {
        val contentView = visibleContentView as ViewGroup?
        if (contentView == null) {
            return
        }
        mContentViewAnimator = SuggestViewAnimationHelper.getSuggestViewAnimator(
            this, false, activityAlpha, null, null, mBackgroundTranslationY,
            null, mIsOmniNoAnimated
        )
        mContentViewAnimator!!.start()
    }

    /**
     * The first read may inflate the stub; later reads return the cached view.
     */
    open val suggestSdkView: SuggestRichView
        get() {
            if (mSuggestRichView == null) {
                mSuggestRichView = mSuggestSdkViewStub.view as SuggestRichView
            }
            return mSuggestRichView!!
        }
    /**
     * Not cached; each read goes through the stub.
     */
    open val suggestSdkContainer: ViewGroup
        get() = mSuggestSdkViewStub.view as ViewGroup
    open val suggestServicesRow: ViewGroup
        get() = mSuggestServicesRowViewStub.view as ViewGroup
    /**
     * Looked up on every read; null when the inflated layout has no such view.
     */
    open val keyboardOverlayView: View?
        get() = findViewById(R.id.keyboard_overlay)
    open val suggestContainer: FrameLayout
        get() = mSuggestContainer

    /**
     * INVISIBLE keeps the container's layout space, so the views around it do not shift.
     */
    open fun setContentContainerVisibility(show: Boolean) {
        val contentContainer = suggestSdkContainer
        contentContainer.visibility = if (show) VISIBLE else INVISIBLE
    }

    /**
     * The divider colour is the stroke colour alpha-blended with the divider background colour.
     */
    open fun setColorThemeApplied(appearance: SuggestAppearance) {
        val dividerColor = alphaBlend(appearance.dividerBackgroundColor,
            appearance.dividerStrokeColor)
        mSuggestsDivider.setBackgroundColor(dividerColor)
        mStatusBarInsetView.setBackgroundColor(appearance.statusBarColorOverride.color)
    }

    open fun setOmniboxFocused(focused: Boolean) {
        if (focused) {
            mTextQuery.requestFocus()
        } else {
            mTextQuery.clearFocus()
        }
    }

    /**
     * Params are reassigned only when the height changes, avoiding a layout pass on repeated equal
     * values.
     */
    open fun setViewportHeight(height: Int) {
        val layoutParams = mSuggestViewRootContainer.layoutParams
        if (height != layoutParams.height) {
            layoutParams.height = height
            mSuggestViewRootContainer.layoutParams = layoutParams
        }
    }

    /**
     * observeForever keeps the observer, and through it this view, alive until removed, so it is
     * dropped here before the view leaves the window.
     */
    public final override fun onDetachedFromWindow() {
        val showMenuObserver = mShowMenuObserver
        if (showMenuObserver != null) {
            mShowMenuAccess.removeObserver(showMenuObserver)
            mShowMenuObserver = null
        }
        super.onDetachedFromWindow()
    }

}
