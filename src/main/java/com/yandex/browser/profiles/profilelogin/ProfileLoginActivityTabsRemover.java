/*
 * Holds the two dependencies used to remove tabs from one activity: a lazily resolved tab manager
 * and an optional tab group controller.
 */
package com.yandex.browser.profiles.profilelogin;

import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class ProfileLoginActivityTabsRemover {
    public final Lazy tabManager;
    public final Optional tabGroupController;

    public ProfileLoginActivityTabsRemover(Lazy tabManager, Optional tabGroupController) {
        this.tabManager = tabManager;
        this.tabGroupController = tabGroupController;
    }

    /**
     * Gives the same result as the other constructor, with the arguments in swapped order.
     */
    public ProfileLoginActivityTabsRemover(Optional tabGroupController, Lazy tabManager) {
        this.tabGroupController = tabGroupController;
        this.tabManager = tabManager;
    }
}
