/*
 * Builds a widget settings screen with eight app-shortcut list preferences, each created disabled
 * and with no entries, and adds them to the apps category from the XML resource. When the activity
 * is created it shows a cancelable progress dialog and starts a worker thread. The static loader
 * fetches the apps list if needed and then hands off to the UI thread. Choosing a slot opens a
 * custom dialog fragment that targets this fragment, and setAppPreference logs, shows and stores
 * the chosen app. onStop dismisses the dialog and leaves a log of chosen packages in the host
 * activity, onDetach interrupts the worker, and onDestroy stops the icon thread and clears the
 * icon cache.
 */
package ru.yandex.searchplugin.widgets.big.fragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.HandlerThread;

import androidx.fragment.app.FragmentActivity;
import androidx.pdf.adapter.PdfPageCacheApp;
import androidx.preference.Preference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;


import com.galraro.prefs.TextWithSuggestsPreference$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import flex.command.Command;

import ru.yandex.searchplugin.utils.DialogCancelListener;
import ru.yandex.searchplugin.widgets.big.data.apps.AppActivityInfo;
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager;
import ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreference;
import ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreferenceFragment;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetSettingsActivity;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetSettingsActivity$AppsSettingsLog;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

import yads.WorkerThread;
import yads.jf$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public class BigWidgetSettingsFragment extends PreferenceFragmentCompat {
    /**
     * One shared empty array serves as both entries and entry values, so no slot has anything to
     * pick from at start.
     */
    public static final CharSequence[] EMPTY_ARRAY = new CharSequence[0];
    /**
     * Eight fixed slots; index i is also the preference's app number, the key format argument and
     * the i in the stored name "app-package-name-i".
     */
    public final ListPreference[] mAppListPreferences = new ListPreference[8];

    public BigWidgetPreferences mLocalAppsPreferencesManager;

    public ProgressDialog mAlertDialog;
    public WorkerThread mInitializeUiThread;

    public HandlerThread mIconsHandlerThread;
    /**
     * The icon cache is shared by every slot's preference together with the icon handler thread,
     * and is emptied in onDestroy.
     */
    public final PdfPageCacheApp mIconsCache = new PdfPageCacheApp(3);
    public TextWithSuggestsPreference$$ExternalSyntheticLambda0 mAppListPreferenceChangedListener;

    // Loads the apps list, then continues on the UI thread unless the calling thread was interrupted.
    public static void _$$Nest$mloadApps(BigWidgetSettingsFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        AppsManager.getInstance(activity).loadAppsFromNetworkIfNeeded(activity.getApplicationContext());
        // Thread.interrupted tests and also clears the calling thread's interrupt flag; onDetach
        // interrupts mInitializeUiThread, so when that thread is the caller the UI-thread step is
        // skipped.
        if (!Thread.interrupted()) {
            activity.runOnUiThread(new jf$$ExternalSyntheticLambda0(fragment, 5));
            return;
        }
        mx$$ExternalSyntheticLambda0.m();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.assistant_widget_settings);

        // The icon thread must be running before the loop below, because each
        // AppIconsListPreference is given it; it is quit in onDestroy.
        mIconsHandlerThread = new HandlerThread("AppIconsWorker");
        mIconsHandlerThread.start();

        // The cast result is used without a check, so a resource without a category under this key
        // makes addPreference throw NullPointerException.
        final PreferenceCategory tempAppsCategory = (PreferenceCategory) findPreference(
                getString(R.string.widget_settings_key_apps));

        for (int i = 0; i < mAppListPreferences.length; i++) {
            final AppIconsListPreference preference =
                    new AppIconsListPreference(mIconsHandlerThread,
                            mIconsCache,
                            getPreferenceScreen().getContext(),
                            i);
            preference.setKey(getString(R.string.widget_settings_key_shortcut_app_list_item_format, i));
            // Titles count from one: slot 0 is formatted with 1 and slot 7 with 8.
            preference.setTitle(getString(R.string.widget_settings_app_title_format, (i + 1)));
            preference.setEntries(EMPTY_ARRAY);
            preference.setEntryValues(EMPTY_ARRAY);
            preference.setEnabled(false);
            mAppListPreferences[i] = preference;
            tempAppsCategory.addPreference(preference);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // preferences are set up in onCreate
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = requireActivity();
        mLocalAppsPreferencesManager = BigWidgetPreferences.getInstance(activity);

        // The dialog is indeterminate and cancelable, and its cancel listener is bound to this
        // fragment.
        mAlertDialog = ProgressDialog.show(activity, null, getString(R.string.widget_settings_wait), true, true, new DialogCancelListener(this, 18));
        mAppListPreferenceChangedListener = new TextWithSuggestsPreference$$ExternalSyntheticLambda0(this, 2);

        // Every slot is disabled again each time the activity is created, so none can be used
        // while the new worker runs.
        for (ListPreference preference : mAppListPreferences) {
            preference.setEnabled(false);
        }
        // The worker starts only after the preferences manager, dialog and listener fields are
        // set.
        mInitializeUiThread = new WorkerThread(this, 5, false);
        mInitializeUiThread.start();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof AppIconsListPreference) {
            // The key travels in a one-entry bundle; the dialog is shown under the same tag the
            // preference library uses for its own dialogs.
            AppIconsListPreferenceFragment fragment = new AppIconsListPreferenceFragment();
            Bundle args = new Bundle(1);
            args.putString("key", preference.getKey());
            fragment.setArguments(args);
            fragment.setTargetFragment(this, 0);

            fragment.show(requireFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
        } else super.onDisplayPreferenceDialog(preference);
    }

    public void closeAlertDialog() {
        // Only a dialog that exists and is showing is dismissed, and an IllegalArgumentException
        // from dismiss is swallowed.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            try {
                mAlertDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    public void onStop() {
        closeAlertDialog();
        // The cast assumes the host is BigWidgetSettingsActivity; any other host throws
        // ClassCastException here.
        final BigWidgetSettingsActivity activity = (BigWidgetSettingsActivity) getActivity();
        if (activity != null) {
            String[] packageNames = new String[mAppListPreferences.length];
            for (int i = 0; i < mAppListPreferences.length; i++) {
                String value = mAppListPreferences[i].getValue();
                // An unset slot gives "", otherwise the package name parsed from the stored key;
                // with only slot 0 set, indexes 1 to 7 hold "".
                packageNames[i] = value == null ? "" : AppActivityInfo.fromKey(value).packageName;
            }
            BigWidgetSettingsActivity$AppsSettingsLog log = new BigWidgetSettingsActivity$AppsSettingsLog(packageNames);
            // Keyed by the log class, so each stop replaces the log put by the previous one.
            activity.mLogs.put(BigWidgetSettingsActivity$AppsSettingsLog.class, log);
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mIconsHandlerThread != null) {
            mIconsHandlerThread.quit();
            mIconsHandlerThread = null;
        }
        // Cleared after the icon thread is told to quit.
        mIconsCache.cachedPageMap.clear();
        super.onDestroy();
    }

    /**
     * Assigns an app to the slot given by preference.mAppNumber: it logs the old and new
     * comma-joined summaries, then sets the summary and value and persists the key.
     */
    public void setAppPreference(AppIconsListPreference preference, String str, AppActivityInfo appActivityInfo) {
        String key = appActivityInfo.mKey;
        int number = preference.mAppNumber;

        StringBuilder sb = new StringBuilder();
        // With number 2 and summaries A to H, before is "A,B," and after is ",D,E,F,G,H", so the
        // old string is "A,B,C,D,E,F,G,H" and the new one puts str in place of C; a null summary
        // appends "null".
        for (int i = 0; i < number; i++) {
            sb.append(mAppListPreferences[i].getSummary()).append(",");
        }
        String before = sb.toString();
        sb.setLength(0);
        for (int i = number + 1; i < mAppListPreferences.length; i++) {
            sb.append(',');
            CharSequence d = mAppListPreferences[i].getSummary();
            sb.append(d);
        }
        String after = sb.toString();

        Command.getLogsProvider().logAppSettingChangedEvent(17, before + mAppListPreferences[number].getSummary() + after, before + str + after);
        // ListPreference runs its summary through String.format, so a literal % in the label is
        // doubled to %%.
        preference.setSummary(str == null ? null : str.replace("%", "%%"));
        preference.setValue(key);

        BigWidgetPreferences manager = mLocalAppsPreferencesManager;
        String name = "app-package-name-" + number;
        SharedPreferences.Editor editor = manager.mPreferences.edit();
        // apply writes the value in the background without reporting failure.
        editor.putString(name, key).apply();
    }

    @Override
    public void onDetach() {
        // The worker is interrupted and the reference dropped; the interrupt is what makes the
        // loader skip its UI-thread step.
        if (mInitializeUiThread != null) {
            mInitializeUiThread.interrupt();
        }
        mInitializeUiThread = null;

        super.onDetach();
    }
}
