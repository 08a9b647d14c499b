/*
 * Controls the password detail toolbar in the personal-data layout. The constructor takes the
 * activity's support action bar, finds the header view and builds a toolbar adapter with the
 * detail menu, whose listener is an ActivityHolder bound to this controller. After that, onChanged
 * switches the toolbar's edit state as the view state changes, setTitle forwards titles, and
 * initMenu removes the action bar's elevation. init and onMenuItemSelected do nothing here.
 */
package com.yandex.browser.passman.password.detail.personaldata;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.config.Config;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.passman.password.detail.PasswordDetailActionProxy$Observer;
import com.yandex.browser.passman.password.detail.PasswordDetailViewState$Observer;
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController;
import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterFactory;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

public final class PersonalDataPasswordDetailActionBarController implements PasswordsActionBarController, PasswordDetailViewState$Observer {

    public final ActionBar mActionBar;
    public final N21ToolbarAdapterImpl mToolbarAdapter;
    /**
     * Starts as a CommonInitPreferences instance and is not final, so it can be replaced after
     * construction.
     */
    public PasswordDetailActionProxy$Observer mObserver;
    public final AppCompatActivity mActivity;


    public PersonalDataPasswordDetailActionBarController(PassmanBaseActivity activity, ToolbarAdapterFactory toolbarAdapterFactory) {
        this.mObserver = new CommonInitPreferences();
        this.mActivity = activity;
        ActionBar supportActionBar = activity.getSupportActionBar();
        // The action bar is kept only for initMenu, which removes its elevation.
        UtilsKt.assertNotNull(supportActionBar, "Password details fragment must have action bar");
        this.mActionBar = supportActionBar;
        Config.isBrowser();
        Integer menuId = R.menu.bro_personal_data_password_detail_menu;
        Config.isBrowser();
        // The header root is cast to SearchAppOmniboxView before it reaches the adapter, so the
        // layout must provide that view type under this id or the cast throws.
        SearchAppOmniboxView headerView = (SearchAppOmniboxView) activity.findViewById(R.id.n21_header_root);
        this.mToolbarAdapter = new N21ToolbarAdapterImpl(activity, headerView, menuId);
        this.mToolbarAdapter.listener = new ActivityHolder(this, 28);
    }

    @Override
    public void initMenu() {
        this.mActionBar.setElevation(0.0f);
    }

    @Override
    public void onChanged(int viewState) {
        // States 0 and 1 put the toolbar into edit state and state 2 takes it out; any other value
        // leaves the toolbar unchanged.
        if (viewState == 0 || viewState == 1) {
            this.mToolbarAdapter.updateEditState(true);
        } else if (viewState == 2) {
            this.mToolbarAdapter.updateEditState(false);
        }
    }

    @Override
    public void onMenuItemSelected() {
    }

    @Override
    public void setTitle(String title) {
        this.mToolbarAdapter.setTitle(title);
    }

    @Override
    public void init() {
    }
}
