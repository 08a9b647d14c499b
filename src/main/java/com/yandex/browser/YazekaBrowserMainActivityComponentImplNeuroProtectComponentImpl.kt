/*
 * Supplies objects for a protect-related scope, caching some in nullable fields and building
 * others anew on each request. Two cache methods build their object once. They use dependencies
 * from the activity component and from the slide panel component, whose Lazy values are unwrapped
 * with get() at build time. switch$$access maps an integer index to a binding: index 0 goes
 * through the cache, indices 1 to 3 build a fresh object on each call, and every other index
 * yields null.
 */
package com.yandex.browser

import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.lib.LibBroHost
import com.yandex.browser.lib.protect.SiteDataCleanerPopupFactory
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.protect.trackers.TrackersVariablesUpdater
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.utils.ExternalOptional
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.yatagan.Lazy
import yads.`vc$$ExternalSyntheticLambda0`

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$NeuroProtectComponentImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mSlidePanelComponent: SlidePanelComponent,
    @JvmField val mYtpController: ExternalOptional,
    @JvmField val mCommonPopupFactory: ExternalOptional,
) {
    @JvmField var mProtectBootstrapperInstance: LibBroHost? = null
    @JvmField var mProtectPermissionsControllerInstance: WebSearcher? = null
    @JvmField var mTrackersVariablesUpdaterInstance: TrackersVariablesUpdater? = null

    /**
     * Builds the WebSearcher on the first call and returns the stored instance on every call after
     * that.
     */
    fun cacheProtectPermissionsController(): WebSearcher {
        var protectPermissionsController = mProtectPermissionsControllerInstance
        if (protectPermissionsController == null) {
            // activeDetailsStateController is cast to Lazy and unwrapped with get(). If the value
            // or its result has another type, the first call throws ClassCastException.
            protectPermissionsController = WebSearcher(
                (mSlidePanelComponent.getInternals().activeDetailsStateController as Lazy<*>).get() as ActiveDetailsStateController,
                mYazekaBrowserMainActivityComponent.cacheProtectFeatureRepository(),
                mYazekaBrowserMainActivityComponent.cacheProtectStatusObservable(),
                mYazekaBrowserMainActivityComponent.cacheProtectReporter())
            mProtectPermissionsControllerInstance = protectPermissionsController
        }
        return protectPermissionsController
    }

    fun cacheTrackersVariablesUpdater(): TrackersVariablesUpdater {
        var trackersVariablesUpdater = mTrackersVariablesUpdaterInstance
        if (trackersVariablesUpdater == null) {
            // The updater takes the activity, the optional mYtpController and the slide panel's
            // unwrapped CommonVariablesHolder. It also takes two reporters from the activity
            // component's caches, and cacheProtectReporter is used by both cache methods here.
            trackersVariablesUpdater = TrackersVariablesUpdater(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYtpController,
                (mSlidePanelComponent.getInternals().commonVariablesHolder as Lazy<*>).get() as CommonVariablesHolder,
                mYazekaBrowserMainActivityComponent.cacheSlidePanelErrorReporter(),
                mYazekaBrowserMainActivityComponent.cacheProtectReporter())
            mTrackersVariablesUpdaterInstance = trackersVariablesUpdater
        }
        return trackersVariablesUpdater
    }

    // Returns the binding with the given index for the generated providers.
    fun `switch$$access`(i: Int): Any? {
        // Example: two calls with 0 return one shared TrackersVariablesUpdater, while two calls
        // with 1 return two distinct SiteDataCleanerPopupFactory objects.
        return when (i) {
            0 -> cacheTrackersVariablesUpdater()
            1 -> SiteDataCleanerPopupFactory(mCommonPopupFactory)
            // A new FeedbackHelperImpl on each call. Its last argument is a provider built on this
            // component and cast to Lazy<Any>, not a ready object.
            2 -> FeedbackHelperImpl(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(),
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 13, 12),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 3, 21) as Lazy<Any>)
            // Takes mApplication from the application component rather than the activity used by
            // the other bindings.
            3 -> FeedbackAppearanceImpl(
                mYazekaAppMainApplicationComponent.mApplication,
                zzf(25),
                mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDialogFeedbackAccountInfoProvider())
            else -> {
                // Any index outside 0 to 3 runs this call and then returns null to the caller.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}
