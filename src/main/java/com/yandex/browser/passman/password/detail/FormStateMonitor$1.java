/*
 * A text watcher with two behaviours, chosen by mKind, which each constructor sets. In mode 0 it
 * watches one EditText for a CookieChangeDispatcher. It records in the dispatcher's map whether
 * that field is now empty, then recomputes in mIsStarted whether every tracked field is empty. In
 * mode 1 it reformats what is typed into a CardDetailExpirationDateView as digits with a slash
 * after the first two. It detaches itself while rewriting the field, so the rewrite does not call
 * back into it.
 */
package com.yandex.browser.passman.password.detail;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.yandex.browser.base.utils.SimpleTextWatcher;
import com.yandex.browser.net.CookieChangeDispatcher;
import com.yandex.browser.passman.cardman.detailview.CardDetailExpirationDateView;
import com.yandex.browser.passman.password.detail.settings.PasswordDetailActionButtonsController$1;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class FormStateMonitor$1 extends SimpleTextWatcher {
    public Object val$editText;
    /**
     * Selects the branch in afterTextChanged (0) and in onTextChanged (1); each callback does
     * nothing in the other mode.
     */
    public final int mKind;
    public final Object this$0;

    public FormStateMonitor$1(CardDetailExpirationDateView owner) {
        this.mKind = 1;
        this.this$0 = owner;
        // In mode 1 this holds the last raw text seen, so any non-empty first text counts as a
        // change.
        this.val$editText = "";
    }

    public FormStateMonitor$1(CookieChangeDispatcher dispatcher, EditText editText) {
        this.mKind = 0;
        this.val$editText = editText;
        this.this$0 = dispatcher;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mKind) {
            case 0:
                // Keys are the watched EditTexts, so each field has one entry, and every edit
                // overwrites it.
                CookieChangeDispatcher dispatcher = (CookieChangeDispatcher) this.this$0;
                boolean z;
                ((HashMap) dispatcher.mCookieObserver).put((EditText) this.val$editText, Boolean.valueOf(TextUtils.isEmpty(editable.toString())));
                // Set to true before the loop so the result is rebuilt from every entry on each
                // call; the map already holds this field, so it is never empty here. Example: A
                // empty and B holding "x" give {A: true, B: false}, and the AND ends false.
                dispatcher.mIsStarted = true;
                // True only if every tracked field is empty.
                for (Boolean isContentEmpty2 : (Collection<Boolean>) ((HashMap) dispatcher.mCookieObserver).values()) {
                    z = dispatcher.mIsStarted;
                    dispatcher.mIsStarted = isContentEmpty2.booleanValue() & z;
                }
                boolean z2 = dispatcher.mIsStarted;
                ObserverList observerList = dispatcher.mObservers;
                Iterator it;
                if (z2) {
                    it = observerList.iterator();
                    if (it.hasNext()) {
                        PasswordDetailActionButtonsController$1 passwordDetailActionButtonsController = (PasswordDetailActionButtonsController$1) it.next();
                        throw null;
                    }
                    return;
                }
                it = observerList.iterator();
                if (it.hasNext()) {
                    PasswordDetailActionButtonsController$1 passwordDetailActionButtonsController2 = (PasswordDetailActionButtonsController$1) it.next();
                    throw null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mKind) {
            case 1:
                CardDetailExpirationDateView cardDetailExpirationDateView = (CardDetailExpirationDateView) this.this$0;
                String toString = charSequence.toString();
                String str = (String) this.val$editText;
                if (!toString.equals(str)) {
                    Object obj;
                    // Marks text longer than two characters with a slash at index 2, such as
                    // "12/"; this decides whether exactly two digits keep their slash.
                    if (toString.length() <= 2 || toString.charAt(2) != '/') {
                        obj = null;
                    } else {
                        obj = 1;
                    }
                    // Keep only digits, then put a '/' after the first two.
                    StringBuilder stringBuilder = new StringBuilder(CardDetailExpirationDateView.NON_DIGIT_PATTERN.matcher(toString).replaceAll(""));
                    // Digits are capped at mMaxInputLength - 1, leaving one slot for the slash;
                    // with a limit of 5, "122512" is cut to "1225" and becomes "12/25".
                    if (stringBuilder.length() > cardDetailExpirationDateView.mMaxInputLength - 1) {
                        stringBuilder.delete(cardDetailExpirationDateView.mMaxInputLength - 1, stringBuilder.length());
                    }
                    // A third digit always brings the slash, so "123" becomes "12/3". With exactly
                    // two digits the slash stays only if the user typed it, so "12" stays "12",
                    // and deleting the slash from "12/" is not undone.
                    if (stringBuilder.length() > 2 || (stringBuilder.length() == 2 && obj != null)) {
                        stringBuilder.insert(2, '/');
                    }
                    CharSequence stringBuilder2 = stringBuilder.toString();
                    if (!toString.equals(stringBuilder2)) {
                        EditText editText = cardDetailExpirationDateView.mEditFieldView;
                        i2 = editText.getSelectionStart();
                        int length = editText.getText().length();
                        // Detached during setText so the rewrite does not re-enter this method; it
                        // is attached again below.
                        editText.removeTextChangedListener(this);
                        editText.setText(stringBuilder2);
                        // A selection start of -1 means no cursor, so it is left alone. A cursor
                        // at the old end moves to the new end; any other cursor keeps its index
                        // only if that index is still inside the new text.
                        if (i2 >= 0) {
                            i3 = editText.getText().length();
                            if (i2 == length) {
                                editText.setSelection(i3);
                            } else if (i2 < i3) {
                                editText.setSelection(i2);
                            }
                        }
                        editText.addTextChangedListener(this);
                    }
                    // Stores the text as typed, not the reformatted text.
                    this.val$editText = toString;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
