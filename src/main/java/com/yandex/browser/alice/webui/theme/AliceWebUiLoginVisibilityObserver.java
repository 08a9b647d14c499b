/*
 * Forwards the visibility changes of the Alice web UI to one of several owner objects, with
 * classId choosing both the owner's expected type and the action taken. onShown and onHidden are
 * built as pairs for most ids: a login listener is added on show and removed on hide, the infobar
 * suspender is paused on show and resumed on hide, and the stubs controller's bottom sheet is set
 * to state 3 on show and state 5 on hide. Ids 0 and 3 simply notify their owner's observers on
 * both transitions, and id 4 passes the chat web contents to N.MODPhGSo with true on show and
 * false on hide.
 */
package com.yandex.browser.alice.webui.theme;

import J.N;

import com.yandex.browser.alice.AlicePageChatTabHelperBridge;
import com.yandex.browser.alice.webui.auth.AliceWebUiForegroundLoginMonitor;
import com.yandex.browser.alice.webui.infobars.AliceWebUiInfoBarController;
import com.yandex.browser.alice.webui.onboarding.AliceWebUiOnboardingRestriction;
import com.yandex.browser.alice.webui.pagechat.AliceWebUiPageChatTabHelper;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver;
import com.yandex.browser.alice.webui.webview.AliceWebViewState$Loaded;
import com.yandex.browser.alice.webui.webview.AliceWebViewStubsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;

public final class AliceWebUiLoginVisibilityObserver implements AliceWebUiVisibilityObserver {

    // Selects which owner type this observer reacts for
    public final int classId;
    public final Object owner;

    /**
     * The owner must be of the type that classId selects in the callbacks; a mismatch is not
     * caught here and only throws ClassCastException on the first onShown or onHidden.
     */
    public AliceWebUiLoginVisibilityObserver(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onHidden(AliceWebUiHideReason reason) {
        // Ids 0 to 5 each pick one owner type; any other value, negative ones included, falls
        // through to the Search2BroBrowserControlsViewController branch.
        int i = this.classId;
        if (i == 0) {
            ((AliceWebUiPaintController) this.owner).notifyObservers$17();
        } else if (i == 1) {
            AliceWebUiForegroundLoginMonitor aliceWebUiForegroundLoginMonitor = (AliceWebUiForegroundLoginMonitor) this.owner;
            // Removing the listener undoes the addObserver in onShown, so the monitor only hears
            // login events while the UI is visible.
            aliceWebUiForegroundLoginMonitor.portalLoginFlowController.loginListeners.removeObserver(aliceWebUiForegroundLoginMonitor.loginListener);
            // The check makes a repeated hide notify observers once: the first hide moves state to
            // 1 and notifies, and a second hide finds state already 1 and does nothing.
            if (aliceWebUiForegroundLoginMonitor.state != 1) {
                aliceWebUiForegroundLoginMonitor.state = 1;
                aliceWebUiForegroundLoginMonitor.notifyObservers();
            }
        } else if (i == 2) {
            ((AliceWebUiInfoBarController) this.owner).tabInfoBarSuspender.resume(YandexEnvironmentOptions.ALICE_WEB_UI);
        } else if (i == 3) {
            ((AliceWebUiOnboardingRestriction) this.owner).notifyObservers();
        } else if (i == 4) {
            // coreBridge can be null, and then nothing is called; onShown has the same guard, so a
            // bridge that appears between show and hide gets only the later call.
            AlicePageChatTabHelperBridge coreBridge = ((AliceWebUiPageChatTabHelper) this.owner).coreBridge;
            if (coreBridge != null) {
                N.MODPhGSo(coreBridge.mChatWebContents, false);
            }
        } else if (i != 5) {
            ((Search2BroBrowserControlsViewController) this.owner).updateControlsVisibility();
        } else {
            ((AliceWebViewStubsController) this.owner).getBottomSheetBehavior().setState(5);
        }
    }

    @Override
    public final void onShown() {
        int i = this.classId;
        if (i == 0) {
            ((AliceWebUiPaintController) this.owner).notifyObservers$17();
        } else if (i == 1) {
            AliceWebUiForegroundLoginMonitor aliceWebUiForegroundLoginMonitor = (AliceWebUiForegroundLoginMonitor) this.owner;
            aliceWebUiForegroundLoginMonitor.portalLoginFlowController.loginListeners.addObserver(aliceWebUiForegroundLoginMonitor.loginListener);
        } else if (i == 2) {
            ((AliceWebUiInfoBarController) this.owner).tabInfoBarSuspender.pause(YandexEnvironmentOptions.ALICE_WEB_UI);
        } else if (i == 3) {
            ((AliceWebUiOnboardingRestriction) this.owner).notifyObservers();
        } else if (i == 4) {
            AlicePageChatTabHelperBridge coreBridge = ((AliceWebUiPageChatTabHelper) this.owner).coreBridge;
            if (coreBridge != null) {
                N.MODPhGSo(coreBridge.mChatWebContents, true);
            }
        } else if (i != 5) {
            ((Search2BroBrowserControlsViewController) this.owner).updateControlsVisibility();
        } else {
            AliceWebViewStubsController aliceWebViewStubsController = (AliceWebViewStubsController) this.owner;
            // Only a Loaded web view moves the sheet to state 3 on show; in any other state the
            // sheet is left as it was, while onHidden sets state 5 regardless of the web view
            // state.
            Object obj = aliceWebViewStubsController.webViewObservable.getState();
            if (obj instanceof AliceWebViewState$Loaded) {
                aliceWebViewStubsController.getBottomSheetBehavior().setState(3);
            }
        }
    }
}
