/*
 * Applies edits from the widget's common settings screen, with one listener class serving four
 * preferences and choosing its branch by classId. Each branch rejects a null value, casts the new
 * value and writes it into the informer lines preview settings of the PreferenceScreenDelegate
 * held in the screen's mPresenter.primary. The search line, trend and transparency branches then
 * rebuild the widget preview through the BaseConfigurationActivity stored in the delegate's
 * debugger field. The search line branch also refreshes the fragment held in mPresenter.secondary,
 * because the trend checkbox's visibility depends on the search line flag.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;

import androidx.preference.Preference;


import ru.yandex.searchlib.search.SearchUi;
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;

/**
 * CommonPreferencesScreen.onActivityCreated creates one instance per editable preference, with
 * classId 0 to 3.
 */
public final class CommonPreferencesScreen$1 implements Preference.OnPreferenceChangeListener {
    // 0: search line, 1: trend, 2: personal collections, anything else: transparency
    public final int classId;
    public final CommonPreferencesScreen screen;

    public CommonPreferencesScreen$1(CommonPreferencesScreen screen, int classId) {
        this.classId = classId;
        this.screen = screen;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean handled = true;
        switch (classId) {
            case 0:
                if (newValue == null) {
                    handled = false;
                } else {
                    // mPresenter is read when a change arrives, not when the listener is built, so
                    // it only has to be assigned before the first user edit.
                    MultiPurposeHolder presenter = screen.mPresenter;
                    boolean enabled = (Boolean) newValue;
                    PreferenceScreenDelegate model = (PreferenceScreenDelegate) presenter.primary;
                    if (model != null) {
                        model.getInformerLinesPreviewSettings().mIsSearchLineEnabled = enabled;
                        PreferenceScreenDelegate.ensureNonNull((BaseConfigurationActivity) model.debugger);
                        BaseConfigurationActivity activity = (BaseConfigurationActivity) model.debugger;
                        // The preview is rebuilt after the flag is written so that the rendered
                        // RemoteViews for mAppWidgetId reflect the new value.
                        activity.applyPreviewRemoteViews(activity.mRenderer.render(activity, activity.mAppWidgetId),
                                false);
                        // onDetach sets secondary to null, so once the fragment is detached only
                        // the model and the preview are updated.
                        CommonPreferencesScreen view = (CommonPreferencesScreen) presenter.secondary;
                        if (view != null) {
                            BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                            SearchUi searchUi = SearchLibCommon.impl().mSearchUi;
                            PreferenceScreenDelegate current = (PreferenceScreenDelegate) presenter.primary;
                            if (current != null) {
                                PreferenceScreenDelegate.ensureNonNull((Context) current.printer);
                                boolean searchLineEnabled = current.getInformerLinesPreviewSettings().mIsSearchLineEnabled;
                            }
                            view.mSearchSettingsPreference.setVisible(false);
                            // Recomputed here because the trend checkbox shows only with the
                            // search line on; for example, turning the search line off while items
                            // are active hides the trend checkbox.
                            CommonPreferencesScreen.updateTrendSettingVisibility((CommonPreferencesScreen) presenter.secondary,
                                    (PreferenceScreenDelegate) presenter.primary);
                        }
                    }
                }
                return handled;
            case 1:
                if (newValue == null) {
                    handled = false;
                } else {
                    MultiPurposeHolder presenter = screen.mPresenter;
                    boolean enabled = (Boolean) newValue;
                    PreferenceScreenDelegate model = (PreferenceScreenDelegate) presenter.primary;
                    if (model != null) {
                        model.getInformerLinesPreviewSettings().mIsTrendEnabled = enabled;
                        PreferenceScreenDelegate.ensureNonNull((BaseConfigurationActivity) model.debugger);
                        BaseConfigurationActivity activity = (BaseConfigurationActivity) model.debugger;
                        activity.applyPreviewRemoteViews(activity.mRenderer.render(activity, activity.mAppWidgetId),
                                false);
                    }
                }
                return handled;
            case 2:
                if (newValue == null) {
                    handled = false;
                } else {
                    MultiPurposeHolder presenter = screen.mPresenter;
                    boolean enabled = (Boolean) newValue;
                    PreferenceScreenDelegate model = (PreferenceScreenDelegate) presenter.primary;
                    if (model != null) {
                        // Only the flag is written in this branch; no preview render follows.
                        model.getInformerLinesPreviewSettings().mIsPersonalCollectionsEnabled = enabled;
                    }
                }
                return handled;
            default:
                if (newValue == null) {
                    handled = false;
                } else {
                    MultiPurposeHolder presenter = screen.mPresenter;
                    // The seek bar delivers an Integer, which is stored as is, without the
                    // clamping done when the screen is first filled.
                    int transparency = (Integer) newValue;
                    PreferenceScreenDelegate model = (PreferenceScreenDelegate) presenter.primary;
                    if (model != null) {
                        model.getInformerLinesPreviewSettings().mTransparency = transparency;
                        PreferenceScreenDelegate.ensureNonNull((BaseConfigurationActivity) model.debugger);
                        BaseConfigurationActivity activity = (BaseConfigurationActivity) model.debugger;
                        activity.applyPreviewRemoteViews(activity.mRenderer.render(activity, activity.mAppWidgetId),
                                false);
                    }
                }
                return handled;
        }
    }
}
