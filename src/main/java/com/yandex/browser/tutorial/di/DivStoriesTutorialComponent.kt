/*
 * Builds the div-stories tutorial screen's objects on demand and caches each one for reuse. Each
 * cache, access or opt method returns the object in its nullable field, or creates it on the first
 * call from constructor values and other caching methods, then stores it. Three feature flags are
 * read into fields once, at construction. They choose the stub or the real insets observable,
 * whether an onboarding reporter is supplied, and whether an errors reporter is attached.
 * cacheDivStoriesTutorialView sits at the top: it pulls in the controller and the reporter, builds
 * a DivConfiguration and a Div2Context, and binds views found in mFragmentRootView.
 */
package com.yandex.browser.tutorial.di

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.NodeChain
import androidx.fragment.app.FragmentActivity
import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler
import com.yandex.android.utils.UriQueryParamIterator
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl` as DivErrorsReporterFactoryImpl
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.config.Features
import com.yandex.browser.firstscreen.BackgroundVisibilityController
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener
import com.yandex.browser.firstscreen.StatusBarPainter
import com.yandex.browser.menu.items.SeparatorViewProvider
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.rating.TabGridViewHolderFactory
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.stories.StoriesInsetsObservable
import com.yandex.browser.tabs.ChromiumTabClickListener
import com.yandex.browser.tutorial.BrowserLoadingInfo
import com.yandex.browser.tutorial.DivStoriesLottieRawResProvider
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.tutorial.reporter.YazekaTutorialReporter
import com.yandex.browser.tutorial.video.div.DivStoriesParameters
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialFragment
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialLogic
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialReporter
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialStoriesController
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor
import com.yandex.camera.CameraApi
import com.yandex.div.DivAction
import com.yandex.div.core.Div2Context
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.lottie.DivLottieExtensionHandler
import com.yandex.div.svg.SvgDecoder
import com.yandex.div.video.ExoDivPlayerFactory
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.music.MusicLogger
import com.yandex.payment.divkit.DivTypeFace
import com.yandex.util.Icons
import com.yandex.yatagan.Optional
import com.yandex.yazeka.FlexNtpProviderImpl
import com.yandex.yazeka.R
import ru.yandex.common.util.Views
import ru.yandex.searchplugin.morda.standalone.welcome.ExternalBrowserLicenseAgreement
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialStatusBarPainter

class DivStoriesTutorialComponent(
    @JvmField val mBrowserLoadingInfo: BrowserLoadingInfo,
    backgroundVisibilityController: BackgroundVisibilityController,
    @JvmField val mFinishListener: OnFirstScreenFinishListener,
    statusBarPainter: TutorialStatusBarPainter,
    @JvmField val mNavigationBarManager: NavigationBarManagerImpl,
    @JvmField val mFragment: DivStoriesTutorialFragment,
    @JvmField val mParameters: DivStoriesParameters,
    @JvmField val mLicenseAgreement: ExternalBrowserLicenseAgreement,
    @JvmField val mRedirLogReporterWrapper: RedirLogReporterWrapper,
    @JvmField val mFragmentRootView: View,
    @JvmField val mDivImageLoader: DivImageLoader,
    @JvmField val mRootLayoutDimensions: RootLayoutDimensions,
    @JvmField val mFullyGesturalSystemNavigationMonitor: FullyGesturalSystemNavigationMonitor,
) {

    @JvmField
    val mBackgroundVisibilityController: BackgroundVisibilityController = backgroundVisibilityController

    /**
     * Held as StatusBarPainter, widened from TutorialStatusBarPainter;
     * cacheDivStoriesTutorialController passes it into the NodeChain.
     */
    @JvmField
    val mStatusBarPainter: StatusBarPainter = statusBarPainter

    /**
     * Flag values are sampled once, when the component is built, so a later flag change does not
     * reach it; this one decides whether optOfYazekaTutorialReporter returns a value or an empty
     * Optional.
     */
    @JvmField
    val mFeaturesYAZEKA_STORY_ONBOARDING_isEnabled: Boolean = Features.YAZEKA_STORY_ONBOARDING.isEnabled

    /**
     * Decides whether cacheDivStoriesTutorialView gives the DivConfiguration builder an errors
     * reporter; when false, mDivErrorsReporter is left unset.
     */
    @JvmField
    val mFeaturesDIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE_isEnabled: Boolean =
        Features.DIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE.isEnabled

    /**
     * When false, accessStoriesInsetsObservable returns the SvgDecoder stub; when true, it returns
     * a BarrierHolder.
     */
    @JvmField
    val mFeaturesDIV_TUTORIAL_isEdgeToEdgeEnabled: Boolean = Features.DIV_TUTORIAL.isEdgeToEdgeEnabled

    /**
     * Cache fields: each starts null and is filled by the method that reads it, on its first
     * successful call. The stub and the BarrierHolder field are the two choices of
     * accessStoriesInsetsObservable; because the flag is a val, at most one of them is ever
     * filled.
     */
    @JvmField var mActivityInstance: FragmentActivity? = null
    @JvmField var mDivDataProviderImplInstance: CameraApi? = null
    @JvmField var mDivStoriesInsetsObservableInstance: BarrierHolder? = null
    @JvmField var mDivStoriesTutorialControllerInstance: CameraApi? = null
    @JvmField var mDivStoriesTutorialLogicInstance: DivStoriesTutorialLogic? = null
    @JvmField var mDivStoriesTutorialReporterInstance: DivStoriesTutorialReporter? = null
    @JvmField var mDivStoriesTutorialViewInstance: ProfileInfo? = null
    @JvmField var mStoriesInsetsObservableStubInstance: SvgDecoder? = null
    @JvmField var mTutorialLifecycleDispatcherInstance: SafeAudioTrackWrapper? = null
    @JvmField var mTutorialReporterInstance: TutorialReporter? = null
    @JvmField var mYazekaTutorialReporterInstance: YazekaTutorialReporter? = null

    /**
     * Caches the fragment's host activity on the first call. requireActivity throws
     * IllegalStateException if the fragment is not attached at that moment. Once cached, the same
     * activity is returned even after the fragment detaches.
     */
    fun cacheActivity(): Activity {
        var cached = mActivityInstance
        if (cached == null) {
            cached = mFragment.requireActivity()
            mActivityInstance = cached
        }
        return cached
    }

    /**
     * Builds the stories controller once. A DivStoriesTutorialStoriesController is assembled from
     * the activity, the reporter, helpers built over mParameters, and a NodeChain that carries the
     * data provider. That result is then wrapped, together with a DivAction over mParameters and
     * the same data provider, in the CameraApi that is stored and returned.
     */
    fun cacheDivStoriesTutorialController(): CameraApi {
        var cached = mDivStoriesTutorialControllerInstance
        if (cached == null) {
            val activity = cacheActivity()
            val divStoriesTutorialReporter = cacheDivStoriesTutorialReporter()
            val separatorMenuItemAdapter = SeparatorViewProvider(cacheActivity(), 2)
            val uriQueryParamIterator = UriQueryParamIterator(cacheActivity(), mParameters)
            val fullyGesturalSystemNavigationMonitor = mFullyGesturalSystemNavigationMonitor
            // The data provider is created once and kept in mDivDataProviderImplInstance, so every
            // later read in this method gets the same instance.
            var cached2 = mDivDataProviderImplInstance
            if (cached2 == null) {
                val application = cacheActivity().application
                // accessStoriesInsetsObservable() caches its result, so this call and the one
                // passed to DivStoriesTutorialStoriesController yield one shared observable.
                val accessStoriesInsetsObservable = accessStoriesInsetsObservable()
                cached2 = CameraApi(
                    application,
                    accessStoriesInsetsObservable,
                    fullyGesturalSystemNavigationMonitor
                )
                mDivDataProviderImplInstance = cached2
            }
            val divDataProvider = cached2
            // Returns the cached reporter, so divStoriesTutorialReporter and
            // divStoriesTutorialReporter2 are the same object.
            val divStoriesTutorialReporter2 = cacheDivStoriesTutorialReporter()
            val flexNtpProviderImpl = FlexNtpProviderImpl(this, 9)
            // Empty when the onboarding flag field is false; the NodeChain receives this Optional
            // as is.
            val optOfYazekaTutorialReporter = optOfYazekaTutorialReporter()
            val divStoriesParameters = mParameters
            val statusBarPainter = mStatusBarPainter
            val navigationBarManager = mNavigationBarManager
            val requestDetailsBuilder = DivStoriesTutorialStoriesController(
                activity,
                divStoriesTutorialReporter,
                separatorMenuItemAdapter,
                uriQueryParamIterator,
                NodeChain(
                    divDataProvider,
                    divStoriesTutorialReporter2,
                    divStoriesParameters,
                    statusBarPainter,
                    navigationBarManager,
                    flexNtpProviderImpl,
                    optOfYazekaTutorialReporter,
                    24
                ),
                AlertDialogBuilder(),
                mFragmentRootView,
                navigationBarManager,
                accessStoriesInsetsObservable()
            )
            val fullyGesturalSystemNavigationMonitor2 = fullyGesturalSystemNavigationMonitor
            // mDivDataProviderImplInstance was filled a few steps earlier, so cached3 is the same
            // provider that the NodeChain received.
            var cached3 = mDivDataProviderImplInstance
            if (cached3 == null) {
                val application2 = cacheActivity().application
                val accessStoriesInsetsObservable2 = accessStoriesInsetsObservable()
                cached3 = CameraApi(
                    application2,
                    accessStoriesInsetsObservable2,
                    fullyGesturalSystemNavigationMonitor2
                )
                mDivDataProviderImplInstance = cached3
            }
            // The cached controller is this outer CameraApi, not requestDetailsBuilder, so callers
            // receive the wrapper.
            cached = CameraApi(
                requestDetailsBuilder,
                DivAction(22, mParameters, cached3)
            )
            // Stored only after every step above succeeds; if any step throws, the field stays
            // null and the next call rebuilds. Objects that were already cached, such as the data
            // provider, are kept.
            mDivStoriesTutorialControllerInstance = cached
        }
        return cached
    }

    /**
     * Builds the DivStoriesTutorialReporter once. On that first call it also caches a
     * TutorialReporter over mBrowserLoadingInfo and passes in the optional onboarding reporter.
     * The controller and the view both call this method, so they share one reporter.
     */
    fun cacheDivStoriesTutorialReporter(): DivStoriesTutorialReporter {
        var cached = mDivStoriesTutorialReporterInstance
        if (cached == null) {
            var cached2 = mTutorialReporterInstance
            if (cached2 == null) {
                cached2 = TutorialReporter(mBrowserLoadingInfo)
                mTutorialReporterInstance = cached2
            }
            cached = DivStoriesTutorialReporter(mParameters, cached2, optOfYazekaTutorialReporter())
            mDivStoriesTutorialReporterInstance = cached
        }
        return cached
    }

    /**
     * Builds the ProfileInfo that holds the Div2Context, the controller, and the license and
     * content views taken from mFragmentRootView by R.id.welcome_license and
     * R.id.tutorial_content. cacheDivStoriesTutorialController is called twice here and returns
     * the same instance both times.
     */
    fun cacheDivStoriesTutorialView(): ProfileInfo {
        var cached = mDivStoriesTutorialViewInstance
        if (cached == null) {
            val activity = cacheActivity()
            val controller = cacheDivStoriesTutorialController()
            val divStoriesTutorialReporter = cacheDivStoriesTutorialReporter()
            // The listener built from the controller and the reporter becomes the configuration's
            // action handler through AliceCloud2DivActionHandler.
            val actionListener = TabGridViewHolderFactory(23, controller, divStoriesTutorialReporter)
            val lottieRawResProvider = DivStoriesLottieRawResProvider()
            // Only a flag that is on produces a factory; the empty Optional makes the null check
            // below skip setting mDivErrorsReporter.
            val errorsReporterFactory: Optional<DivErrorsReporterFactoryImpl> =
                if (mFeaturesDIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE_isEnabled) {
                    Optional(DivErrorsReporterFactoryImpl(this, 1))
                } else {
                    Optional.empty()
                }
            val builder = DivConfiguration.Builder(mDivImageLoader)
            builder.mDivPlayerFactory = ExoDivPlayerFactory(activity)
            builder.mActionHandler = AliceCloud2DivActionHandler(actionListener, 2)
            builder.mTypefaceProvider = DivTypeFace(activity.applicationContext, 2)
            builder.mDiv2Logger = Div2Logger.STUB
            builder.extension(DivLottieExtensionHandler(lottieRawResProvider))
            val errorsReporterFactoryValue = errorsReporterFactory.value
            if (errorsReporterFactoryValue != null) {
                builder.mDivErrorsReporter = errorsReporterFactoryValue.create("tutorial")
            }
            // The debug panel setting copies Icons.isEnabled as it is when this configuration is
            // built.
            builder.mPermanentDebugPanelEnabled = Icons.isEnabled
            val configuration = builder.build()
            // The Div2Context pairs the activity with this configuration and is stored as
            // mLifecycle below.
            val divContext = Div2Context(activity, configuration)
            val controller2 = cacheDivStoriesTutorialController()
            cached = ProfileInfo()
            cached.mLifecycle = divContext
            cached.mPassportAccountsProvider = controller2
            // Kept in a local variable because the view is both stored and styled below.
            val licenseView: TextView = Views.findViewAndCast(R.id.welcome_license, mFragmentRootView)
            cached.mObservers = licenseView
            cached.mAccountChangeListener = Views.findViewAndCast(R.id.tutorial_content, mFragmentRootView)
            cached.mProfileInfoBridge = MusicLogger(cached)
            // This reads Features.YAZEKA_STORY_ONBOARDING at call time, not the field sampled at
            // construction. When it is on, the license only gets the DivStoriesYazekaLicenseText
            // style. When it is off, clicks go to a ChromiumTabClickListener built over this
            // ProfileInfo.
            if (Features.YAZEKA_STORY_ONBOARDING.isEnabled) {
                licenseView.setTextAppearance(R.style.DivStoriesYazekaLicenseText)
            } else {
                licenseView.setOnClickListener(ChromiumTabClickListener(cached, 26))
            }
            mDivStoriesTutorialViewInstance = cached
        }
        return cached
    }

    /**
     * Returns empty, and creates nothing, when the flag field is false. Otherwise it wraps one
     * cached YazekaTutorialReporter, so every caller gets the same instance inside a new Optional.
     */
    fun optOfYazekaTutorialReporter(): Optional<YazekaTutorialReporter> {
        if (!mFeaturesYAZEKA_STORY_ONBOARDING_isEnabled) {
            return Optional.empty()
        }
        var result = mYazekaTutorialReporterInstance
        if (result == null) {
            result = YazekaTutorialReporter()
            mYazekaTutorialReporterInstance = result
        }
        return Optional(result)
    }

    /**
     * Each branch caches its own object, so repeated calls within one component return the same
     * observable. When edge-to-edge is on, the BarrierHolder needs the activity, so the first call
     * goes through cacheActivity.
     */
    fun accessStoriesInsetsObservable(): StoriesInsetsObservable {
        if (!mFeaturesDIV_TUTORIAL_isEdgeToEdgeEnabled) {
            var observableStub = mStoriesInsetsObservableStubInstance
            if (observableStub == null) {
                observableStub = SvgDecoder()
                mStoriesInsetsObservableStubInstance = observableStub
            }
            return observableStub
        }
        var cachedObservable = mDivStoriesInsetsObservableInstance
        if (cachedObservable == null) {
            cachedObservable = BarrierHolder(cacheActivity(), mRootLayoutDimensions)
            mDivStoriesInsetsObservableInstance = cachedObservable
        }
        return cachedObservable
    }
}
