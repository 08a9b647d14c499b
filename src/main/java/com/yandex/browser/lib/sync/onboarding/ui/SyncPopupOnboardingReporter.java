/*
 * Logs sync onboarding analytics to the "main" reporter under the event name "sync onboarding".
 * Most click handlers map to a fixed screen id and action through onAction. The back and close
 * handlers take the screen id from the caller. onShown sends only the screen id, with no action
 * key.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

import com.yandex.browser.lib.sync.onboarding.SyncReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

public final class SyncPopupOnboardingReporter implements SyncReporter {

    /**
     * Builds a new bundle on each call. For example, onEnableSyncClicked logs screen id "sync"
     * with action "turn on sync".
     */
    public static void onAction(String screenId, String action) {
        ReportBundle bundle = new ReportBundle();
        bundle.put("screen id", screenId);
        bundle.put("action", action);

        ReportManager.getReporter("main").logEvent("sync onboarding", bundle);
    }

    @Override
    public void onBackClicked(String screenId) {
        onAction(screenId, "back");
    }

    @Override
    public void onChangeAccountClicked() {
        onAction("sync", "change account");
    }

    @Override
    public void onCloseClicked(String screenId) {
        onAction(screenId, "close");
    }

    @Override
    public void onEnableSyncClicked() {
        onAction("sync", "turn on sync");
    }

    @Override
    public void onLoginAndSyncClicked() {
        onAction("login", "login and sync");
    }

    @Override
    public void onShown(String screenId) {
        // Repeats onAction's bundle setup but leaves out the action key, so shown events carry
        // only the screen id.
        ReportBundle bundle = new ReportBundle();

        bundle.put("screen id", screenId);

        ReportManager.getReporter("main").logEvent("sync onboarding", bundle);
    }

    @Override
    public void onWithoutLoginClicked() {
        onAction("login", "without login");
    }

    @Override
    public void onWithoutSyncClicked() {
        onAction("sync", "without sync");
    }

}
