/*
 * Turns the bar splash screen's buttons and back press into a stored notification-bar setting and
 * install status. It then starts or restarts the notification. It also reports each splash event
 * twice: once to the metrics logger and once as a SPLASH_CTR counter whose segments begin with the
 * splash type derived from mOptInMode. Opt-in mode changes two behaviours. In opt-in mode, back
 * toggles the install status between 4 and 3 and attaching the view does nothing. Otherwise back
 * stores status 1, and attaching enables the bar with status 5 through the restart path.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.net.Uri;

import com.yandex.imagesearch.QrRecognizerFactoryImpl;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.stat.CommonStatCounterSender;
import ru.yandex.searchlib.stat.MetricaLogger;

import yads.mx$$ExternalSyntheticLambda0;

public final class BarSplashActionController implements SplashActionController {

    public final ClidManager mClidManager;
    public final NotificationPreferences mNotificationPreferences;
    /**
     * Only its context is used, as the context for starting or restarting the notification.
     */
    public final QrRecognizerFactoryImpl mNotificationStarterInteractor;
    public final MetricaLogger mMetricaLogger;
    public final CommonStatCounterSender mStatCounterSender;
    /**
     * Fixed at construction; selects the back-press and view-attach behaviour and is passed as the
     * splash type to every report.
     */
    public final boolean mOptInMode;

    public BarSplashActionController(ClidManager mClidManager,
            NotificationPreferences mNotificationPreferences,
            QrRecognizerFactoryImpl notificationStarterInteractor,
            MetricaLogger metricaLogger,
            CommonStatCounterSender statCounterSender,
            boolean optInMode) {
        this.mClidManager = mClidManager;
        this.mNotificationPreferences = mNotificationPreferences;
        this.mNotificationStarterInteractor = notificationStarterInteractor;
        this.mMetricaLogger = metricaLogger;
        this.mStatCounterSender = statCounterSender;
        this.mOptInMode = optInMode;
    }

    @Override
    public void okClicked() {
        // Ok and yes both enable the bar and differ only in the stored install status (1 or 2),
        // while no stores 3 and disables it; all three take the start path, not the restart.
        enableBar(1, true, false);
    }

    @Override
    public void yesClicked() {
        enableBar(2, true, false);
    }

    @Override
    public void noClicked() {
        enableBar(3, false, false);
    }

    @Override
    public void settingsClicked() {
        // ignore
    }

    @Override
    public void backPressed() {
        if (this.mOptInMode) {
            NotificationBarController editor;
            // In opt-in mode, back flips the stored status: 4 becomes 3 and anything else becomes
            // 4, so repeated back presses alternate between the two values.
            if (this.mNotificationPreferences.getInstallStatus(1) == 4) {
                editor = this.mNotificationPreferences.edit();
                editor.setInstallStatus(3);
                editor.apply();
                return;
            }
            editor = this.mNotificationPreferences.edit();
            editor.setInstallStatus(4);
            editor.apply();
            return;
        }
        // Outside opt-in mode, back only records status 1 and leaves the bar setting as it was.
        NotificationBarController editor2 = this.mNotificationPreferences.edit();
        editor2.setInstallStatus(1);
        editor2.apply();
    }

    @Override
    public void viewAttached() {
        if (!this.mOptInMode) {
            // Uses the restart path, so the notification is restarted rather than started for the
            // active bar application.
            enableBar(5, true, true);
        }
    }

    /**
     * Writes the bar setting and install status through one editor and applies them before
     * touching the notification, so both values are stored first. With restart true it restarts
     * and returns. Otherwise it starts the notification only when the clid manager reports an
     * active bar application, and a null result starts nothing.
     */
    public void enableBar(int installStatus, boolean barEnabled, boolean restart) {
        NotificationBarController edit = this.mNotificationPreferences.edit();
        ClidManager clidManager = this.mClidManager;
        edit.setBarEnabled(clidManager, barEnabled, 0);
        edit.setInstallStatus(installStatus);
        edit.apply();
        Context context = this.mNotificationStarterInteractor.context;
        if (restart) {
            DeviceBan.restartOnSettingChanged(context);
            return;
        }
        try {
            String activeBarApplication = this.mClidManager.getActiveBarApplication();
            if (activeBarApplication != null) {
                DeviceBan.maybeStartNotification(context, new NotificationStarter.Params(activeBarApplication, false, false, false), false);
            }
        } catch (final InterruptedException e) {
            mx$$ExternalSyntheticLambda0.m(e);
        }
    }

    @Override
    public void reportSplashShown() {
        this.mMetricaLogger.reportSplashShown("bar", this.mOptInMode);
        CommonStatCounterSender commonStatCounterSender = this.mStatCounterSender;
        Uri uri = CommonStatCounterSender.SPLASH_CTR;
        // getClass() here only fails fast with a NullPointerException if the sender is null; its
        // result is discarded.
        commonStatCounterSender.getClass();
        // The shown report carries just the splash-type segment, while action reports append the
        // action name, for example [type, "settings"].
        commonStatCounterSender.triggerCounter(uri, new String[]{CommonStatCounterSender.getSplashTypeSegment(this.mOptInMode)});
    }

    @Override
    public void reportSplashSettings() {
        this.mMetricaLogger.reportSplashAction("settings", "bar", this.mOptInMode);
        CommonStatCounterSender commonStatCounterSender = this.mStatCounterSender;
        Uri uri = CommonStatCounterSender.SPLASH_CTR;
        commonStatCounterSender.getClass();
        commonStatCounterSender.triggerCounter(uri, new String[]{CommonStatCounterSender.getSplashTypeSegment(this.mOptInMode), "settings"});
    }

    @Override
    public void reportSplashAction(String action) {
        boolean optInMode = this.mOptInMode;
        this.mMetricaLogger.reportSplashAction(action, "bar", optInMode);
        CommonStatCounterSender commonStatCounterSender;
        Uri uri;
        // Only "no", "ok" and "yes" add a counter; other actions are still sent to the metrics
        // logger. A null action throws NullPointerException at the switch, after the metrics
        // report.
        switch (action) {
            case "no":
                commonStatCounterSender = this.mStatCounterSender;
                uri = CommonStatCounterSender.SPLASH_CTR;
                commonStatCounterSender.getClass();
                commonStatCounterSender.triggerCounter(uri, new String[]{CommonStatCounterSender.getSplashTypeSegment(optInMode), "no"});
                return;
            case "ok":
                commonStatCounterSender = this.mStatCounterSender;
                uri = CommonStatCounterSender.SPLASH_CTR;
                commonStatCounterSender.getClass();
                commonStatCounterSender.triggerCounter(uri, new String[]{CommonStatCounterSender.getSplashTypeSegment(optInMode), "ok"});
                return;
            case "yes":
                commonStatCounterSender = this.mStatCounterSender;
                uri = CommonStatCounterSender.SPLASH_CTR;
                commonStatCounterSender.getClass();
                commonStatCounterSender.triggerCounter(uri, new String[]{CommonStatCounterSender.getSplashTypeSegment(optInMode), "yes"});
                return;
            default:
                return;
        }
    }

    @Override
    public void reportSplashBack() {
        // Back reports follow the same two-channel pattern as the other actions, with "back" as
        // the appended segment.
        this.mMetricaLogger.reportSplashAction("back", "bar", this.mOptInMode);
        CommonStatCounterSender commonStatCounterSender = this.mStatCounterSender;
        Uri uri = CommonStatCounterSender.SPLASH_CTR;
        commonStatCounterSender.getClass();
        commonStatCounterSender.triggerCounter(uri, new String[]{CommonStatCounterSender.getSplashTypeSegment(this.mOptInMode), "back"});
    }
}
