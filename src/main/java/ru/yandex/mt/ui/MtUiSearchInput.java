/*
 * A text input variant that adds a search button and reports the search IME action as its default.
 * It swaps in its own layout via getLayoutId and hooks up the button in setupLayout after the base
 * class builds the view. A button click calls toggleFocus(true) and then asks for the soft
 * keyboard on the edit field. The input hint also serves as the button's content description.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageButton;

import com.yandex.yazeka.R;

public class MtUiSearchInput extends MtUiTextInput {

    public AppCompatImageButton searchButton;

    public MtUiSearchInput(Context context) {
        super(context);
    }

    public MtUiSearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MtUiSearchInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mt_ui_search_input;
    }

    @Override
    public int getDefaultAction() {
        return EditorInfo.IME_ACTION_SEARCH;
    }

    @Override
    public final View setupLayout(Context context) {
        // The base call creates the view, so the button is looked up in its result.
        final View view = super.setupLayout(context);
        searchButton = view.findViewById(R.id.searchButton);
        // The input itself listens to the button, so onClick below sees the button's id.
        searchButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        // The base handling runs first for every clicked view, including the search button.
        super.onClick(v);
        if (v.getId() == R.id.searchButton) {
            toggleFocus(true);
            final View input = editText;
            // Show the soft keyboard for the focused input.
            if (input != null) {
                final InputMethodManager inputMethodManager = (InputMethodManager)
                        input.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    // SHOW_IMPLICIT makes this an implicit request, which the system may decline.
                    inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    @Override
    public void setInputHint(String hint) {
        super.setInputHint(hint);
        // searchButton is set only in setupLayout, so this must not run before that.
        searchButton.setContentDescription(hint);
    }
}
