/*
 * Relays active-tab title and URL changes from the title holder to its owner's title controller.
 * The owner is a TitlebarViewController when classId is 0 and a ComposeCustomTabTitlebarController
 * otherwise. Title changes always animate, while URL changes choose between animated and instant
 * display based on the URL.
 */
package com.yandex.browser.omnibar.bars.address;

import android.text.TextUtils;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.lib.customtab.omnibar.compose.title.ComposeCustomTabTitlebarController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder$TabTitleChangeListener;
import com.yandex.browser.tabs.TitleHolder$TabUrlChangeListener;

public final class TitlebarViewController$TitleChangeListener implements TitleHolder$TabTitleChangeListener, TitleHolder$TabUrlChangeListener {
    public final int classId;
    /**
     * Cast according to classId in each callback; an owner of the wrong type throws
     * ClassCastException.
     */
    public final TabDependenciesCreate owner;

    public TitlebarViewController$TitleChangeListener(TabDependenciesCreate owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public void onActiveTabTitleChanged(ITitle iTitle) {
        switch (this.classId) {
            case 0:
                ((TitlebarViewController) this.owner).mTitleController.setTitleAnimated(BarTitle.from(iTitle));
                return;
            default:
                ((ComposeCustomTabTitlebarController) this.owner).titleController.setTitleAnimated(BarTitle.from(iTitle));
                return;
        }
    }

    @Override
    public void onActiveTabUrlChanged(ITitle iTitle) {
        switch (this.classId) {
            case 0:
                TitleController titleController = ((TitlebarViewController) this.owner).mTitleController;
                // A null title takes the animated path; otherwise an empty URL shows the title
                // instantly and a non-empty URL animates.
                if (iTitle == null || !TextUtils.isEmpty(iTitle.getUrl())) {
                    titleController.setTitleAnimated(BarTitle.from(iTitle));
                    return;
                } else {
                    titleController.setTitleInstantly(BarTitle.from(iTitle));
                    return;
                }
            default:
                // Same rule for the custom-tab owner: an empty URL shows the title instantly,
                // otherwise it animates.
                if (TextUtils.isEmpty(iTitle.getUrl())) {
                    ((ComposeCustomTabTitlebarController) this.owner).titleController.setTitleInstantly(BarTitle.from(iTitle));
                    return;
                } else {
                    ((ComposeCustomTabTitlebarController) this.owner).titleController.setTitleAnimated(BarTitle.from(iTitle));
                    return;
                }
        }
    }
}
