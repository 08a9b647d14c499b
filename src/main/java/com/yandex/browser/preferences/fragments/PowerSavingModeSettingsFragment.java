/*
 * Power saving settings screen. Under one category it shows a switch for each feature the feature
 * adapter flags: readability, CSS animations and animations. Each switch is checked when the
 * user's enabled-feature set contains that feature. onCreateView wires a hint view to the
 * forcibly-state observers of PowerSavingModeController and builds the threshold widget, and
 * onDestroyView removes that observer. onStart moves the widget's seekbar to the stored threshold.
 * The three collaborators come from the application component when the fragment is constructed.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.powersavingmode.AffectedFeature;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter;
import com.yandex.browser.powersavingmode.PowerSavingUserFeaturesPreferences;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.views.CategoryPreference;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import yads.i22;

public class PowerSavingModeSettingsFragment extends BaseSettingsFragmentWithNavigation implements TitleProvider {
    public final PowerSavingUserFeaturesPreferences mUserFeaturesPreferences;
    public final PowerSavingModeFeatureAdapter mPowerSavingFeatureAdapter;
    public final PowerSavingModeController mPowerSavingModeController;
    /**
     * Assigned in createPreferences. While it is null, onStart leaves the seekbar unchanged.
     */
    public PreferenceHolder mPowerSavingThreshold;
    /**
     * Set in onCreateView. It stays null if no view was created, and onDestroyView then skips
     * unregistering.
     */
    public QrActivityModule mForciblyEnabledHintController;
    public i22 mWidgetController;

    public PowerSavingModeSettingsFragment() {
        MainRoot root = MainRoot.INSTANCE;
        mUserFeaturesPreferences = ((Yatagan$YazekaAppMainApplicationComponent) root.getComponent()).cachePowerSavingUserFeaturesPreferences();
        mPowerSavingFeatureAdapter = ((Yatagan$YazekaAppMainApplicationComponent) root.getComponent()).cachePowerSavingModeFeatureAdapter();
        mPowerSavingModeController = ((Yatagan$YazekaAppMainApplicationComponent) root.getComponent()).cachePowerSavingModeController();
    }

    @Override
    public final List createPreferences() {
        mPowerSavingThreshold = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cachePreferencesManager().powerSavingThreshold;
        // Capacity 4 covers the category plus up to three feature rows.
        ArrayList items = new ArrayList(4);
        CategoryPreference category = new CategoryPreference(getContext());
        category.setTitle(R.string.bro_settings_power_saving_features_category_text);
        category.mViewModel.mId = R.id.category_preference_power_saving_user_features;
        category.mIsFirstInGroup = true;
        items.add(category);
        PowerSavingModeFeatureAdapter adapter = mPowerSavingFeatureAdapter;
        // Each feature row is added only when its adapter flag is set. Example: with only
        // mLimitCssAnimations set, the list holds the category and the CSS row.
        if (adapter.mDisableReadability) {
            Preference preference = createUserFeaturePreference(AffectedFeature.READABILITY, R.string.bro_settings_power_saving_feature_readability_title, R.string.bro_settings_power_saving_feature_readability_description);
            preference.mViewModel.mId = R.id.bro_settings_power_saving_preference_readability;
            items.add(preference);
        }

        adapter = mPowerSavingFeatureAdapter;
        if (adapter.mLimitCssAnimations) {
            Preference preference = createUserFeaturePreference(AffectedFeature.CSS_ANIMATIONS, R.string.bro_settings_power_saving_feature_css_animation_title_v2,
                    R.string.bro_settings_power_saving_feature_css_animation_description);
            preference.mViewModel.mId = R.id.bro_settings_power_saving_preference_limit_css_animation;
            items.add(preference);
        }

        adapter = mPowerSavingFeatureAdapter;
        // Unlike the other two rows, this one gets no explicit view id.
        if (adapter.mDisableAnimations) {
            SwitchPreference preference = createUserFeaturePreference(AffectedFeature.ANIMATIONS, R.string.bro_settings_power_saving_feature_disable_animations,
                    R.string.bro_settings_power_saving_feature_disable_animations_description);
            items.add(preference);
        }

        return items;
    }

    public final SwitchPreference createUserFeaturePreference(AffectedFeature feature, int titleRes, int descriptionRes) {
        SwitchPreference p = new SwitchPreference(getContext(), null);
        // The switch starts checked exactly when the user's enabled set already contains this
        // feature.
        p.setChecked(mUserFeaturesPreferences.mEnabledFeatures.contains(feature));
        p.setTitle(titleRes);
        // The description string is passed through setData rather than setSummary.
        p.setData(getString(descriptionRes));
        // The check listener is bound to this fragment and the feature, so each switch updates its
        // own feature.
        p.mCheckListener = new BookReaderInfobarController$$ExternalSyntheticLambda0(3, this, feature);
        return p;
    }

    @Override
    public final String getSettingTitle() {
        // requireActivity throws if the fragment is not attached.
        return requireActivity().getString(R.string.bro_settings_main_power_saving_mode);
    }

    /** @noinspection ConstantConditions*/
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bro_settings_fragment_power_saving_mode, container, false);

        TextView forciblyEnabledHintView = rootView.findViewById(R.id.bro_settings_power_saving_mode_forcibly_state_hint);
        // The controller receives the hint view and PowerSavingModeController, plus a listener
        // pointing back at it. It is registered, then updateState sets the hint's initial state
        // before any notification arrives.
        QrActivityModule controller = new QrActivityModule(0);
        controller.qrActivity = forciblyEnabledHintView;
        controller.insetsWrapper = mPowerSavingModeController;
        controller.qrData = new ForciblyStateListener(controller);
        mPowerSavingModeController.mForciblyStateObservers.addObserver((ForciblyStateListener) controller.qrData);
        controller.updateState();
        mForciblyEnabledHintController = controller;

        i22 widgetController = new i22(rootView);
        mWidgetController = widgetController;
        // The widget controller's e field gets a listener bound to this fragment.
        widgetController.e = new PopupWindow$$ExternalSyntheticLambda0(this, 20);

        // The widget container's title view is overwritten with the threshold category text.
        TextView duplicateTitleView = rootView.findViewById(R.id.bro_settings_power_saving_threshold_preference_widget_container).findViewById(R.id.title);
        duplicateTitleView.setText(R.string.bro_settings_power_saving_threshold_widget_category_text);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (mForciblyEnabledHintController != null) {
            // Unregisters the same listener object that onCreateView registered.
            PowerSavingModeController powerSavingModeController = (PowerSavingModeController) mForciblyEnabledHintController.insetsWrapper;
            ForciblyStateListener observer = (ForciblyStateListener) mForciblyEnabledHintController.qrData;
            powerSavingModeController.mForciblyStateObservers.removeObserver(observer);
        }
    }

    /** @noinspection ConstantConditions*/
    @Override
    public final void onStart() {
        super.onStart();
        Integer value = null;
        if (mWidgetController != null) {
            // If the holder or its stored value is null, the seekbar is left unchanged.
            value = mPowerSavingThreshold != null ? (Integer) mPowerSavingThreshold.retrieve() : null;
            if (value != null) {
                i22 cont = mWidgetController;
                // The value is clamped to 0..100 and divided by 5, so each seekbar step is 5
                // units. Examples: 73 gives 14, 150 clamps to 100 and gives 20, and -5 clamps to 0
                // and gives 0.
                int v = Math.min(Math.max(0, value), 100);
                int t = v / 5;
                ((SeekBar) cont.a).setProgress(t);
            }
        }
    }
}
