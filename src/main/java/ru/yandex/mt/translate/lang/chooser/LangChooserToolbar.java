/*
 * A two-slot language bar with back and swap buttons, where each slot holds a LangChooserItem.
 * selectLeftLang and selectRightLang keep at most one slot's TextView selected. The setters store
 * the item, tell the listener the pair changed and show the item's label resource. If that slot is
 * selected, they also report its item as the selected language. Calls on the listener cast it to
 * LangChooserViewAbs. Taps reach the toolbar through LangChooserToolbarClickListener, and destroy
 * detaches the listener and every click handler.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.yazeka.R;

import ru.yandex.mt.core.Destroyable;

public class LangChooserToolbar extends ConstraintLayout implements Destroyable {

    public final ImageView backButton;

    public final ImageView swapButton;

    public final TextView leftLangView;

    public final TextView rightLangView;

    public LangChooserToolbarListener listener;

    public LangChooserItem leftLangChooserItem;

    public LangChooserItem rightLangChooserItem;

    public LangChooserToolbar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.mt_lang_chooser_toolbar, this, true);

        backButton = view.findViewById(R.id.mt_lang_chooser_toolbar_back);
        swapButton = view.findViewById(R.id.mt_lang_chooser_toolbar_swap);
        leftLangView = view.findViewById(R.id.mt_lang_chooser_toolbar_left_lang);
        rightLangView = view.findViewById(R.id.mt_lang_chooser_toolbar_right_lang);

        // The ints 0 to 3 pick the action in LangChooserToolbarClickListener: back, swap, left
        // slot and right slot.
        backButton.setOnClickListener(new LangChooserToolbarClickListener(this, 0));
        swapButton.setOnClickListener(new LangChooserToolbarClickListener(this, 1));
        leftLangView.setOnClickListener(new LangChooserToolbarClickListener(this, 2));
        rightLangView.setOnClickListener(new LangChooserToolbarClickListener(this, 3));
    }

    @Override
    public void destroy() {
        listener = null;
        backButton.setOnClickListener(null);
        swapButton.setOnClickListener(null);
        leftLangView.setOnClickListener(null);
        rightLangView.setOnClickListener(null);
    }

    public LangChooserItem getLeftLang() {
        return leftLangChooserItem;
    }

    public LangChooserItem getRightLang() {
        return rightLangChooserItem;
    }

    public final void selectLeftLang() {
        // A slot that is already selected causes no change and no callback, so repeated taps fire
        // only once.
        if (!leftLangView.isSelected()) {
            leftLangView.setSelected(true);
            rightLangView.setSelected(false);

            if (listener != null && leftLangChooserItem != null) {
                ((LangChooserViewAbs) listener).onToolbarLangSelected(leftLangChooserItem);
            }
        }
    }

    public final void selectRightLang() {
        if (!rightLangView.isSelected()) {
            leftLangView.setSelected(false);
            rightLangView.setSelected(true);

            if (listener != null && rightLangChooserItem != null) {
                ((LangChooserViewAbs) listener).onToolbarLangSelected(rightLangChooserItem);
            }
        }
    }

    public void setLang(LangChooserItem item) {
        final boolean isLeftLangSelected = leftLangView.isSelected();
        // This is the item of the other slot: the right one when the left is selected, otherwise
        // the left one.
        final LangChooserItem selectedLangItem = isLeftLangSelected ? rightLangChooserItem : leftLangChooserItem;
        final String selectedLang = selectedLangItem != null ? selectedLangItem.langCode : null;

        // Picking the language already in the other slot swaps the two instead of showing it
        // twice. Example: with left en selected and right ru, setLang(ru) gives left ru and right
        // en, while setLang(de) gives left de. A null item also swaps when the other slot is
        // empty.
        if (TextUtils.equals(item != null ? item.langCode : null, selectedLang)) {
            final LangChooserItem temp = leftLangChooserItem;
            setLeftLang(rightLangChooserItem);
            setRightLang(temp);
        } else if (isLeftLangSelected) {
            setLeftLang(item);
        } else {
            setRightLang(item);
        }
    }

    public void setLeftLang(LangChooserItem item) {
        // An empty slot is always overwritten and notified, even with a null item; otherwise an
        // equal item is ignored.
        if (leftLangChooserItem == null || !leftLangChooserItem.equals(item)) {
            leftLangChooserItem = item;
            if (listener != null) {
                ((LangChooserViewAbs) listener).onToolbarLangUpdated();
            }
            // lang is a string resource id; zero or less means no label.
            final int lang = item == null ? 0 : item.lang;
            if (lang <= 0) {
                leftLangView.setText(null);
            } else {
                leftLangView.setText(lang);
            }

            // The selection is reported again when the selected slot's item changes, so the
            // listener learns the new selected language after a swap or replacement.
            if (listener != null && leftLangChooserItem != null && leftLangView.isSelected()) {
                ((LangChooserViewAbs) listener).onToolbarLangSelected(leftLangChooserItem);
            }
        }
    }

    public void setListener(LangChooserToolbarListener listener) {
        this.listener = listener;
    }

    public void setRightLang(LangChooserItem item) {
        if (rightLangChooserItem == null || !rightLangChooserItem.equals(item)) {
            rightLangChooserItem = item;
            if (listener != null) {
                ((LangChooserViewAbs) listener).onToolbarLangUpdated();
            }
            final int labelResId = item == null ? 0 : item.lang;
            if (labelResId <= 0) {
                rightLangView.setText(null);
            } else {
                rightLangView.setText(labelResId);
            }

            if (listener != null && rightLangChooserItem != null && rightLangView.isSelected()) {
                ((LangChooserViewAbs) listener).onToolbarLangSelected(rightLangChooserItem);
            }
        }
    }

}
