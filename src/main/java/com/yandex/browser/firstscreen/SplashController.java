/*
 * ActivityCreate hook with two roles, chosen by the constructor and stored in mClassId. In role 0
 * it keeps a recovery activity and looks up that activity's content view on create. In role 1 it
 * is built from tab components, registers a callback with the single-tab controller, and on create
 * publishes a placeholder title for the URL in the launching intent. The Object fields hold
 * different types in each role and are cast back in onActivityCreate, so they may only be read
 * under the matching mClassId.
 */
package com.yandex.browser.firstscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.coldstart.FakeTitle;
import com.yandex.browser.customtab.CustomTabCallbackDispatcher$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.recovery.cleardata.RecoverySplashActivity;
import com.yandex.browser.singletab.SingleActiveTabController;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;
import com.yandex.browser.utils.DisplayInfo;

public final class SplashController implements ActivityCreate {

    /**
     * Role 0: the RecoverySplashActivity. Role 1: the SafeIdnTabUrlFactory.
     */
    public final Object mActivity;
    /**
     * Role 0: the DisplayInfo. Role 1: the TitleHolder that receives the placeholder title.
     */
    public final Object mDisplayInfo;

    /**
     * Role 0: set in onActivityCreate to the activity's content view. Role 1: the ProgressManager
     * from the constructor.
     */
    public Object mRootLayout;
    public Object mSplashDrawable;

    // Selects which of the two constructors created this instance and how onActivityCreate behaves
    public final int mClassId;

    public SplashController(RecoverySplashActivity activity, DisplayInfo displayInfo, LibBroHost libBroHost) {
        mClassId = 0;
        mActivity = activity;
        mDisplayInfo = displayInfo;
    }

    public SplashController(SingleActiveTabController controller, SafeIdnTabUrlFactory urlFactory, TitleHolder titleHolder, ProgressManager progressManager) {
        mClassId = 1;
        mActivity = urlFactory;
        mDisplayInfo = titleHolder;
        mRootLayout = progressManager;
        // The callback receives this controller and the value 1.
        CustomTabCallbackDispatcher$$ExternalSyntheticLambda0 callback = new CustomTabCallbackDispatcher$$ExternalSyntheticLambda0(this, 1);
        // Registers with the tab controller's observer list as part of construction.
        controller.mObserverList.addObserver(callback);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        // Any value other than 0 or 1 makes this a no-op.
        switch (mClassId) {
            case 0:

        // android.R.id.content is the platform id of the container that holds the activity's
        // content views.
        mRootLayout = (ViewGroup) ((RecoverySplashActivity) mActivity).findViewById(android.R.id.content);

                return;

            case 1:
                // An intent without a data URI leaves the current title untouched.
                if(intent == null || intent.getData() == null) {return;}
                FakeTitle fakeTitle = new FakeTitle();
                String url = intent.getData().toString();
                // The visible text is the host taken from the URL, while the editable text keeps
                // the full URL.
                fakeTitle.setText(UrlUtils.getRawHostForUriForUI(url));
                // The factory builds the title's URL object from the raw string.
                fakeTitle.mUrl = ((SafeIdnTabUrlFactory) mActivity).create(url);
                fakeTitle.setEditableText(url);
                fakeTitle.mIsYandexSearch = false;
                fakeTitle.mIsReloadable = true;
                fakeTitle.mShowSearchButton = false;
                fakeTitle.mIsCustomTab = true;
                TitleHolder holder = (TitleHolder) mDisplayInfo;
                // The title is stored before listeners are notified, so they see the new title
                // when called.
                holder.mActiveTitle = fakeTitle;
                holder.notifyListeners(15);
                return;
        }
    }
}
