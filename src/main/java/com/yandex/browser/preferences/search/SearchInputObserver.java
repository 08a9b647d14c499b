/*
 * Listens to the settings search controller and updates the toolbar and the preference list.
 * onEnabled hides the home and up affordances and removes the toolbar's content insets. Each
 * onTextInput passes the text to textSearch.applyQuery and stores it. onDisabled restores each
 * preference's and category's visibility from its appearance, clears highlights, and restores the
 * toolbar. The enabled flag decides only whether typing logs a report event.
 */
package com.yandex.browser.preferences.search;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.datastore.core.SimpleActor;
import androidx.preference.Preference;

import coil.ImageLoader;

import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda0;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.app.lib.preferences.search.HighlightablePreference;
import com.yandex.app.lib.preferences.search.HighlightablePreference$Stub;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.preferences.SearchListener;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchInputObserver implements SearchListener {
    public final SimpleActor textSearch;
    /**
     * Overwritten on every onTextInput, including while disabled. It is read back when the screen
     * resumes.
     */
    public String lastKnownQuery;
    /**
     * True from onEnabled until onDisabled, and used only to decide whether input is reported.
     */
    public boolean enabled;
    public final ActionBar actionBar;
    public final Toolbar toolbar;
    /**
     * Captured at construction, before onEnabled sets it to zero, so onDisabled can restore it.
     */
    public final int toolbarInset;

    public SearchInputObserver(SimpleActor textSearch, AppCompatActivity activity) {
        this.textSearch = textSearch;
        lastKnownQuery = ""; // nothing initially typed
        actionBar = activity.getSupportActionBar();
        toolbar = activity.findViewById(R.id.action_bar);
        toolbarInset = toolbar.getContentInsetLeft();
    }

    @Override
    public void onEnabled() {
        enabled = true;
        ReportManager.getReporter("main").logEvent("settings search activate");

        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Clears both insets. onDisabled restores only the left one and leaves the right one at 0.
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onTextInput(String newText) {
        // The query is applied before it is stored and is applied whether or not search is
        // enabled.
        textSearch.applyQuery(newText);
        lastKnownQuery = newText;
        if (enabled) {
            ReportManager.getReporter("main").logEvent("settings search launch");
        }
    }

    @Override
    public void onDisabled() {
        enabled = false;

        FeaturesCommon interestingFeatures = (FeaturesCommon) textSearch.remainingMessages;
        // Each category's items are collected first, and then each item's visibility is restored
        // against its preference.
        for (PreferencesCategory category : (List<PreferencesCategory>) textSearch.scope) {
            Iterable<PreferenceBehavior> behaviors = (Iterable<PreferenceBehavior>) category.preferences();
            List<PreferenceAppearance> appearances = new ArrayList<>();
            for (PreferenceBehavior behavior : behaviors) {
                appearances.add(behavior.appearance);
            }
            // Becomes true if any item stays visible. For example, items restored as hidden and
            // visible give true, while all hidden items give false and hide the category.
            boolean categoryVisible = false;
            for (PreferenceAppearance appearance : appearances) {
                // Restore the original visibility and clear the search highlight
                Preference preference = interestingFeatures.find(appearance.getKeyRes());
                preference.setVisible(appearance.isVisible());
                categoryVisible = categoryVisible || preference.isVisible();

                HighlightablePreference highlightable;
                if (preference instanceof HighlightablePreference) {
                    highlightable = (HighlightablePreference) preference;
                } else {
                    highlightable = null;
                }
                // Preferences that cannot highlight get the stub, so the same applyHighlight call
                // works for every item.
                if (highlightable == null) {
                    highlightable = HighlightablePreference$Stub.INSTANCE;
                }
                highlightable.applyHighlight(new AdViewController$$ExternalSyntheticLambda0(22));
            }
            Preference preference = interestingFeatures.find(category.appearance().getKeyRes());
            // A category is shown only when its own appearance is visible and at least one of its
            // items is visible.
            preference.setVisible(category.appearance().isVisible() && categoryVisible);
        }
        ((ImageLoader.Builder) textSearch.messageQueue).setHasAnySearchResults(true);

        // Reverses the home and up changes made in onEnabled.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Puts back the left inset captured in the constructor.
        toolbar.setContentInsetsAbsolute(toolbarInset, 0);
    }
}
