/*
 * Wraps the app's SharedPreferences in a transactional wrapper and exposes typed reads and writes
 * for first start, country, domain list, cookies, GDPR state, Alice icon flags and experiment
 * config fetch data. The constructor records first start, submits a startup task to the given
 * executor, and sets up a lazy dialog-enabled value and live data for the saved experiment config
 * flag. The parsed domain list is cached in a single entry keyed by the stored string. Identity
 * cookies held before the GDPR notice are written only when setGdprNotificationShown runs, under
 * one monitor.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.os.OutcomeReceiverKtApp;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.android.websearch.util.BraceExpansionFormat$BadFormatException;
import com.yandex.android.websearch.util.Safe;
import com.yandex.android.websearch.util.YandexDomainList;
import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.yatagan.Lazy;
import com.yandex.xplat.xflags.ConditionEvaluator;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.common.util.TransactionableSharedPreferences$TransactionableEditor;
import ru.yandex.searchplugin.AppStarter$1;
import ru.yandex.searchplugin.experiments.ExperimentInventoryProd;
import ru.yandex.searchplugin.morda.teaser.UrlTeaser;
import ru.yandex.searchplugin.settings.experiment.flags.alice.AliceFlagInventory;
import ru.yandex.searchplugin.settings.experiment.flags.alice.FlagHandler;
import ru.yandex.searchplugin.utils.CountryUtilsCache;

public class AppPreferencesManagerImpl {
    /**
     * Shared instance used as the only key for the domain list entry in mParseCache.
     */
    public static final UrlTeaser YANDEX_DOMAIN_LIST_PARSE_KEY = new UrlTeaser();
    public final Context mAppContext;
    public final CountryUtilsCache mCountryUtilsCache;
    public final ThreadSafeLazy mDialogEnabled;
    public final boolean mFirstStart;
    public volatile Map mHosts = new ArrayMap(0);
    public final CountDownLatch mInitializationLatch = new CountDownLatch(1);
    public final ConditionEvaluator mParseCache = new ConditionEvaluator(4);
    public final MutableLiveData mExperimentConfigSavedLiveData;
    public final ExperimentInventoryProd mExperimentInventory;
    public final TransactionableSharedPreferences mSharedPreferences;
    public final StartAppPreferencesManager mStartAppPreferencesManager;
    /**
     * Pending values held until setGdprNotificationShown writes them, guarded by
     * mYandexCookiesToSaveMonitor.
     */
    public String mYandexUidToSaveAfterGdpr = null;
    public String mYandexICookieToSaveAfterGdpr = null;
    public String mYandexSaeCookieToSaveAfterGdpr = null;
    public final Object mYandexCookiesToSaveMonitor = new Object();

    public AppPreferencesManagerImpl(
            Context context,
            SharedPreferences sharedPreferences,
            PostTaskExecutors$ExecutorServiceWrapper postTaskExecutors$ExecutorServiceWrapper,
            StartAppPreferencesManager startAppPreferencesManager,
            ExperimentInventoryProd experimentInventoryProd,
            Lazy yatagan$PilotServiceComponent$ProviderImpl,
            CountryUtilsCache countryUtilsCache) {
        this.mSharedPreferences = new TransactionableSharedPreferences(sharedPreferences);
        this.mStartAppPreferencesManager = startAppPreferencesManager;
        this.mAppContext = context;
        // A missing key reads as true and is then stored as false, so mFirstStart is true on the
        // first construction and false on every later one.
        boolean z = this.mSharedPreferences.mSharedPreferences.getBoolean("is_first_start", true);
        if (z) {
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(this.mSharedPreferences, "is_first_start", false);
        }
        this.mFirstStart = z;
        this.mExperimentInventory = experimentInventoryProd;
        this.mCountryUtilsCache = countryUtilsCache;
        // The startup task runs on the executor, so it may still be running after the constructor
        // returns.
        postTaskExecutors$ExecutorServiceWrapper.execute(new AppStarter$1(this));
        // The dialog-enabled value is computed by the provider on first access and reused after
        // that.
        this.mDialogEnabled = new ThreadSafeLazy(new DialogEnabledProvider(yatagan$PilotServiceComponent$ProviderImpl), 0);
        // Seeded with the stored flag, which is false if it was never saved.
        this.mExperimentConfigSavedLiveData = new MutableLiveData(Boolean.valueOf(this.mSharedPreferences.mSharedPreferences.getBoolean("experiment_config_saved", false)));
    }

    /**
     * Opens a transaction editor under the wrapper's lock, runs the block without holding that
     * lock, and ends the transaction in finally, so it also ends when the block throws.
     */
    public final void doInTransaction(Runnable runnable) {
        TransactionableSharedPreferences transactionableSharedPreferences = this.mSharedPreferences;
        synchronized (transactionableSharedPreferences) {
            transactionableSharedPreferences.mTransactionEditor = new TransactionableSharedPreferences$TransactionableEditor(transactionableSharedPreferences.mSharedPreferences.edit());
        }
        try {
            runnable.run();
        } finally {
            this.mSharedPreferences.endTransaction();
        }
    }

    /**
     * The flag must have a handler in AliceFlagInventory.HANDLERS; otherwise get returns null and
     * the call throws NullPointerException.
     */
    public final Object getAliceFlagValue(ExperimentFlag experimentFlag) {
        return ((FlagHandler) AliceFlagInventory.HANDLERS.get(experimentFlag)).getValue(this.mAppContext, this);
    }

    /**
     * A non-empty forced country, worked out from the stored code and the auto-detection setting
     * (default true), wins; otherwise the stored code is returned, which may be null.
     */
    public String getCountryCode() {
        TransactionableSharedPreferences transactionableSharedPreferences = this.mSharedPreferences;
        String string = transactionableSharedPreferences.mSharedPreferences.getString("country_code", null);
        boolean z = transactionableSharedPreferences.mSharedPreferences.getBoolean("settings_country_auto_detection_enabled", true);
        String forcedCountryByFeature = OutcomeReceiverKtApp.getForcedCountryByFeature(string, z);
        if (!TextUtils.isEmpty(forcedCountryByFeature)) {
            return forcedCountryByFeature;
        }
        return transactionableSharedPreferences.mSharedPreferences.getString("country_code", null);
    }

    /**
     * Parsing is skipped when the stored string equals the one cached with the last result. An
     * empty string or a brace-expansion format error gives the default list, and that result is
     * cached too, so a bad string is not parsed again until it changes.
     */
    public final YandexDomainList getYandexDomainList() {
        String string = this.mSharedPreferences.mSharedPreferences.getString("yandex_domain_list_string", "");
        ConditionEvaluator conditionEvaluator = this.mParseCache;
        Pair pair = (Pair) conditionEvaluator.parameters.get(YANDEX_DOMAIN_LIST_PARSE_KEY);
        if (pair != null && Safe.equal(string, pair.first)) {
            return (YandexDomainList) pair.second;
        }
        YandexDomainList yandexDomainList;
        if (TextUtils.isEmpty(string)) {
            yandexDomainList = YandexDomainList.createDefault();
        } else {
            try {
                yandexDomainList = new YandexDomainList(Safe.expandList(string));
            } catch (BraceExpansionFormat$BadFormatException e) {
                yandexDomainList = YandexDomainList.createDefault();
            }
        }
        conditionEvaluator.parameters.put(YANDEX_DOMAIN_LIST_PARSE_KEY, new Pair(string, yandexDomainList));
        return yandexDomainList;
    }

    public final String getYandexUid() {
        return this.mSharedPreferences.mSharedPreferences.getString("yandex_uid", null);
    }

    /**
     * Bit 1 marks the icon as already handled (set by setAliceIconPerformed) and bit 4 must be
     * set. For example, 4 gives true, 5 gives false and 0 gives false. A missing key or the
     * Espresso test environment also gives false.
     */
    public final boolean isAliceIconNeeded() {
        TransactionableSharedPreferences transactionableSharedPreferences = this.mSharedPreferences;
        if (!transactionableSharedPreferences.mSharedPreferences.contains("icon_experiment_flags")) {
            return false;
        }
        if (GlobalEnvironment.sEspressoEnvironment) {
            return false;
        }
        // The default of 4 is never used, because the key's presence was checked above.
        long j = transactionableSharedPreferences.mSharedPreferences.getLong("icon_experiment_flags", 4L);
        return (j & 1) == 0 && (j & 4) != 0;
    }

    public final boolean isDialogEnabled() {
        int i = GlobalEnvironment.sRepeatCount;
        return ((Boolean) this.mDialogEnabled.impl.getValue()).booleanValue();
    }

    public final void setAliceIconPerformed() {
        TransactionableSharedPreferences transactionableSharedPreferences = this.mSharedPreferences;
        // ORs in bit 1 and keeps the other bits, so a stored 4 becomes 5 and isAliceIconNeeded
        // then returns false. A missing key counts as 0 and becomes 1.
        transactionableSharedPreferences.edit().putLong("icon_experiment_flags", transactionableSharedPreferences.mSharedPreferences.getLong("icon_experiment_flags", 0L) | 1).apply();
    }

    /**
     * Marks the notice as shown and writes each pending identity value, then clears it so a second
     * call writes nothing more. The yandex_uid is also written to the start core preferences.
     */
    public final void setGdprNotificationShown() {
        synchronized (this.mYandexCookiesToSaveMonitor) {
            this.mSharedPreferences.edit().putBoolean("gdpr_shown", true).apply();
            if (this.mYandexUidToSaveAfterGdpr != null) {
                this.mSharedPreferences.edit().putString("yandex_uid", this.mYandexUidToSaveAfterGdpr).apply();
                this.mStartAppPreferencesManager.mStartCorePreferencesManager.mSharedPreferences.edit().putString("yandex_uid", this.mYandexUidToSaveAfterGdpr).apply();
                this.mYandexUidToSaveAfterGdpr = null;
            }
            if (this.mYandexICookieToSaveAfterGdpr != null) {
                this.mSharedPreferences.edit().putString("icookie", this.mYandexICookieToSaveAfterGdpr).apply();
                this.mYandexICookieToSaveAfterGdpr = null;
            }
            if (this.mYandexSaeCookieToSaveAfterGdpr != null) {
                this.mSharedPreferences.edit().putString("saecookie", this.mYandexSaeCookieToSaveAfterGdpr).apply();
                this.mYandexSaeCookieToSaveAfterGdpr = null;
            }
        }
    }

    public final void setLastExperimentConfigFetchTimestamp(long j) {
        this.mSharedPreferences.edit().putLong("last_experiment_config_fetch_time", j).apply();
    }

    /**
     * Stores a fixed version code constant rather than a value from the caller.
     */
    public final void setLastExperimentConfigFetchVersionCode() {
        this.mSharedPreferences.edit().putInt("last_experiment_config_fetch_version_code", 25120711).apply();
    }

    public final void setLastFutureVersionExperimentConfigFetchTimestamp(long j) {
        this.mSharedPreferences.edit().putLong("last_future_experiment_config_fetch_time", j).apply();
    }

    /**
     * Because of short-circuiting, the GDPR-country provider is asked only while the notice has
     * not been shown. The result is true only if the notice has not been shown and the country is
     * a GDPR country.
     */
    public final boolean shouldShowGdprNotification() {
        TransactionableSharedPreferences transactionableSharedPreferences = this.mSharedPreferences;
        return !transactionableSharedPreferences.mSharedPreferences.getBoolean("gdpr_shown", false)
                && (Boolean) ((Provider) this.mCountryUtilsCache.mIsGdprCountry.get()).get();
    }
}
