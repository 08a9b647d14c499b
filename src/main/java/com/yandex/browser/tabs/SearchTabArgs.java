/*
 * Holds a pair of values in two untyped fields, mTarget and mQuery, which different constructors
 * fill from different sources: controllers, a parcel, a lazy provider, or a tab with its thumbnail
 * updater. As a frame-drawer observer, it forwards each obtained frame to thumbnail updating,
 * reading both fields back through casts.
 */
package com.yandex.browser.tabs;

import android.os.Parcel;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.yatagan.Lazy;

import java.util.HashMap;

import org.chromium.content.browser.predraw.FrameDrawerObserver;
import org.chromium.content_public.browser.WebContents;

public final class SearchTabArgs implements FrameDrawerObserver {
    /**
     * Uses the three-argument constructor with nulls, so both fields are null; this shared
     * instance is what fromPrevActive returns for a null controller.
     */
    public static final SearchTabArgs EMPTY = new SearchTabArgs(null, null, null);
    public Object mTarget;
    public final Object mQuery;

    public SearchTabArgs(WebTabController tabController) {
        this.mQuery = tabController;
    }

    public SearchTabArgs(YandexBrowserMainActivity yandexBrowserMainActivity, TabCountProvider tabCountProvider) {
        this.mTarget = yandexBrowserMainActivity;
        this.mQuery = tabCountProvider;
    }

    /**
     * The tab goes into mTarget and the updater into mQuery, the reverse of the parameter order;
     * onObtainFrame depends on this placement.
     */
    public SearchTabArgs(BackgroundTabsThumbnailUpdater backgroundTabsThumbnailUpdater, ChromiumTab chromiumTab) {
        this.mTarget = chromiumTab;
        this.mQuery = backgroundTabsThumbnailUpdater;
    }

    public SearchTabArgs(BaseTabController baseTabController, BaseTabController baseTabController2, CloseTabParams closeTabParams) {
        this.mTarget = baseTabController;
        this.mQuery = closeTabParams;
    }

    public SearchTabArgs(Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl) {
        this.mQuery = yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
        this.mTarget = "other";
    }

    /**
     * Reads in a fixed order, consuming the values it does not keep so the parcel position
     * advances; when z is true, two more strings and a map follow.
     */
    public SearchTabArgs(Parcel parcel, boolean z) {
        this.mTarget = parcel.readString();
        this.mQuery = parcel.readString();
        parcel.readString();
        parcel.readByte();
        if (z) {
            parcel.readString();
            parcel.readString();
            parcel.readHashMap(HashMap.class.getClassLoader());
        }
    }

    public static SearchTabArgs fromPrevActive(BaseTabController baseTabController) {
        if (baseTabController == null) {
            return EMPTY;
        }
        return new SearchTabArgs(baseTabController, baseTabController.mParentTab, null);
    }

    /**
     * Needs an instance from the updater-and-tab constructor; with other instances the casts fail.
     */
    @Override
    public void onObtainFrame(WebContents webContents, Runnable runnable) {
        ((BackgroundTabsThumbnailUpdater) this.mQuery).mTabThumbnailController
                .updateThumbnail(((ChromiumTab) this.mTarget).mTabComponent.getController(), runnable);
    }
}
