/*
 * Blocks accessibility for the rest of the screen while the Alice web UI is shown, and restores it
 * when the UI is hidden. onComponentCreate subscribes to show and hide events, and
 * onComponentDestroy unsubscribes. onShown makes every visible view inaccessible. When
 * ALICE_NG_ABOVE_BOTTOM_BAR is enabled, it also listens for rotations until onHidden and keeps the
 * toolbar group reachable in portrait. Every accessibility call passes
 * InaccessibilitySource.ALICE_WEB_UI. On hide, focus moves to the address bar's voice search
 * button if there is one.
 */
package com.yandex.browser.alice.webui.webview;

import android.view.View;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.alice.webui.view.AliceWebUiStubsVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiViewProvider;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

public final class AliceWebViewAccessibilityController
        implements AliceWebUiComponentCreate, AliceWebUiComponentDestroy,
                   AliceWebUiVisibilityObserver, OrientationController$OrientationChangeListener {

    public final AliceWebUiVisibilityObservable visibilityObservable;
    public final AliceWebUiStubsVisibilityObservable stubsVisibilityObservable;
    public final AccessibilityManagerController accessibilityManagerController;
    public final OrientationController orientationController;
    public final AliceWebUiViewProvider viewProvider;
    public final AddressBarViewProvider addressBarViewProvider;

    public AliceWebViewAccessibilityController(
            AliceWebUiCallbackDispatcher componentLifecycle,
            AliceWebUiVisibilityObservable visibilityObservable,
            AliceWebUiStubsVisibilityObservable stubsVisibilityObservable,
            AccessibilityManagerController accessibilityManagerController,
            OrientationController orientationController,
            AliceWebUiViewProvider viewProvider,
            AddressBarViewProvider addressBarViewProvider) {

        this.visibilityObservable = visibilityObservable;
        this.stubsVisibilityObservable = stubsVisibilityObservable;
        this.accessibilityManagerController = accessibilityManagerController;
        this.orientationController = orientationController;
        this.viewProvider = viewProvider;
        this.addressBarViewProvider = addressBarViewProvider;

        // Only the destroy listener is registered here. The visibility subscription happens later,
        // in onComponentCreate, and onComponentDestroy removes it.
        componentLifecycle.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        // Until this runs, onShown and onHidden are not delivered from this observable, so no
        // views are made inaccessible.
        visibilityObservable.addObserver(this);
    }

    @Override
    public final void onComponentDestroy() {
        visibilityObservable.removeObserver(this);
    }

    @Override
    public final void onHidden(AliceWebUiHideReason reason) {
        // onShown adds the orientation listener only under this same flag, so removal follows the
        // same rule. With the flag off, neither call is made.
        if (Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled()) {
            orientationController.removeOrientationChangeListener(this);
        }

        // Views made inaccessible by onShown, or by the latest rotation, are restored before focus
        // is requested.
        accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(
                InaccessibilitySource.ALICE_WEB_UI);

        final View voiceSearchButton = addressBarViewProvider.getVoiceSearchButton();

        // If the provider returns null, no focus is requested and hiding only restores
        // accessibility.
        if (voiceSearchButton != null) {
            AccessibilityUtils.gainAccessibilityFocusWhenAttached(voiceSearchButton);
        }
    }

    @Override
    public final void onRotateToLandscape() {
        // Restoring and then re-applying updates the inaccessible set to the views visible after
        // rotation. Unlike portrait, landscape gives no toolbar exception, so the toolbar stays
        // inaccessible.
        accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(
                InaccessibilitySource.ALICE_WEB_UI);
        accessibilityManagerController.makeInaccessibleAllVisibleView(
                InaccessibilitySource.ALICE_WEB_UI);
    }

    @Override
    public final void onRotateToPortrait() {
        accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(
                InaccessibilitySource.ALICE_WEB_UI);
        accessibilityManagerController.makeInaccessibleAllVisibleView(
                InaccessibilitySource.ALICE_WEB_UI);
        // This follows the same steps onShown takes in portrait: block everything, then reopen the
        // toolbar group.
        accessibilityManagerController.makeAccessibleViewTypes(
                InaccessibilitySource.ALICE_WEB_UI, ViewGroupType.TOOLBAR_FOR_ALICE_WEB_UI);
    }

    @Override
    public final void onShown() {
        if (Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled()) {
            // The listener exists only while the UI is shown. onHidden removes it under the same
            // flag.
            orientationController.addOrientationChangeListener(this, false);
        }

        // This runs before the portrait toolbar exception below, the same order onRotateToPortrait
        // uses.
        accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.ALICE_WEB_UI);

        if (Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled() && orientationController.isPortrait()) {
            accessibilityManagerController.makeAccessibleViewTypes(
                    InaccessibilitySource.ALICE_WEB_UI, ViewGroupType.TOOLBAR_FOR_ALICE_WEB_UI);

            // When the stubs are showing, the web view container gets no focus request. The
            // toolbar is still made accessible.
            if (!stubsVisibilityObservable.isShowing()) {
                AccessibilityUtils.gainAccessibilityFocusWhenAttached(viewProvider.getWebViewContainer());
            }
        }
    }
}
