package com.yandex.browser.jetweb;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import org.chromium.content_public.browser.WebContents;

/**
 * VerticalsZeroPagePrerender's posted state update: starts or releases the verticals prerender.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 16), body unchanged.
 */
public final class VerticalsZeroPagePrerender$UpdateStateRunnable implements Runnable {
    public final VerticalsZeroPagePrerender mOwner;

    public VerticalsZeroPagePrerender$UpdateStateRunnable(VerticalsZeroPagePrerender owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        ActivationInfo activationInfo;
        // Verticals counterpart of the zero-serp check. It releases the preload
        // whenever any condition fails.
        VerticalsZeroPagePrerender verticalsZeroPagePrerender = (VerticalsZeroPagePrerender) mOwner;
        WebPagePreloadScheduler verticalsPreloadScheduler = verticalsZeroPagePrerender.webPagePreloadScheduler;
        verticalsZeroPagePrerender.updatePreloaderStateScheduled = false;
        long verticalsInstalledDate = verticalsZeroPagePrerender.appInstalledDate;
        // The condition below also stores the last-opened date in the field. Elapsed
        // days truncate: an opening 3.9 days ago counts as 3, so it passes when the
        // limit is 3 or more.
        int verticalsRelevanceDays = VerticalsZeroPagePrerender.PRERENDERING_RELEVANCE_DAYS;
        // Prerender only while the last opening is recent enough; before the first opening only if allowed.
        if (verticalsRelevanceDays == 0 || (((verticalsZeroPagePrerender.verticalsLastOpenedDate = CommonPreferences.getLong("LAST_TIME_VERTICALS_OPENED", verticalsInstalledDate)) != verticalsInstalledDate || VerticalsZeroPagePrerender.PRERENDER_BEFORE_FIRST_USE) && (System.currentTimeMillis() - verticalsZeroPagePrerender.verticalsLastOpenedDate) / 86400000 <= verticalsRelevanceDays)) {
            // Nothing starts before the cold run delay has passed. Until then an
            // existing preload is released below.
            if (verticalsZeroPagePrerender.isColdRunDelayPassed) {
                Activator verticalsActivator = verticalsZeroPagePrerender.activator;
                boolean isVerticalsActivatedOutsideTab = false;
                if (verticalsActivator.isActive() && !verticalsActivator.mIsDeactivationInProgress && (activationInfo = verticalsActivator.mCurrentActivation) != null && !activationInfo.isCurrentTab()) {
                    isVerticalsActivatedOutsideTab = true;
                }
                // Starts only when activated outside the current tab, with the input
                // box unfocused and Alice closed. A preload of the url that is already
                // running is left as is.
                if (isVerticalsActivatedOutsideTab && !verticalsZeroPagePrerender.inputBoxController.mHasFocus && !verticalsZeroPagePrerender.aliceActivityOrVoiceStateDispatcher.mOpened) {
                    if (verticalsPreloadScheduler.isPreloading(VerticalsZeroPagePrerender.VERTICAL_URL)) {
                        return;
                    }
                    HashMap hashMap = new HashMap();
                    // A negative lifetime is clamped to 0.
                    long verticalsLifetime = VerticalsZeroPagePrerender.PAGE_LIFETIME_MS;
                    if (verticalsLifetime <= 0) {
                        verticalsLifetime = 0;
                    }
                    WebContents likelyTargetWebContentsOfPrerender = verticalsZeroPagePrerender.jetwebTabsContextHelper.getLikelyTargetWebContentsOfPrerender();
                    // The target contents are held weakly so the preload does not keep
                    // them alive.
                    WeakReference weakReference = likelyTargetWebContentsOfPrerender != null ? new WeakReference(likelyTargetWebContentsOfPrerender) : null;
                    ZeroSerpPreloader$CustomPrerenderMatcherImpl verticalsMatcher = new ZeroSerpPreloader$CustomPrerenderMatcherImpl(verticalsZeroPagePrerender, verticalsPreloadScheduler);
                    VerticalsZeroPagePrerender$PreloadedVerticalsController preloadedVerticalsController = verticalsZeroPagePrerender.preloadedVerticalsController;
                    boolean isEnabledForWebContents = verticalsZeroPagePrerender.darkTheme.isEnabledForWebContents();
                    verticalsPreloadScheduler.preload(new PreloadParams(10, VerticalsZeroPagePrerender.VERTICAL_URL, hashMap, 2, false, verticalsLifetime, false, preloadedVerticalsController, weakReference, verticalsMatcher, null, isEnabledForWebContents, 0, false));
                    VerticalsZeroPagePrerender$EventLogger.logEvent("prerender vertical zero started");
                    verticalsZeroPagePrerender.logStatus("Verticals prerender started");
                    return;
                }
            }
        }
        // Any failed condition ends up here and releases a running verticals preload.
        if (verticalsPreloadScheduler.isPreloading(VerticalsZeroPagePrerender.VERTICAL_URL)) {
            verticalsPreloadScheduler.release(VerticalsZeroPagePrerender.VERTICAL_URL);
            VerticalsZeroPagePrerender$EventLogger.logEvent("prerender vertical zero canceled");
            verticalsZeroPagePrerender.logStatus("Verticals cancelled");
            return;
        }
        return;
    }
}
