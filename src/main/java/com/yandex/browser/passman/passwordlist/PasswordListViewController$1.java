/*
 * Routes password-storage notifications to one of three owners, chosen by the integer passed with
 * the owner object at construction. With 0 the owner is a PasswordListViewController, which
 * redraws its list and empty-list hint. With 1 it is a ButtonAnimationController, whose isPlaying
 * flag tracks whether any password forms are stored. Any other value treats the owner as an
 * N21PasswordsActionBarController and reconfigures its toolbar menu and search button. The owner
 * must match the number, or the cast fails on the first notification.
 */
package com.yandex.browser.passman.passwordlist;

import android.widget.ImageButton;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.passman.PasswordStorage$Observer;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.tabs.search2bro.N21HeaderLayoutHolder;
import com.yandex.music.view.ButtonAnimationController;
import com.yandex.yazeka.R;

public final class PasswordListViewController$1 implements PasswordStorage$Observer {
    /**
     * Picks both the owner type and the branch taken in every callback; it is fixed for the
     * object's lifetime.
     */
    public final int classId;
    /**
     * Cast on each callback to the type that classId implies.
     */
    public final Object owner;

    public PasswordListViewController$1(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onPasswordListUpdated() {
        switch (this.classId) {
            case 0:
                PasswordListViewController passwordListViewController = (PasswordListViewController) this.owner;
                passwordListViewController.showItems();
                passwordListViewController.updateEmptyPasswordsListTextVisibility();
                return;
            case 1:
                ButtonAnimationController buttonAnimationController = (ButtonAnimationController) this.owner;
                // The flag becomes true exactly when the storage holds at least one password form;
                // the provider is reached through the controller's availablePlayerControls field.
                buttonAnimationController.isPlaying = !((PasswordStorageProvider) buttonAnimationController.availablePlayerControls).get().mPasswordForms.isEmpty();
                return;
            default:
                updateVisibility();
                return;
        }
    }

    @Override
    public final void onPasswordListReady() {
        switch (this.classId) {
            case 0:
                PasswordListViewController passwordListViewController = (PasswordListViewController) this.owner;
                // The progress view may not be attached yet, so it is hidden only when present; 8
                // is View.GONE.
                if (passwordListViewController.mLoadPasswordsProgressView != null) {
                    passwordListViewController.mLoadPasswordsProgressView.setVisibility(8);
                }
                passwordListViewController.updateEmptyPasswordsListTextVisibility();
                return;
            case 1:
                // For owner 1, a ready list is handled like an update, so the flag is recomputed
                // from the same storage state.
                onPasswordListUpdated();
                return;
            default:
                updateVisibility();
                return;
        }
    }

    /**
     * With passwords present, this clears the menu override and shows the search button. With
     * empty storage, it swaps in the empty-list menu and hides the search button (8 is GONE). In
     * both cases the menu button is made visible (0).
     */
    public void updateVisibility() {
        N21PasswordsActionBarController n21PasswordsActionBarController = (N21PasswordsActionBarController) this.owner;
        boolean z = !((PasswordStorageProvider) n21PasswordsActionBarController.passportStorage).get().mPasswordForms.isEmpty();
        LazyProvider toolbarAdapterLazy = n21PasswordsActionBarController.toolbarAdapterLazy;
        if (z) {
            ((N21ToolbarAdapterImpl) toolbarAdapterLazy.get()).setOverrideMenuInViewMode(null);
        } else {
            ((N21ToolbarAdapterImpl) toolbarAdapterLazy.get()).setOverrideMenuInViewMode(R.menu.n21_bro_personal_data_empty_password_list_menu_with_branding);
        }
        N21SearchController n21SearchController = n21PasswordsActionBarController.searchController;
        // Keeps the search controller's enabled flag in step with the visibility of the search
        // button set below.
        n21SearchController.isSearchButtonEnabled = z;
        ((ImageButton) n21SearchController.headerSearchButtonLazy.get()).setVisibility(z ? 0 : 8);
        ((N21HeaderLayoutHolder) n21PasswordsActionBarController.headerHolderLazy.get()).menuButton.setVisibility(0);
    }
}
