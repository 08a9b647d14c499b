/*
 * A ReportTask that adds one settings value to a shared ReportTaskQueue, choosing its source by
 * classId. With 0 it reads the auto-group-tabs preference when tab folders are enabled. Otherwise
 * it reads the sites intercept setting through a bridge obtained from the source's cookie manager
 * reference, but only when both config params are on. Both branches then finish the same way:
 * detach the callback from its queue, merge the params and decrement the uncompleted count. When
 * that count reaches zero, the merged params go to the queue's callback and the queue is cleared.
 */
package com.yandex.browser.report;

import com.yandex.android.websearch.net.CookiesProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.utils.ReportTask;
import com.yandex.browser.report.utils.ReportTask$Callback;
import com.yandex.browser.report.utils.ReportTaskQueue;
import com.yandex.browser.report.utils.ReportTaskQueue$TaskCallback;

import java.util.HashMap;

import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsBridgeImpl;

public final class SettingsStatusTask implements ReportTask {
    // 0: tab folders settings, otherwise: sites intercept settings.
    public final int classId;
    /**
     * Held as Object because its type depends on classId: a PreferencesManager for 0, a
     * CookiesProviderImpl otherwise.
     */
    public final Object preferencesManager;

    public SettingsStatusTask(Object source, int i) {
        this.classId = i;
        this.preferencesManager = source;
    }

    @Override
    public final boolean execute(ReportTask$Callback callback) {
        switch (this.classId) {
            case 0: {
                PreferencesManager manager = (PreferencesManager) this.preferencesManager;
                HashMap params = new HashMap();
                if (Features.TAB_FOLDERS.isEnabled()) {
                    // The key is added only when TAB_FOLDERS is enabled. If not, an empty map is
                    // merged, and the task still counts as completed.
                    params.put("auto_group_tabs", ((Boolean) manager.mAutoGroupTabs.retrieve()).booleanValue() ? "on" : "off");
                }
                ReportTaskQueue$TaskCallback taskCallback = (ReportTaskQueue$TaskCallback) callback;
                ReportTaskQueue reportTaskQueue = taskCallback.mQueue;
                // A null mQueue means this callback has already completed. Clearing mQueue before
                // merging makes each callback decrement the count at most once.
                if (reportTaskQueue == null) {
                    return true;
                }
                taskCallback.mQueue = null;
                reportTaskQueue.mParams.mParams.putAll(params);
                // For example, with 3 tasks queued the count goes 3, 2, 1, 0, and only the task
                // that reaches 0 fires onCompleted.
                int uncompleted = reportTaskQueue.mUncompletedTaskCount - 1;
                reportTaskQueue.mUncompletedTaskCount = uncompleted;
                if (uncompleted != 0) {
                    return true;
                }
                // The callback receives the merged params. The queue then drops its callback,
                // params and both lists, which ends this reporting round.
                reportTaskQueue.mCallback.onCompleted(reportTaskQueue.mParams);
                reportTaskQueue.mCallback = null;
                reportTaskQueue.mParams = null;
                reportTaskQueue.mTaskCallbackList.clear();
                reportTaskQueue.mReportTaskList.clear();
                return true;
            }
            default: {
                HashMap params = new HashMap();
                Lazy cookieManagerRef = ((CookiesProviderImpl) this.preferencesManager).mCookieManagerRef;
                SearchAppSettingsBridgeImpl settingsBridge = (SearchAppSettingsBridgeImpl) cookieManagerRef.get();
                SectionsFeature feature = Features.SEARCHAPP_SITES_INTERCEPT;
                // The key is added only when both SEARCHAPP_SITES_INTERCEPT params are true. The
                // value is "on" or "off" from the user preference.
                if (ConfigCore.getParam_gJ3kvFI(feature, "clever_intercept_yandex_sites", false)
                        && ConfigCore.getParam_gJ3kvFI(feature, "intercept_yandex_sites_setting", false)) {
                    params.put("intercept enabled", !settingsBridge.userPreferencesManager.isSitesInterceptEnabled() ? "off" : "on");
                }
                ReportTaskQueue$TaskCallback taskCallback = (ReportTaskQueue$TaskCallback) callback;
                ReportTaskQueue reportTaskQueue = taskCallback.mQueue;
                // Same once-only completion as the classId 0 branch: detach, merge, decrement, and
                // finish the queue at zero.
                if (reportTaskQueue == null) {
                    return true;
                }
                taskCallback.mQueue = null;
                reportTaskQueue.mParams.mParams.putAll(params);
                int uncompleted = reportTaskQueue.mUncompletedTaskCount - 1;
                reportTaskQueue.mUncompletedTaskCount = uncompleted;
                if (uncompleted != 0) {
                    return true;
                }
                reportTaskQueue.mCallback.onCompleted(reportTaskQueue.mParams);
                reportTaskQueue.mCallback = null;
                reportTaskQueue.mParams = null;
                reportTaskQueue.mTaskCallbackList.clear();
                reportTaskQueue.mReportTaskList.clear();
                return true;
            }
        }
    }
}
