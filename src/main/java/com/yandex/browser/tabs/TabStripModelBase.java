/*
 * Opens WebContents as tabs through the URL loader and keeps a native tab strip bridge in step
 * with the activity lifecycle. The bridge holder in mTabStripModelBridge is created lazily by
 * whichever of attachBrowserToTab or onActivityCreateWithNative runs first, and its value is the
 * result of N.MG8FqZmt. Start and stop record mIsActive and forward it through N.M0EH4Xqt. If the
 * bridge doesn't exist yet, the flag is sent once the bridge is created. Destroy releases the
 * bridge and clears the field, so a later attach builds a new one.
 */
package com.yandex.browser.tabs;

import J.N;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.tabs.components.tab.GeneralTabComponentFactory;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityStartStopWithNative;
import com.yandex.xplat.common.YSDate;

import java.util.UUID;

import org.chromium.base.Log;
import org.chromium.chrome.browser.yandex.TabStripModel;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public abstract class TabStripModelBase implements TabStripModel,
        ActivityCreateWithNative, ActivityStartStopWithNative, ActivityDestroy {
    public final GeneralTabComponentFactory mTabComponentFactory;
    public final UrlLoader mUrlLoader;
    public final WindowAndroid mWindowAndroid;

    public boolean mIsActive;
    /**
     * Null until the bridge is first created and again after onActivityDestroy, which also zeroes
     * the holder's value.
     */
    public YSDate mTabStripModelBridge;

    public TabStripModelBase(GeneralTabComponentFactory tabComponentFactory,
            UrlLoader urlLoader, WindowAndroid windowAndroid) {
        mTabComponentFactory = tabComponentFactory;
        mUrlLoader = urlLoader;
        mWindowAndroid = windowAndroid;
    }

    /**
     * Wraps the WebContents in a new tab component and hands restoring load params to the URL
     * loader. With a parent controller, the new tab takes the parent's group id and
     * mInsertBeforeTabId becomes the parent's persistent id. With a null parent, as
     * appendWebContents passes, both stay unset.
     */
    public final void addWebContents(WebContents webContents, BaseTabController parentTabController,
            boolean activateTab) {
        TabComponent tabComponent = mTabComponentFactory.createWithWebContents(webContents);

        LoadUriParams params = new RestoringTabLoadParams(tabComponent);

        UUID targetTabId = null;
        if (parentTabController != null) {
            targetTabId = parentTabController.mPersistentTabInfo.id;
            params.mTabGroupId = parentTabController.getGroupId();
        }
        params.mActivateTab = activateTab;
        params.mInsertEnd = true;
        params.mInsertBeforeTabId = targetTabId;

        mUrlLoader.openUrl(params);
    }

    @Override
    public final void appendWebContents(WebContents webContents, boolean activateTab) {
        addWebContents(webContents, null, activateTab);
    }

    @Override
    public final void attachBrowserToTab(ChromiumTab chromiumTab) {
        // Handles a tab attached before onActivityCreateWithNative has created the bridge.
        if (mTabStripModelBridge == null) {
            YSDate nativePtr = new YSDate();
            nativePtr.value = N.MG8FqZmt(this, mWindowAndroid);
            mTabStripModelBridge = nativePtr;
            // A start that arrived before the bridge existed only set mIsActive, so the active
            // state is sent now.
            if (mIsActive) {
                Log.assertNotEquals(nativePtr.value, "Native is not initialized");
                N.M0EH4Xqt(nativePtr.value, nativePtr, true);
            }
        }

        YSDate nativePtr = mTabStripModelBridge;
        Log.assertNotEquals(nativePtr.value, "Native is not initialized");
        N.MlCobkUn(nativePtr.value, nativePtr, chromiumTab);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        if (mTabStripModelBridge == null) {
            // TabStripModelBridge wasn't created in attachBrowserToTab
            YSDate nativePtr = new YSDate();
            nativePtr.value = N.MG8FqZmt(this, mWindowAndroid);
            mTabStripModelBridge = nativePtr;
            if (mIsActive) {
                Log.assertNotEquals(nativePtr.value, "Native is not initialized");
                N.M0EH4Xqt(nativePtr.value, nativePtr, true);
            }
        }
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStartWithNative() {
        // Repeated start calls return here, so the native side gets true once per stop-start
        // cycle.
        if (mIsActive) {
            return;
        }
        mIsActive = true;
        YSDate nativePtr = mTabStripModelBridge;
        // Without a bridge only the flag is kept; bridge creation forwards it later.
        if (nativePtr == null) {
            return;
        }

        Log.assertNotEquals(nativePtr.value, "Native is not initialized");
        N.M0EH4Xqt(nativePtr.value, nativePtr, true);
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStopWithNative() {
        if (!mIsActive) {
            return;
        }
        mIsActive = false;
        YSDate nativePtr = mTabStripModelBridge;
        if (nativePtr == null) {
            return;
        }

        Log.assertNotEquals(nativePtr.value, "Native is not initialized");
        N.M0EH4Xqt(nativePtr.value, nativePtr, false);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // The subclass hook runs before the native release, while the bridge is still set.
        onDestroy();

        YSDate nativePtr = mTabStripModelBridge;
        if (nativePtr == null) {
            return;
        }

        Log.assertNotEquals(nativePtr.value, "Native is not initialized");
        N.MYnkbfoi(nativePtr.value, nativePtr);
        // Zeroing the value and dropping the field lets attachBrowserToTab or
        // onActivityCreateWithNative create a fresh bridge if either is called again.
        nativePtr.value = 0;
        mTabStripModelBridge = null;

    }

    /**
     * Override point for subclasses, called first in onActivityDestroy; the base does nothing.
     */
    public void onDestroy() {
        // do nothing
    }
}
