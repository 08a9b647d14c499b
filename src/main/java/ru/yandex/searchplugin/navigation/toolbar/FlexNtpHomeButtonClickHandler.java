/*
 * Holder that gathers five collaborators a home-button click needs: the activator,
 * MordaDataController, the flex NTP container provider, the pull-to-refresh observable and the
 * scroll position controller. It has no behaviour of its own; the constructor stores each argument
 * in a public final field that callers then read directly.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.flexntp.FlexNtpContainerProviderImpl;
import com.yandex.browser.flexntp.actions.OnPullToRefreshObservable;
import com.yandex.searchapp.flexntp.SearchappFlexNtpScrollPositionController;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class FlexNtpHomeButtonClickHandler {

    public final Activator activator;
    public final MordaDataController mordaDataController;
    public final FlexNtpContainerProviderImpl flexNtpContainerProvider;
    public final OnPullToRefreshObservable mordaPullToRefreshObservable;
    public final SearchappFlexNtpScrollPositionController scrollPositionController;

    /**
     * Arguments are stored as given, without null checks. Three parameters are renamed on the way:
     * flexNtpContainerProviderImpl, onPullToRefreshObservable and
     * searchappFlexNtpScrollPositionController land in flexNtpContainerProvider,
     * mordaPullToRefreshObservable and scrollPositionController.
     */
    public FlexNtpHomeButtonClickHandler(
            Activator activator, MordaDataController mordaDataController,
            FlexNtpContainerProviderImpl flexNtpContainerProviderImpl,
            OnPullToRefreshObservable onPullToRefreshObservable,
            SearchappFlexNtpScrollPositionController searchappFlexNtpScrollPositionController) {
        this.activator = activator;
        this.mordaDataController = mordaDataController;
        this.flexNtpContainerProvider = flexNtpContainerProviderImpl;
        this.mordaPullToRefreshObservable = onPullToRefreshObservable;
        this.scrollPositionController = searchappFlexNtpScrollPositionController;
    }
}
