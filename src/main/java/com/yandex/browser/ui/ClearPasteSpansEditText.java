/*
 * Edit field that strips styling from pasted text. The context-menu override raises a flag when
 * the paste item is chosen. The text watcher added in every constructor consumes that flag on the
 * next text change and removes metric-affecting and appearance spans. Saving of view state is
 * turned off in each constructor.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.text.Editable;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.yandex.browser.base.utils.SimpleTextWatcher;

/**
 * EditText which removes styling spans from pasted text.
 */
public class ClearPasteSpansEditText extends AppCompatEditText {

    /**
     * Set by the paste menu item and cleared by the first afterTextChanged that follows, so only
     * the change made by the paste strips spans.
     */
    public boolean mPasteTextProcessing;

    public ClearPasteSpansEditText(Context context) {
        super(context);
        // remove pasted spans after paste is performed
        addTextChangedListener(new ClearPasteSpansListener(this));
        setSaveEnabled(false);
    }

    public ClearPasteSpansEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // remove pasted spans after paste is performed
        addTextChangedListener(new ClearPasteSpansListener(this));
        setSaveEnabled(false);
    }

    public ClearPasteSpansEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // remove pasted spans after paste is performed
        addTextChangedListener(new ClearPasteSpansListener(this));
        setSaveEnabled(false);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // Raised before the super call because the paste inserts its text, and so triggers the
            // watcher, inside that call.
            mPasteTextProcessing = true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * TextWatcher which removes spans after paste is performed
     */
    public static final class ClearPasteSpansListener extends SimpleTextWatcher {

        private final ClearPasteSpansEditText editText;

        public ClearPasteSpansListener(final ClearPasteSpansEditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // The flag is reset first. Spans are then looked up from 0 to the full length, so
            // matching spans already in the field are removed along with the pasted ones.
            if (editText.mPasteTextProcessing) {
                editText.mPasteTextProcessing = false;
                //remove styling spans
                MetricAffectingSpan[] spans = editable.getSpans(0, editable.length(),
                                                                MetricAffectingSpan.class);
                for (final MetricAffectingSpan span : spans) {
                    editable.removeSpan(span);
                }
                // Second pass catches spans that only change drawing, such as colour or underline,
                // which the metric-affecting pass does not return.
                final UpdateAppearance[] appearances = editable.getSpans(
                        0, editable.length(), UpdateAppearance.class);
                for (final UpdateAppearance appearance : appearances) {
                    editable.removeSpan(appearance);
                }
            }
        }
    }
}
