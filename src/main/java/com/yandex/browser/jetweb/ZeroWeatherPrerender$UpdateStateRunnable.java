package com.yandex.browser.jetweb;

import android.app.Activity;
import android.net.Uri;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.div.core.expression.variables.DivVariableController;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import org.chromium.content_public.browser.WebContents;

/**
 * ZeroWeatherPrerender's posted state update: starts or releases the weather prerender.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 17), body unchanged.
 */
public final class ZeroWeatherPrerender$UpdateStateRunnable implements Runnable {
    public final ZeroWeatherPrerender mOwner;

    public ZeroWeatherPrerender$UpdateStateRunnable(ZeroWeatherPrerender owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        ActivationInfo activationInfo;
        // Same gating as the verticals prerender, for the weather page, also skipped in
        // incognito.
        ZeroWeatherPrerender zeroWeatherPrerender = (ZeroWeatherPrerender) mOwner;
        Activity activity = zeroWeatherPrerender.mActivity;
        WebPagePreloadScheduler weatherPreloadScheduler = zeroWeatherPrerender.mWebPagePreloadScheduler;
        zeroWeatherPrerender.mUpdatePreloaderStateScheduled = false;
        long weatherInstalledDate = zeroWeatherPrerender.mAppInstalledDate;
        int weatherRelevanceDays = ZeroWeatherPrerender.PRERENDERING_RELEVANCE_DAYS;
        // Prerender only while the last opening is recent enough; before the first opening only if allowed.
        if (weatherRelevanceDays == 0 || (((zeroWeatherPrerender.mWeatherLastOpenedDate = CommonPreferences.getLong("LAST_TIME_WEATHER_OPENED", weatherInstalledDate)) != weatherInstalledDate || ZeroWeatherPrerender.PRERENDER_BEFORE_FIRST_USE) && (System.currentTimeMillis() - zeroWeatherPrerender.mWeatherLastOpenedDate) / 86400000 <= weatherRelevanceDays)) {
            if (zeroWeatherPrerender.mIsColdRunDelayPassed) {
                Activator weatherActivator = zeroWeatherPrerender.mActivator;
                boolean isWeatherActivatedOutsideTab = false;
                if (weatherActivator.isActive() && !weatherActivator.mIsDeactivationInProgress && (activationInfo = weatherActivator.mCurrentActivation) != null && !activationInfo.isCurrentTab()) {
                    isWeatherActivatedOutsideTab = true;
                }
                if (isWeatherActivatedOutsideTab && !zeroWeatherPrerender.mInputBoxController.mHasFocus && !zeroWeatherPrerender.mAliceActivityOrVoiceStateDispatcher.mOpened && !zeroWeatherPrerender.mIncognitoStateHelper.isIncognito()) {
                    boolean noZeroWeather = ZeroWeatherPrerender.NO_ZERO_WEATHER;
                    boolean canPrerender = true;
                    if (noZeroWeather) {
                        // Without the zero weather page only a valid weather url from the div variables is prerendered.
                        canPrerender = false;
                        DivVariableController divVariableController = zeroWeatherPrerender.mDivVariableController;
                        String weatherUrlValue;
                        if (divVariableController.get("prerender_weather_url") != null && (weatherUrlValue = (String) divVariableController.get("prerender_weather_url").getValue()) != null && !weatherUrlValue.isEmpty()) {
                            // The parsed url is stored even if it fails the check, and
                            // the release path below then targets that stored url.
                            Uri parse = Uri.parse(weatherUrlValue);
                            zeroWeatherPrerender.mPrerenderWeatherUrl = parse;
                            canPrerender = UrlUtils.isYandexWeatherFromNtp(parse);
                        }
                    }
                    if (canPrerender) {
                        Uri weatherUrl = noZeroWeather ? zeroWeatherPrerender.mPrerenderWeatherUrl : ZeroWeatherPrerender.ZERO_WEATHER_URL;
                        if (weatherPreloadScheduler.isPreloading(weatherUrl)) {
                            return;
                        }
                        HashMap weatherParams = new HashMap();
                        long weatherLifetime = ZeroWeatherPrerender.PAGE_LIFETIME_MS;
                        if (weatherLifetime <= 0) {
                            weatherLifetime = 0;
                        }
                        WebContents weatherTargetWebContents = zeroWeatherPrerender.mJetwebTabsContextHelper.getLikelyTargetWebContentsOfPrerender();
                        WeakReference weatherTargetReference = weatherTargetWebContents != null ? new WeakReference(weatherTargetWebContents) : null;
                        ZeroWeatherPrerender$CustomPrerenderMatcherImpl weatherMatcher = new ZeroWeatherPrerender$CustomPrerenderMatcherImpl(zeroWeatherPrerender);
                        ZeroWeatherPrerender$PreloadedWeatherController preloadedWeatherController = zeroWeatherPrerender.mPreloadedWeatherController;
                        boolean weatherDarkTheme = zeroWeatherPrerender.mDarkTheme.isEnabledForWebContents();
                        weatherPreloadScheduler.preload(new PreloadParams(12, weatherUrl, weatherParams, 2, false, weatherLifetime, false, preloadedWeatherController, weatherTargetReference, weatherMatcher, null, weatherDarkTheme, 0, false));
                        if (ZeroWeatherPrerender.DEBUG_MODE) {
                            android.widget.Toast.makeText(activity, "Weather prerender started", 0).show();
                            return;
                        }
                        return;
                    }
                }
            }
        }
        // Release uses the same url choice as the start path, so a stop matches what
        // was started.
        boolean noZeroWeatherOnRelease = ZeroWeatherPrerender.NO_ZERO_WEATHER;
        Uri preloadedWeatherUrl = noZeroWeatherOnRelease ? zeroWeatherPrerender.mPrerenderWeatherUrl : ZeroWeatherPrerender.ZERO_WEATHER_URL;
        if (weatherPreloadScheduler.isPreloading(preloadedWeatherUrl)) {
            weatherPreloadScheduler.release(preloadedWeatherUrl);
            if (ZeroWeatherPrerender.DEBUG_MODE) {
                android.widget.Toast.makeText(activity, "Weather prerender cancelled", 0).show();
                return;
            }
            return;
        }
        return;
    }
}
