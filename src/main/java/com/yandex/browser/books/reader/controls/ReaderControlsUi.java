/*
 * Connects the reader's top bar, navigation panel and settings panel to a single click listener
 * and restyles the two bottom panels for a theme. The constructor puts the table-of-contents and
 * the two font-size buttons into a map of disableable buttons. It then attaches listeners that
 * forward a ReaderControlsUi$Button value to listener.onButtonClick, and lifts both bottom panels
 * above the bottom bar with applyHeight. changeTheme repaints icons, colors and backgrounds, and
 * picks different margin icons and icon placement when delegates reports facelift mode.
 * setButtonEnabled enables or disables a mapped button and dims it with the theme's disabled
 * alpha, which changeTheme reapplies to buttons that are still disabled.
 */
package com.yandex.browser.books.reader.controls;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference$1;
import androidx.room.util.DBUtilApp;

import coil.util._Collections;

import com.yandex.android.geo.PrefsProvider;
import com.yandex.browser.books.reader.BookReaderFragment$$ExternalSyntheticLambda12;
import com.yandex.browser.books.theme.ReaderTheme;
import com.yandex.browser.books.theme.ReaderTheme$Themeable;
import com.yandex.browser.config.Config;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.contacts.task.Result;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.yandex.browser.books.lib.BooksDelegates;

public final class ReaderControlsUi implements ReaderTheme$Themeable {
    /**
     * Supplies the bottom bar height once, during construction, and the facelift flag on every
     * changeTheme call.
     */
    public final BooksDelegates delegates;
    public final DefaultTopControls topControlsBinding;
    public final WebView navigationControlsBinding;
    public final WebView settingsControlsBinding;
    public final PrefsProvider listener;
    /**
     * Holds only three entries, TABLE_OF_CONTENTS, FONT_SIZE_MINUS and FONT_SIZE_PLUS; these are
     * the only buttons that setButtonEnabled and the alpha pass in changeTheme act on.
     */
    public final Map disableableButtons;
    /**
     * Read once in the constructor, so later changes reported by delegates do not reach the
     * panels.
     */
    public final int bottomBarHeight;
    public boolean topControlsInitialized;

    public ReaderControlsUi(
            BooksDelegates delegates,
            DefaultTopControls topControlsBinding,
            WebView navigationControlsBinding,
            WebView settingsControlsBinding,
            PrefsProvider listener) {
        this.delegates = delegates;
        this.topControlsBinding = topControlsBinding;
        this.navigationControlsBinding = navigationControlsBinding;
        this.settingsControlsBinding = settingsControlsBinding;
        this.listener = listener;

        // The map stores the same view instances that receive click listeners below, so disabling
        // one through setButtonEnabled also stops Android from delivering its clicks.
        disableableButtons = MapsKt.mapOf(
                TuplesKt.to(
                        ReaderControlsUi$Button.TABLE_OF_CONTENTS,
                        navigationControlsBinding.getTableOfContentsButton()),
                TuplesKt.to(
                        ReaderControlsUi$Button.FONT_SIZE_MINUS,
                        settingsControlsBinding.getFontSizeMinusButton()),
                TuplesKt.to(
                        ReaderControlsUi$Button.FONT_SIZE_PLUS,
                        settingsControlsBinding.getFontSizePlusButton()));

        // Must be assigned before the applyHeight calls below, which read it; calling applyHeight
        // earlier would set a bottom margin of 0.
        bottomBarHeight = delegates.bottomBarHeight();

        topControlsBinding.backButton
                .setOnClickListener(view -> listener.onButtonClick(ReaderControlsUi$Button.CLOSE));
        // The books button is wired only when the binding reports that it exists.
        if (topControlsBinding.hasBooksButton) {
            topControlsBinding.booksButton
                    .setOnClickListener(view ->
                            listener.onButtonClick(ReaderControlsUi$Button.BOOKS));
        }

        applyHeight(navigationControlsBinding.getRoot());
        navigationControlsBinding.getTableOfContentsButton()
                .setOnClickListener(view ->
                        listener.onButtonClick(ReaderControlsUi$Button.TABLE_OF_CONTENTS));
        navigationControlsBinding.getDarkModeButton()
                .setOnClickListener(view -> listener.onButtonClick(ReaderControlsUi$Button.DARK_MODE));
        navigationControlsBinding.getSettingsButton()
                .setOnClickListener(view -> listener.onButtonClick(ReaderControlsUi$Button.SETTINGS));
        // Progress changes go through a SeekBarPreference$1 adapter that wraps a lambda bound to
        // this object, not through listener.onButtonClick.
        navigationControlsBinding.getReadingProgress()
                .setOnSeekBarChangeListener(new SeekBarPreference$1(
                        new BookReaderFragment$$ExternalSyntheticLambda12(this, 1), 5));
        navigationControlsBinding.getPlayPauseButton()
                .setOnClickListener(view ->
                        listener.onButtonClick(ReaderControlsUi$Button.PLAY_PAUSE));

        // The settings panel gets the same bottom margin as the navigation panel, so both sit
        // above the bottom bar.
        applyHeight(settingsControlsBinding.getRoot());
        settingsControlsBinding.getFontSizeMinusButton()
                .setOnClickListener(view ->
                        listener.onButtonClick(ReaderControlsUi$Button.FONT_SIZE_MINUS));
        settingsControlsBinding.getFontSizePlusButton()
                .setOnClickListener(view ->
                        listener.onButtonClick(ReaderControlsUi$Button.FONT_SIZE_PLUS));
        settingsControlsBinding.getSmallMarginsButton()
                .setOnClickListener(view ->
                        listener.onButtonClick(ReaderControlsUi$Button.MARGINS_SMALL));
        settingsControlsBinding.getMediumMarginsButton()
                .setOnClickListener(view ->
                        listener.onButtonClick(ReaderControlsUi$Button.MARGINS_MEDIUM));
        settingsControlsBinding.getLargeMarginsButton()
                .setOnClickListener(view ->
                        listener.onButtonClick(ReaderControlsUi$Button.MARGINS_LARGE));
    }

    /**
     * Sets the view's bottom margin to bottomBarHeight; a bar height of 56 px gives bottomMargin
     * 56. A view whose layout params are not MarginLayoutParams is left unchanged.
     */
    public final void applyHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            layoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            layoutParams = null;
        }

        if (layoutParams != null) {
            // The app type is queried, but every variant uses the bottom bar height.
            Config.isStartApp();
            Config.isSearchApp();
            layoutParams.bottomMargin = bottomBarHeight;
            // The params are set back on the view so that it requests a new layout; changing the
            // margin field alone would not move the view.
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reapplies every theme-dependent icon, color and drawable on the navigation and settings
     * panels, and leaves the top bar untouched. The facelift flag is read on each call, so the
     * margin icons follow its current value.
     */
    @Override
    public final void changeTheme(ReaderTheme theme) {
        // These three icon buttons share one tint; the play/pause button gets its own color
        // further down.
        ImageButton[] sequence = new ImageButton[] {
                navigationControlsBinding.getDarkModeButton(),
                navigationControlsBinding.getSettingsButton(),
                navigationControlsBinding.getTableOfContentsButton()
        };

        // The icon and its content description both come from the theme, so the accessibility text
        // matches the icon shown.
        ImageView darkModeButton = navigationControlsBinding.getDarkModeButton();
        int darkModeIconResId = theme.getDarkModeIconDrawableRes();
        darkModeButton.setImageResource(darkModeIconResId);
        int darkModeDescriptionRes = theme.getDarkModeDescriptionStringRes();
        _Collections.setContentDescription(darkModeDescriptionRes, darkModeButton);

        // This one status text color is reused for the page and chapter labels and for the two
        // settings text views at the end.
        int controlsStatusTextColor = _Collections.color(
                theme.getControlsStatusTextColorRes(),
                navigationControlsBinding.getRoot());
        View container = navigationControlsBinding.getControlsContainer();
        int bgDrawableRes = theme.getBottomControlsBackgroundRes();
        // Both panels use the same background resource from the theme.
        container.setBackground(_Collections.drawable(bgDrawableRes, navigationControlsBinding.getRoot()));
        SeekBar readingProgress = navigationControlsBinding.getReadingProgress();
        int thumbDrawableRes = theme.getControlsProgressThumbDrawableRes();
        readingProgress.setThumb(_Collections.drawable(thumbDrawableRes, readingProgress));
        int progressDrawableRes = theme.getControlsProgressDrawableRes();
        readingProgress.setProgressDrawable(_Collections.drawable(progressDrawableRes, readingProgress));
        TextView page = navigationControlsBinding.getPage();
        page.setTextColor(controlsStatusTextColor);
        TextView chapter = navigationControlsBinding.getChapter();
        chapter.setTextColor(controlsStatusTextColor);

        int buttonTint = _Collections.color(
                theme.getNavigationControlsButtonTintColorRes(),
                navigationControlsBinding.getRoot());
        // valueOf gives a single color for every state, so pressed or disabled states do not
        // change the tint; the disabled look comes from alpha instead.
        ColorStateList buttonTintStateList = ColorStateList.valueOf(buttonTint);
        for (ImageButton button : sequence) {
            button.setImageTintList(buttonTintStateList);
        }
        ImageView playPauseButton = navigationControlsBinding.getPlayPauseButton();
        int playPauseColor = _Collections.color(
                theme.getPlayOrPauseButtonColorRes(),
                navigationControlsBinding.getRoot());
        playPauseButton.setImageTintList(ColorStateList.valueOf(playPauseColor));

        // Decides which margin icon resources are used and where each icon is placed on its radio
        // button.
        boolean isFacelift = delegates.isFacelift();

        View settingsContainer = settingsControlsBinding.getControlsContainer();
        int settingsBgRes = theme.getBottomControlsBackgroundRes();
        settingsContainer.setBackground(_Collections.drawable(settingsBgRes, settingsControlsBinding.getRoot()));
        int settingsButtonColor = _Collections.color(
                theme.getSettingsControlsButtonColorRes(),
                settingsControlsBinding.getRoot());
        int settingsCheckedButtonColor = _Collections.color(
                theme.getSettingsControlsCheckedButtonColorRes(),
                settingsControlsBinding.getRoot());

        ColorStateList settingsButtonTintList = ColorStateList.valueOf(settingsButtonColor);

        ImageButton fontSizePlusButton = settingsControlsBinding.getFontSizePlusButton();
        Drawable topDrawablePlus = Result.createSettingsButtonBg(
                settingsButtonColor,
                2,
                fontSizePlusButton, isFacelift);
        fontSizePlusButton.setBackground(topDrawablePlus);
        fontSizePlusButton.setImageTintList(settingsButtonTintList);
        ImageButton fontSizeMinusButton = settingsControlsBinding.getFontSizeMinusButton();
        Drawable topDrawableMinus = Result.createSettingsButtonBg(
                settingsButtonColor,
                1,
                fontSizeMinusButton, isFacelift);
        fontSizeMinusButton.setBackground(topDrawableMinus);
        fontSizeMinusButton.setImageTintList(settingsButtonTintList);

        RadioButton smallMargins = settingsControlsBinding.getSmallMarginsButton();
        Drawable smallBg = Result.createSettingsButtonBg(
                settingsButtonColor,
                2,
                smallMargins, isFacelift);
        smallMargins.setBackground(smallBg);
        int smallIconRes = isFacelift ? R.drawable.ic_reader_margins_small_facelift :
                R.drawable.ic_reader_margins_small;
        // Receives both the normal and the checked color, so the icon can show the selected margin
        // choice in the checked color.
        StateListDrawable smallMarginsIcon = Result.createMarginsIcon(
                smallMargins, smallIconRes,
                settingsButtonColor, settingsCheckedButtonColor);
        // In facelift mode the icon is drawn above the label as a top compound drawable; otherwise
        // it replaces the radio button's own indicator drawable.
        if (isFacelift) {
            smallMargins.setCompoundDrawablesWithIntrinsicBounds(
                    null, smallMarginsIcon, null, null);
        } else {
            smallMargins.setButtonDrawable(smallMarginsIcon);
        }

        RadioButton mediumMargins = settingsControlsBinding.getMediumMarginsButton();
        Drawable mediumBg = Result.createSettingsButtonBg(
                settingsButtonColor,
                3,
                mediumMargins, isFacelift);
        mediumMargins.setBackground(mediumBg);
        int mediumIconRes = isFacelift ? R.drawable.ic_reader_margins_medium_facelift :
                R.drawable.ic_reader_margins_medium;
        StateListDrawable mediumMarginsIcon = Result.createMarginsIcon(
                mediumMargins, mediumIconRes,
                settingsButtonColor, settingsCheckedButtonColor);
        if (isFacelift) {
            mediumMargins.setCompoundDrawablesWithIntrinsicBounds(
                    null, mediumMarginsIcon, null, null);
        } else {
            mediumMargins.setButtonDrawable(mediumMarginsIcon);
        }

        RadioButton largeMargins = settingsControlsBinding.getLargeMarginsButton();
        Drawable largeBg = Result.createSettingsButtonBg(
                settingsButtonColor,
                1,
                largeMargins, isFacelift);
        largeMargins.setBackground(largeBg);
        int largeIconRes = isFacelift ? R.drawable.ic_reader_margins_large_facelift :
                R.drawable.ic_reader_margins_large;
        StateListDrawable largeMarginsIcon = Result.createMarginsIcon(
                largeMargins, largeIconRes,
                settingsButtonColor, settingsCheckedButtonColor);
        if (isFacelift) {
            largeMargins.setCompoundDrawablesWithIntrinsicBounds(
                    null, largeMarginsIcon, null, null);
        } else {
            largeMargins.setButtonDrawable(largeMarginsIcon);
        }

        // These two views are cast to TextView and given the same status color as the page and
        // chapter labels.
        TextView settingsReaderCloseAnnotation = (TextView) settingsControlsBinding.delayedClose;
        settingsReaderCloseAnnotation.setTextColor(controlsStatusTextColor);
        ((TextView) settingsControlsBinding.loadingTask)
                .setTextColor(controlsStatusTextColor);

        // The enabled state is not changed here; only buttons that are already disabled get the
        // new theme's alpha, so they stay dimmed after a theme switch, and enabled buttons keep
        // their alpha.
        Iterator iterator = ((Map) disableableButtons).values().iterator();
        while (iterator.hasNext()) {
            ImageButton button = (ImageButton) iterator.next();
            if (!button.isEnabled()) {
                button.setAlpha(theme.getDisabledButtonAlpha());
            }
        }
    }

    /**
     * Takes the theme as a parameter so the dimming matches the current theme rather than the one
     * last passed to changeTheme.
     */
    public final void setButtonEnabled(
            ReaderTheme theme,
            ReaderControlsUi$Button button,
            boolean enabled) {
        View view = (ImageButton) disableableButtons.get(button);
        if (view == null) {
            // A button with no entry in the map, such as CLOSE or SETTINGS, has its state and
            // alpha left unchanged; only this call is made.
            DBUtilApp.assertsAreIgnored();
        } else {
            view.setEnabled(enabled);
            // For example, disabling FONT_SIZE_PLUS under a theme whose disabled alpha is 0.3 sets
            // enabled to false and alpha to 0.3; enabling it again restores alpha to 1.
            view.setAlpha(enabled ? 1f : theme.getDisabledButtonAlpha());
        }
    }
}
