/*
 * Handles the result of a widget install attempt in one of two ways, chosen by classId. With
 * classId 0 it reports a "searchlib_widget_install_result" event with the widget class, mode and
 * result. Any other classId updates the stored install status of component 2 in
 * NotificationPreferences. Because mAutoInstallStat is cast according to classId, the object and
 * the classId passed to the constructor must match, or the cast throws ClassCastException.
 */
package ru.yandex.searchlib.widget;

import java.util.Map;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.yandex.common.clid.ClidableCommonPreferences;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.json.BlockParser;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.widget.autoinstall.AppWidgetInstallListener;

public final class CommonWidgetInstaller$WidgetInstallLogger implements AppWidgetInstallListener {
    /**
     * For classId 0 this is a BlockParser whose homeCardFactory is the MetricaLogger; for any
     * other classId it is a NotificationPreferences.
     */
    public final Object mAutoInstallStat;
    public final int classId;
    /**
     * Sent as the "mode" parameter when logging, and stored as component 2's status when result is
     * 0.
     */
    public final int mSplashMode;

    public CommonWidgetInstaller$WidgetInstallLogger(Object mAutoInstallStat, int mSplashMode, int classId) {
        this.classId = classId;
        this.mAutoInstallStat = mAutoInstallStat;
        this.mSplashMode = mSplashMode;
    }

    @Override
    public void onAppWidgetInstalled(String packageName, String widgetClassName, int result, int[] appWidgetIds, boolean byUser) {
        switch (this.classId) {
            case 0:
                MetricaLogger mAutoInstallStat = (MetricaLogger) ((BlockParser) this.mAutoInstallStat).homeCardFactory;
                // getClass throws NullPointerException right away if the parser holds no logger.
                mAutoInstallStat.getClass();
                ParamsBuilder builder = MetricaLogger.createParamsBuilder(3);
                Map mParams = builder.mParams;
                mParams.put("widget_class", widgetClassName);
                mParams.put("mode", this.mSplashMode);
                mParams.put("result", result);
                mAutoInstallStat.reportEvent("searchlib_widget_install_result", builder);
                return;
            default:
                NotificationPreferences mAutoInstallStat2 = (NotificationPreferences)this.mAutoInstallStat;
                NotificationBarController editor = mAutoInstallStat2.edit();
                // Result 0 stores mSplashMode; 1 moves status 3, 4, 6 or 0 to 5; 2 and 3 store 6;
                // 4 moves 3, 4 or 6 to 0 after saving the time; any other result stages nothing.
                switch (result) {
                    case 0:
                        editor.setInstallStatusInternal(2, this.mSplashMode);
                        break;
                    case 1:
                        int installStatus = mAutoInstallStat2.getInstallStatus(2);
                        if (installStatus == 3 || installStatus == 4 || installStatus == 6 || installStatus == 0) {
                            editor.setInstallStatusInternal(2, 5);
                        }
                        break;
                    case 2:
                    case 3:
                        editor.setInstallStatusInternal(2, 6);
                        break;
                    case 4:
                        int currentStatus = mAutoInstallStat2.getInstallStatus(2);
                        if (currentStatus == 3 || currentStatus == 4 || currentStatus == 6) {
                            // The time is written when the key is missing or holds any other
                            // value, so either way the key ends up holding the current time.
                            long currentTimeMillis = System.currentTimeMillis();
                            String installComponentKey = NotificationPreferences.getInstallComponentKey(2, "splash-screen-time");
                            CommonPreferences commonPreferences = (ClidableCommonPreferences) editor.a;
                            if (!commonPreferences.mPreferences.contains(installComponentKey)) {
                                editor.getEditor().putLong(installComponentKey, currentTimeMillis);
                            } else if (commonPreferences.getLong(installComponentKey, Long.MAX_VALUE) != currentTimeMillis) {
                                editor.getEditor().putLong(installComponentKey, currentTimeMillis);
                            }
                            editor.setInstallStatusInternal(2, 0);
                        }
                        break;
                }
                editor.apply();
        }
    }
}
