/*
 * Routes each toolbar tap to an action chosen by the id given at construction. Back hides the
 * search field's keyboard and closes the chooser view, swap exchanges the two slots, and the other
 * ids select the left or right slot.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.yandex.mt.ui.MtUiTextInput;

public final class LangChooserToolbarClickListener implements View.OnClickListener {
    // 0 = back, 1 = swap, 2 = left language, otherwise right language
    public final int id;
    public final LangChooserToolbar toolbar;

    public LangChooserToolbarClickListener(LangChooserToolbar toolbar, int id) {
        this.id = id;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        LangChooserToolbar toolbar = this.toolbar;
        switch (id) {
            case 0: {
                LangChooserToolbarListener listener = toolbar.listener;
                if (listener != null) {
                    LangChooserViewAbs viewAbs = (LangChooserViewAbs) listener;
                    MtUiTextInput searchInput = viewAbs.searchInput;
                    if (searchInput != null) {
                        View editText = searchInput.editText;
                        if (editText != null) {
                            // The soft keyboard is hidden using the search field's window token
                            // before closing, so it does not stay on screen once the chooser goes
                            // away.
                            InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                                    .getSystemService("input_method");
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            }
                        }
                    }
                    viewAbs.onCloseSelf();
                }
                return;
            }
            case 1: {
                // The left item is saved first because setLeftLang overwrites it. Each setter
                // notifies on its own, so one swap can send two update callbacks.
                LangChooserItem leftLangChooserItem = toolbar.leftLangChooserItem;
                toolbar.setLeftLang(toolbar.rightLangChooserItem);
                toolbar.setRightLang(leftLangChooserItem);
                return;
            }
            case 2:
                toolbar.selectLeftLang();
                return;
            default:
                toolbar.selectRightLang();
                return;
        }
    }
}
