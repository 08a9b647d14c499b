/*
 * Ties startup-info fetching to the activity lifecycle. It registers with the callback dispatcher
 * and queues an idle task on create and again on each resume. On destroy it drops that task and
 * any pending request. A request is posted on a Handler after a delay that scheduleRequest picks
 * from the last request time or from a doubling backoff. The latest StartupInfo and request time
 * survive activity recreation through the saved-instance Bundle, and restoring them pushes the
 * result to every observer, which may offer a one-time search-engine dialog.
 */
package com.yandex.browser.startup;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.helpers.StartupInfoBrandUpdater;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.net.UrlLoaderFetcherAdapter;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.clid.BrandIdHolder;
import com.yandex.clid.MetricaClidProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;
import com.yandex.yazeka.R;

import java.util.Iterator;

import just.adapter.JustAdapterDelegate;

import org.chromium.base.ObserverList;

import yads.x90$$ExternalSyntheticLambda0;

public final class StartupInfoProvider implements ActivityCreateWithNative, ActivitySaveInstanceStateWithNative, ActivityPauseResumeWithNative, ActivityDestroy {

    public final Activity mActivity;

    public final ActivityIdleTaskScheduler mIdleTaskScheduler;

    /**
     * The same instance is added to and removed from the idle scheduler, so each removal matches
     * the earlier add.
     */
    public final StartupInfoProvider$RequestIdleTask mIdleTask;
    /**
     * Backoff delay used when no wait remains from the last request; scheduleRequest starts it at
     * 15000 ms, doubles it after each use and caps it at 300000 ms.
     */
    public long mDelayInMillis = 15 * DateUtils.SECOND_IN_MILLIS;

    /**
     * Time of the last request in currentTimeMillis units. 0 means none is known, which
     * scheduleRequest treats as no remaining wait. It is saved and restored together with mResult.
     */
    public long mLastRequestDate;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * provider.
     */
    public final Handler mHandler;
    public final JustAdapterDelegate mStartupInfoFetcher;
    /**
     * Posted with a delay by scheduleRequest and removed by removePendingRequest; keeping it in a
     * field lets removeCallbacks match the posted object.
     */
    public final StartupInfoProvider$RequestTask mRequestTask;

    /**
     * Each entry is cast to StartupInfoBrandUpdater in notifyObservers$3, so an entry of any other
     * type fails there.
     */
    public final ObserverList mObservers = new ObserverList();

    /**
     * Null until restored from a Bundle; notifyObservers$3 reads its fields without a null check,
     * so it must be set before that call.
     */
    public StartupInfo mResult;

    public StartupInfoProvider(
            YandexBrowserMainActivity activity,
            PreferencesManager preferencesManager,
            DeviceIdProvider deviceIdProvider,
            ActivityIdleTaskScheduler idleTaskScheduler,
            UuidProvider uuidProvider,
            MetricaClidProvider metricaClidProvider,
            BrandIdHolder brandIdHolder,
            DisplayInfo displayInfo,
            ActivityCallbackDispatcher dispatcher,
            ChromiumUrlFetcherFactory chromiumUrlFetcherFactory,
            SpeechApiLanguageResolver speechApiLanguageResolver
    ) {
        this.mActivity = activity;
        this.mIdleTaskScheduler = idleTaskScheduler;
        this.mIdleTask = new StartupInfoProvider$RequestIdleTask(this);
        this.mHandler = new Handler();
        this.mRequestTask = new StartupInfoProvider$RequestTask(this);

        // Combines a WebView, an XML parser and a fetcher from the factory. The WebView is the
        // type that StartupRequestFactory$1 reads its Context, providers and speech values from
        // when it builds the request.
        this.mStartupInfoFetcher = new JustAdapterDelegate(
                new WebView(activity, preferencesManager, deviceIdProvider, uuidProvider, metricaClidProvider, brandIdHolder, displayInfo, speechApiLanguageResolver),
                new XmlStartupInfoParser(),
                chromiumUrlFetcherFactory.makeFetcher()
        );

        // Registers for the lifecycle callbacks this class implements.
        dispatcher.addListener(this);
    }

    /**
     * Runs every observer against the current result. Clids are updated first, and the brand
     * package is refreshed when that reports a change. Then, if the result asks to change the
     * search engine, a dialog may be shown.
     */
    public final void notifyObservers$3() {
        Iterator iterator = this.mObservers.iterator();
        while (iterator.hasNext()) {
            StartupInfoBrandUpdater updater = (StartupInfoBrandUpdater) iterator.next();
            StartupInfo result = this.mResult;
            if (updater.updateClids(result)) {
                updater.mBrandPackageBridge.updateBrandPackage();
            }
            if (!result.mChangeSearchEngine) {
                continue;
            }
            // The flag is set before the dialog shows, so the dialog appears at most once across
            // all observers and later launches, even if it is dismissed without a choice.
            if (!CommonPreferences.getBoolean("change_search_dialog_shown", false)) {
                CommonPreferences.setBoolean("change_search_dialog_shown", true);
                // One listener serves both buttons and is told which one was pressed.
                x90$$ExternalSyntheticLambda0 listener = new x90$$ExternalSyntheticLambda0(updater, 7);
                Context context = updater.mActivity;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.app_name));
                builder.setCancelable(true);
                builder.setMessage(context.getString(R.string.bro_change_engine));
                builder.setPositiveButton(context.getString(R.string.bro_change_engine_confirm), listener);
                builder.setNegativeButton(context.getString(R.string.bro_change_engine_decline), listener);
                AlertDialog dialog = builder.create();
                // Touches outside the dialog don't cancel it, but the back key still can, because
                // setCancelable is true.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Ignore touches on the dialog's views while they are obscured by another window.
                View[] views = {dialog.getListView(), dialog.getButton(-1), dialog.getButton(-2),
                        dialog.getButton(-3)};
                for (int i = 0; i < 4; i++) {
                    View view = views[i];
                    if (view != null) {
                        view.setFilterTouchesWhenObscured(true);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        // Restores only when onSaveInstanceStateWithNative stored a result; the restored
        // mLastRequestDate lets scheduleRequest keep the remaining wait across recreation.
        if (bundle != null && bundle.containsKey("STARTUP_RESULT_EXTRA")) {
            this.mResult = bundle.getParcelable("STARTUP_RESULT_EXTRA");
            this.mLastRequestDate = bundle.getLong("STARTUP_LAST_REQUEST_EXTRA");
            notifyObservers$3();
        }
        // The idle task is queued whether or not a result was restored.
        this.mIdleTaskScheduler.addTask(this.mIdleTask);
    }

    @Override
    public final void onActivityDestroy() {
        // Both steps are needed: dropping only the idle task would leave a posted request or an
        // in-flight fetch after the activity is gone.
        this.mIdleTaskScheduler.removeTask(this.mIdleTask);
        removePendingRequest();
    }

    @Override
    public final void onActivityPauseWithNative() {
    }

    @Override
    public final void onActivityResumeWithNative() {
        // Re-queues the idle task on every resume, first clearing the registration made at create
        // or at an earlier resume.
        ActivityIdleTaskScheduler activityIdleTaskScheduler = this.mIdleTaskScheduler;
        StartupInfoProvider$RequestIdleTask idleTask = this.mIdleTask;
        activityIdleTaskScheduler.removeTask(idleTask);
        activityIdleTaskScheduler.addTask(idleTask);
    }

    @Override
    public final void onSaveInstanceStateWithNative(Bundle bundle) {
        // Nothing is stored without a result, which matches the containsKey check on restore.
        if (this.mResult != null) {
            bundle.putParcelable("STARTUP_RESULT_EXTRA", this.mResult);
            bundle.putLong("STARTUP_LAST_REQUEST_EXTRA", this.mLastRequestDate);
        }
    }

    /**
     * Cancels both a request still waiting on the Handler and a fetch already handed to the
     * adapter; scheduleRequest calls this so that only one request is pending at a time.
     */
    public final void removePendingRequest() {
        this.mHandler.removeCallbacks(this.mRequestTask);
        this.mStartupInfoFetcher.applyPlugins = true;
        ((UrlLoaderFetcherAdapter) this.mStartupInfoFetcher.pluginPayloadsContainerPool).cancel();
    }

    /**
     * If a last request time is known, the delay is whatever is left of 28800000 ms since that
     * request; for example, a request 800000 ms ago gives 28000000 ms. When nothing is left, or no
     * time is known, the backoff is used instead.
     */
    public final void scheduleRequest() {
        long max;
        if (this.mLastRequestDate > 0) {
            // A clock set back makes the elapsed time negative and the wait longer than 28800000
            // ms; a result below zero is clamped to 0.
            long mLastRequestDate = (28800000 - (System.currentTimeMillis() - this.mLastRequestDate));
            max = Math.max(mLastRequestDate, 0);
        } else {
            max = 0;
        }
        // Backoff trace: successive calls wait 15000, 30000, 60000 and 120000 ms. On the fifth
        // call the doubled value, 480000, passes the cap, so that call and every later one waits
        // 300000 ms.
        if (max == 0) {
            max = this.mDelayInMillis;
            this.mDelayInMillis = max * 2;
            if (this.mDelayInMillis > 300000) {
                max = 300000;
                this.mDelayInMillis = 300000;
            }
        }
        // Clears any earlier request before posting, so repeated calls replace a pending request
        // rather than stack a second one.
        removePendingRequest();
        this.mHandler.postDelayed(this.mRequestTask, max);
    }
}
