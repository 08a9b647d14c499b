/*
 * Tracks whether the tab shows an error and of which kind, as a StateFlow that starts at NONE and
 * is exposed read-only through errorState. updateErrorState decides from an optional navigation
 * handle, the native tab's error-page flag and network availability. onAliceTabComponentCreate
 * calls it with null, so the first value rests on the error-page flag alone.
 * AliceTabErrorController reads this state to show or hide its stub.
 */
package com.yandex.browser.alice.tab.error;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.browser.alice.tab.AliceTabComponentCreate;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.ChromiumTab;

import kotlinx.coroutines.flow.FlowKt;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;

public final class AliceTabErrorObserver implements AliceTabComponentCreate {

    public final WebContents webContents;
    public final DefaultNetworkStateProvider networkStateProvider;
    public final ChromiumTab nativeTab;
    public final MutableStateFlow _errorState;
    public final StateFlow errorState;

    public AliceTabErrorObserver(
            WebContents webContents,
            DefaultNetworkStateProvider networkStateProvider,
            ChromiumTab nativeTab) {
        this.webContents = webContents;
        this.networkStateProvider = networkStateProvider;
        this.nativeTab = nativeTab;
        this._errorState = StateFlowKt.MutableStateFlow(AliceTabErrorType.NONE);
        this.errorState = FlowKt.asStateFlow(this._errorState);
        new NavigationWaiter(this, this.webContents, 4);
    }

    @Override
    public void onAliceTabComponentCreate() {
        updateErrorState(null);
    }

    /**
     * NONE only when there is no failed navigation (a null handle or error code 0) and no error
     * page is showing. Anything else becomes CONNECTION if the network is unavailable and OTHER if
     * it is available. For example, a null handle with the error page showing and the network down
     * gives CONNECTION.
     */
    public void updateErrorState(NavigationHandle navigationHandle) {
        MutableStateFlow stateFlowImpl;
        if ((navigationHandle == null || navigationHandle.mErrorCode == 0) && !this.nativeTab.mIsShowingErrorPage) {
            this._errorState.setValue(AliceTabErrorType.NONE);
            return;
        }
        if (navigationHandle != null && navigationHandle.mErrorCode != 0 && Log.isEnabled()) {
            navigationHandle.mUrl.getSpec();
        }
        stateFlowImpl = this._errorState;
        AliceTabErrorType aliceTabErrorType = AliceTabErrorType.OTHER;
        stateFlowImpl.setValue(this.networkStateProvider.isNetworkAvailable() ? aliceTabErrorType : AliceTabErrorType.CONNECTION);
    }
}
