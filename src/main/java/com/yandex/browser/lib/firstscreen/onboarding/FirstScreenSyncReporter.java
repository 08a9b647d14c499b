/*
 * Turns sync onboarding UI events into analytics. Button clicks go to DataUsageStorage.onAction as
 * a screen name plus an action label, while screen displays are logged directly to the "main"
 * reporter. Callbacks that receive a screen argument forward it unchanged. The others use a fixed
 * screen, "sync" or "login", according to the step the button belongs to, so the same label text
 * can be told apart by screen.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.lib.sync.onboarding.SyncReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import yads.nt1;

public final class FirstScreenSyncReporter implements SyncReporter {
    public final DataUsageStorage activationScreenReporter;

    public FirstScreenSyncReporter(DataUsageStorage activationScreenReporter) {
        this.activationScreenReporter = activationScreenReporter;
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onBackClicked(String screen) {
        this.activationScreenReporter.onAction(screen, "back");
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onChangeAccountClicked() {
        this.activationScreenReporter.onAction("sync", "change account");
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onCloseClicked(String screen) {
        this.activationScreenReporter.onAction(screen, "close");
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onEnableSyncClicked() {
        this.activationScreenReporter.onAction("sync", "turn on sync");
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onLoginAndSyncClicked() {
        this.activationScreenReporter.onAction("login", "login and sync");
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onShown(String screen) {
        // Each display is logged as a "tutorial activation shown" event carrying the screen id and
        // a running display count.
        ReportBundle report = new ReportBundle();
        report.put("screen id", screen);
        // Increments the shared counter of shown screens and reports its new value.
        report.put("screen N", String.valueOf(++((nt1) this.activationScreenReporter.clock).a));
        ReportManager.getReporter("main").logEvent("tutorial activation shown", report);
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onWithoutLoginClicked() {
        this.activationScreenReporter.onAction("login", "without login");
    }

    @Override // com.yandex.browser.lib.sync.onboarding.SyncReporter
    public final void onWithoutSyncClicked() {
        this.activationScreenReporter.onAction("sync", "without sync");
    }
}
