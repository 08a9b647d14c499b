/*
 * Routes settings-fragment lifecycle callbacks to one of several behaviours, chosen by the integer
 * selector given at construction. The same Object field holds an Optional wrapping a text-search
 * facade for selectors 0 and 1, or a WebsiteUGCPreferences instance for selector 2, and each
 * branch casts it to the type it expects. Selector 1 clears search input when the activity is
 * created. Selector 2 recomputes one screen entry's visibility on every resume. Any other selector
 * makes each callback return without doing anything.
 */
package ru.yandex.searchplugin.modernsettings;

import android.view.Menu;
import android.view.MenuInflater;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.browser.config.Config;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.preferences.search.PreferencesTextSearchFacade;
import com.yandex.browser.preferences.views.ScreenPreference;
import com.yandex.browser.website.WebsiteUGCPreferences;
import com.yandex.yatagan.Optional;

public final class SettingsFragmentLifecycleCallbacksImpl extends SettingsFragmentLifecycleCallbacks {
    /**
     * Chooses the branch each callback takes. It must agree with the runtime type stored in
     * mSearchFacade, or the casts below throw ClassCastException.
     */
    public final int classId;
    public final Object mSearchFacade;

    public SettingsFragmentLifecycleCallbacksImpl(Object obj, int i) {
        this.classId = i;
        this.mSearchFacade = obj;
    }

    private void onPause$com$yandex$browser$passman$settings$PassmanSettingsFragmentLifecycleCallbacks() {
    }

    @Override
    public final void onActivityCreated() {
        switch (this.classId) {
            case 1:
                // Passes an empty string to the facade's search input observer. This is skipped
                // when the Optional holds no facade.
                Object value = ((Optional) this.mSearchFacade).value;
                if (value != null) {
                    ((PreferencesTextSearchFacade) value).mSearchInputObserver.onTextInput("");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.classId) {
            case 0: {
                // Selectors 0 and 1 take the same path here. Each checks whether the Optional
                // holds a facade before calling Config.isBrowser().
                Object value = ((Optional) this.mSearchFacade).value;
                if (value != null) {
                    Config.isBrowser();
                }
                return;
            }
            case 1: {
                Object value = ((Optional) this.mSearchFacade).value;
                if (value != null) {
                    Config.isBrowser();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
        // Recomputed on each resume, so the entry reflects sync or conflict changes made while the
        // fragment was paused.
        switch (this.classId) {
            case 2:
                WebsiteUGCPreferences preferences = (WebsiteUGCPreferences) this.mSearchFacade;
                // Only show the key conflicts entry when password sync is on and conflicts exist.
                ((ScreenPreference) preferences.mIsUnreadNotificationsEnabled)
                        .setVisible(preferences.isPasswordSyncEnabled()
                        && KeyConflictsController.get().hasKeyConflicts());
                return;
            default:
                return;
        }
    }
}
