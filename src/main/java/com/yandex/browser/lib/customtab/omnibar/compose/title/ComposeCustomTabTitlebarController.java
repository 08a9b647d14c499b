/*
 * Keeps a titlebar's TitleController in step with a tab's TitleHolder. The constructor registers
 * one listener on the holder for both title changes and URL changes. It then pushes the holder's
 * current active title into the controller at once, so the bar shows a title before any change
 * arrives. onTabDependenciesCreate does nothing.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.title;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.browser.omnibar.bars.address.TitleController;
import com.yandex.browser.omnibar.bars.address.TitlebarViewController$TitleChangeListener;
import com.yandex.browser.tabs.TitleHolder;

import org.chromium.base.ObserverList;

public final class ComposeCustomTabTitlebarController implements TabDependenciesCreate {
    public final TitleController titleController;

    public ComposeCustomTabTitlebarController(TitleController titleController, TitleHolder titleHolder) {
        this.titleController = titleController;
        // One listener instance serves both the title observer list and the URL-change
        // registration, so both kinds of change reach this controller through the same object.
        TitlebarViewController$TitleChangeListener listener = new TitlebarViewController$TitleChangeListener(this, 1);
        ObserverList mTitleChangeListeners = titleHolder.mTitleChangeListeners;
        mTitleChangeListeners.hasObserver(listener);
        mTitleChangeListeners.addObserver(listener);
        titleHolder.addUrlChangeListener(listener);
        // Applied instantly rather than through a normal update, so the first title appears
        // without waiting for a change event.
        titleController.setTitleInstantly(BarTitle.from(titleHolder.mActiveTitle));
    }

    @Override
    public final void onTabDependenciesCreate() {
    }
}
