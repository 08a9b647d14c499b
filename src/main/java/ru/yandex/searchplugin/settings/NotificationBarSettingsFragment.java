/*
 * Shows a preference screen that switches a notification bar and its weather, traffic, currency
 * and lock-screen parts, and copies each switch into the shared bar settings object. onCreate
 * loads the preference XML and reads the keys, onViewCreated finds the switches and fills them
 * from the stored bar settings, and onResume registers the change listener and disables everything
 * while system notifications for the app are off. onSharedPreferenceChanged writes each change to
 * the bar settings and restarts the bar. It also sets a flag that onPause reads to start data
 * collection once. onStart sets the action bar title and onStop puts the earlier one back.
 */
package ru.yandex.searchplugin.settings;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.yandex.android.log.LogsProvider;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.music.view.ButtonAnimationController;
import com.yandex.yazeka.R;

import flex.command.Command;

import kotlin.TuplesAppKt;

import okhttp3.internal.http.StatusLine;

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.SwitchableBarSettings;
import ru.yandex.searchplugin.SearchlibHelper;
import ru.yandex.searchplugin.datasync.ui.ParentCallbacksProvider;
import ru.yandex.searchplugin.notifications.utils.NotificationUtils;
import ru.yandex.searchplugin.utils.DialogClickListener;
import ru.yandex.searchplugin.utils.StyledAlertDialogBuilder;

import yads.sb$$ExternalSyntheticLambda0;

/**
 * The key fields must be filled in onCreate before any callback compares keys against them, and
 * the switch fields stay null until onViewCreated runs.
 */
public class NotificationBarSettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        TitleProvider {

    /**
     * Calls cacheSearchLibProviderImpl on the application component and ignores its result, then
     * asks DeviceBan to restart for the activity; every informer change and every stored
     * lock-screen change ends here.
     */
    public static void restartOnSettingChanged(final FragmentActivity activity) {
        ((Yatagan$YazekaAppMainApplicationComponent)
                TuplesAppKt.getApplicationComponent()).cacheSearchLibProviderImpl();
        DeviceBan.restartOnSettingChanged(activity);
    }

    /**
     * Keys come from string resources, so they must match the keys used in the
     * notification_bar_settings XML or findPreference returns null.
     */
    public String mNotificationEnabledKey;
    public TwoStatePreference mNotificationPreference;
    public String mTrafficEnabledKey;
    public TwoStatePreference mTrafficPreference;
    public String mRatesEnabledKey;
    public TwoStatePreference mRatesPreference;
    public String mWeatherEnabledKey;
    public TwoStatePreference mWeatherPreference;
    public String mLockScreenEnabledKey;
    public TwoStatePreference mLockScreenPreference;

    /**
     * onStop reads back its protocol, message and code fields.
     */
    public final StatusLine mToolbarState = new StatusLine((byte) 0, 29);
    public SwitchableBarSettings mBarSettings;
    public ButtonAnimationController mParentCallbacks;
    /**
     * Set by every preference change and cleared in onPause after collection starts, so several
     * changes between two pauses cause one start; lock-screen changes clear it again at once.
     */
    public boolean mNeedBarDataCollection = false;
    /**
     * While true, changes to the lock-screen key are ignored and request no collection.
     */
    public boolean mAppNotificationSettingDisabled = false;

    @Override
    public void onAttach(final Context context) {
        // The callbacks are taken only when the host context implements ParentCallbacksProvider;
        // otherwise the field stays null and onResume skips all snackbar work.
        final ParentCallbacksProvider parentCallbacksProvider =
                ParentCallbacksProvider.class.isInstance(context) ? (ParentCallbacksProvider) context : null;
        mParentCallbacks = parentCallbacksProvider != null ? parentCallbacksProvider.get() : null;
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Preferences are added here, which is why onCreatePreferences has an empty body.
        addPreferencesFromResource(R.xml.notification_bar_settings);
        mBarSettings = SearchLibCommon.impl().mBarSettings;
        mNotificationEnabledKey = getString(R.string.settings_key_notification_enable);
        mTrafficEnabledKey = getString(R.string.settings_key_traffic_informer_enable);
        mWeatherEnabledKey = getString(R.string.settings_key_weather_informer_enable);
        mRatesEnabledKey = getString(R.string.settings_key_rates_informer_enable);
        mLockScreenEnabledKey = getString(R.string.settings_key_lockscreen_notification_enable);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onPause() {
        if (mNeedBarDataCollection) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                return;
            }
            // Collection is started with arguments 0 and false, and the flag is cleared so a later
            // pause with no new changes starts nothing.
            d.getInstance(fragmentActivity).startYandexBarDataCollection(0, false);
            mNeedBarDataCollection = false;
        }
        // Pairs with the registration in onResume, so preference changes are handled only while
        // the screen is resumed.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    public final boolean canHideLockScreenNotification() {
        // True only when a keyguard service exists, the keyguard is secure, the secure setting
        // lock_screen_show_notifications equals 1 (a missing value reads as -1 and fails), and
        // hasSecureLockscreenBarEnabled returns true.
        KeyguardManager keyguardManager = (KeyguardManager) requireActivity().getSystemService("keyguard");
        return keyguardManager != null && keyguardManager.isKeyguardSecure() && Settings.Secure.getInt(requireActivity().getContentResolver(),
                "lock_screen_show_notifications", -1) == 1 && mBarSettings.mCurrentBarSettings.hasSecureLockscreenBarEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // Read again on each resume, so a change made in the system settings while this screen was
        // away takes effect on return.
        mAppNotificationSettingDisabled = NotificationUtils.getSystemNotificationStatus(requireContext()).isDisabled();
        final ButtonAnimationController parentCallbacks = mParentCallbacks;
        if (parentCallbacks == null) {
            return;
        }
        // Create the snackbar helper lazily once its view and font provider are available
        if (parentCallbacks.playPath == null) {
            View snackbarView = (View) parentCallbacks.playerContentDescription;
            if (snackbarView != null) {
                FontProviderImpl fontProvider = (FontProviderImpl) parentCallbacks.pausePath;
                if (fontProvider != null) {
                    parentCallbacks.playPath = new MultiPurposeHolder(snackbarView, fontProvider);
                }
            }
        }
        final MultiPurposeHolder snackbarManager = (MultiPurposeHolder) parentCallbacks.playPath;
        final Context context = requireContext();
        // With system notifications off, a snackbar with an OK action appears when a helper
        // exists, and the main switch and all sub-switches are disabled; the early return skips
        // the install-status update below.
        if (mAppNotificationSettingDisabled) {
            if (snackbarManager != null) {
                snackbarManager.showSnackbar(2, R.string.settings_title_push_subscriptions_enable_in_system, R.string.settings_push_snackbar_ok,
                        new sb$$ExternalSyntheticLambda0(context, 9));
            }
            mNotificationPreference.setEnabled(false);
            setNotificationBarPreferences(false);
            return;
        }
        if (snackbarManager != null) {
            snackbarManager.hideSnackbar(2);
        }
        // When the main switch is on, the bar install status is set to true again on every resume.
        if (mNotificationPreference.isChecked()) {
            SearchlibHelper.setBarInstallStatusManually(context,
                    ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheSearchLibProviderImpl(), true);
        }
        mNotificationPreference.setEnabled(true);
        // Runs after the listener is registered, so any checked state that
        // setNotificationBarPreferences changes comes back through onSharedPreferenceChanged.
        setNotificationBarPreferences(mNotificationPreference.isChecked());
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        boolean isChecked;
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }
        // Set before the key dispatch, so a key matched by no branch below still asks for
        // collection on the next pause.
        mNeedBarDataCollection = true;
        if (mNotificationEnabledKey.equals(key)) {
            // The getBoolean defaults, true for the bar and informers and false for the lock
            // screen, apply only when the key is missing.
            isChecked = sharedPreferences.getBoolean(mNotificationEnabledKey, true);
            setNotificationBarPreferences(isChecked);
            SearchlibHelper.setBarInstallStatusManually(fragmentActivity,
                    ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheSearchLibProviderImpl(), isChecked);
        } else if (mTrafficEnabledKey.equals(key)) {
            isChecked = sharedPreferences.getBoolean(mTrafficEnabledKey, true);
            // The informer names traffic, weather and currency must match the names read back in
            // setNotificationBarPreferences.
            mBarSettings.mCurrentBarSettings.edit().setInformerEnabled("traffic", isChecked).apply();
            restartOnSettingChanged(fragmentActivity);
        } else if (mWeatherEnabledKey.equals(key)) {
            isChecked = sharedPreferences.getBoolean(mWeatherEnabledKey, true);
            mBarSettings.mCurrentBarSettings.edit().setInformerEnabled("weather", isChecked).apply();
            restartOnSettingChanged(fragmentActivity);
        } else if (mRatesEnabledKey.equals(key)) {
            isChecked = sharedPreferences.getBoolean(mRatesEnabledKey, true);
            mBarSettings.mCurrentBarSettings.edit().setInformerEnabled("currency", isChecked).apply();
            restartOnSettingChanged(fragmentActivity);
        } else if (mLockScreenEnabledKey.equals(key)) {
            if (mAppNotificationSettingDisabled) {
                mNeedBarDataCollection = false;
                return;
            }
            isChecked = sharedPreferences.getBoolean(mLockScreenEnabledKey, false);
            // When hiding is possible the choice is stored and the bar restarted. Otherwise,
            // turning the switch off while the bar is on asks for confirmation; turning it on, or
            // any change while the bar is off, stores nothing.
            if (canHideLockScreenNotification()) {
                mBarSettings.mCurrentBarSettings.edit().setSecureLockscreenBarEnabled(isChecked).apply();
                restartOnSettingChanged(fragmentActivity);
            } else if (!isChecked && mNotificationPreference.isChecked()) {
                final LogsProvider logsProvider = Command.getLogsProvider();
                final DialogClickListener dialogListener = new DialogClickListener(6, this, logsProvider);
                Resources resources = fragmentActivity.getResources();
                StyledAlertDialogBuilder builder = new StyledAlertDialogBuilder(fragmentActivity);

                builder.setMessage(resources.getString(R.string.dialog_hide_all_notifications_title));
                AlertDialog.Builder alertDialogBuilder = builder.alertDialogBuilder;
                alertDialogBuilder.setPositiveButton(resources.getString(R.string.dialog_hide_all_notifications),
                        dialogListener);
                alertDialogBuilder.setNegativeButton(resources.getString(R.string.dialog_cancel), dialogListener);
                // Set on the underlying builder's params; cancelling logs CANCEL and checks the
                // switch again, which undoes the user's change and calls this method again with
                // true, where neither branch acts.
                builder.alertDialogBuilder.P.mOnCancelListener =
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                logsProvider.logLockScreenHideDialogEvent("CANCEL");
                                mLockScreenPreference.setChecked(true);
                            }
                        };
                // The message view exists only after show(), so it is looked up on the shown
                // dialog and centred only if found.
                TextView textView = (TextView) ((AlertDialog) builder.show().dialog).findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setGravity(17);
                }
            }
            // Whichever branch ran, a lock-screen change leaves no collection pending.
            mNeedBarDataCollection = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = requireActivity();
        // Gives reset the activity and the title resource for this screen.
        mToolbarState.reset(activity, R.string.settings_title_notification_bar);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restore the action bar title and display options saved in onStart
        final StatusLine toolbarState = mToolbarState;
        ActionBar actionBar = (ActionBar) toolbarState.protocol;
        // Nothing is restored when protocol holds no action bar.
        if (actionBar != null) {
            actionBar.setTitle((CharSequence) toolbarState.message);
            ((ActionBar) toolbarState.protocol).setDisplayOptions(toolbarState.code);
        }
    }

    @Override
    public String getSettingTitle() {
        // Same title resource that onStart passes to the toolbar state.
        return requireActivity().getString(R.string.settings_title_notification_bar);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        mNotificationPreference = (TwoStatePreference) findPreference(mNotificationEnabledKey);
        mWeatherPreference = (TwoStatePreference) findPreference(mWeatherEnabledKey);
        mTrafficPreference = (TwoStatePreference) findPreference(mTrafficEnabledKey);
        mRatesPreference = (TwoStatePreference) findPreference(mRatesEnabledKey);
        mLockScreenPreference = (TwoStatePreference) findPreference(mLockScreenEnabledKey);
        // The lock-screen switch is shown only when the secure setting equals 1;
        // setNotificationBarPreferences changes it only while it is visible.
        mLockScreenPreference.setVisible(Settings.Secure.getInt(requireActivity().getContentResolver(), "lock_screen_show_notifications", -1) == 1);
        view.getContext();
        // The main switch follows the stored bar state, not the saved preference value. This runs
        // before onResume registers the listener, so these setChecked calls are not sent to
        // onSharedPreferenceChanged.
        boolean isBarInstalled =
                mBarSettings.mCurrentBarSettings.isEnabled();
        mNotificationPreference.setChecked(isBarInstalled);
        setNotificationBarPreferences(isBarInstalled);
    }

    /**
     * Enables the three informer switches from the flag, but always sets their checked state from
     * the stored bar settings, whatever the flag is.
     */
    public final void setNotificationBarPreferences(final boolean enabled) {
        mWeatherPreference.setEnabled(enabled);
        mTrafficPreference.setEnabled(enabled);
        mRatesPreference.setEnabled(enabled);
        if (mLockScreenPreference.isVisible()) {
            if (enabled) {
                boolean canHideLockScreenNotification = canHideLockScreenNotification();
                boolean hasLockScreenBarEnabled = mBarSettings.mCurrentBarSettings.isSecureLockscreenBarEnabled();
                // If hiding is impossible and the stored value is false, the stored value is
                // forced to true; for example an insecure keyguard with a stored false ends with a
                // stored true and a checked switch.
                if (canHideLockScreenNotification || hasLockScreenBarEnabled) {
                    mLockScreenPreference.setChecked(hasLockScreenBarEnabled);
                } else {
                    mBarSettings.mCurrentBarSettings.edit().setSecureLockscreenBarEnabled(true).apply();
                    mLockScreenPreference.setChecked(true);
                }
            } else {
                // A disabled bar shows the lock-screen switch off without changing the stored
                // value.
                mLockScreenPreference.setChecked(false);
            }
            mLockScreenPreference.setEnabled(enabled);
        }

        mWeatherPreference.setChecked(mBarSettings.mCurrentBarSettings.isInformerEnabled("weather"));
        mTrafficPreference.setChecked(mBarSettings.mCurrentBarSettings.isInformerEnabled("traffic"));
        mRatesPreference.setChecked(mBarSettings.mCurrentBarSettings.isInformerEnabled("currency"));
    }
}
