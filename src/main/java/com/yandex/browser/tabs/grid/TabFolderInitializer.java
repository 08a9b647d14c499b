/*
 * Holds the session model, the preferences manager and the tab-folder reporter given at
 * construction as public final fields; nothing in the class itself reads or uses them.
 */
package com.yandex.browser.tabs.grid;

import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.session.session2.SessionModel2Impl;
import com.yandex.browser.tablist.view.grid.folder.TabFolderReporter;

public final class TabFolderInitializer {
    public final SessionModel2Impl sessionModel;
    public final PreferencesManager preferencesManager;
    public final TabFolderReporter reporter;

    public TabFolderInitializer(SessionModel2Impl sessionModel, PreferencesManager preferencesManager, TabFolderReporter reporter) {
        this.sessionModel = sessionModel;
        this.preferencesManager = preferencesManager;
        this.reporter = reporter;
    }
}
