/*
 * Handles user actions on a widget splash screen in one of two modes, chosen by the constructor
 * and recorded in classId. In mode 0 it acts directly: it installs through the ComponentInstaller
 * or writes an install status into NotificationPreferences, and it reports events with kind
 * "widget". In mode 1 the same fields hold other types: mNotificationPreferences holds a list of
 * child controllers and mWidgetInstaller holds the kind string "barwidget". Each action method
 * then calls the same method on every child in list order. Reporting methods are not forwarded, so
 * a composite logs one event of its own kind rather than one per child.
 */
package ru.yandex.searchlib.splash;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.yandex.searchlib.ComponentInstaller;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;

public final class WidgetSplashActionController implements SplashActionController {
    /**
     * Typed Object because it holds NotificationPreferences in mode 0 and a List of
     * SplashActionController in mode 1; every read casts it according to classId.
     */
    public final Object mNotificationPreferences;

    public final boolean mOptInMode;

    /**
     * Holds a ComponentInstaller in mode 0 and, in mode 1, the String used as the reported kind.
     */
    public final Object mWidgetInstaller;

    public final MetricaLogger mMetricaLogger;

    // 0: widget splash controller, 1: composite forwarding to several controllers
    public final int classId;
    /**
     * Widget mode: each argument is stored as is, so install and status calls go straight to the
     * given installer and preferences.
     */
    public WidgetSplashActionController(final NotificationPreferences pNotificationPreferences,
                                        final boolean pOptInMode,
                                        final ComponentInstaller pWidgetInstaller,
                                        final MetricaLogger pMetricaLogger) {
        classId = 0;
        this.mNotificationPreferences = pNotificationPreferences;
        mOptInMode = pOptInMode;
        mWidgetInstaller = pWidgetInstaller;
        mMetricaLogger = pMetricaLogger;
    }
    public WidgetSplashActionController(final MetricaLogger pMetricaLogger, final boolean pOptInMode, SplashActionController[] pControllers) {
        classId = 1;
        final List<SplashActionController> controllers;
        int count = pControllers.length;
        // An empty array becomes the shared empty list. Otherwise Arrays.asList gives a fixed-size
        // view backed by the array, so later writes to its elements are seen when actions are
        // forwarded.
        if (count > 0) {
            controllers = Arrays.asList(pControllers);
        }else{
            controllers = Collections.emptyList();
        }
        this.mNotificationPreferences = controllers;
        this.mMetricaLogger = pMetricaLogger;
        // Used as the reported kind for composite events in place of "widget".
        this.mWidgetInstaller = "barwidget";
        mOptInMode = pOptInMode;
    }
    

    /**
     * In widget mode an install with argument 5 starts as soon as the view is attached, but only
     * outside opt-in mode; in opt-in mode attaching does nothing.
     */
    @Override
    public final void viewAttached() {if (classId != 0){
        final Iterator iterator = ((List) mNotificationPreferences).iterator();while (iterator.hasNext()) {
            final SplashActionController controller = (SplashActionController) iterator.next();
            controller.viewAttached();}
    }else{if (!mOptInMode) {
            ((ComponentInstaller) mWidgetInstaller).install(5);
        }}}

    /**
     * Widget mode records install status 1 under component key 2.
     */
    @Override
    public final void okClicked() {if (classId != 0){
        final Iterator iterator = ((List) mNotificationPreferences).iterator();while (iterator.hasNext()) {
            final SplashActionController controller = (SplashActionController) iterator.next();
            controller.okClicked();}
    }else{setInstallStatus(1);}}

    /**
     * Widget mode installs with argument 2 instead of changing a stored status.
     */
    @Override
    public final void yesClicked() {if (classId != 0){
        final Iterator iterator = ((List) mNotificationPreferences).iterator();while (iterator.hasNext()) {
            final SplashActionController controller = (SplashActionController) iterator.next();
            controller.yesClicked();}
    }else{((ComponentInstaller) mWidgetInstaller).install(2);}}

    @Override
    public final void backPressed() {if (classId != 0){
        final Iterator iterator = ((List) mNotificationPreferences).iterator();while (iterator.hasNext()) {
            final SplashActionController controller = (SplashActionController) iterator.next();
            controller.backPressed();}
    }else{if (mOptInMode) {
            // Example: in opt-in mode, if the stored status for key 2 is already 4, back stores 3;
            // any other stored value is replaced by 4. Outside opt-in mode back stores 1, the same
            // as okClicked.
            if (((NotificationPreferences) mNotificationPreferences).getInstallStatus(2) == 4) {
                setInstallStatus(3);
            } else {
                setInstallStatus(4);
            }
        } else {
            setInstallStatus(1);
        }}}

    /**
     * Widget mode stores status 3, the same value backPressed can store in opt-in mode.
     */
    @Override
    public final void noClicked() {if (classId != 0){
        final Iterator iterator = ((List) mNotificationPreferences).iterator();while (iterator.hasNext()) {
            final SplashActionController controller = (SplashActionController) iterator.next();
            controller.noClicked();}
    }else{setInstallStatus(3);}}

    @Override
    public final void settingsClicked() {if (classId != 0){
        final Iterator iterator = ((List) mNotificationPreferences).iterator();while (iterator.hasNext()) {
            final SplashActionController controller = (SplashActionController) iterator.next();
            controller.settingsClicked();}
    }else{onSettingsClicked();}}

    /**
     * Settings clicks in widget mode change no state and start no install.
     */
    private final void onSettingsClicked() {
        // do nothing
    }

    /**
     * Both modes send a searchlib_splash_action event; only the kind differs, and the composite
     * takes its kind from mWidgetInstaller.
     */
    @Override
    public final void reportSplashAction(String action) {if (classId != 0){
        final String string = (String) this.mWidgetInstaller;
        mMetricaLogger.reportSplashAction(action, string, mOptInMode);
    }else{boolean z = mOptInMode;
        mMetricaLogger.reportSplashAction(action, "widget", z);}}

    /**
     * Both branches make the same call: "back" is passed to reportSplashAction, which picks the
     * kind by mode.
     */
    @Override
    public final void reportSplashBack() {if (classId != 0){
        reportSplashAction("back");
    }else{reportSplashAction("back");}}

    @Override
    public final void reportSplashSettings() {if (classId != 0){
        reportSplashAction("settings");
    }else{reportSplashAction("settings");}}

    /**
     * Mirrors reportSplashAction for the shown event, with kind "barwidget" in mode 1 and "widget"
     * in mode 0.
     */
    @Override
    public final void reportSplashShown() {if (classId != 0){
        final String string = (String) this.mWidgetInstaller;
        mMetricaLogger.reportSplashShown(string, mOptInMode);
    }else{boolean z = mOptInMode;
        mMetricaLogger.reportSplashShown("widget", z);}}

    /**
     * Writes the value for component key 2 through the preferences editor and applies it. It
     * requires mNotificationPreferences to hold NotificationPreferences, as in widget mode, which
     * is where all its callers run.
     */
    public void setInstallStatus(final int value) {
        final NotificationBarController editor;
        editor = ((NotificationPreferences) this.mNotificationPreferences).edit();
        editor.setInstallStatusInternal(2, value);
        editor.apply();
    }
}
