/*
 * Hosts the big widget's settings screen: it shows a single settings fragment, does one-time and
 * per-launch analytics logging, and refreshes the widget when settings change. getSettingsIntent
 * builds the launch intent whose "launched_from_widget" query flag onCreate reads back to choose
 * the toolbar's up button and the widget-click logging. onPreferenceChange sets
 * mPreferencesChanged, and onStop acts on it by resetting the bar page and scheduling the widget
 * job. The back stack listener is registered only between onResume and onPause, and it closes the
 * activity once the last fragment is popped.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.galraro.time.TimeKt;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.android.log.LogsProvider;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import flex.command.Command;

import java.util.Map;

import kotlin.TuplesAppKt;

import org.chromium.ui.base.SPenSupport;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.json.HomeMapperUtils;
import ru.yandex.searchplugin.BigWidgetJobService;
import ru.yandex.searchplugin.utils.JobServiceUtils;
import ru.yandex.searchplugin.utils.Display;
import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut;
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager;
import ru.yandex.searchplugin.widgets.big.fragments.BigWidgetSettingsFragment;

import yads.ClickListeners$$ExternalSyntheticLambda0;

public class BigWidgetSettingsActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener,
        Preference.OnPreferenceChangeListener {

    /**
     * Pending app-list logs; onStop sends each entry's mAppPackages and then clears the map, so
     * each batch is sent once.
     */
    public final SimpleArrayMap<Object, BigWidgetSettingsActivity$AppsSettingsLog> mLogs = new SimpleArrayMap<>(2);
    /**
     * Set by onPreferenceChange and read in onStop; the shown code never sets it back to false.
     */
    public boolean mPreferencesChanged;

    /**
     * The parameter is written unchanged as "launched_from_widget", so passing true makes onCreate
     * hide the up button and log a widget click.
     */
    public static Intent getSettingsIntent(Context ctx, boolean resetNavigationState) {
        final Intent intent = new Intent(ctx, BigWidgetSettingsActivity.class);
        final Uri.Builder builder = new Uri.Builder()
                .scheme("appwidget")
                .authority(ctx.getPackageName());
        builder.appendQueryParameter("launched_from_widget", String.valueOf(resetNavigationState));
        intent.setData(builder.build());
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a second
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        // SplitCompat runs after the base context is attached so that split-install module
        // resources are available to this activity.
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onBackStackChanged() {
        // The settings fragment is the only back stack entry, so popping it leaves zero entries,
        // and the activity finishes instead of showing an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HomeMapperUtils.logAndUpdateOrientationIfNeeded(this.getApplicationContext(), "WIDGET_SETTINGS");
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_settings);

        // From API 35 the decor no longer fits system windows, so content draws behind the bars
        // and the root layout gets its own insets listener.
        if (Build.VERSION.SDK_INT >= 35) {
            Window window = getWindow();
            TimeKt.setDecorFitsSystemWindows(window, false);
            View rootLayout = findViewById(R.id.screen_widget_settings);
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new PopupUi$$ExternalSyntheticLambda0(rootLayout));
        }
        Display.setDefaultWindowBackground(getWindow());

        final Uri data = getIntent().getData();
        // A missing URI or query flag counts as false, so resetNavigationState is true unless the
        // flag is explicitly "true". For example, a widget launch yields false and hides the up
        // arrow.
        final boolean resetNavigationState = !(data != null && data.getBooleanQueryParameter("launched_from_widget", false));

        final Toolbar baseToolbar = findViewById(R.id.base_toolbar);

        if (baseToolbar != null) {
            baseToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            baseToolbar.setTitleTextAppearance(this, R.style.AppTheme_ToolbarTitle);
            setSupportActionBar(baseToolbar);
            final ActionBar actionBar = getSupportActionBar();
            baseToolbar.setNavigationOnClickListener(new ClickListeners$$ExternalSyntheticLambda0(this, 12));

            actionBar.setDisplayHomeAsUpEnabled(resetNavigationState);

            // If the label cannot be resolved, the exception is swallowed and the default title
            // stays. A labelRes of 0 also keeps the default title.
            try {
                final PackageManager packageManager = getPackageManager();
                if (packageManager != null) {
                    final ActivityInfo activityInfo = packageManager.getActivityInfo(getComponentName(),
                            PackageManager.GET_META_DATA);
                    if (activityInfo != null && activityInfo.labelRes != 0) {
                        setTitle(activityInfo.labelRes);
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        final Fragment fragment = new BigWidgetSettingsFragment();
        fragment.setArguments(new Bundle());
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Adding the fragment to the back stack gives a count of 1, which onBackStackChanged
        // relies on to finish the activity when back is pressed.
        fragmentManager.beginTransaction()
                .replace(R.id.widget_settings_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
        // Runs the commit synchronously so the fragment is attached before onCreate continues.
        fragmentManager.executePendingTransactions();

        final Context context = getApplicationContext();
        final TransactionableSharedPreferences logPreferences = TuplesAppKt.getApplicationStartComponent()
                .getLogPreferencesManager().mSharedPreferences;
        final String loggedState = logPreferences.mSharedPreferences.getString("default_yandex_apps_logged", null);
        // The flag is stored as the string "true"; null or any other text counts as not yet
        // logged.
        final boolean alreadyLogged = loggedState != null && Boolean.parseBoolean(loggedState);
        if (!alreadyLogged) {
            final AppsManager appsManager = AppsManager.getInstance(context);
            appsManager.reloadAppsIfNeeded();
            String[] ids = new String[0];

            final Map<String, AppShortcut> yandexApps = appsManager.getYandexApps();

            if (!yandexApps.isEmpty()) {
                // At most four package names are sent. For example, 6 apps give 4 ids and 2 apps
                // give 2, taken in the map's iteration order.
                int N = Math.min(yandexApps.size(), 4);
                ids = new String[N];
                int index = 0;
                for (final AppShortcut activityInfo : yandexApps.values()) {
                    if (index >= N) {
                        break;
                    }
                    ids[index++] = activityInfo.packageName;
                }
            }

            // With no apps found, nothing is logged and the flag stays unset, so the check runs
            // again on the next onCreate.
            if (ids.length != 0) {
                Command.getLogsProvider().logYandexDefaultApps(ids);
                logPreferences.edit()
                        .putString("default_yandex_apps_logged", String.valueOf(true))
                        .apply();
            }
        }

        final Uri intentData = getIntent().getData();
        if (intentData != null && intentData.getBooleanQueryParameter("launched_from_widget", false)) {
            Command.getLogsProvider().logWidgetViewClickEvent("SIZE_4X4", "SETTINGS");
            HomeMapperUtils.logApplicationStartImpl("WIDGET_4X4", "SETTINGS");
            SPenSupport.logWidgetFirstClick("4x4");
        }
        // Runs on every creation, whatever the launch source.
        BigWidgetPreferences.getInstance(context).skipAllDisclaimers();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so back stack changes are handled only while
        // the activity is in the foreground.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        mPreferencesChanged = true;
        // Returning true lets the preference store the new value; the activity only records that
        // something changed.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        final LogsProvider logsProvider = Command.getLogsProvider();

        // N is read once before the loop, and the clear after it drops all entries that were sent.
        for (int i = 0, N = mLogs.size(); i < N; i++) {
            logsProvider.logWidgetApps(mLogs.valueAt(i).mAppPackages);
        }
        mLogs.clear();

        // Because the flag is not cleared here, a later onStop in the same activity instance
        // resets the page and schedules the job again.
        if (mPreferencesChanged) {
            // Settings changed: reset the bar page and schedule the widget job
            BigWidgetPreferences.getInstance(this).setBarCurrentPage(1, 0);
            JobServiceUtils.scheduleJobAsync(this, BigWidgetJobService.createJob(this, 470715487, null, 0), null);
        }
    }
}
