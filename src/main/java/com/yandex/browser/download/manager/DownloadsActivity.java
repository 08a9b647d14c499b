package com.yandex.browser.download.manager;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl;
import com.yandex.browser.activity.ComponentBasedActivity;

/**
 * The downloads screen, opened by DownloadsActivityStarter with the category in the
 * "initial_download_category" extra. Its views, adapter and menus come from its component.
 * create() is blocked: the component needs the downloads view model and the app actions, whose
 * graph is in no file.
 */
public final class DownloadsActivity
        extends ComponentBasedActivity<Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl> {
}
