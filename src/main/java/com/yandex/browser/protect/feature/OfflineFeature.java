/*
 * Presents the offline state as a protection feature whose status is always OFFLINE. Each create
 * call builds a fresh widget item or context item from the collaborators injected in the
 * constructor, and the optional icon is handed to FeatureWithClickableIcon.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.contextitems.OfflineContextItem;
import com.yandex.browser.protect.items.widgetitems.OfflineWidgetItem;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.camera.util.CameraTypeChecker;
import com.yandex.yatagan.Optional;

public final class OfflineFeature extends FeatureWithClickableIcon {
    public final OmnibarLayout mOmnibarLayout;
    /**
     * Despite its name, this holds a CameraTypeChecker, and it is the one collaborator shared by
     * both the widget item and the context item.
     */
    public final CameraTypeChecker mOfflineResourceManager;
    public final BackgroundResourceManager mBackgroundResourceManager;
    public final PreferenceHolder mCacheRecentPages;
    public final AlertDialogBuilder mIncognitoStateHelper;

    public OfflineFeature(Optional<SimpleProtectIcon> offlineIcon, CameraTypeChecker offlineResourceManager, BackgroundResourceManager backgroundResourceManager, PreferenceHolder cacheRecentPages, AlertDialogBuilder incognitoStateHelper, Search2BroOmnibar search2BroOmnibar) {
        // Rewraps the optional icon: a present value goes into a new Optional and an absent one
        // becomes Optional.Empty, so the superclass receives one of these two shapes.
        super(offlineIcon.value != null ? new Optional(offlineIcon.value) : Optional.Empty);
        this.mBackgroundResourceManager = backgroundResourceManager;
        this.mOfflineResourceManager = offlineResourceManager;
        this.mCacheRecentPages = cacheRecentPages;
        this.mIncognitoStateHelper = incognitoStateHelper;
        // The Search2BroOmnibar argument is stored as the OmnibarLayout that is passed to the
        // widget item.
        this.mOmnibarLayout = search2BroOmnibar;
    }

    @Override
    public final ProtectStatus getProtectStatus() {
        return ProtectStatus.OFFLINE;
    }

    @Override
    public final BaseItem createWidgetItem() {
        return new OfflineWidgetItem(this.mOfflineResourceManager, this.mBackgroundResourceManager, this.mOmnibarLayout);
    }

    @Override
    public final BaseItem createContextItem() {
        return new OfflineContextItem(this.mCacheRecentPages, this.mIncognitoStateHelper, this.mOfflineResourceManager);
    }
}
