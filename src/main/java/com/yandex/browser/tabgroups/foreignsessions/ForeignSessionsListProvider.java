/*
 * Owns the session helper that lists foreign sessions and tells observers when they change. Once
 * registered with the activity dispatcher, it creates the helper for the last used regular profile
 * in onActivityCreateWithNative. It then stores the native handle and registers
 * mForeignSessionCallback, whose updates turn into notifyChanged calls. getForeignSessions can be
 * called at any time and falls back to an empty list.
 */
package com.yandex.browser.tabgroups.foreignsessions;

import J.N;

import android.database.DataSetObservable;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper;

public final class ForeignSessionsListProvider extends DataSetObservable
    implements ActivityCreateWithNative, ActivityDestroy {
    public final ForeignSessionsListProvider$1 mForeignSessionCallback = new ForeignSessionsListProvider$1(this);
    /**
     * Null until onActivityCreateWithNative; the data controller checks it before filling.
     */
    public ForeignSessionHelper mSessionHelper;

    public ForeignSessionsListProvider(ActivityCallbackDispatcher dispatcher) {
        dispatcher.addListener(this);
    }

    /**
     * Always returns a non-null list: empty when no helper exists yet or when N.MOQUcm4a or
     * N.MInjLv4w returns false, otherwise the list N.MInjLv4w filled.
     */
    public final List getForeignSessions() {
        ForeignSessionHelper sessionHelper = mSessionHelper;
        if (sessionHelper != null) {
            List result;
            if (!N.MOQUcm4a(sessionHelper.mNativeForeignSessionHelper)) {
                result = Collections.emptyList();
            } else {
                ArrayList sessions = new ArrayList();
                if (!N.MInjLv4w(sessionHelper.mNativeForeignSessionHelper, sessions)) {
                    result = Collections.emptyList();
                } else {
                    result = sessions;
                }
            }
            if (result != null)
                return result;
        }
        return Collections.emptyList();
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        Profile lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile();
        ForeignSessionHelper sessionHelper = new ForeignSessionHelper();
        long nativeSessionHelper = sessionHelper.mNativeForeignSessionHelper = N.MZCddfAV(lastUsedRegularProfile);
        mSessionHelper = sessionHelper;
        N.MHPic35s(nativeSessionHelper, mForeignSessionCallback);
    }

    @Override
    public final void onActivityDestroy() {
        // Only the stored handle is zeroed after being passed to N.Mxd5nN8C; mSessionHelper itself
        // stays set.
        if (mSessionHelper != null) {
            N.Mxd5nN8C(mSessionHelper.mNativeForeignSessionHelper);
            mSessionHelper.mNativeForeignSessionHelper = 0L;
        }
    }
}
