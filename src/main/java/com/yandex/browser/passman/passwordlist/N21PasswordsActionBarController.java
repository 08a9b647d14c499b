/*
 * Runs the N21 toolbar for the passwords screen. The header view, its layout holder and the
 * toolbar adapter are each built only on first request, through
 * N21PasswordsActionBarControllerSupplier kinds 0, 1 and 2. The holder and the adapter both go
 * through headerViewLazy. init registers a fragment lifecycle callback with the activity's
 * fragment manager. Menu clicks reach the action handler through PopupMenuItemClickListener, which
 * the adapter receives from this controller. initMenu and onMenuItemSelected do nothing here.
 */
package com.yandex.browser.passman.passwordlist;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.search.N21SearchController;

public final class N21PasswordsActionBarController implements PasswordsActionBarController {
    public final Activity activity;
    public final PasswordsListActionHandler actionHandler;
    public final PopupMenuItemClickListener popupMenuItemClickListener;
    /**
     * Kind 0 looks up the header root in the activity, so it must not be requested before the
     * activity's content view is set, or findViewById returns null.
     */
    public final LazyProvider headerViewLazy = LazyProvider.lazy(new N21PasswordsActionBarControllerSupplier(this, 0));
    /**
     * Kind 1 wraps the header view, so requesting it also resolves headerViewLazy.
     */
    public final LazyProvider headerHolderLazy = LazyProvider.lazy(new N21PasswordsActionBarControllerSupplier(this, 1));
    /**
     * Kind 2 reads popupMenuItemClickListener, which the constructor assigns after these
     * initializers run, so this provider must not be resolved during construction.
     */
    public final LazyProvider toolbarAdapterLazy = LazyProvider.lazy(new N21PasswordsActionBarControllerSupplier(this, 2));
    public final FirstScreenCallbacks searchViewValidator = new FirstScreenCallbacks(this, 6);
    public final PasswordListViewController$1 menuButtonsVisibilityObserver = new PasswordListViewController$1(this, 2);
    public final N21SearchController searchController;
    public final Object passportStorage;

    public N21PasswordsActionBarController(PassmanBaseActivity passmanBaseActivity, PasswordsListActionHandler passwordsListActionHandler, N21SearchController n21SearchController, PasswordStorageProvider passwordStorageProvider) {
        this.activity = passmanBaseActivity;
        this.actionHandler = passwordsListActionHandler;
        this.searchController = n21SearchController;
        this.passportStorage = passwordStorageProvider;
        // Assigned last, and the toolbar supplier later copies this reference into the adapter as
        // its menu listener.
        this.popupMenuItemClickListener = new PopupMenuItemClickListener(this);
    }

    @Override
    public void init() {
        ((FragmentActivity) this.activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.searchViewValidator, false);
    }

    @Override
    public void setTitle(String text) {
        // The first call builds the adapter, together with the header view it needs, the menu and
        // the click listener.
        N21ToolbarAdapterImpl n21ToolbarAdapterImpl = (N21ToolbarAdapterImpl) this.toolbarAdapterLazy.get();
        n21ToolbarAdapterImpl.setTitle(text);
    }

    @Override
    public void initMenu() {
    }

    @Override
    public void onMenuItemSelected() {
    }
}
