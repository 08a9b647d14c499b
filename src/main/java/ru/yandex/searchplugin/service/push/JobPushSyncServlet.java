/*
 * Runs the push sync jobs aimed at PushSyncService: static helpers schedule one of two fixed-id
 * jobs with their inputs in the job extras, and the instance turns a started job back into a task.
 * onCreate pulls preferences, the startup manager, the executor and provider holders from the
 * application component, and later steps read these fields. onStartJob hands the job to the
 * executor, dispatch branches on the job id to build either an auth-tracking task or a tags task,
 * and startTask records that task in mTasks so onStopJob can cancel it. mTasks is the state shared
 * across threads and is locked for each compound change.
 */
package ru.yandex.searchplugin.service.push;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.icon.Logger;
import com.yandex.android.common.logger.Log;
import com.yandex.android.log.SessionLoggerJob;
import com.yandex.android.utils.NamedAsyncTask;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.util.JobServiceCompat$ServiceBase;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.experiments.ExperimentIdsProviderImpl;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.pay.base.api.YPay;
import com.yandex.qrscanner.zxing.QrUrlData;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import kotlin.TuplesAppKt;

import org.json.JSONException;
import org.json.JSONObject;

import ru.talnetro.bouncycastle.asn1.ASN1Util;
import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.MainActivityProvider;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.morda.MordaModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.settings.RegionSynchronizer;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.searchplugin.utils.JobServiceUtils;


public final class JobPushSyncServlet extends AbstractJsHandler {

    /**
     * Holds the application component in f$0; dispatch resolves the basic request executor service
     * through it each time a task is built, not once at creation.
     */
    public BottomMenuBookPlayerViewHolderSyntheticLambda0 mRequestExecutorService;

    /**
     * Supplies the PortalAccountFacadeImpl given to TrackAuthTask; only the auth branch of
     * dispatch reads it.
     */
    public MainActivityProvider mPortalTokenInvalidator;
    public PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
    /**
     * Set in onCreate and read by dispatch, which throws NullPointerException through
     * requireNonNull if a job arrives before creation filled it.
     */
    public StartupManagerImpl mStartupManager;

    // Running tasks keyed by job id
    public final Map mTasks = Collections.synchronizedMap(new ArrayMap(3));
    public PushPreferencesImpl mPushPreferences;

    public JobPushSyncServlet(Logger initializer) {
        super(initializer);
    }

    @Override
    public final void onCreate() {
        ((JobServiceCompat$ServiceBase) parser).getApplicationContext();
        ASN1Util.trackLaunch("JOB_SERVICE_PushSyncService");
        // Every field dispatch needs is filled here, before any job can start; the request
        // executor and portal provider are kept as holders and resolved only when a task is built.
        mPushPreferences = TuplesAppKt.getApplicationStartComponent().getPushPreferences();
        YazekaAppMainApplicationComponent applicationComponent = TuplesAppKt.getApplicationComponent();
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) applicationComponent;
        mStartupManager = component.cacheStartupManager();
        mRequestExecutorService = new BottomMenuBookPlayerViewHolderSyntheticLambda0(applicationComponent, 26);
        mExecutorService = component.getExecutorService();
        mPortalTokenInvalidator = new MainActivityProvider(applicationComponent, 15);
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        if (Log.isEnabled()) {
            params.getJobId();
        }
        // The job's work moves off the calling thread onto the shared executor; returning true
        // keeps the job active until jobFinished is called for it.
        mExecutorService.execute(new SessionLoggerJob(this, params));
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Locking the map makes remove-and-cancel one step against startTask's replace, so the two
        // cannot interleave on the same job id.
        synchronized (mTasks) {
            NamedAsyncTask remove = (NamedAsyncTask) mTasks
                    .remove(params.getJobId());
            if (remove != null) {
                // cancel(true) may interrupt a running task; returning false means the stopped job
                // is not rescheduled.
                remove.cancel(true);
            }
        }
        return false;
    }

    public static void trackAuth(Context context, TrackAuthInfo trackAuthInfo) {
        // Nothing is scheduled while subscriptions are disabled, so the auth info is dropped
        // rather than queued.
        if (isSubscriptionsDisabled()) {
            return;
        }
        ComponentName componentName = ASN1Util.getComponentName(context, PushSyncService.class);
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putString("ru.yandex.searchplugin.pushservice.extra.TRACK_AUTH_INFO_AUTH_ACTION",
                trackAuthInfo.mAuthAction);
        persistableBundle.putString("ru.yandex.searchplugin.pushservice.extra.TRACK_AUTH_INFO_OAUTH_TOKEN",
                trackAuthInfo.mOauthToken);
        JobInfo.Builder builder = new JobInfo.Builder(108847231, componentName);
        // Network type 1 requires any connection, backoff policy 1 is exponential starting at 30
        // s, the job survives reboots, and it waits at least 30 s before its first run.
        builder.setRequiredNetworkType(1).setBackoffCriteria(30000L, 1).setPersisted(true).setMinimumLatency(30000L);
        JobServiceUtils.scheduleJobAsync(context, builder.setExtras(persistableBundle).build(), null);
    }

    /**
     * Returns true only when both flags are true: dialog needed true and shown false gives false.
     * When the first key was never stored it is written as false, which persists that default and
     * makes this call return false.
     */
    public static boolean isSubscriptionsDisabled() {
        YazekaAppMainApplicationComponent applicationComponent = TuplesAppKt.getApplicationComponent();
        TransactionableSharedPreferences transactionableSharedPreferences = ((Yatagan$YazekaAppMainApplicationComponent) applicationComponent).getAppPreferencesManager().mSharedPreferences;
        if (!transactionableSharedPreferences.mSharedPreferences
                .contains("push_confirm_dialog_needed")) {
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(transactionableSharedPreferences,
                    "push_confirm_dialog_needed", false);
        }
        return transactionableSharedPreferences.mSharedPreferences.getBoolean("push_confirm_dialog_needed", false)
                && transactionableSharedPreferences.mSharedPreferences.getBoolean("push_confirm_shown", false);
    }

    public static void sendTags(Context context, String regionId, String lang,
            boolean foreground) {
        // Background calls are dropped, so every tags job that gets scheduled carries
        // IS_FOREGROUND 1.
        if (!foreground || isSubscriptionsDisabled()) {
            return;
        }
        ComponentName componentName = ASN1Util.getComponentName(context, PushSyncService.class);
        PersistableBundle inputData = new PersistableBundle();
        // A null region or language is left out of the bundle, and dispatch then reads null for
        // it.
        if (regionId != null) {
            inputData.putString("ru.yandex.searchplugin.pushservice.extra.TAGS_REGION_ID", regionId);
        }
        if (lang != null) {
            inputData.putString("ru.yandex.searchplugin.pushservice.extra.TAGS_LANG", lang);
        }
        inputData.putInt("ru.yandex.searchplugin.pushservice.extra.IS_FOREGROUND", foreground ? 1 : 0);
        JobInfo.Builder builder = new JobInfo.Builder(143449923, componentName);
        // Same constraints as trackAuth: any network, exponential backoff from 30 s, persisted,
        // and a 30 s minimum delay.
        builder.setRequiredNetworkType(1);
        builder.setBackoffCriteria(30000L, 1);
        builder.setPersisted(true);
        builder.setMinimumLatency(30000L);
        JobInfo job = builder.setExtras(inputData).build();
        JobServiceUtils.scheduleJobAsync(context, job, null);
    }

    /**
     * Rebuilds a task from the extras written by trackAuth (id 108847231) or sendTags (id
     * 143449923), chosen by job id alone; any other id is finished at once without rescheduling.
     */
    public final void dispatch(JobParameters params) {
        int jobId = params.getJobId();
        if (jobId != 108847231) {
            if (jobId != 143449923) {
                super.jobFinished(params, false);
                return;
            }
            BaseBundle workJobExtra = params.getExtras();
            // A missing flag reads as 0, so only a stored 1 counts as foreground.
            boolean isForeground = ((BaseBundle) params.getExtras())
                    .getInt("ru.yandex.searchplugin.pushservice.extra.IS_FOREGROUND", 0) == 1;
            String regionId = workJobExtra.getString("ru.yandex.searchplugin.pushservice.extra.TAGS_REGION_ID");
            String lang = workJobExtra.getString("ru.yandex.searchplugin.pushservice.extra.TAGS_LANG");
            Context mApp = ((JobServiceCompat$ServiceBase) parser).getApplicationContext();
            YazekaAppMainApplicationComponent bindComponent = TuplesAppKt.getApplicationComponent();
            GpautoManagerImpl gpautoManager = ((Yatagan$YazekaAppMainApplicationComponent) bindComponent)
                    .cacheGpautoManagerImpl();
            UserPreferencesManagerImpl userPreferencesManager = ((Yatagan$YazekaAppMainApplicationComponent) bindComponent)
                    .mApplicationStartComponent.cacheUserPreferencesManager();
            BottomMenuBookPlayerViewHolderSyntheticLambda0 requestExecutorService = mRequestExecutorService;
            Objects.requireNonNull(requestExecutorService);
            RequestExecutorServiceImpl requestExecutorService2 = ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) requestExecutorService.f$0)
                    .cacheJavaxInjectNamedValueRequestExecutorServiceBasicRequestExecutorService();
            // Each task gets this servlet, the job parameters and a fresh lookup of the request
            // executor service from the component held in mRequestExecutorService.
            PushJobTaskParams multiPurposeHolder = new PushJobTaskParams(this, params, requestExecutorService2);
            StartupManagerImpl startupManagerImpl = mStartupManager;
            Objects.requireNonNull(startupManagerImpl);
            PushPreferencesImpl pushPreferences = mPushPreferences;
            Objects.requireNonNull(pushPreferences);
            RegionSynchronizer regionSynchronizer = ((Yatagan$YazekaAppMainApplicationComponent) bindComponent).cacheRegionSynchronizer();
            ExperimentIdsProviderImpl experimentIdsProviderImpl = ((Yatagan$YazekaAppMainApplicationComponent) bindComponent)
                    .cacheExperimentIdsProviderImpl();
            // Bundles app context, startup, location, user and push preferences, region and
            // experiment providers together with the job's inputs for TagsTask.
            TagsContext statsViewHolder = new TagsContext(mApp, startupManagerImpl, gpautoManager,
                    userPreferencesManager, pushPreferences, isForeground, regionId, regionSynchronizer, lang,
                    experimentIdsProviderImpl);
            // startTask replaces any task already stored for this job id.
            startTask(params, new TagsTask(multiPurposeHolder, statsViewHolder));
        } else {
            BaseBundle workJobExtra = params.getExtras();

            String authAction = workJobExtra
                    .getString("ru.yandex.searchplugin.pushservice.extra.TRACK_AUTH_INFO_AUTH_ACTION");
            String oauthToken = workJobExtra
                    .getString("ru.yandex.searchplugin.pushservice.extra.TRACK_AUTH_INFO_OAUTH_TOKEN");
            // A job without an auth action is treated as having no auth info and goes no further.
            Object openHelper = authAction == null ? null : new TrackAuthInfo(authAction, oauthToken);

            workJobExtra.toString();

            TrackAuthInfo trackAuthInfo2 = (TrackAuthInfo) openHelper;
            if (trackAuthInfo2 != null) {
                String oauthToken2 = trackAuthInfo2.mOauthToken;
                String authAction2 = trackAuthInfo2.mAuthAction;
                PushPreferencesImpl pushPreferences2 = mPushPreferences;
                Objects.requireNonNull(pushPreferences2);
                // The started auth is stored as JSON under STARTED_AUTH; if building the JSON
                // throws, that key is not written but AUTH_EVER_EXECUTED is still set and applied.
                SharedPreferences.Editor editor = pushPreferences2.mPreferences.edit();
                JSONObject data = new JSONObject();
                try {
                    data.put("authAction", authAction2);
                    data.put("oauthToken", oauthToken2);
                    editor.putString("STARTED_AUTH", data.toString());
                } catch (JSONException e) {
                    Objects.toString(openHelper);
                }
                editor.putBoolean("AUTH_EVER_EXECUTED", true);
                editor.apply();
                StartupManagerImpl startupManagerImpl2 = mStartupManager;
                Objects.requireNonNull(startupManagerImpl2);
                // Without an identity from the startup manager no auth task is started.
                QrUrlData identityId = (QrUrlData) startupManagerImpl2.mIdentityFetchStrategyVisitor
                        .visitReturnFast();
                if (identityId == null) {
                    return;
                }
                // A login without a token has nothing to report
                if (!"LOGIN".equals(authAction2) || !TextUtils.isEmpty(oauthToken2)) {
                    // Worked cases for the check above: action LOGIN with a null or empty token
                    // skips the task, while LOGIN with a token, or any other action even without a
                    // token, reaches this point.
                    BottomMenuBookPlayerViewHolderSyntheticLambda0 requestExecutorService2 = mRequestExecutorService;
                    Objects.requireNonNull(requestExecutorService2);
                    RequestExecutorServiceImpl requestExecutorServiceBasicRequestExecutorService = ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) requestExecutorService2.f$0)
                            .cacheJavaxInjectNamedValueRequestExecutorServiceBasicRequestExecutorService();
                    PushJobTaskParams taskParams = new PushJobTaskParams(this, params,
                            requestExecutorServiceBasicRequestExecutorService);
                    StartupManagerImpl startupManager = mStartupManager;
                    PushPreferencesImpl pushPreferences3 = mPushPreferences;
                    Objects.requireNonNull(pushPreferences3);
                    MainActivityProvider portalTokenInvalidator = mPortalTokenInvalidator;
                    Objects.requireNonNull(portalTokenInvalidator);
                    PortalAccountFacadeImpl portalAccountFacadeProvider = (PortalAccountFacadeImpl) portalTokenInvalidator
                            .get();
                    startTask(params, new TrackAuthTask(
                            taskParams, startupManager, pushPreferences3, trackAuthInfo2, portalAccountFacadeProvider));
                }
            }
        }
    }

    /**
     * Swaps in the new task for the job id: an older task still RUNNING is cancelled, one in any
     * other state is just dropped, and the new task is posted with this servlet to the UI thread.
     * The put and the post both happen under the map lock, so onStopJob sees either the old entry
     * or the new one.
     */
    public final void startTask(JobParameters params, BaseTask task) {
        int jobId = params.getJobId();
        synchronized (mTasks) {
            NamedAsyncTask asyncTask = (NamedAsyncTask) mTasks.remove(jobId);
            if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                asyncTask.cancel(true);
            }
            // Keyed by boxed Integer, matching the autoboxed lookup in onStopJob.
            mTasks.put(Integer.valueOf(jobId), task);
            YPay.postOnUiThread(new MordaModule$$ExternalSyntheticLambda1(12, this, task));
        }
    }

}
