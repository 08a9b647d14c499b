/*
 * Drives the action bar for the card details fragment. When the fragment view is created it builds
 * a toolbar adapter over the header view and gives it a home listener that sends a back press to
 * the activity. It also sets the action bar to show only the up arrow. setTitle forwards to that
 * adapter, and the menu hooks add no items and handle no clicks. The nested listener class also
 * serves a cards-list controller, and its type number chooses how the controller is cast.
 */
package com.yandex.browser.passman.cardman.detailview;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.config.Config;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.passman.FragmentActionBarController;
import com.yandex.browser.personaldata.ui.view.EditorToolbarView$Listener;
import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterFactory;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

public final class CardDetailViewActionBarController implements FragmentActionBarController {
    public final AppCompatActivity  mActivity;
    public final ToolbarAdapterFactory  mToolbarAdapterFactory;
    public N21ToolbarAdapterImpl  mToolbarAdapter;

    public CardDetailViewActionBarController(CardmanCardsListActivity activity,
                                             ToolbarAdapterFactory  factory) {
        mActivity = activity;
        mToolbarAdapterFactory = factory;
    }

    @Override
    public final void onFragmentViewCreated() {
        ActionBar actionBar = mActivity.getSupportActionBar();
        // The steps below dereference the action bar, so a missing one is reported here with a
        // clear message.
        UtilsKt.assertNotNull(actionBar, "Card details action bar must not be null");

        Config.isBrowser();
        // The adapter wraps the header root view found in the activity, and the third argument is
        // null.
        this.mToolbarAdapter = new N21ToolbarAdapterImpl(mActivity, (SearchAppOmniboxView) mActivity.findViewById(R.id.n21_header_root), null);
        // Type 0 makes a home click call the activity's onBackPressed.
        this.mToolbarAdapter.listener = new HomeActionListener(this, 0);

        // The header view shows the title, so the action bar shows neither its own nor a custom one.
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // The up arrow is the one element the action bar still shows, and its click reaches the
        // home listener.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void onFragmentViewDestroyed() {
        throw null;
    }

    @Override
    public final void setTitle(String title) {
        // The adapter is null until onFragmentViewCreated runs, so a title set before then is
        // dropped.
        N21ToolbarAdapterImpl adapter = this.mToolbarAdapter;
        if (adapter != null) {
            adapter.setTitle(title);
        }
    }

    @Override
    public final void initMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public final boolean onMenuItemClicked(MenuItem menuItem) {
        // Returning false leaves every menu click unhandled here.
        return false;
    }

    /** Toolbar listener shared by the card details screen (type 0) and the cards list (type 1). */
    public static final class HomeActionListener implements EditorToolbarView$Listener {
        /**
         * The type decides how each callback casts the controller. Type 0 needs a
         * CardDetailViewActionBarController, and every other type needs a WebSearcher whose
         * mUrlLoader is an AppCompatActivity. A mismatched pair throws ClassCastException.
         */
        public final int ownerType;
        public HomeActionListener(FragmentActionBarController controller, int ownerType) {
            this.ownerType = ownerType;
            this.controller = controller;
        }

        public final FragmentActionBarController controller;

        @Override
        public final void onHomeClicked() {
            switch (this.ownerType) {
                case 0:
                    ((CardDetailViewActionBarController) controller).mActivity.onBackPressed();
                    break;
                // Any type other than 0 takes this branch, including values besides 1.
                default:
                    ((AppCompatActivity) ((WebSearcher) controller).mUrlLoader).onBackPressed();
                    break;
            }
        }

        @Override
        public void onMenuItemClicked(MenuItem item) {
            // Only type 1 handles menu items, and only the personal data settings item, which
            // opens those settings with the source "cards list". Type 0 ignores every item.
            switch (this.ownerType) {
                case 1:
                    if (item.getItemId() == R.id.bro_actionbar_personal_data_settings) {
                        AppCompatActivity activity = ((AppCompatActivity) ((WebSearcher) controller).mUrlLoader);
                        SettingsOpenHelper.openPersonalDataManagerSettings(activity, "cards list");
                    }
                    break;
            }
        }
    }
}
