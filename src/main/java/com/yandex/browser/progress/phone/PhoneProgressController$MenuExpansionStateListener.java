/*
 * Forbids phone progress visibility under key 16 while the omnibox menu is in any expanded state.
 */
package com.yandex.browser.progress.phone;

import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionStateListener;

public final class PhoneProgressController$MenuExpansionStateListener implements MenuExpandController$MenuExpansionStateListener {

    public final PhoneProgressController progressController;

    public PhoneProgressController$MenuExpansionStateListener(PhoneProgressController progressController) {
        this.progressController = progressController;
    }

    @Override
    public final void onExpandStateChanged() {
        PhoneProgressController phoneProgressController = this.progressController;
        // Only a toState result of -1 allows visibility; any other result forbids it. Both calls
        // use the same key, so each forbid is later undone by an allow.
        if (MenuExpandController.toState(phoneProgressController.mMenuExpandController.expandStep) != -1) {
            phoneProgressController.forbidVisibilityFor(16);
            return;
        }
        phoneProgressController.allowVisibilityFor(16);
    }
}
