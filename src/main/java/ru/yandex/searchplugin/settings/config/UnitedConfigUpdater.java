/*
 * Decides whether to fetch the united config, runs the fetch on a dedicated executor, and writes
 * the parsed response into several preference stores. load turns an UpdateRequest into a status
 * and, when throttling allows, into a strategy for loadInternal. loadInternal checks the network,
 * replaces the shared mConfigFetchFuture under mMonitor when a new task may start, and for
 * synchronous strategies blocks on that future. executeRequest sends one request, records fetch
 * time and version, then saves country, geo, update info, experiment flags and geo country before
 * calling the callback. mConfigFetchFuture, mIsQueued and mConfigResponse are shared between
 * calling threads and the executor thread.
 */
package ru.yandex.searchplugin.settings.config;

import com.yandex.browser.report.MainReporter;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;


import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.stats.RequestStatsManager;
import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.net.ResponseParseException;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.config.Features;
import com.yandex.experiments.ExperimentsConfig;
import com.yandex.pay.base.api.YPay;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.mt.ui.MtUiActionRunnable;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchplugin.config.ConfigUpdateObserver;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl$3;
import ru.yandex.searchplugin.datasync.dagger.DatasyncModule$1;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.portal.api2.DivBenderHeader;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.experiment.FlagUpdater;
import ru.yandex.searchplugin.utils.ConstantFuture;
import ru.yandex.searchplugin.utils.MordaHandlers;

import yads.ft1$$ExternalSyntheticLambda0;
import yads.gn1$$ExternalSyntheticLambda5;
import yads.UpdateParams;
import yads.UpdateRequest;

public final class UnitedConfigUpdater {
    public final Lazy mRequestExecutorServiceProvider;
    public final Lazy mNetworkForecasterProvider;
    public final ConfigSaver mConfigSaver;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final BaseConfigRequestCreator mBaseConfigRequestCreator;
    public final Lazy mRequestStatsManager;
    public final AccountUserInfo mFallbackUpdateCallback;
    public final DatasyncModule$1 mExecutorService;
    public final DefaultNetworkStateProvider mNetworkStateProvider;
    public final Lazy mConfigUpdateObserver;
    public final MordaHandlers mConfigUpdateTimeController;

    /**
     * Replaced by each posted FutureTask; volatile so loadInternal can check isDone and call get
     * outside mMonitor and still see the latest task.
     */
    public volatile Future mConfigFetchFuture = new ConstantFuture();
    /**
     * Set only in the forced asynchronous branch of loadInternal; the forced synchronous path
     * reads it before waiting, to skip starting a second fetch.
     */
    public volatile boolean mIsQueued = false; //Принудительная асинхронная загрузка уже стоит в очереди.
    /**
     * Guards replacing mConfigFetchFuture so two callers that both saw a finished future cannot
     * each post a task.
     */
    public final Object mMonitor = new Object();

    /**
     * Last response executeRequest finished with; reused when a later fetch times out or fails to
     * parse, so the previous config is saved again instead of failing.
     */
    public ConfigResponseImpl mConfigResponse;

    public final DatasyncControllerImpl$3 mListener = new DatasyncControllerImpl$3(this, 1);
    public final DivBenderHeader mFetchStrategyVisitor = new DivBenderHeader(this, 2);

    /**
     * Every fetch task is posted through the wrapper built here around the given executor with the
     * "_ConfigUpdater" string.
     */
    public UnitedConfigUpdater(Lazy requestExecutorServiceProvider,
                               Lazy networkForecasterProvider,
                               PostTaskExecutors$ExecutorServiceWrapper executorService,
                               ConfigSaver configSaver,
                               AppPreferencesManagerImpl appPreferencesManager,
                               Lazy requestStatsManager,
                               DefaultNetworkStateProvider networkStateProvider,
                               Lazy configUpdateObserver,
                               MordaHandlers configUpdateTimeController,
                               AccountUserInfo fallbackUpdateCallback,
                               BaseConfigRequestCreator baseConfigRequestCreator) {
        mRequestExecutorServiceProvider = requestExecutorServiceProvider;
        mNetworkForecasterProvider = networkForecasterProvider;
        mConfigSaver = configSaver;
        mAppPreferencesManager = appPreferencesManager;
        mBaseConfigRequestCreator = baseConfigRequestCreator;
        mRequestStatsManager = requestStatsManager;
        mFallbackUpdateCallback = fallbackUpdateCallback;
        mExecutorService = new DatasyncModule$1(executorService, "_ConfigUpdater");
        mNetworkStateProvider = networkStateProvider;
        mConfigUpdateObserver = configUpdateObserver;
        mConfigUpdateTimeController = configUpdateTimeController;
    }

    /**
     * Status starts at 3, but every return path overwrites it with 1 or 2. Only the fetchRequest
     * path can yield 2, when the visitor returns false; the other paths return 1 even when
     * throttling skips loading.
     */
    public final ConfigUpdater$LoadResult load(UpdateRequest DataFetchStrategy, ConfigUpdater$Callback callback) {
        final ConfigUpdater$LoadResult result = new ConfigUpdater$LoadResult();
        result.status = 3;

        final DataFetchStrategy$1 fetchRequest = DataFetchStrategy.fetchRequest;
        if (fetchRequest != null) {
            // This path returns without calling loadInternal here and never sets the first-start
            // flag.
            result.status =  ((Boolean) fetchRequest.accept(mFetchStrategyVisitor)) ? 1 : 2;
            return result;
        }
        // A forced request ignores params and always uses FORCE_ASYNC.
        if (DataFetchStrategy.forced) {
            loadInternal(ConfigUpdater$UpdateStrategy.FORCE_ASYNC, callback);
            result.status = 1;
            return result;
        }

        final UpdateParams updateSettings = DataFetchStrategy.params;
        result.status = 1;
        if (updateSettings == null) {
            loadInternal(ConfigUpdater$UpdateStrategy.ASYNC, callback);
        } else {
            final ConfigUpdater$UpdateStrategy strategy = updateSettings.strategy;
            // With flexible loading, a non-forced strategy loads when the stored version code
            // differs from the constant or when the last fetch is older than obsolescenceMs.
            // Example: last fetch 1000, period 500, now 1600 gives 1500 < 1600, so it loads; at
            // now 1400 it skips. A missing time (-1) always loads.
            if (Features.FLEXIBLE_EXPERIMENTS_LOADING.isEnabled()) {
                if (strategy.mForced) {
                    loadInternal(strategy, callback);
                } else {
                    final long requestPeriod = updateSettings.obsolescenceMs;
                    final AppPreferencesManagerImpl manager = (AppPreferencesManagerImpl) mConfigUpdateTimeController.workerHandler;
                    //Конфиг уже загружался этой версией приложения.
                    if (manager.mSharedPreferences.mSharedPreferences
                            .getInt("last_experiment_config_fetch_version_code", -1) == 25120711) {
                        final long lastUpdate = manager.mSharedPreferences.mSharedPreferences
                                .getLong("last_experiment_config_fetch_time", -1L);
                        if (lastUpdate < 0 || lastUpdate + requestPeriod < System.currentTimeMillis()) {
                            loadInternal(strategy, callback);
                        }
                    } else {
                        loadInternal(strategy, callback);
                    }
                }
            }
            else {
                // Without flexible loading there is no time check: it loads when forced or when
                // the startup update type is anything but 1.
                if (strategy.mForced || mConfigUpdateTimeController.getStartupUpdateType() != 1) {
                    loadInternal(strategy, callback);
                }
            }
        }
        // Set once any params-based request passes through, whether or not a load ran;
        // executeRequest reads this flag when tracking the request start.
        if (updateSettings != null) {
            if (!mAppPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("first-start-pref-request", false)) {
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(mAppPreferencesManager.mSharedPreferences,
                        "first-start-pref-request", true);
            }
        }
        return result;
    }

    /**
     * Without a network it posts a runnable to the UI thread and returns; the callback is not
     * called on this path.
     */
    public final void loadInternal(final ConfigUpdater$UpdateStrategy config, final ConfigUpdater$Callback callback) {
        if (!mNetworkStateProvider.isNetworkAvailable()) {
            YPay.runOnUiThread(new PlusObserverRunnable(this, 22));
            return;
        }
        // A forced synchronous call first waits for whatever fetch is current. If a forced
        // asynchronous fetch was queued when it checked, that fetch is taken as fresh enough and
        // no new task is started.
        if (config.mForced && !config.mAsync) {
            //Если вызов не асинхронный, значит надо дождаться живой очереди с задачей загрузки конфига.
            try {
                final boolean needExecuteForAnotherUpdate = this.mIsQueued;
                mConfigFetchFuture.get();
                if (needExecuteForAnotherUpdate) {
                    return;
                }
            } catch (InterruptedException e) {
                // The strategy's rethrower decides whether the failure propagates; if it returns,
                // the interrupt flag is restored so callers still see the interruption.
                config.mRethrower.rethrowMaybe(e);
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                config.mRethrower.rethrowMaybe(e.getCause());
            }
        }

        // Unlocked pre-check that avoids taking mMonitor in the common case; both conditions are
        // checked again inside because another thread may have posted a task meanwhile.
        if (mConfigFetchFuture.isDone() || (config.mForced && config.mAsync && !mIsQueued)) {
            synchronized (mMonitor) {
                // A finished future lets any strategy post variant 0. Otherwise only a forced
                // asynchronous call with nothing queued posts variant 1, alongside the running
                // task, and later callers then track the new task. A non-forced call during a
                // running fetch posts nothing and only waits on it if synchronous.
                if (mConfigFetchFuture.isDone()) {
                    final FutureTask<Object> task = new FutureTask<>(
                            new UnitedConfigUpdater$$ExternalSyntheticLambda1(this, callback, 0), null);
                    mExecutorService.post(task);
                    mConfigFetchFuture = task;
                    // No code in this class waits on mMonitor; notifyAll only wakes threads that
                    // wait on it elsewhere.
                    mMonitor.notifyAll();
                } else {
                    if (config.mForced && config.mAsync && !mIsQueued) {
                        mIsQueued = true;
                        final FutureTask<Object> task = new FutureTask<>(
                                new UnitedConfigUpdater$$ExternalSyntheticLambda1(this, callback, 1), null);
                        mExecutorService.post(task);
                        mConfigFetchFuture = task;
                        mMonitor.notifyAll();
                    }
                }
            }
        }

        // Synchronous strategies wait at most mWaitTime; on timeout the method returns quietly and
        // the task keeps running.
        if (!config.mAsync) {
            try {
                mConfigFetchFuture.get(config.mWaitTime, config.mWaitTimeUnit);
            } catch (InterruptedException e) {
                config.mRethrower.rethrowMaybe(e);
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                config.mRethrower.rethrowMaybe(e.getCause());
            } catch (TimeoutException e) {
                return;
            }
        }
    }

    public final void executeRequest(ConfigUpdater$Callback callback) {
        final Lazy stats = mRequestStatsManager;
        final AppPreferencesManagerImpl preferences = mAppPreferencesManager;
        final Lazy observer = mConfigUpdateObserver;
        // Resolves the observer lazy before the network call; it is used again after saving.
        observer.get();
        ConfigRequest request = null;
        ConfigResponseImpl response = null;
        IOException exception = null;
        try {
            request = (ConfigRequest) mBaseConfigRequestCreator.createConfigRequestBuilder().build();
            final RequestExecutorServiceImpl service = (RequestExecutorServiceImpl) mRequestExecutorServiceProvider.get();
            final RequestExecutorServiceImpl$2 callable = new RequestExecutorServiceImpl$2(service);
            ((RequestStatsManager) stats.get()).trackStart(request.mRequestId,
                    !preferences.mSharedPreferences.mSharedPreferences.getBoolean("first-start-pref-request", false));
            response = (ConfigResponseImpl) callable.execute(request);
        } catch (final SocketTimeoutException e) {
            // Timeouts and parse errors fall back to the cached response, so the callback gets
            // onSuccess with the old config. On the first fetch the cache is null, so this still
            // ends in onFailure carrying the exception.
            response = mConfigResponse;
            exception = e;
        } catch (final ResponseParseException e) {
            response = mConfigResponse;
            exception = e;
        } catch (final IOException e) {
            // Other IO errors never fall back; response stays null.
            exception = e;
        } finally {
            // Runs even on failure, so the obsolescence check in load also counts failed attempts
            // and will not retry before the period passes.
            preferences.setLastExperimentConfigFetchTimestamp(System.currentTimeMillis());
            preferences.setLastExperimentConfigFetchVersionCode();
        }
        if (Features.SEARCHAPP_CONFIG_REQUEST_DEBUG_LOGS.isEnabled()) {
            final SdkComponentHolder2 logCallback = request.mLogCallback;
            final HashMap params = new HashMap<>();
            final String url = (String) logCallback.primary;
            // The query is stripped before logging, so "path?a=1" is reported as "path". A null
            // response code is logged as the string "null".
            params.put("url", url != null ? Uri.parse(url).buildUpon().clearQuery().build().toString() : null);
            params.put("response code", String.valueOf((Integer) logCallback.secondary));
            params.put("result", (Throwable) logCallback.tertiary == null ? "success" : "fail");
            MainReporter.logEvent("united config request complete", params);
            final Throwable error = (Throwable) logCallback.tertiary;
            if (error != null) {
                final String message = error.getMessage();
                MainReporter.logError("united config request exception", message == null ? "null" : message,
                        (Throwable) logCallback.tertiary);
            }
        }
        // exception can be null here if execute returned null without throwing.
        if (response == null) {
            if (callback != null) {
                callback.onFailure(exception);
            }
            return;
        }

        //Сохранение полученного конфига.
        final ConfigSaver saver = mConfigSaver;
        final Lazy preferencesProvider =
                (Lazy) saver.mAppPreferencesManagerProvider;
        final AliceIconPreferences versioningPreferences = (AliceIconPreferences) saver.mVersioningPreferencesManager;
        // The locale country is written only when the response marks it reliable; the geo country
        // below is stored either way.
        if (response.mCountryReliable) {
            ((OkHttpCallbackApp) saver.mLocaleContextWrapperPreferences).setCountry(response.mCountry);
        }
        final AppPreferencesManagerImpl geoPreferences = (AppPreferencesManagerImpl) preferencesProvider.get();
        final GeoSettingsManager geoSettingsManager = (GeoSettingsManager)
                ((Lazy) saver.mGeoSettingsManagerProvider).get();
        // Geo settings are written inside a single preferences transaction.
        geoPreferences.doInTransaction(new ft1$$ExternalSyntheticLambda0(geoSettingsManager, response, geoPreferences, 4));
        final ConfigResponseImpl$UpdateInfo updateInfo = response.mUpdateInfo;
        if (updateInfo != null) {
            final int versionCode = updateInfo.code;
            final SharedPreferences versionPreferences = versioningPreferences.mPreferences;
            // Update info is stored only when the server's version code is higher than the stored
            // one (0 if none). Example: stored 0, code 120 resets the suggested flag, stores 120
            // and the download URL, then reads the description for 120.
            if (versionPreferences.getInt("latest_app_version", 0) < versionCode) {
                versionPreferences.edit().putBoolean("app_update_was_suggested", false).apply();
                final int previousVersionCode = versionPreferences.getInt("latest_app_version", 0);
                final SharedPreferences.Editor editor = versionPreferences.edit().putInt("latest_app_version", versionCode);
                if (previousVersionCode != versionCode) {
                    CachePolicy$EnumUnboxingLocalUtility.m(versionPreferences, "app_update_was_suggested", false);
                }
                editor.apply();
                CachePolicy$EnumUnboxingLocalUtility.m(versionPreferences, "download_url", (String) updateInfo.message);
                final SparseArray descriptions = (SparseArray) updateInfo.protocol;
                if (descriptions != null) {
                    final String description = (String) descriptions.get(versionCode);
                    if (!TextUtils.isEmpty(description)) {
                        try {
                            // The JSON must hold both fields. If "title" is missing, the
                            // description is already saved and only the title is skipped.
                            final JSONObject json = new JSONObject(description);
                            final String text = json.getString("description");
                            versionPreferences.edit().putString("latest_vertion_description", text).apply();
                            final String title = json.getString("title");
                            versionPreferences.edit().putString("latest_vertion_title", title).apply();
                        } catch (JSONException e) {
                            //Некорректное описание версии пропускается.
                        }
                    }
                }
            }
        }
        final ScarabLogsProvider experimentConfig = response.mExperimentConfigResponse;
        // A response without an experiment config throws here, after country, geo and update data
        // have been saved, and the callback is not called.
        Objects.requireNonNull(experimentConfig);
        final AppPreferencesManagerImpl experimentPreferences = (AppPreferencesManagerImpl) preferencesProvider.get();
        final FlagUpdater flagUpdater = (FlagUpdater)
                ((Lazy) saver.mFlagUpdaterProvider).get();
        final Lazy cookieManagerProvider =
                (Lazy) saver.mCookieManagerProvider;
        // Experiment flags and cookies are written in one transaction with the flag updater and
        // cookie manager lazy.
        experimentPreferences.doInTransaction(new gn1$$ExternalSyntheticLambda5(experimentConfig, experimentPreferences,
                cookieManagerProvider, flagUpdater, 13));
        final HttpHeaders headers = (HttpHeaders) experimentConfig.executor;
        String expBoxes;
        if (headers == null) {
            expBoxes = null;
        } else {
            expBoxes = headers.getFirst("X-Yandex-ExpBoxes");
        }
        // An absent header or value becomes an empty string, so logExperimentsIds always gets a
        // non-null boxes value.
        if (expBoxes == null) {
            expBoxes = "";
        }
        final ExperimentsConfig metrikaProvider = (ExperimentsConfig) experimentConfig.metrikaProvider;
        if (metrikaProvider != null) {
            ((LogsProvider) saver.mLogsProvider).logExperimentsIds(expBoxes, metrikaProvider.testids);
        }
        final AppPreferencesManagerImpl geoCountryPreferences = (AppPreferencesManagerImpl) preferencesProvider.get();
        final String geoCountry = response.mGeoCountry;
        final boolean geoCountryReliable = response.mGeoCountryReliable;
        // The geo country and its reliability flag are stored together in one edit.
        geoCountryPreferences.mSharedPreferences.edit().putString("geo_country_code", geoCountry)
                .putBoolean("geo_country_code_is_reliable", geoCountryReliable).apply();

        final ConfigUpdateObserver configObserver = (ConfigUpdateObserver) observer.get();
        // The observer is notified on the UI thread only when the browser process is ready;
        // otherwise this update is not reported to it.
        if (configObserver.browserLoadingController.isBrowserProcessReady()) {
            YPay.runOnUiThread(new MtUiActionRunnable(configObserver, 29), 6);
        }
        if (callback != null) {
            final ScarabLogsProvider successConfig = response.mExperimentConfigResponse;
            Objects.requireNonNull(successConfig);
            callback.onSuccess(successConfig);
        }
        ((RequestStatsManager) stats.get()).track(4, request.mRequestId);
        // When the cached fallback was used, response is the same object and the cache is left
        // unchanged.
        if (response != mConfigResponse) {
            mConfigResponse = response;
        }
    }
}
