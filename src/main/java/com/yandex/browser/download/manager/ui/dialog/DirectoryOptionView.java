/*
 * Builds one row of the download-directory picker in code: a radio button on the left and a
 * vertical column with a medium-weight title above a regular-weight path. The constructor creates
 * the three child views, and init then arranges them. The row implements Checkable by passing
 * isChecked, setChecked and toggle straight to the radio button. The button is made non-clickable,
 * so its check mark only changes through those methods.
 */
package com.yandex.browser.download.manager.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import coil.util._Collections;

import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.yazeka.R;

import org.jetbrains.annotations.NotNull;

public final class DirectoryOptionView extends LinearLayout implements Checkable {
    public final TextView title;
    public final TextView path;
    public final RadioButton radioButton;

    public DirectoryOptionView(@NotNull final Context context) {
        super(context);

        // The child views must exist before init runs, because init adds them to this layout.
        // Creating them after super() also makes getContext() available to the create methods.
        this.title = createTitleView();
        this.path = createPathView();
        this.radioButton = createRadioButtonView();

        init(context);
    }

    private void init(@NotNull final Context context) {
        final ViewGroup.MarginLayoutParams params = createLayoutParams();
        setLayoutParams(params);

        // Left and right padding share the title dimension, the top keeps the existing padding,
        // and only the bottom uses the item spacing.
        final int paddingRight = _Collections.px(R.dimen.download_directory_dialog_title_padding, this);
        final int paddingLeft = _Collections.px(R.dimen.download_directory_dialog_title_padding, this);
        final int paddingBottom = _Collections.px(R.dimen.download_directory_dialog_item_padding, this);
        setPadding(paddingLeft, getPaddingTop(), paddingRight, paddingBottom);

        // LinearLayout is horizontal by default, so adding the button first places it to the left
        // of the text column.
        addView(radioButton);

        final LinearLayout textContainer = new LinearLayout(context);
        textContainer.setLayoutParams(createLayoutParams());
        textContainer.setOrientation(VERTICAL);
        textContainer.addView(title);
        textContainer.addView(path);

        addView(textContainer);
    }

    private ViewGroup.MarginLayoutParams createLayoutParams() {
        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    private TextView createTitleView() {
        final Context context = getContext();

        final TextView textView = new TextView(context);
        textView.setLayoutParams(createLayoutParams());
        textView.setTypeface(TypefaceUtils.getFontFromResource(context, R.font.ys_text_medium));
        // The helper's result is used as a pixel count, both here and in the padding, so the size
        // is given in COMPLEX_UNIT_PX to avoid scaling it again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, _Collections.px(R.dimen.download_directory_dialog_item_text_size, textView));
        // Black is only the starting color; DirectoryOptionsAdapter.getView overwrites the title
        // and path colors each time a row is bound.
        textView.setTextColor(Color.BLACK);

        return textView;
    }

    private TextView createPathView() {
        final Context context = getContext();

        final TextView textView = new TextView(context);
        textView.setLayoutParams(createLayoutParams());
        textView.setTypeface(TypefaceUtils.getFontFromResource(context, R.font.ys_text_regular));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, _Collections.px(R.dimen.download_directory_dialog_item_text_size, textView));
        textView.setTextColor(_Collections.color(R.color.download_dialog_path_text_color, textView));

        return textView;
    }

    private RadioButton createRadioButtonView() {
        final Context context = getContext();

        final RadioButton view = new RadioButton(context);
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        );
        params.setMargins(0, 0, 0, 0);
        view.setLayoutParams(params);
        // With click and focus turned off, the button does not consume taps, so the row around it
        // receives them.
        view.setClickable(false);
        view.setFocusable(false);

        final int paddingLeft = view.getPaddingLeft();
        final int paddingTop = view.getPaddingTop();
        // Only the right padding is replaced, which adds space between the button and the text;
        // the button's own left, top and bottom padding are kept.
        final int paddingRight = _Collections.px(R.dimen.download_directory_dialog_checkbox_padding_right, view);
        final int paddingBottom = view.getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        return view;
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void setChecked(final boolean checked) {
        radioButton.setChecked(checked);
    }

    @Override
    public void toggle() {
        radioButton.toggle();
    }
}
