/*
 * Builds the widget's common settings screen and links it to the settings model. onActivityCreated
 * looks up each preference by key and attaches a CommonPreferencesScreen$1 listener to the four
 * editable ones. It then creates the MultiPurposeHolder that joins this fragment (secondary), a
 * region object (tertiary) and a PreferenceScreenDelegate whose printer, debugger and context all
 * point at the hosting WidgetConfigurationActivity (primary). After that it copies the current
 * preview settings into the checkboxes and the seek bar and sets their visibility, and onDetach
 * removes the fragment and activity links again.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import java.util.Objects;

import com.yandex.yazeka.R;


import ru.yandex.searchlib.search.SearchUi;
import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.SearchLibSeekBarPreference;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.ext.preferences.search.WidgetSearchSettingsActivity;

import yads.StickyLayoutMargins;

/**
 * Settings screen for the widget's common options. Its checkboxes and transparency seek bar are
 * read from, and written back to, the informer lines preview settings of the PreferenceScreenDelegate held
 * in mPresenter.primary.
 */
public class CommonPreferencesScreen extends PreferenceFragmentCompat {
    /**
     * Created in onActivityCreated. The change listeners read it on every edit, and onDetach
     * clears its secondary and the delegate's activity references.
     */
    public MultiPurposeHolder mPresenter;

    public TwoStatePreference mSearchLineCheckBox;
    public Preference mSearchSettingsPreference;
    public TwoStatePreference mTrendCheckBox;
    public TwoStatePreference mPersonalCollectionsCheckBox;
    public SearchLibSeekBarPreference mTransparencyPreference;
    public Preference mRegionSettingsPreference;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are inflated here while onCreatePreferences stays empty, so
        // findPreference in onActivityCreated can find them.
        addPreferencesFromResource(R.xml.searchlib_widget_common_preferences);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // findPreference returns null for a key that is absent, so every key used below must exist
        // in searchlib_widget_common_preferences or the next call throws NullPointerException.
        mSearchLineCheckBox = (TwoStatePreference) findPreference("searchlibSearchLineCheckBox");
        mSearchLineCheckBox.setOnPreferenceChangeListener(new CommonPreferencesScreen$1(this, 0));

        mSearchSettingsPreference = findPreference("searchlibWidgetSearchSettings");
        // Tapping this preference starts WidgetSearchSettingsActivity through the attached Intent.
        mSearchSettingsPreference.setIntent(new Intent(getContext(), WidgetSearchSettingsActivity.class));

        mTrendCheckBox = (TwoStatePreference) findPreference("searchlibTrendCheckBox");
        mTrendCheckBox.setOnPreferenceChangeListener(new CommonPreferencesScreen$1(this, 1));

        mPersonalCollectionsCheckBox = (TwoStatePreference) findPreference("searchlibPersonalCollectionsCheckBox");
        mPersonalCollectionsCheckBox.setOnPreferenceChangeListener(new CommonPreferencesScreen$1(this, 2));

        mTransparencyPreference = (SearchLibSeekBarPreference) findPreference("searchlibWidgetTransparencyPreference");
        mTransparencyPreference.setOnPreferenceChangeListener(new CommonPreferencesScreen$1(this, 3));

        mRegionSettingsPreference = findPreference("searchlibRegionSettings");
        mRegionSettingsPreference.setOnPreferenceClickListener(new ForwardingCallbacks(this));

        mPresenter = new MultiPurposeHolder(4, false);

        // The host must be a WidgetConfigurationActivity or the cast throws ClassCastException.
        // The same object then serves as the delegate's printer, debugger and context.
        WidgetConfigurationActivity printer = (WidgetConfigurationActivity) getActivity();
        b regionSource = new b(printer);
        PreferenceScreenDelegate runner = new PreferenceScreenDelegate();
        runner.printer = printer;
        runner.debugger = printer;
        runner.context = printer;
        mPresenter.secondary = this;
        mPresenter.tertiary = regionSource;
        mPresenter.primary = runner;
        regionSource.getRegionUiProvider();

        CommonPreferencesScreen view = (CommonPreferencesScreen) mPresenter.secondary;
        PreferenceScreenDelegate model = (PreferenceScreenDelegate) mPresenter.primary;

        // Region settings
        if ((b) mPresenter.tertiary != null) {
            BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            SearchLibCommon.impl().mRegionProvider.getRegionUiProvider();
        }
        // The region preference ends up hidden whatever the check above found.
        view.mRegionSettingsPreference.setVisible(false);

        // Trend
        PreferenceScreenDelegate.ensureNonNull((Context) model.printer);
        // setChecked on a TwoStatePreference does not call the change listener, so filling the
        // screen neither writes back to the model nor re-renders the preview.
        view.mTrendCheckBox.setChecked(model.getInformerLinesPreviewSettings().mIsTrendEnabled);

        // Personal collections
        BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        SearchLibCommon.impl().mWidgetFeaturesConfig.getClass();
        // The personal collections checkbox is hidden here, but its checked state is still filled
        // from the model.
        view.mPersonalCollectionsCheckBox.setVisible(false);
        PreferenceScreenDelegate.ensureNonNull((Context) model.printer);
        view.mPersonalCollectionsCheckBox.setChecked(model.getInformerLinesPreviewSettings().mIsPersonalCollectionsEnabled);

        // Transparency
        PreferenceScreenDelegate.ensureNonNull((Context) model.printer);
        int transparency = model.getInformerLinesPreviewSettings().mTransparency;
        SearchLibSeekBarPreference transparencyPreference = view.mTransparencyPreference;
        StickyLayoutMargins seekBarValue = transparencyPreference.mSeekBarValue;
        // Skipped when the seek bar already holds the stored value, so nothing is persisted or
        // redrawn in that case.
        if (transparency != seekBarValue.value) {
            int min = seekBarValue.min;
            int max = seekBarValue.max;
            Uris.throwExceptionOnWrongRange(min, max, "Wrong range");
            // keep the shown value inside the seek bar range
            int clamped;
            // With min 0 and max 100, a stored 120 shows as 100 and a stored -5 shows as 0.
            if (transparency < min) {
                clamped = min;
            } else if (transparency > max) {
                clamped = max;
            } else {
                clamped = transparency;
            }
            seekBarValue.value = clamped;
            // The progress comes from the clamped value, so the bar position always stays inside
            // 0..maxProgress.
            seekBarValue.progress = Uris.scaleValue(clamped, min, max, 0, seekBarValue.maxProgress);
            // The unclamped value is persisted, so the stored preference can lie outside [min,
            // max] while the bar shows the clamped one.
            transparencyPreference.persistInt(transparency);
            // notifyChanged makes the preference list redraw the seek bar with its new value and
            // progress.
            transparencyPreference.notifyChanged();
        }

        // Search line
        PreferenceScreenDelegate.ensureNonNull((Context) model.printer);
        view.mSearchLineCheckBox.setChecked(model.getInformerLinesPreviewSettings().mIsSearchLineEnabled);
        PreferenceScreenDelegate.ensureNonNull((Context) model.printer);
        // The checkbox is hidden when the search line is on by default, so the user can toggle it
        // only when the default is off.
        view.mSearchLineCheckBox.setVisible(!model.getInformerLinesPreviewSettings().mIsSearchLineEnabledDefault);

        // Search settings
        SearchUi searchUi = SearchLibCommon.impl().mSearchUi;
        PreferenceScreenDelegate current = (PreferenceScreenDelegate) mPresenter.primary;
        if (current != null) {
            PreferenceScreenDelegate.ensureNonNull((Context) current.printer);
            boolean searchLineEnabled = current.getInformerLinesPreviewSettings().mIsSearchLineEnabled;
        }
        mSearchSettingsPreference.setVisible(false);
        // Runs last because trend visibility depends on the search line flag read above; the
        // classId 0 listener repeats it on every search line change.
        updateTrendSettingVisibility(this, runner);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (mPresenter.secondary != null) {
            mPresenter.secondary = null;
        }
        PreferenceScreenDelegate runner = (PreferenceScreenDelegate) mPresenter.primary;
        if (runner != null) {
            runner.debugger = null;
            runner.context = null;
        }
    }

    /**
     * Shows the trend checkbox only when there is at least one active item and the search line
     * is enabled, so zero items hides it whatever the search line setting is. With active
     * items, a null trend config throws a NullPointerException.
     */
    public static void updateTrendSettingVisibility(CommonPreferencesScreen screen, PreferenceScreenDelegate runner) {
        // For example, 3 active items with the search line on show the checkbox, while 3 items
        // with the search line off hide it.
        int activeItemsCount = runner.getInformerLinesPreviewSettings().getActiveItemsCount();
        boolean visible = false;
        boolean hasActiveItems = activeItemsCount > 0;
        PreferenceScreenDelegate.ensureNonNull((Context) runner.printer);
        boolean isSearchLineEnabled = runner.getInformerLinesPreviewSettings().mIsSearchLineEnabled;
        if (hasActiveItems) {
            Objects.requireNonNull(SearchLibCommon.impl().mWidgetTrendConfig);
            if (isSearchLineEnabled) {
                visible = true;
            }
        }
        screen.mTrendCheckBox.setVisible(visible);
    }
}
