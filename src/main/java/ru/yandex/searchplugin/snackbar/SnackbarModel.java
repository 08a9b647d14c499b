/*
 * Immutable holder for everything needed to render a snackbar, filled once through a single
 * positional constructor and read afterwards through public final fields. SnackbarBuilder is the
 * path shown that fills it.
 */
package ru.yandex.searchplugin.snackbar;

import android.graphics.Typeface;
import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.snackbar.utils.DrawableSetter;
import ru.yandex.searchplugin.snackbar.utils.TextSetter;

public final class SnackbarModel {
    public final TextSetter bodyTextSetter;
    public final Typeface bodyTextTypeface;
    public final int bodyTextMaxLines;
    public final View.OnClickListener buttonClickListener;
    /**
     * Integer rather than int, so null is possible here, as it is for backgroundColor.
     */
    public final Integer buttonCustomColor;
    public final TextSetter buttonTextSetter;
    public final Typeface buttonTextTypeface;
    public final Integer backgroundColor;
    public final DrawableSetter iconSetter;
    public final boolean dismissOnButtonClick;
    public final boolean miniSnackbar;
    public final boolean bottomButtonSnackbar;
    public final View.OnClickListener secondButtonClickListener;
    public final int bottomMargin;
    /**
     * Already resolved by the builder, so it may be -2, 120000 or the caller's value.
     */
    public final int duration;
    public final int leftMargin;
    public final int rightMargin;
    public final TextSetter secondButtonTextSetter;
    public final Typeface secondButtonTextTypeface;
    public final int topMargin;
    /**
     * Nullable; the builder leaves it null unless it is set, and the back dispatcher checks for
     * null before invoking it.
     */
    public final Function0 dismissOnSwipe;
    public final TextSetter titleTextSetter;

    /**
     * Takes 22 positional arguments in which neighbours often share a type: four int margins, two
     * Integer colors and two trailing booleans. A swapped pair therefore still compiles, so
     * callers must keep the order left, top, right, bottom and mini before bottom-button.
     */
    public SnackbarModel(TextSetter bodyTextSetter, Typeface bodyTextTypeface, int bodyTextMaxLines, int duration, Function0 dismissOnSwipe, boolean dismissOnButtonClick, TextSetter buttonTextSetter, Typeface buttonTextTypeface, View.OnClickListener buttonClickListener, TextSetter secondButtonTextSetter, Typeface secondButtonTextTypeface, View.OnClickListener secondButtonClickListener, DrawableSetter iconSetter, TextSetter titleTextSetter, int leftMargin, int topMargin, int rightMargin, int bottomMargin, Integer backgroundColor, Integer buttonCustomColor, boolean miniSnackbar, boolean bottomButtonSnackbar) {
        this.bodyTextSetter = bodyTextSetter;
        this.bodyTextTypeface = bodyTextTypeface;
        this.bodyTextMaxLines = bodyTextMaxLines;
        this.duration = duration;
        this.dismissOnSwipe = dismissOnSwipe;
        this.dismissOnButtonClick = dismissOnButtonClick;
        this.buttonTextSetter = buttonTextSetter;
        this.buttonTextTypeface = buttonTextTypeface;
        this.buttonClickListener = buttonClickListener;
        this.secondButtonTextSetter = secondButtonTextSetter;
        this.secondButtonTextTypeface = secondButtonTextTypeface;
        this.secondButtonClickListener = secondButtonClickListener;
        this.iconSetter = iconSetter;
        this.titleTextSetter = titleTextSetter;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.backgroundColor = backgroundColor;
        this.buttonCustomColor = buttonCustomColor;
        this.miniSnackbar = miniSnackbar;
        this.bottomButtonSnackbar = bottomButtonSnackbar;
    }
}
