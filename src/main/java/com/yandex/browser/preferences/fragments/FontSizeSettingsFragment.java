/*
 * Builds and drives the font size and scale settings screen. createPreferences supplies the text
 * wrap and ignore-site-font-size switches, plus a divider and a saved font sizes button when
 * Features.PER_SITE_ZOOM_SETTING is enabled. After the view exists, onActivityCreated reapplies
 * the stored user scale, subscribes mFontSizeObserver to the font size controller, and maps the
 * scale onto the seek bar. It also binds the switch listeners, which share a lazily cached
 * reporter with the seek bar listener. onDestroy removes the observer, and
 * updateExampleTextViewFontSize redraws the sample text and percent label from the current
 * preferences.
 */
package com.yandex.browser.preferences.fragments;

import J.N;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.activities.BroSettingsActivity;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.DividerPreference;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.utils.Barrier;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.base.Log;
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;

public class FontSizeSettingsFragment extends BaseSettingsFragmentWithNavigation implements TitleProvider {

    /**
     * Assigned only in onActivityCreated, so it stays null if the fragment is destroyed before
     * that runs.
     */
    public CacheRequestsQueue mFontSizeController;
    public SwitchPreference mTextWrapPreference;
    public SwitchPreference mIgnoreSiteFontSizePreference;
    /**
     * Created once with the fragment so the same instance that is added as an observer can later
     * be removed in onDestroy.
     */
    public final FontSizeObserver mFontSizeObserver = new FontSizeObserver(this);
    public SeekBar mSeekBar;
    public TextView mExampleTextView;
    public TextView mScalePercentTextView;
    /**
     * Set only when the per-site zoom feature is on, and always together with mDividerPreference,
     * so the divider can be hidden whenever this is non-null.
     */
    public ButtonPreference mSavedFontSizesPreference;
    public DividerPreference mDividerPreference;

    @Override
    public Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl buildComponent() {
        // Builds the fragment component from the hosting BroSettingsActivity's component and that
        // component's application component, so the activity must be a BroSettingsActivity.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl activityComponent =
                ((BroSettingsActivity) requireActivity()).getComponent();
        return new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl(
                activityComponent, activityComponent.mYazekaAppMainApplicationComponent, 1);
    }

    @Override
    public final List createPreferences() {
        final List res = new ArrayList();
        final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl) getComponent();
        final PreferencesManager preferencesManager = component.getPreferencesManager();
        // Make sure the text wrap preference handler exists in the parent component.
        switch (component.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl settingsActivityComponent =
                        (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) component.mSettingsActivityComponent;
                if (settingsActivityComponent.mTextWrapPreferenceHandlerInstance == null) {
                    settingsActivityComponent.mTextWrapPreferenceHandlerInstance = new XmlStartupInfoParser();
                }
                break;
            }
            default: {
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl settingsActivityComponent =
                        (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) component.mSettingsActivityComponent;
                if (settingsActivityComponent.mTextWrapPreferenceHandlerInstance == null) {
                    settingsActivityComponent.mTextWrapPreferenceHandlerInstance = new XmlStartupInfoParser();
                }
                break;
            }
        }
        // The switch is bound to preferencesManager.textWrap, so its checked state is read back in
        // onActivityCreated to lock the seek bar.
        mTextWrapPreference = new SwitchPreference(getActivity(), null);
        mTextWrapPreference.mPreferenceHolder = preferencesManager.textWrap;

        // Without accessibility the title gets a second, descriptive string resource as well as
        // the visible one.
        if (!CompositeConditions.isAccessibilityEnabled()) {
            mTextWrapPreference.setTitle(R.string.bro_settings_main_font_size_text_wrap, R.string.descr_title_font_size_text_wrap);
        } else {
            mTextWrapPreference.setTitle(R.string.bro_settings_main_font_size_text_wrap);
        }
        mTextWrapPreference.setSummary(getString(R.string.bro_settings_main_font_size_text_wrap_summary));
        mTextWrapPreference.mCheckListener = new FontSizeSettingsFragment$TextWrapListener(this);
        res.add(mTextWrapPreference);

        mIgnoreSiteFontSizePreference = new SwitchPreference(getActivity(), null);
        mIgnoreSiteFontSizePreference.setTitle(R.string.bro_settings_main_font_size_ignore_site);
        mIgnoreSiteFontSizePreference.mWidgetId = R.id.bro_settings_fontsize_checkbox_id;
        // Closes the first group; the optional divider and saved font sizes button follow it as a
        // separate group.
        mIgnoreSiteFontSizePreference.setIsLastInGroup(true);
        res.add(mIgnoreSiteFontSizePreference);
        if (Features.PER_SITE_ZOOM_SETTING.isEnabled()) {
            mDividerPreference = new DividerPreference(getActivity());
            res.add(mDividerPreference);

            mSavedFontSizesPreference = new ButtonPreference(getActivity(), 1);
            mSavedFontSizesPreference.setTitle(R.string.bro_setting_saved_font_size_title);
            // The description string is stored in the field named isRedesignEnabled, and updateUI
            // then refreshes the button with it.
            mSavedFontSizesPreference.isRedesignEnabled = getResources().getString(R.string.bro_setting_saved_font_size_description);
            mSavedFontSizesPreference.updateUI();
            res.add(mSavedFontSizesPreference);
        }
        return res;
    }

    @Override
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.bro_settings_main_font_size_and_scale);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mExampleTextView = (TextView) getView().findViewById(R.id.bro_fontsize_example);
        mScalePercentTextView = (TextView) getView().findViewById(R.id.bro_fontsize_scale_percent);

        final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl) getComponent();
        MordaStateNotifierImpl reporter;
        // The font size reporter is created lazily and cached in the parent component.
        switch (component.$r8$classId) {
            case 0: {
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl settingsActivityComponent =
                        (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) component.mSettingsActivityComponent;
                reporter = settingsActivityComponent.mFontSizeReporterInstance;
                if (reporter == null) {
                    reporter = new MordaStateNotifierImpl(0);
                    settingsActivityComponent.mFontSizeReporterInstance = reporter;
                }
                break;
            }
            default: {
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl settingsActivityComponent =
                        (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) component.mSettingsActivityComponent;
                reporter = settingsActivityComponent.mFontSizeReporterInstance;
                if (reporter == null) {
                    reporter = new MordaStateNotifierImpl(0);
                    settingsActivityComponent.mFontSizeReporterInstance = reporter;
                }
                break;
            }
        }
        mFontSizeController = component.getFontSizeController();

        final YandexFontSizePrefs requests = (YandexFontSizePrefs) mFontSizeController.mRequests;
        // Reapply the saved user scale on top of the current system font scale.
        float userFontScaleFactor = YandexFontSizePrefs.getUserFontScaleFactor();
        // A factor of 0 skips the reapply step. Otherwise the system fontScale is multiplied by
        // the user factor, for example 1.1 × 1.25 = 1.375, and handed to N.MowVJIz1 with requests
        // and its pointer field.
        if (userFontScaleFactor != 0.0F) {
            float fontScale = Log.sApplicationContext.getResources().getConfiguration().fontScale * userFontScaleFactor;
            N.MowVJIz1(requests.mYandexFontSizePrefsAndroidPtr, requests, fontScale);
            // Unless the "user_set_force_enable_zoom" shared preference is true (it defaults to
            // false), forced zoom is turned off after the scale is reapplied.
            if (!Log.getAppSharedPreferences().getBoolean("user_set_force_enable_zoom", false)) {
                requests.setForceEnableZoom(false, false);
            }
        }
        ((ObserverList) mFontSizeController.mCurrentRequest).addObserver(mFontSizeObserver);

        mSeekBar = (SeekBar) getView().findViewById(R.id.bro_fontsize_seekbar);
        mSeekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this, reporter));

        // With text wrap on, the bar is pinned at progress 10, which the mapping below equates to
        // 100%, and disabled.
        if (mTextWrapPreference != null && mTextWrapPreference.isChecked()) {
            mSeekBar.setProgress(10);
            mSeekBar.setEnabled(false);
        } else {
            // Each progress step is 5 percentage points starting at 50%. For example, a factor of
            // 1.25 rounds to 125, giving (125 − 50) / 5 = 15. Integer division truncates, so 52%
            // gives 0.
            int screenSizePercent = Math.round(YandexFontSizePrefs.getUserFontScaleFactor() * 100.0F);
            int progress = (screenSizePercent - 50) / 5;
            // SeekBar does not report a change when the progress is unchanged, so the example text
            // is refreshed directly in that case. Otherwise setProgress triggers the listener.
            if (mSeekBar.getProgress() == progress) {
                updateExampleTextViewFontSize();
            } else {
                mSeekBar.setProgress(progress);
            }
        }
        if (mSavedFontSizesPreference != null) {
            // With no stored host zoom levels, the button and its divider are hidden instead of
            // getting a click listener.
            boolean isSavedFontSizesListEmpty = mFontSizeController.getAllHostZoomLevels().isEmpty();
            if (!isSavedFontSizesListEmpty) {
                mSavedFontSizesPreference.addOnClickListener(new PreferenceClickDispatcher(this, 4));
            } else {
                mSavedFontSizesPreference.setVisible(false);
                mDividerPreference.setVisible(false);
            }
        }
        // The initial checked state comes from the controller's force-enable-zoom value before the
        // listener is attached, so setting it does not run the Barrier listener.
        mIgnoreSiteFontSizePreference.setChecked(((YandexFontSizePrefs) mFontSizeController.mRequests).getForceEnableZoom());
        mIgnoreSiteFontSizePreference.mCheckListener = new Barrier(this, reporter, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The div menu condition selects the layout variant with extra info; both layouts must
        // contain the example, percent and seek bar views looked up in onActivityCreated.
        if (CompositeConditions.isDivMenuEnabled()) {
            return inflater.inflate(R.layout.bro_settings_fragment_fontsize_with_info, container, false);
        } else {
            return inflater.inflate(R.layout.bro_settings_fragment_fontsize, container, false);
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers destruction before onActivityCreated assigned the controller and
        // added the observer.
        if (mFontSizeController != null) {
            ((ObserverList) mFontSizeController.mCurrentRequest).removeObserver(mFontSizeObserver);
        }

        super.onDestroy();
    }

    public final void updateExampleTextViewFontSize() {
        final YandexFontSizePrefs requests = (YandexFontSizePrefs) mFontSizeController.mRequests;
        // The sample size is 13 sp multiplied by the float that N.MuTCjUZw returns for requests,
        // so it follows the combined preference value rather than the seek bar position.
        mExampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_EXAMPLE_TEXT_SIZE_SP * N.MuTCjUZw(requests.mYandexFontSizePrefsAndroidPtr, requests));
        // The label uses only the user factor. For example, 1.15 gives Math.round(115.0) = 115 and
        // the text "115%".
        int screenSizePercent = Math.round(100 * YandexFontSizePrefs.getUserFontScaleFactor());
        String screenSizePercentText = String.valueOf(screenSizePercent) + '%';
        mScalePercentTextView.setText(screenSizePercentText);
    }


    private static final float DEFAULT_EXAMPLE_TEXT_SIZE_SP = 13.0F;
}
