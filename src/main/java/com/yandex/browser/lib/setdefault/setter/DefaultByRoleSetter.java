/*
 * Asks the system to give this app the browser role and reports how the user answered. requestRole
 * checks that a role service exists and that the role is available, then either reports the role
 * as already held or shows an optional toast and starts the system request screen with request
 * code 12. The activity later routes the outcome to onActivityResult, which filters on the same
 * code and logs a success or a denial event.
 */
package com.yandex.browser.lib.setdefault.setter;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;

import com.yandex.browser.appsflyer.AppsFlyerEventReportHelperImpl;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.browser.setdefault.setter.ToasterImpl;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.Arrays;
import java.util.List;

public final class DefaultByRoleSetter implements ActivityResult {
    public final Activity mActivity;
    public final SetDefaultPopupReporterImpl mSetDefaultPopupReporter;
    public final ToasterImpl mToaster;
    public RoleManager mRoleManager;

    public DefaultByRoleSetter(Activity activity, SetDefaultPopupReporterImpl reporter, ToasterImpl toaster) {
        mActivity = activity;
        mSetDefaultPopupReporter = reporter;
        mToaster = toaster;
    }

    /**
     * Looks up the role service once by its service name and caches it; a null result is not
     * cached, so later calls try the lookup again.
     */
    public final RoleManager getRoleManager() {
        if (mRoleManager == null) {
            mRoleManager = (RoleManager) mActivity.getSystemService("role");
        }
        return mRoleManager;
    }

    public final boolean isAvailable() {
        RoleManager roleManager = getRoleManager();
        return roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER);
    }

    /**
     * @return 0 if the role is not available, 1 if the role is already held, 2 if the role has been requested
     */
    public final int requestRole(boolean showToast) {
        // Stays 0 when the service is missing or the role is unavailable, so callers can fall back
        // to another way of becoming the default.
        int result = 0;

        RoleManager roleManager = getRoleManager();
        if (roleManager != null && isAvailable()) {
            if (isRoleHeld()) {
                result = 1;
            } else {
                if (showToast) {
                    mToaster.show("role", mToaster.mActivity.getString(R.string.alias_setdefault_role_assist_toast_text));
                }

                result = 2;

                Intent roleIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER);
                // Request code 12 must match the checks in onActivityResult here and in the main
                // activity setter, or the user's answer is ignored.
                mActivity.startActivityForResult(roleIntent, 12);
            }
        }
        return result;
    }

    private boolean isRoleHeld() {
        boolean roleHeld = false;

        RoleManager roleManager = getRoleManager();
        if (roleManager != null) {
            roleHeld = roleManager.isRoleHeld(RoleManager.ROLE_BROWSER);
        }

        return roleHeld;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 12) {
            return;
        }

        // Any other result code, including a user cancel, is logged as a denial.
        if (resultCode == Activity.RESULT_OK) {
            List<String> schemes = Arrays.asList("http", "https", "role");
            ReportBundle bundle = new ReportBundle();
            bundle.put("type", schemes);
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent("default browser success", bundle);
            // The AppsFlyer helper is notified only when the reporter holds one.
            Object appsFlyerHelper = mSetDefaultPopupReporter.mAppsFlyerEventReportHelper.value;
            if (appsFlyerHelper != null) {
                ((AppsFlyerEventReportHelperImpl) appsFlyerHelper).reportSetDefaultSuccess();
            }
        } else {
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent("default browser denied");
        }
    }
}
