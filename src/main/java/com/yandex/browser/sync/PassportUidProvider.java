/*
 * Holds the sync and portal passport uids, caches them in CommonPreferences and mirrors them as
 * the "sync" and "portal" environment values of the "main" reporter. The constructor restores and
 * reports the cached values. The listener and idle task in this package later feed live values
 * through the two setters. Each setter returns early when the value is unchanged, stores null as
 * "", reports "" as "null" and then persists the new value, so the field, the report and the cache
 * stay in step.
 */
package com.yandex.browser.sync;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.yandex.auth.browser.api.java.PassportAccountsProviderJava;
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.report.ReportManager;

public final class PassportUidProvider {
    public final PassportAccountsProviderJava mPassportAccountsProvider;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final IdleTaskScheduler mIdleTaskScheduler;
    public final Lifecycle mLifecycle;

    // An empty string stands for "no uid" and is reported as "null".
    public String mSyncPuid;
    /**
     * Same empty-string rule as mSyncPuid; the field is never null after construction because the
     * preference default is "".
     */
    public String mPortalPuid;

    public PassportUidProvider(
            PassportAccountsProviderJavaImpl passportAccountsProvider,
            PortalAccountFacadeImpl portalAccountProvider,
            IdleTaskScheduler idleTaskScheduler,
            LifecycleRegistry lifecycle
    ) {
        this.mPassportAccountsProvider = passportAccountsProvider;
        this.mPortalAccountProvider = portalAccountProvider;
        this.mIdleTaskScheduler = idleTaskScheduler;
        this.mLifecycle = lifecycle;
        // Values cached by an earlier run are reported at once, so reports carry a uid before the
        // idle task attaches the live listeners.
        this.mSyncPuid = CommonPreferences.getString("cached_sync_passport_id", "");
        this.mPortalPuid = CommonPreferences.getString("cached_portal_passport_id", "");
        ReportManager.getReporter("main").setEnvironmentValue("sync", "".equals(this.mSyncPuid) ? "null" : this.mSyncPuid);
        ReportManager.getReporter("main").setEnvironmentValue("portal", "".equals(this.mPortalPuid) ? "null" : this.mPortalPuid);
    }

    public final void setPortalPuid(String puid) {
        // The stored "" is compared as null. With "" stored, setPortalPuid(null) returns here, but
        // setPortalPuid("") does not, because TextUtils.equals(null, "") is false. That second
        // case rewrites "" and reports "null" again.
        if (TextUtils.equals("".equals(this.mPortalPuid) ? null : this.mPortalPuid, puid)) {
            return;
        }
        // Null is turned into "" so that the field never holds null and the preference always
        // receives a string.
        if (puid == null) {
            puid = "";
        }
        this.mPortalPuid = puid;
        ReportManager.getReporter("main").setEnvironmentValue("portal", "".equals(puid) ? "null" : puid);
        CommonPreferences.setString("cached_portal_passport_id", this.mPortalPuid);
    }

    public final void setSyncPuid(String puid) {
        // Same comparison as in setPortalPuid. Calling this with the current non-empty uid returns
        // without reporting or writing anything.
        if (TextUtils.equals("".equals(this.mSyncPuid) ? null : this.mSyncPuid, puid)) {
            return;
        }
        if (puid == null) {
            puid = "";
        }
        this.mSyncPuid = puid;
        ReportManager.getReporter("main").setEnvironmentValue("sync", "".equals(puid) ? "null" : puid);
        // Persisting happens after the field and report are updated, so the next constructor
        // restores the latest value.
        CommonPreferences.setString("cached_sync_passport_id", this.mSyncPuid);
    }
}
