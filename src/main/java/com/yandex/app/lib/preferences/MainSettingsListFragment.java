/*
 * Builds a settings screen from category lists that subclasses supply, and passes fragment
 * lifecycle events to a callbacks object that subclasses also supply. onCreatePreferences turns
 * each category into a PreferenceCategory. It turns each behavior in that category into a
 * preference view chosen by the behavior's type, keyed by the string of a resource from its
 * appearance. onActivityCreated stores the controller and initializes that controller's
 * categories. onResume then uses the controller's scroll target to find the preference named by
 * the activity's intent, scroll the list to it and pass it to the scroller strategy.
 */
package com.yandex.app.lib.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.app.lib.preferences.behavior.ListPreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.ProfileLoginPreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.RemoteSwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.app.lib.preferences.scroll.PreferenceScrollerStrategy;
import com.yandex.app.lib.preferences.views.MultilineListPreference;
import com.yandex.app.lib.preferences.views.MultilinePreference;
import com.yandex.app.lib.preferences.views.MultilineSwitchPreference;
import com.yandex.app.lib.preferences.views.ProfileLoginPreference;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

import java.util.List;

import yads.PreferenceHighlighter$$ExternalSyntheticLambda1;

/**
 * Subclasses provide the categories, the lifecycle callbacks object and the controller; every
 * lifecycle override except onRequestPermissionsResult is final, so these three methods are the
 * only extension points.
 */
public abstract class MainSettingsListFragment extends PreferenceFragmentCompat {

    /**
     * The controller returned by {@link #fragmentController}, set once the activity is created.
     * */
    @Nullable
    public MainSettingsListFragment$Controller mController;

    /**
     * Builds the preference screen from {@link #categories}.
     * */
    @Override
    public final void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        Config.isBrowser();
        // The manager's context is used for every view created below, so all preferences belong to
        // the same manager as the screen.
        PreferenceManager pManager = getPreferenceManager();
        Context context = pManager.getContext();
        // The order of this list sets the order of the groups on screen.
        List<PreferencesCategory> categories = categories();

        // The root starts empty and is only bound to the fragment at the end, once every group is
        // filled.
        PreferenceScreen rootPreferenceScreen = pManager.createPreferenceScreen(context);
        for (PreferencesCategory category : categories) {
            // Each group is keyed by its appearance's string resource, so findPreference can
            // locate the group as well as its children.
            PreferenceCategory preferenceCategory = new PreferenceCategory(context, null);
            preferenceCategory.setKey(context.getString(category.appearance().getKeyRes()));
            rootPreferenceScreen.addPreference(preferenceCategory);
            // The cast expects every element of preferences() to be a PreferenceBehavior; any
            // other element type throws ClassCastException during iteration.
            for (PreferenceBehavior behavior : (List<PreferenceBehavior>) category.preferences()) {
                PreferenceAppearance appearance = behavior.appearance;
                Preference preference;
                // The first matching instanceof wins, so order matters if one behavior class
                // extends another; both switch behaviors get the same view, and an unmatched
                // behavior falls back to the plain multiline preference.
                if (behavior instanceof ListPreferenceBehavior) {
                    preference = new MultilineListPreference(context, null);
                } else if (behavior instanceof SwitchPreferenceBehaviour) {
                    preference = new MultilineSwitchPreference(context);
                } else if (behavior instanceof RemoteSwitchPreferenceBehaviour) {
                    preference = new MultilineSwitchPreference(context);
                } else if (behavior instanceof MultilinePreferenceBehavior) {
                    preference = new MultilinePreference(context, null);
                } else if (behavior instanceof ProfileLoginPreferenceBehavior) {
                    preference = new ProfileLoginPreference(context);
                } else {
                    preference = new MultilinePreference(context, null);
                }
                // onResume looks preferences up by the string of a resource id, so scrolling finds
                // this preference only if that id names the same resource as getKeyRes.
                preference.setKey(context.getString(appearance.getKeyRes()));
                // Invisible preferences are still added, but isShown reports false for them, so
                // onResume never scrolls to one.
                preference.setVisible(appearance.isVisible());
                preferenceCategory.addPreference(preference);
            }
            // init is called only after every preference of the category has been added to its
            // group.
            category.init();
        }
        setPreferenceScreen(rootPreferenceScreen);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        settingsFragmentLifecycle();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsFragmentLifecycle();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clipping is turned off and bottom padding is added, so rows can draw into the padding
        // and the last row can scroll clear of the bottom edge.
        RecyclerView list = getListView();
        list.setClipToPadding(false);
        list.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.app_preferences_list_bottom_padding));

        // Stored so onResume can scroll; onResume skips scrolling while this is null. The loop
        // below requires categories to be a list of PreferencesCategory.
        mController = fragmentController();
        for (PreferencesCategory category : (List<PreferencesCategory>) mController.categories) {
            category.init();
        }

        // The callbacks receive onActivityCreated only after the controller is stored and its
        // categories are initialized.
        settingsFragmentLifecycle().onActivityCreated();
    }

    @Override
    public final void onStart() {
        super.onStart();
        settingsFragmentLifecycle();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The scroll request is read again from the activity's current intent on every resume,
        // after the callbacks have handled onResume.
        settingsFragmentLifecycle().onResume();
        MainSettingsListFragment$Controller controller = mController;
        if (controller != null) {
            // The target's fields hold the fragment to search, the scroller strategy and the
            // activity whose intent names the target; a target of another type throws
            // ClassCastException.
            AssertionDialog pages = (AssertionDialog) controller.scrollTarget;
            PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) pages.dialog;
            PreferenceScrollerStrategy scrollerStrategy = (PreferenceScrollerStrategy) pages.viewHolder;
            Activity activity = (Activity) pages.callbacks;
            // The strategy maps the intent to an int, and getPreferenceKey maps that int to a
            // string resource id or null.
            int preferenceToScroll = scrollerStrategy.preferenceToScrollFromIntent(activity.getIntent());
            Integer preferenceKey = scrollerStrategy.getPreferenceKey(preferenceToScroll);
            if (preferenceToScroll != 0 || preferenceKey != null) {
                Preference preference;
                // A null or zero key leaves preference null, so no scroll or doAfterScroll
                // happens.
                if (preferenceKey != null && preferenceKey.intValue() != 0) {
                    preference = fragment.findPreference(fragment.getString(preferenceKey.intValue()));
                } else {
                    preference = null;
                }
                // isShown is false when the preference or any parent group is hidden, which also
                // skips scrolling.
                if (preference != null && preference.isShown()) {
                    String key = activity.getString(preferenceKey.intValue());
                    // The extra is null when absent; it is passed unchanged to the posted
                    // highlight task.
                    String animateBackground = activity.getIntent().getStringExtra("EXTRA_ANIMATE_PREFERENCE_BACKGROUND");
                    RecyclerView list = fragment.getListView();
                    // Without a list view nothing scrolls, but doAfterScroll still runs and the
                    // method returns.
                    if (list != null) {
                        // The cast requires the list adapter to be a PreferenceGroupAdapter, which
                        // maps the key string to its row.
                        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(key);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.getListView().getLayoutManager();
                        // Jump close to the target first, the posted task finishes the scroll.
                        if (position > 20) {
                            layoutManager.scrollToPosition(position - 20);
                        }
                        // Posting runs the task on a later main-thread pass rather than inside
                        // onResume.
                        fragment.getListView().post(new PreferenceHighlighter$$ExternalSyntheticLambda1(pages, position,
                                animateBackground, 14));
                    }
                    scrollerStrategy.doAfterScroll(activity.getIntent(), preference);
                    return;
                }
                if (preferenceKey != null) {
                    // Resource name of the preference that could not be scrolled to.
                    activity.getResources().getResourceName(preferenceKey.intValue());
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        settingsFragmentLifecycle().onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        settingsFragmentLifecycle();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        settingsFragmentLifecycle();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        settingsFragmentLifecycle();
    }

    @Override
    public final void onConfigurationChanged(@NonNull final Configuration newConfig) {
        settingsFragmentLifecycle();
        super.onConfigurationChanged(newConfig);
        settingsFragmentLifecycle();
    }

    @Override
    public final void onMultiWindowModeChanged(final boolean isInMultiWindowMode) {
        settingsFragmentLifecycle();
    }

    @Override
    public final void onPictureInPictureModeChanged(final boolean isInPictureInPictureMode) {
        settingsFragmentLifecycle();
    }

    /**
     * Unlike the other overrides this one is not final, so subclasses can replace it.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        settingsFragmentLifecycle();
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Menu creation is fully delegated to the callbacks object.
        settingsFragmentLifecycle().onCreateOptionsMenu(menu, inflater);
    }

    /**
     * @return list of categories that need to be shown
     * */
    public abstract @NonNull List<PreferencesCategory> categories();

    /**
     * Called from nearly every lifecycle override; it must return non-null for onActivityCreated,
     * onResume, onPause and onCreateOptionsMenu, which call methods on the result.
     */
    public abstract SettingsFragmentLifecycleCallbacks settingsFragmentLifecycle();

    /**
     * Read once per onActivityCreated. It must return non-null, because its categories are used
     * immediately.
     */
    public abstract MainSettingsListFragment$Controller fragmentController();
}
