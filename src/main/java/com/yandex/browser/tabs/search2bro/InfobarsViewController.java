/*
 * Shows, places or removes the notifications root view as a tab UI component depending on whether
 * infobars are present. The constructor subscribes a listener to the notifications controller, and
 * each infobar event then calls manageRootView. That method compares the current presence with the
 * last stored value. When the overlap feature is on and the newest infobar has a popup override,
 * the view is pinned to the bottom edge instead of the keyboard-following slot.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.infobars.RoundedInfoBarLayoutResolver;
import com.yandex.browser.infobars.popupoverriders.AddShortcutAutoInfoBarOverrider;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.NotificationsLayoutViewHolder;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.browser.tabui.TabUiComponentViewsManager;

import org.chromium.components.infobars.InfoBar;

public final class InfobarsViewController implements TabDependenciesCreate {
    public final NotificationsController mNotificationsController;
    public final TabUiComponentViewsManager mComponentViewsManager;
    public final RoundedInfoBarLayoutResolver mInfoBarLayoutResolver;
    public final BaseViewProvider mNotificationsRootViewProvider;

    /**
     * Read once when the instance is built, so toggling the feature later does not affect an
     * existing controller.
     */
    public final boolean isOverlapInfoBarsFeatureEnabled = Features.NEUROBROWSER_POPUP_DESIGN.overlapInfoBars();

    /**
     * Last observed infobar presence, used to skip work when nothing changed.
     */
    public boolean mAreInfobarsPresent;

    void manageRootView() {
        final TabUiComponentViewsManager componentViewsManager = mComponentViewsManager;
        final BaseViewProvider viewProvider = mNotificationsRootViewProvider;
        final NotificationsController notificationsController = mNotificationsController;
        final boolean isOverlapInfoBarsFeatureEnabled = this.isOverlapInfoBarsFeatureEnabled;

        final boolean areInfobarsPresent = notificationsController.hasInfoBars();

        // Without the overlap feature, an unchanged presence is a no-op. With it, every event is
        // processed, because the newest infobar, and with it the placement, can change while the
        // presence stays true.
        if (mAreInfobarsPresent == areInfobarsPresent && !isOverlapInfoBarsFeatureEnabled) {
            return;
        }

        mAreInfobarsPresent = areInfobarsPresent;

        if (areInfobarsPresent) {
            final InfoBar infoBar = notificationsController.getLastInfoBar();
            // Popup-style only if the newest infobar's identifier maps to a non-null override in
            // the resolver.
            final boolean isNeurobrowserPopups = infoBar != null
                    && (AddShortcutAutoInfoBarOverrider) mInfoBarLayoutResolver.neurobrowserPopupsOverride
                            .get(infoBar.getInfoBarIdentifier()) != null;
            if (isNeurobrowserPopups && isOverlapInfoBarsFeatureEnabled) {
                // Edge placement, then return, skipping the generic add below.
                componentViewsManager.addTabComponentView(viewProvider, ComponentType.BOTTOM_FOLLOW_EDGE, 0);
                return;
            }
        }

        // Example: with the feature off and no infobars before, the first event with one infobar
        // passes the guard, stores true and adds the view here. The next event with infobars still
        // present returns early.
        if (mAreInfobarsPresent) {
            // Requests the view from the provider before it is registered as a component.
            viewProvider.getView();
            componentViewsManager.addTabComponentView(viewProvider,
                    ComponentType.BOTTOM_FOLLOW_EXPANDED_KEYBOARD_OR_EXACT_SIZE,
                    0);
        } else {
            componentViewsManager.removeTabComponentView(viewProvider);
        }
    }

    public InfobarsViewController(final NotificationsController notificationsController,
                                  final TabUiComponentViewsManager componentViewsManager,
                                  final RoundedInfoBarLayoutResolver infoBarLayoutResolver,
                                  final NotificationsLayoutViewHolder notificationsLayoutViewHolder) {
        final InfobarsListener infobarsListener = new InfobarsListener(this);
        mNotificationsController = notificationsController;
        mComponentViewsManager = componentViewsManager;
        // The listener is registered before the resolver and view-provider fields are assigned, so
        // any callback that fires during these calls runs with those fields still unset.
        notificationsController.mInfobarListeners.addObserver(infobarsListener);
        notificationsController.updateListeners(notificationsController.mInfoBarContainer, notificationsController.mInfoBarContainer);
        mInfoBarLayoutResolver = infoBarLayoutResolver;
        mNotificationsRootViewProvider = new NotificationsRootViewProvider(notificationsLayoutViewHolder);
    }

    @Override
    public void onTabDependenciesCreate() {
        // do nothing
    }
}
