package com.yandex.browser.download.manager;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl;
import com.yandex.browser.activity.ComponentBasedActivity;

/**
 * The downloads screen, opened by DownloadsActivityStarter with the category in the
 * "initial_download_category" extra. Its views, adapter and menus come from its component.
 */
public final class DownloadsActivity
        extends ComponentBasedActivity<Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl> {

    @Override
    public final Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl create() {
        // The component needs the downloads view model and the app actions, whose graph is in no file.
        throw new IllegalStateException("DownloadsActivity component: body in no file");
    }
}
