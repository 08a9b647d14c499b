/*
 * Shows and edits the spotter on/off switch and the activation phrase list from
 * R.xml.spotter_settings. onCreate loads the screen and takes the managers from the application
 * component. onViewCreated fills both controls from the user preferences. While the fragment is
 * resumed, onSharedPreferenceChanged copies each edit back into the user preferences and passes it
 * to the wakeup manager or the phrase spotter. onStart and onStop set and then restore the action
 * bar title through mToolbarState.
 */
package ru.yandex.searchplugin.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.compose.BackHandlerKt$$ExternalSyntheticLambda0;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.SpotterConfig;
import com.yandex.alice.huawei.AtomicWakeupManager;
import com.yandex.alice.huawei.WakeupManager;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.yazeka.R;

import kotlin.TuplesAppKt;

import okhttp3.internal.http.StatusLine;

import ru.yandex.searchplugin.alicekit.RecognitionAvailabilityProvider;
import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl;

public class SpotterSettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener, TitleProvider {

    public String mSpotterEnabledKey;
    public String mSpotterActivationPhraseKey;
    public String mAliceSpotterPhraseValue;
    public String mYandexSpotterPhraseValue;
    public UserPreferencesManagerImpl mUserPreferencesManager;
    public AppPreferencesManagerImpl mAppPreferencesManager;
    public ListPreference mSpotterActivationPhrasePreference;
    public RecognitionAvailabilityProvider mRecognitionAvailability;
    public AliceSettingsBridgeImpl mAliceSettingsBridge;
    public SpotterConfig mSpotterConfig;
    public YazekaAppMainApplicationComponent mComponent;

    public final StatusLine mToolbarState = new StatusLine((byte) 0, 29);

    @Override
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.settings_input_spotter_title);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is inflated here, and onCreatePreferences stays empty. The keys read below
        // must match the XML, or the casts of findPreference results in onViewCreated fail on
        // null.
        addPreferencesFromResource(R.xml.spotter_settings);

        mSpotterEnabledKey = getString(R.string.settings_key_spotter_enabled);
        mSpotterActivationPhraseKey = getString(R.string.settings_key_spotter_phrase);
        mAliceSpotterPhraseValue = getString(R.string.settings_spotter_phrase_alice);
        mYandexSpotterPhraseValue = getString(R.string.settings_spotter_phrase_yandex);

        requireContext();
        mComponent = TuplesAppKt.getApplicationComponent();
        // The component is cast to Yatagan$YazekaAppMainApplicationComponent to reach its cached
        // managers and accessors.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) mComponent;
        mUserPreferencesManager = component.mApplicationStartComponent.cacheUserPreferencesManager();
        mAppPreferencesManager = component.getAppPreferencesManager();
        mAliceSettingsBridge = component.cacheAliceSettingsBridgeImpl();
        mSpotterConfig = component.accessAliceSpotterConfig();
        mRecognitionAvailability = new RecognitionAvailabilityProvider(component.mApplication);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public final void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so edits are handled only while the
        // fragment is resumed. By then onViewCreated has set mSpotterActivationPhrasePreference,
        // which the handler uses.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (mSpotterEnabledKey.equals(key)) {
            // The default of true matches the default that isSpotterEnabledFast uses for the same
            // setting.
            boolean enabled = sharedPreferences.getBoolean(mSpotterEnabledKey, true);
            // Mirrors the switch into spotter_enabled_v8.50, the key isSpotterEnabledFast reads,
            // so that method reflects the new value.
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(
                    mUserPreferencesManager.mSharedPreferences,
                    "spotter_enabled_v8.50",
                    enabled
            );
            mSpotterActivationPhrasePreference.setEnabled(enabled);

            if (mAliceSettingsBridge.wakeupManager.isSupported()) {
                AtomicWakeupManager wakeupManager = mAliceSettingsBridge.wakeupManager;
                WakeupManager instance = new WakeupManager(wakeupManager.context);
                BackHandlerKt$$ExternalSyntheticLambda0 runnable = new BackHandlerKt$$ExternalSyntheticLambda0(instance, enabled, 2);
                // If the proxy is already initialized, the new state is applied at once. Otherwise
                // the same runnable is queued until initialization, so the change is not dropped.
                if (instance.proxy.isInitialized()) {
                    runnable.invoke();
                } else {
                    instance.onInitializedListeners.addObserver(runnable);
                }
            }
        } else if (mSpotterActivationPhraseKey.equals(key)) {
            String spotterActivationPhraseValue = sharedPreferences.getString(mSpotterActivationPhraseKey, null);
            // The list stores resource string values, which are mapped to the fixed ids alice or
            // yandex under searchapp_spotter_activation_phrase. Any other value, including null,
            // changes nothing.
            if (mAliceSpotterPhraseValue.equals(spotterActivationPhraseValue)) {
                mUserPreferencesManager.mSharedPreferences.edit()
                        .putString("searchapp_spotter_activation_phrase", "alice").apply();
                // After the id is stored, the phrase spotter is switched to whichever model
                // mSpotterConfig reports as active.
                AliceLib
                        .getInstance(((Yatagan$YazekaAppMainApplicationComponent) mComponent).mApplicationStartComponent.mApplication)
                        .getApplicationComponent()
                        .accessPhraseSpotter()
                        .setActiveModel(mSpotterConfig.getActiveSpotterModel());
            } else if (mYandexSpotterPhraseValue.equals(spotterActivationPhraseValue)) {
                mUserPreferencesManager.mSharedPreferences.edit()
                        .putString("searchapp_spotter_activation_phrase", "yandex").apply();
                AliceLib
                        .getInstance(((Yatagan$YazekaAppMainApplicationComponent) mComponent).mApplicationStartComponent.mApplication)
                        .getApplicationComponent()
                        .accessPhraseSpotter()
                        .setActiveModel(mSpotterConfig.getActiveSpotterModel());
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        FragmentActivity activity = requireActivity();
        mToolbarState.reset(activity, R.string.settings_input_spotter_title);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Restore the action bar title and display options saved in onStart.
        ActionBar actionBar = (ActionBar) mToolbarState.protocol;
        // Nothing is restored if no action bar was captured in onStart.
        if (actionBar != null) {
            actionBar.setTitle((CharSequence) mToolbarState.message);
            ((ActionBar) mToolbarState.protocol).setDisplayOptions(mToolbarState.code);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SwitchPreferenceCompat spotterSettings = (SwitchPreferenceCompat) findPreference(mSpotterEnabledKey);
        // Uses isSpotterEnabledFast rather than the switch's own stored value, so in a
        // choice-screen country the switch shows off even if true is stored.
        spotterSettings.setChecked(mUserPreferencesManager.isSpotterEnabledFast());
        // Without recognition the switch is forced off and disabled. The listener is only
        // registered in onResume, so these calls do not reach onSharedPreferenceChanged.
        if (!mRecognitionAvailability.isRecognitionAvailable()) {
            spotterSettings.setEnabled(false);
            spotterSettings.setChecked(false);
        }

        mSpotterActivationPhrasePreference = (ListPreference) findPreference(mSpotterActivationPhraseKey);
        mSpotterActivationPhrasePreference.setEnabled(mUserPreferencesManager.isSpotterEnabledFast());
        // Hidden when the dialog is disabled, and also when the wakeup manager is supported, which
        // is the case where switch changes go to the wakeup manager.
        mSpotterActivationPhrasePreference.setVisible(
                mAppPreferencesManager.isDialogEnabled() && !mAliceSettingsBridge.wakeupManager.isSupported()
        );

        // The selection is set only when the spotter is on. If it is off, or the stored id is
        // missing or unknown, the list keeps the value it already has.
        if (mUserPreferencesManager.isSpotterEnabledFast()
                && "alice".equals(mUserPreferencesManager.mSharedPreferences.mSharedPreferences
                        .getString("searchapp_spotter_activation_phrase", null))) {
            mSpotterActivationPhrasePreference.setValue(mAliceSpotterPhraseValue);
        } else if (mUserPreferencesManager.isSpotterEnabledFast()
                && "yandex".equals(mUserPreferencesManager.mSharedPreferences.mSharedPreferences
                        .getString("searchapp_spotter_activation_phrase", null))) {
            mSpotterActivationPhrasePreference.setValue(mYandexSpotterPhraseValue);
        }
    }
}
