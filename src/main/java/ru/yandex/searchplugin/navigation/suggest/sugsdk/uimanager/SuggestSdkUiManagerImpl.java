/*
 * Holds the suggest UI's collaborators: the components provider, rich view controller and tab
 * profile passed to the constructor. It also keeps the last suggests query, which is the only
 * field that is not final.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.uimanager;

import com.yandex.browser.config.Features;
import com.yandex.suggest.richview.view.RichViewController;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkClient$ComponentsProvider;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;

public final class SuggestSdkUiManagerImpl {
    public final SuggestSdkClient$ComponentsProvider mComponentsProvider;
    public String mLastSuggestsQuery;
    public final RichViewController mSuggestController;
    public final TabProfile mTabProfile;
    /**
     * The feature flag is read once, in the field initializer during construction. A later change
     * to the flag does not reach an existing instance.
     */
    public final boolean mUseSsdkTld = Features.SSDK_BACKEND_TLD.isEnabled();

    public SuggestSdkUiManagerImpl(SuggestSdkClient$ComponentsProvider componentsProvider, RichViewController suggestController, TabProfile tabProfile) {
        this.mComponentsProvider = componentsProvider;
        this.mSuggestController = suggestController;
        this.mTabProfile = tabProfile;
    }
}
