/*
 * Adapts the browser activity, its window and an optional active-tab holder to the ChromeActivity
 * interface. The activity, window and holder are stored at construction, and the modal dialog
 * manager is created there as well. The getters return those stored objects, except resources,
 * which are read from the activity on each call.
 */
package com.yandex.browser.tabs;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.YandexWindow;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.app.ChromeActivity;
import org.chromium.components.browser_ui.modaldialog.AppModalPresenter;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.modaldialog.ModalDialogManager;

public final class YandexChromeActivityAdapter implements ChromeActivity {
    public final Activity mActivity;
    public final WindowAndroid mWindowAndroid;
    public final ActiveTabHolder mActiveTab;
    public final ModalDialogManager mModalDialogManager;

    public YandexChromeActivityAdapter(BaseBrowserActivity activity,
            YandexWindow window,
            Optional activeTab) {
        mActivity = activity;
        mWindowAndroid = window;
        // An empty Optional leaves this field null, a case getActivityTab checks for.
        mActiveTab = (ActiveTabHolder) activeTab.value;
        // One manager is created per adapter and bound to this activity, so every
        // getModalDialogManager call returns the same instance.
        mModalDialogManager = new ModalDialogManager(new AppModalPresenter(activity));
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public WindowAndroid getWindowAndroid() {
        return mWindowAndroid;
    }

    @Override
    public Resources getResources() {
        return mActivity.getResources();
    }

    @Override
    public ModalDialogManager getModalDialogManager() {
        return mModalDialogManager;
    }

    @Override
    public ChromiumTab getActivityTab() {
        // Returns null both when there is no holder and when the holder currently has no tab
        // controller.
        if (mActiveTab != null) {
            BaseTabController activeTab = mActiveTab.value;
            if (activeTab != null) {
                return activeTab.getChromiumTab();
            }
        }
        return null;
    }
}
