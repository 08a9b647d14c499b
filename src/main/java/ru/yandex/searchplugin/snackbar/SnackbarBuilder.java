/*
 * Collects snackbar settings in public mutable fields and turns them into a SnackbarModel and then
 * a YandexSnackbar attached to a view. Body text and base duration are fixed by the constructors,
 * and other fields are set directly or through setters that wrap resource ids or drawables in
 * setter objects. The duration the model gets is chosen only at build time, from accessibility and
 * global override flags.
 */
package ru.yandex.searchplugin.snackbar;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.yandex.alicekit.core.widget.TabView$$ExternalSyntheticLambda1;
import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.config.di.CompositeConditions;

import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.snackbar.utils.DrawableSetter;
import ru.yandex.searchplugin.snackbar.utils.TextSetter;


public class SnackbarBuilder {
    public Integer backgroundColor;
    public final TextSetter bodyTextSetter;
    public int bodyTextMaxLines;
    public Typeface bodyTextTypeface;
    public boolean isBottomButtonSnackbar;
    public int bottomMargin;
    public TextSetter buttonTextSetter;
    public Integer buttonCustomColor;
    public Typeface buttonTextTypeface;
    public View.OnClickListener buttonClickListener;
    public boolean dismissOnButtonClick;
    /**
     * This is only the requested duration. buildSnackbarModel can replace it.
     */
    public final int duration;
    public TextSetter secondButtonTextSetter;
    public View.OnClickListener secondButtonClickListener;
    public Typeface secondButtonTextTypeface;
    public Function0 dismissOnSwipe;
    public int leftMargin;
    public boolean isMiniSnackbar;
    public DrawableSetter iconSetter;
    public int rightMargin;
    public TextSetter titleTextSetter;
    public int topMargin;

    /**
     * Replaces the listener installed by the constructor and makes the first button's text come
     * from a string resource.
     */
    public final void setAction(int i, View.OnClickListener onClickListener) {
        this.buttonTextSetter = new SnackbarBuilder$ResourceTextSetter(i);
        this.buttonClickListener = onClickListener;
    }

    public final void setIcon(int i) {
        this.iconSetter = new SnackbarBuilder$ResourceDrawableSetter(i);
    }

    public final void setIcon(Drawable drawable) {
        this.iconSetter = new SnackbarBuilder$DrawableInstanceSetter(drawable);
    }

    /**
     * Defaults are three body lines, dismiss on button click, and a listener instance for each
     * button, so neither listener is null unless a caller sets it so.
     */
    public SnackbarBuilder(TextSetter textSetter, int i) {
        this.bodyTextSetter = textSetter;
        this.duration = i;
        this.bodyTextMaxLines = 3;
        this.buttonClickListener = new TabView$$ExternalSyntheticLambda1(1);
        this.dismissOnButtonClick = true;
        this.secondButtonClickListener = new TabView$$ExternalSyntheticLambda1(1);
    }

    /**
     * Here the first argument is the text resource and the second the duration. The CharSequence
     * constructor takes the duration first.
     */
    public SnackbarBuilder(int i, int i2) {
        this(new SnackbarBuilder$ResourceTextSetter(i), i2);
    }

    public SnackbarBuilder(int i, CharSequence charSequence) {
        this(new SnackbarBuilder$CharSequenceTextSetter(charSequence), i);
    }

    public final SnackbarModel buildSnackbarModel() {
        int i;
        // This rule wins over the global override. For example, with accessibility on and only the
        // second button text set, the duration is -2 even when the override flag is true.
        if (CompositeConditions.isAccessibilitySecondStageEnabled() && (this.buttonTextSetter != null || this.secondButtonTextSetter != null)) {
            i = -2;
        } else if (GlobalEnvironment.sisSnackbarDurationOverridden) {
            // Used only when the accessibility rule above did not apply.
            i = 120000;
        } else {
            i = this.duration;
        }
        // Arguments are positional and must stay in the order of the SnackbarModel constructor.
        return new SnackbarModel(this.bodyTextSetter, this.bodyTextTypeface, this.bodyTextMaxLines, i, this.dismissOnSwipe, this.dismissOnButtonClick, this.buttonTextSetter, this.buttonTextTypeface, this.buttonClickListener, this.secondButtonTextSetter, this.secondButtonTextTypeface, this.secondButtonClickListener, this.iconSetter, this.titleTextSetter, this.leftMargin, this.topMargin, this.rightMargin, this.bottomMargin, this.backgroundColor, this.buttonCustomColor, this.isMiniSnackbar, this.isBottomButtonSnackbar);
    }

    /**
     * Each call builds a fresh model from the fields as they stand at that moment.
     */
    public YandexSnackbar build(View view) {
        return new YandexSnackbar(view, buildSnackbarModel());
    }
}
