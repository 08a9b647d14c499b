/*
 * Routes callbacks from many unrelated interfaces to one target object kept in
 * mMetricaInitializer. The constructor that was called decides what that target is: any object, a
 * MetricaInitializer after app-level setup, a LibraryBannerBinding built from an inflated
 * tab-folder footer, or a lazy layout inflater. Each override casts the target to the one type it
 * needs. Calling a member whose type does not match the stored target throws at the cast, so each
 * instance must only be used through the role its constructor set up.
 */
package com.yandex.browser.root

import J.N
import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`
import com.yandex.browser.tabs.nativeui.`BaseSwipeGestureDetector$Listener`
import com.yandex.browser.speech.`SpeechView$Delegate`
import com.yandex.browser.render.fullscreen.`FullscreenTransitions$InnerState`
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import android.app.Application
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import coil.util._Collections
import com.yandex.android.common.assertion.AssertEnvironment
import com.yandex.android.common.assertion.DisableAssertsSpec
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.utils.Callback
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.books.databinding.LibraryBannerBinding
import com.yandex.browser.config.Config
import com.yandex.browser.config.PhoneConfig
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.preferences.fragments.ClearDataFragment
import com.yandex.browser.preferences.views.BaseBooleanPreference
import com.yandex.browser.preferences.views.CheckboxPreference
import com.yandex.browser.render.UniRenderView
import com.yandex.browser.render.fullscreen.FullscreenTransitions
import com.yandex.browser.render.insets.SystemBarsHolder
import com.yandex.browser.report.metrica.initialization.MetricaInitializer
import com.yandex.browser.speech.SpeechView
import com.yandex.browser.summarization.internal.data.model.reader.SummarizationReaderButtonData
import com.yandex.browser.summarization.internal.data.model.reader.SummarizationReaderButtonDataModelImpl
import com.yandex.browser.tablist.view.grid.folder.TabFolderFooterBinding
import com.yandex.browser.tabs.controls.BrowserControlsHolder
import com.yandex.browser.tabs.nativeui.BaseSwipeGestureDetector
import com.yandex.browser.tabs.nativeui.SwipeController
import com.yandex.browser.turboapps.api.mojom.AuthError
import com.yandex.browser.turboapps.api.mojom.AuthResult
import com.yandex.browser.utils.recordResultHistograms
import com.yandex.div.internal.Log
import com.yandex.music.view.PlaybackStateListener
import com.yandex.util.findChildViewById
import com.yandex.yazeka.R
import org.chromium.base.CommandLine
import java.util.concurrent.TimeUnit

/**
 * Adapter that forwards the callbacks of several listener interfaces to a single delegate
 * held in [mMetricaInitializer]; each callback casts the delegate to the type it expects.
 */
class ActivitiesInit : PopupWindow.OnInflateListener,
    `BaseBooleanPreference$OnBooleanPreferenceChangedListener`, `FullscreenTransitions$InnerState`, `SpeechView$Delegate`,
    PlaybackStateListener, TabFolderFooterBinding, `BaseSwipeGestureDetector$Listener`,
    Callback.WithOneArgAndError<AuthResult, AuthError> {

    /**
     * Set only by the constructors, and left null by the no-arg one. Every forwarding member reads
     * it back through a cast.
     */
    @JvmField
    var mMetricaInitializer: Any? = null

    /**
     * Passes the result with a null error, so exactly one of the two arguments is non-null.
     */
    override fun onSuccess(result: AuthResult) {
        (mMetricaInitializer as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`)
            .call(null, result)
    }

    /**
     * Passes the error with a null result, the reverse of onSuccess.
     */
    override fun onError(error: AuthError) {
        (mMetricaInitializer as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`)
            .call(error, null as AuthResult?)
    }

    constructor(target: Any?) {
        mMetricaInitializer = target
    }

    /**
     * Config.init runs first, before the config is read below. Async Metrica initialization is
     * started here and awaited later in requestMetricaIdentifiers.
     */
    constructor(application: Application, componentsInit: MetricaInitializer) {
        Config.init(application)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        this.mMetricaInitializer = componentsInit
        componentsInit.startAsyncInitialization()
        Config.isBrowser()
        PhoneConfig.sConfig = PhoneConfig()
        // Asserts are relaxed when either the command-line switch or the "disable_asserts"
        // preference is present. Both the assert environment and the logging flag are changed
        // together.
        if (CommandLine.sInstance.hasSwitch("asserts-dont-throw-exceptions")
            || CommonPreferences.getBoolean("disable_asserts", false)
        ) {
            AssertEnvironment.sOverriddenEnv = DisableAssertsSpec()
            Log.`sEnabled$1` = false
        }
    }

    constructor(activity: YandexBrowserMainActivity, kind: Int) {
        when (kind) {
            // Inflates the footer island without a parent and checks the four child views one by
            // one, each check nested inside the previous one.
            18 -> {
                val bottomIslandView =
                    activity.layoutInflater.inflate(R.layout.tab_folder_bottom_sheet_footer_island, null, false)
                // missingId always holds the ID being looked up at that moment, so the exception
                // names the first view that was absent. For example, if the add-tab button exists
                // but the close-all view does not, the message names tab_folder_close_all_button.
                var missingId = R.id.tab_folder_add_tab_button
                val button = findChildViewById(R.id.tab_folder_add_tab_button, bottomIslandView) as Button?
                if (button != null) {
                    missingId = R.id.tab_folder_close_all_button
                    val imageView =
                        findChildViewById(R.id.tab_folder_close_all_button, bottomIslandView) as ImageView?
                    if (imageView != null) {
                        missingId = R.id.tab_folder_exclude_from_folder_region
                        val textView = findChildViewById(
                            R.id.tab_folder_exclude_from_folder_region,
                            bottomIslandView
                        ) as TextView?
                        if (textView != null) {
                            // The inflated root is cast to FrameLayout, which throws
                            // ClassCastException if the layout root is another type.
                            val frameLayout = bottomIslandView as FrameLayout
                            missingId = R.id.tab_folder_footer_group
                            val constraintLayout = findChildViewById(
                                R.id.tab_folder_footer_group,
                                bottomIslandView
                            ) as ConstraintLayout?
                            if (constraintLayout != null) {
                                // The binding stores the button as bannerHeader, the image as
                                // bannerClose, the text as bannerBody and the group as bannerRoot.
                                // The getters below read these fields back.
                                mMetricaInitializer =
                                    LibraryBannerBinding(frameLayout, button, imageView, textView, constraintLayout)
                                // Move the add-tab button to the end and the close-all button to the start.
                                val buttonParams = button.layoutParams as ConstraintLayout.LayoutParams
                                // -1 is ConstraintLayout.LayoutParams.UNSET, which drops a
                                // constraint, and 0 is PARENT_ID, which anchors to the parent.
                                buttonParams.startToStart = -1
                                buttonParams.endToEnd = 0
                                // The params are assigned back so the view picks up the changed
                                // constraints.
                                button.layoutParams = buttonParams
                                val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                                imageParams.startToStart = 0
                                imageParams.endToEnd = -1
                                imageView.layoutParams = imageParams
                                // Returning here is the only way to avoid the exception below.
                                return
                            }
                        }
                    }
                }
                // Reached when any of the four lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + bottomIslandView.resources.getResourceName(missingId)
                )
            }
            else -> mMetricaInitializer = lazy { activity.layoutInflater }
        }
    }

    constructor()

    /**
     * These getters serve the footer-binding role and work only after the kind-18 constructor. The
     * done getter always returns null.
     */
    override val addTab: View
        get() = (mMetricaInitializer as LibraryBannerBinding).bannerHeader as Button

    override val closeAll: View
        get() = (mMetricaInitializer as LibraryBannerBinding).bannerClose as ImageView

    override val done: TextView?
        get() = null

    override val excludeRegion: TextView
        get() = (mMetricaInitializer as LibraryBannerBinding).bannerBody as TextView

    override val mainButtonsGroup: ConstraintLayout
        get() = (mMetricaInitializer as LibraryBannerBinding).bannerRoot as ConstraintLayout

    override val root: FrameLayout
        get() = (mMetricaInitializer as LibraryBannerBinding).rootView as FrameLayout

    /**
     * Ends the fullscreen transition. It unfreezes and updates the status, navigation and cutout
     * bars, unfreezes the bottom and top controls, and removes the fullscreen-transition color
     * overrides from both bar managers.
     */
    override fun init() {
        val transitions = mMetricaInitializer as FullscreenTransitions
        val systemBarsHolder = transitions.mSystemBarsHolder.get() as SystemBarsHolder
        val statusBar = systemBarsHolder.mStatusBar
        statusBar.mFrozen = false
        statusBar.updateImpl()
        val navigationBar = systemBarsHolder.mNavigationBar
        navigationBar.mFrozen = false
        navigationBar.updateImpl()
        val cutoutBar = systemBarsHolder.mCutoutBar
        cutoutBar.mFrozen = false
        cutoutBar.updateImpl()
        val controlsHolder = transitions.mBrowserControlsHolder.get() as BrowserControlsHolder
        controlsHolder.mBottomControl.setFreeze(false)
        controlsHolder.mTopControl.setFreeze(false)
        transitions.mStatusBarManager.removeOverride(StatusBarColorSource.FULLSCREEN_TRANSITION)
        transitions.mNavigationBarManager.removeOverride(NavigationBarColorSource.FULLSCREEN_TRANSITION)
        val uniRenderViewBridge = (transitions.mUniRenderView.get() as UniRenderView).mUniRenderViewBridge
        // N.M9NmYp4_ is called only when the render view has a bridge.
        if (uniRenderViewBridge != null) {
            N.M9NmYp4_(uniRenderViewBridge.value, uniRenderViewBridge)
        }
        val bottomViewStabilizer = transitions.mBottomViewStabilizer
        // Each stabilizer is reset and then cleared, so a later call skips any stabilizer that is
        // already gone.
        if (bottomViewStabilizer != null) {
            bottomViewStabilizer.reset()
            transitions.mBottomViewStabilizer = null
        }
        val topViewStabilizer = transitions.mTopViewStabilizer
        if (topViewStabilizer != null) {
            topViewStabilizer.reset()
            transitions.mTopViewStabilizer = null
        }
    }

    /**
     * This role needs no interrupt work, and it always reports itself as stable.
     */
    override fun interrupt() {}

    override fun isStable(): Boolean {
        return true
    }

    // onCancelled() (the PortalAuthSigninHelper$Callback role) went to PortalAuthBackendImpl$SigninCallback.

    override fun onCheckedChanged(isChecked: Boolean) {
        // Ignores isChecked and rescans every checkbox in the fragment, so the button state never
        // depends on which box changed. For example, with three boxes all unchecked the result is
        // false and the button is disabled; an empty map also disables it.
        val clearDataFragment = mMetricaInitializer as ClearDataFragment
        var atLeastOneChecked = false
        @Suppress("UNCHECKED_CAST")
        for (preference in clearDataFragment.mKeyToCheckboxMap.values as Collection<CheckboxPreference>) {
            atLeastOneChecked = atLeastOneChecked or preference.isChecked()
        }
        clearDataFragment.mClearDataButton.setEnabled(atLeastOneChecked)
    }

    // onError() went to PortalAuthBackendImpl$SigninCallback with the other PortalAuthSigninHelper$Callback members.

    override fun onPlaybackStarted() {
        (mMetricaInitializer as Function0<*>).invoke()
    }

    fun onStateChanged(state: Int) {
        val model = mMetricaInitializer as SummarizationReaderButtonDataModelImpl
        // With logging enabled, a state outside 1 to 3 throws NullPointerException here. Without
        // logging, it reaches the when below and throws NoWhenBranchMatchedException, so it fails
        // either way.
        if (com.yandex.android.common.logger.Log.isEnabled()) {
            if (state != 1 && state != 2 && state != 3) {
                throw NullPointerException()
            }
        }
        val dataFlowController = model.dataFlowController
        // The first state maps to button state 1, the other two to button state 2.
        val buttonState = when (state - 1) {
            0 -> 1
            1, 2 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        // Each call emits a new data object, even if the button state has not changed.
        dataFlowController.emit(SummarizationReaderButtonData(buttonState))
    }

    // onSuccess(PortalAccountInfo) went to PortalAuthBackendImpl$SigninCallback.

    override fun onSwipeEnded(direction: Int) {
        (mMetricaInitializer as SwipeController).onSwipeEnded(direction)
    }

    /**
     * Always returns true after forwarding, whatever the controller does.
     */
    override fun onSwipeLeft(scrollAxis: Int): Boolean {
        (mMetricaInitializer as SwipeController).onSwipeLeft(scrollAxis)
        return true
    }

    override fun onSwipeProgress(progress: Float, acceleratedProgress: Float) {
        (mMetricaInitializer as SwipeController).onSwipeProgress(progress, acceleratedProgress)
    }

    /**
     * Always returns true after forwarding, as onSwipeLeft does.
     */
    override fun onSwipeRight(scrollAxis: Int): Boolean {
        (mMetricaInitializer as SwipeController).onSwipeRight(scrollAxis)
        return true
    }

    /**
     * Fills a popup from the controller's params. The title, close button, main button and top
     * background are optional and null-checked. The image and detail views are looked up only when
     * their params are not -1, and they are then cast without a null check.
     */
    override fun onViewInflated(view: View) {
        val title = view.findViewById<TextView>(R.id.bro_sentry_popup_textview_main)
        val closeButton = view.findViewById<View>(R.id.bro_sentry_popup_button_close)
        val button = view.findViewById<Button>(R.id.bro_sentry_popup_button)
        val topBackground = view.findViewById<View>(R.id.bro_sentry_popup_top_backround)
        val controller = mMetricaInitializer as PopupViewController
        val config = controller.mParams
        if (config.image != -1) {
            (ViewUtils.findViewById(R.id.bro_sentry_popup_image, view) as ImageView).setImageResource(config.image)
        }
        if (closeButton != null) {
            closeButton.setOnClickListener { controller.onCloseButtonClicked() }
        }
        if (button != null) {
            button.setText(config.buttonTitle)
            button.setOnClickListener { controller.onButtonClicked() }
            button.setAllCaps(config.buttonTitleIsAllCaps)
        }
        // Outbound clicks are wired only when outboundClickType is 1; for any other value the top
        // background gets no click listener.
        if (topBackground != null && config.outboundClickType == 1) {
            topBackground.setOnClickListener { controller.onOutboundClicked() }
        }
        if (title != null) {
            title.setText(config.title)
        }
        if (config.detail != -1) {
            (ViewUtils.findViewById(R.id.bro_sentry_popup_textview_details, view) as TextView).setText(config.detail)
        }
    }

    fun requestMetricaIdentifiers(component: ApplicationWithActivityComponent) {
        val metricaInitializer = mMetricaInitializer as MetricaInitializer
        // Waits for initialization to complete before the initialized check below reads the state.
        metricaInitializer.awaitInitializationCompleteAndNotifyConsumers()
        val recordHistogramProxy = component.getRecordHistogramProxy()
        if (metricaInitializer.mInitStateProvider.isInitialized()) {
            // A null result means nothing is pending, either because there was no result or
            // because an earlier call already recorded it.
            val initializeResult = metricaInitializer.mInitializeResult
            if (initializeResult != null) {
                recordResultHistograms(recordHistogramProxy, "MetricaInitializerAsyncInit", initializeResult)
                recordHistogramProxy.recordTimesHistogram(
                    "ABRO.MetricaInitializer.AwaitInitializationTime",
                    metricaInitializer.mInitializeResult.awaitTimeNs, TimeUnit.NANOSECONDS
                )
                // Histograms are recorded only once.
                metricaInitializer.mInitializeResult = null
            }
        }
    }

    /**
     * Resolves one color attribute against each view and applies it to the close icon tint, the
     * add button's text and compound drawable tint, and the body text.
     */
    override fun setTextAndIconsColor(colorAttr: Int) {
        val binding = mMetricaInitializer as LibraryBannerBinding
        val imageView = binding.bannerClose as ImageView
        imageView.setColorFilter(_Collections.color(colorAttr, imageView))
        val button: TextView = binding.bannerHeader as Button
        _Collections.setTextColorsRes(button, colorAttr)
        button.setCompoundDrawableTintList(ColorStateList.valueOf(_Collections.color(colorAttr, button)))
        _Collections.setTextColorRes(binding.bannerBody as TextView, colorAttr)
    }
}
