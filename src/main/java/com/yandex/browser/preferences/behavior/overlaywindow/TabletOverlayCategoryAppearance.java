/*
 * Describes the overlay window preference category on tablets, with a fixed title. It is shown
 * when at least one of four optional behaviors is present. Selection state and change observers
 * are handed off to the selectable appearance delegate, so this class only adds the title and the
 * visibility rule.
 */
package com.yandex.browser.preferences.behavior.overlaywindow;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class TabletOverlayCategoryAppearance implements PreferenceAppearance {

    public final Resources mResources;
    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate mSelectableAppearanceDelegate;
    public final Optional mOverlayOnChangeAppBehavior;
    public final Optional mOverlayOnChangeTabBehavior;
    public final Optional mVideoSummarizationBehavior;
    public final Optional mSlowVideoNotificationBehavior;

    public TabletOverlayCategoryAppearance(
            Resources resources,
            SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate,
            Optional overlayOnChangeAppBehavior,
            Optional overlayOnChangeTabBehavior,
            Optional videoSummarizationBehavior,
            Optional slowVideoNotificationBehavior) {
        mResources = resources;
        mSelectableAppearanceDelegate = selectableAppearanceDelegate;
        mOverlayOnChangeAppBehavior = overlayOnChangeAppBehavior;
        mOverlayOnChangeTabBehavior = overlayOnChangeTabBehavior;
        mVideoSummarizationBehavior = videoSummarizationBehavior;
        mSlowVideoNotificationBehavior = slowVideoNotificationBehavior;
    }

    @Override
    public String getTitle() {
        return mResources.getString(R.string.bro_oow_preferences_title);
    }

    @Override
    public boolean isVisible() {
        // Hidden only when all four optionals are empty; for example, if only video summarization
        // is present, the category is still shown.
        return mOverlayOnChangeAppBehavior.isPresent()
                || mOverlayOnChangeTabBehavior.isPresent()
                || mVideoSummarizationBehavior.isPresent()
                || mSlowVideoNotificationBehavior.isPresent();
    }

    @Override
    public void addObserver(Runnable onChangeObserver) {
        // Observers live in the delegate, not here, so removeObserver has to be called with the
        // same Runnable to detach it.
        mSelectableAppearanceDelegate.addObserver(onChangeObserver);
    }

    @Override
    public void removeObserver(Runnable onChangeObserver) {
        mSelectableAppearanceDelegate.removeObserver(onChangeObserver);
    }

    @Override
    public boolean isSelected() {
        // Reads the delegate's field directly, so the result is whatever selection the delegate
        // holds at call time.
        return mSelectableAppearanceDelegate.mSelected;
    }
}
