/*
 * Connects a settings search controller to an activity lifecycle and to fragment events. The
 * constructor registers this object as a lifecycle observer and adds a HeaderAttacher to the
 * fragment manager. HeaderAttacher attaches the search view to the header when a
 * MainSettingsListFragment's view is created and detaches it when that view is destroyed. onCreate
 * adds the back handler and the input observer to their observer lists, and onDestroy removes
 * them. From onResume to onPause, SearchInvalidator resets the search whenever a dialog fragment
 * is created or destroyed, and onResume replays the last query recorded by SearchInputObserver.
 */
package com.yandex.browser.preferences.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.datastore.core.SimpleActor;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.MainSettingsListFragment;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.navigation.BackNavigationHandler;
import com.yandex.browser.tabs.search2bro.N21EditText;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

/**
 * Binds the settings search panel to the activity lifecycle and to the settings fragments.
 */
public final class PreferencesTextSearchFacade implements DefaultLifecycleObserver {

    public final FragmentManager mFragmentManager;
    public final MainSettingsListFragment mFragment;
    /**
     * Kept in a field so that onDestroy removes the same object that onCreate added, because a new
     * method reference would be a different object.
     */
    public final BackNavigationHandler mCloseSearchOnBack;
    public final NavigationBarSystemState mBackNavigationController;
    public final N21SearchController mSearchController;
    public final SearchInputObserver mSearchInputObserver;
    /**
     * Registered on the fragment manager only while this lifecycle is resumed.
     */
    public final SearchInvalidator mInvalidateMenuOnDialogInteraction;

    public PreferencesTextSearchFacade(@NonNull AppCompatActivity activity,
                                       @NonNull MainSettingsListFragment fragment,
                                       @NonNull N21SearchController searchController,
                                       @NonNull SimpleActor textSearch,
                                       @NonNull NavigationBarSystemState backNavigationController,
                                       @NonNull FragmentManager fragmentManager,
                                       @NonNull Lifecycle lifecycle) {
        mFragment = fragment;
        mSearchController = searchController;
        mBackNavigationController = backNavigationController;
        mFragmentManager = fragmentManager;
        // The observer records the last typed query, which onResume applies again.
        mSearchInputObserver = new SearchInputObserver(textSearch, activity);
        lifecycle.addObserver(this);
        mCloseSearchOnBack = searchController::onBackPressed;
        mInvalidateMenuOnDialogInteraction = new SearchInvalidator();
        // The second argument is false, so only fragments managed directly by this manager trigger
        // it. Unlike SearchInvalidator, it stays registered through pause and removes itself when
        // the list fragment is destroyed.
        mFragmentManager.registerFragmentLifecycleCallbacks(new HeaderAttacher(), false);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Config.isBrowser();

        ((SingleIteratorObserverList) mBackNavigationController.animator).addObserver(mCloseSearchOnBack);
        ((ObserverList) mSearchController.searchNotifier.observers).addObserver(mSearchInputObserver);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Config.isBrowser();
        // The keyboard is requested only when the search panel is both visible and focused.
        if (mSearchController.getSearchViewContainer().getVisibility() == View.VISIBLE
                && mSearchController.getSearchView().hasFocus()) {
            N21EditText searchView = mSearchController.getSearchView();
            // If the service is absent, the instanceof test below fails and the manager stays
            // null.
            Object systemService = searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager manager;
            if (systemService instanceof InputMethodManager) {
                manager = (InputMethodManager) systemService;
            } else {
                manager = null;
            }
            // Keep the keyboard request pending if it can't be shown right now
            if (manager == null || !manager.showSoftInput(searchView, 0)) {
                searchView.hasPendingShowSoftInputRequest = true;
            }
        }
        // Each registration here is paired with the unregister in onPause, so one registration is
        // live for each resumed period.
        mFragmentManager.registerFragmentLifecycleCallbacks(mInvalidateMenuOnDialogInteraction, false);

        // Applies the query last typed again, or an empty string if nothing was typed, so the
        // shown results match the search text after a resume.
        mSearchInputObserver.textSearch.applyQuery(mSearchInputObserver.lastKnownQuery);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // After this call, dialogs shown while paused no longer reset the search.
        mFragmentManager.unregisterFragmentLifecycleCallbacks(mInvalidateMenuOnDialogInteraction);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        ((SingleIteratorObserverList) mBackNavigationController.animator).removeObserver(mCloseSearchOnBack);
        ((ObserverList) mSearchController.searchNotifier.observers).removeObserver(mSearchInputObserver);
    }

    /** Refreshes the menu and resets the search when a dialog is shown or dismissed. */
    public class SearchInvalidator extends FragmentManager.FragmentLifecycleCallbacks {
        /**
         * Any DialogFragment counts, whether or not it belongs to the settings screen.
         */
        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
            if (f instanceof DialogFragment) {
                mFragment.getActivity().invalidateOptionsMenu();
                Config.isBrowser();
                // The search is reset when a dialog opens, and again when it closes (see
                // onFragmentDestroyed).
                mSearchController.resetSearch();
            }
        }


        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof DialogFragment) {
                mFragment.getActivity().invalidateOptionsMenu();
                Config.isBrowser();
                mSearchController.resetSearch();
            }
        }
    }

    /** Attaches the search panel to the header while the settings list view exists. */
    private class HeaderAttacher extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
            // Other fragments pass through without touching the search panel.
            if (f instanceof MainSettingsListFragment) {
                Config.isBrowser();
                mSearchController.attachToHeader();
                // The hint text comes from the fragment given to the constructor, not from f.
                String text = mFragment.getString(R.string.bro_settings_search_query_hint);
                mSearchController.getSearchView().setHint(text);
            }
        }


        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof MainSettingsListFragment) {
                Config.isBrowser();
                // Reverses attachToHeader, keeping the search panel tied to the existence of the
                // list view.
                mSearchController.detachFromHeader();
            }
        }


        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof MainSettingsListFragment) {
                // Once this runs, a MainSettingsListFragment added later to this manager no longer
                // triggers attachToHeader.
                fm.unregisterFragmentLifecycleCallbacks(this);
            }
        }
    }
}
