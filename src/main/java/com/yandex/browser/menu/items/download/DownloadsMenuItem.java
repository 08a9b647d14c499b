/*
 * Menu entry that opens the downloads screen. It is highlighted until the user first clicks it
 * after a successful download, and it hides itself once starting that screen has failed. The
 * clicked flag is read lazily from common preferences by whichever of getHighlightMode or
 * onItemClick runs first, then kept in memory. Visibility waits on the starter's background task
 * for its answer.
 */
package com.yandex.browser.menu.items.download;

import com.yandex.browser.base.utils.async.AsyncBlockingTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.download.manager.data.category.DownloadCategory;
import com.yandex.browser.downloader.DownloadCompletedHelper;
import com.yandex.browser.downloader.DownloadsActivityStarter;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yazeka.R;

public final class DownloadsMenuItem extends BaseMenuItem {
    public final DownloadCompletedHelper mDownloadCompletedHelper;
    public final DownloadsActivityStarter mDownloadsActivityStarter;
    /**
     * Set when startActivity reports failure; once true it stays true, and shouldBeShown returns
     * false from then on.
     */
    public boolean mAppStartFailed;
    /**
     * Null until first read from the "downloads_menu_item_clicked" preference; afterwards it
     * mirrors the stored value, so preferences are read only once.
     */
    public Boolean mWasClickedBefore;

    public DownloadsMenuItem(MenuItemLayoutControllerFactory layoutControllerFactory,
                             MenuResourceProvider menuResourceProvider,
                             DownloadsActivityStarter downloadActivityStarter,
                             DownloadCompletedHelper downloadCompletedHelper) {
        super(layoutControllerFactory.createRegularController(
                R.id.bro_menu_item_downloads,
                menuResourceProvider.getDrawableId(38),
                menuResourceProvider.getStringId(78),
                menuResourceProvider.getStringId(79)));
        mDownloadsActivityStarter = downloadActivityStarter;
        mDownloadCompletedHelper = downloadCompletedHelper;
    }

    @Override
    public int getHighlightMode() {
        if (mWasClickedBefore == null) {
            mWasClickedBefore = CommonPreferences.getBoolean(
                    "downloads_menu_item_clicked", false);
        }
        // Highlight mode is 1 only while the item was never clicked and the helper reports a
        // successfully completed download; for example, after a first click the cached TRUE forces
        // 0.
        return !mWasClickedBefore && mDownloadCompletedHelper.mIsDownloadCompletedSuccessfully ?
               1 :
               0;
    }

    public String getStatString() {
        return "downloads";
    }

    public void onItemClick() {
        if (mWasClickedBefore == null) {
            mWasClickedBefore = CommonPreferences.getBoolean(
                    "downloads_menu_item_clicked", false);
        }
        // Persist the click once, then update the cache so later highlight checks return 0 without
        // another preference write.
        if (!mWasClickedBefore) {
            CommonPreferences.setBoolean("downloads_menu_item_clicked", true);
            mWasClickedBefore = Boolean.TRUE;
        }
        if (!mDownloadsActivityStarter.startActivity(DownloadCategory.ALL)) {
            mAppStartFailed = true;
        }
    }

    public boolean shouldBeShown() {
        if (Config.isFileDownloadSupported() && !mAppStartFailed &&
                !mDownloadsActivityStarter.mFailedToStartActivity) {
            // Blocks until the background check has produced its result.
            AsyncBlockingTask blockingTask = mDownloadsActivityStarter.mBlockingTask;
            blockingTask.obtainResult();
            Boolean result = (Boolean) blockingTask.mResult;
            // A null result, like FALSE, keeps the item hidden.
            return result != null && result;
        }
        return false;
    }
}
