package com.yandex.android.view;

import android.view.View;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$State;
import ru.yandex.searchplugin.lib.ntp.bottombar.NtpBottomBarStateProvider;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationProxyImpl;

/**
 * The value of $r8$classId picks the handler; the one kind left (3) sets up the bottom navigation
 * toolbar.
 */
public final class ViewStubWrapperImpl$$ExternalSyntheticLambda1 implements ViewStubWrapper$OnInflateListener {
    public final int $r8$classId;
    public final Object f$0;

    public ViewStubWrapperImpl$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // com.yandex.android.view.ViewStubWrapper$OnInflateListener
    public final void onInflate(View view) {
        switch (this.$r8$classId) {
            // Kinds 0-2 (a merged view-stub wrapper's bookkeeping, the profile/services sheet and the
            // music panel) are created by no file: cut.
            default:
                // The toolbar shares the proxy's state provider, which is then seeded with the
                // toolbar's current state so observers start from it.
                NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl = (NtpBottomNavigationProxyImpl) this.f$0;
                BottomNavigationToolbar bottomNavigationToolbar = (BottomNavigationToolbar) view;
                NtpBottomBarStateProvider stateProvider = bottomNavigationToolbar.mStateController = ntpBottomNavigationProxyImpl.mNtpBottomBarStateProvider;
                BottomNavigationToolbar$State state = bottomNavigationToolbar.mState;
                stateProvider.mutableState.setValue(state);
                return;
        }
    }
}
