/*
 * Hosts the widget's search settings screen. onCreate creates the stat object from the library's
 * metrica logger and inflates a layout with a toolbar. It makes the toolbar the action bar with up
 * navigation and a title. It then puts a SearchSettingsFragment into the fragment container.
 */
package ru.yandex.searchlib.widget.ext.preferences.search;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.browser.ComponentsUsage;
import com.yandex.yazeka.R;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.search.SearchSettingsFragment;
import ru.yandex.searchlib.stat.InformerClickStatImpl;
import ru.yandex.searchlib.util.ToolbarHelper$1;
import ru.yandex.searchlib.util.Uris;

public class WidgetSearchSettingsActivity extends AppCompatActivity {
    /**
     * Set in onCreate; null before that runs.
     */
    public InformerClickStatImpl mSearchSettingsStat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        Uris.preventLandscapeOnPhones(this);
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        mSearchSettingsStat = new InformerClickStatImpl(SearchLibCommon.impl().mMetricaLogger);
        setContentView(R.layout.searchlib_widget_preferences_search_preferences);

        View toolbarView = findViewById(R.id.toolbar);
        Uris.nonNullView(toolbarView);
        Toolbar toolbar = (Toolbar) toolbarView;
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar, so the action bar calls here act on the layout's
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation clicks on the toolbar go to ToolbarHelper$1, created with this activity and
        // the argument 0.
        toolbar.setNavigationOnClickListener(new ToolbarHelper$1(this, 0));

        getSupportActionBar().setTitle(R.string.searchlib_search_settings_title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so only one settings fragment is shown.
        transaction.replace(R.id.fragment_container, new SearchSettingsFragment(), null);
        transaction.commit();
    }
}
