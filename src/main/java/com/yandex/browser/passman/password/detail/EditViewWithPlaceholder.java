/*
 * Adapts an EditableDataFieldView to the EditView interface. The constructor makes the field
 * read-only and configures its edit and copy icons. It routes icon taps and plain clicks to the
 * copy and edit listeners, then inserts the field's container into the given parent. Editing
 * starts through setEnabled(true), which also snapshots the text so cancel can restore it.
 * setEnabled(false) during an edit instead keeps the current text. setText replaces the view's
 * state object: a hint state when the text is empty and hints are on, otherwise a text state. The
 * new state is enabled or disabled to match whether editing is in progress.
 */
package com.yandex.browser.passman.password.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.util.Consumer;

import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.personaldata.ui.view.EditableDataFieldTextState;
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView;
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView$ShowKeyboardRunnable;
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView$State;
import com.yandex.browser.personaldata.ui.view.EditableTextView$Icon;
import com.yandex.browser.personaldata.ui.view.EditableTextViewIcons;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.pay.base.api.YPay;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public class EditViewWithPlaceholder implements EditView {
    /**
     * No-op defaults, so a tap before a listener is set does nothing rather than failing on null.
     */
    public Consumer mCopyClickListener = view -> { };
    public Consumer mEditClickListener = view -> { };
    public final EditableDataFieldView mEditableTextView;
    public final EditText mEditText;

    public EditViewWithPlaceholder(ViewGroup container, EditableDataFieldView emptyView) {
        mEditableTextView = emptyView;
        mEditText = emptyView.editText;
        // The field stays unfocusable until setEnabled(true), so it cannot be typed into while
        // read-only.
        mEditText.setFocusable(false);
        // 6 is EditorInfo.IME_ACTION_DONE, which shows a Done action on the keyboard.
        mEditText.setImeOptions(6);
        mEditableTextView.disabledViewIcons = ArraysKt.asSequence(new EditableTextView$Icon[]{EditableTextViewIcons.EDIT, EditableTextViewIcons.COPY});
        EditableDataFieldView realView = this.mEditableTextView;
        // updateIcons applies the icon set assigned just above to the view.
        realView.updateIcons();
        realView.onIconClick = new Function1() {
            @Override
            public Object invoke(Object icon) {
                EditableTextView$Icon editableTextView$Icon = (EditableTextView$Icon) icon;
                if (editableTextView$Icon == EditableTextViewIcons.COPY) {
                    // Listeners receive this wrapper, not the icon or the inner view.
                    EditViewWithPlaceholder.this.mCopyClickListener.accept(EditViewWithPlaceholder.this);
                } else if (editableTextView$Icon == EditableTextViewIcons.EDIT) {
                    // The edit listener is notified first. Then the input view takes focus, and
                    // the keyboard is shown from a posted runnable so it runs after focus has been
                    // granted.
                    EditViewWithPlaceholder.this.mEditClickListener.accept(EditViewWithPlaceholder.this);
                    EditableDataFieldView mEditableTextView = EditViewWithPlaceholder.this.mEditableTextView;
                    final View view = mEditableTextView.textInputView;
                    view.requestFocus();
                    view.post(new EditableDataFieldView$ShowKeyboardRunnable(mEditableTextView, view));
                }
                return null;
            }
        };
        realView.onClick = new Function1() {
            @Override
            public Object invoke(Object editableDataFieldView) {
                EditableDataFieldView view = (EditableDataFieldView) editableDataFieldView;
                EditableDataFieldView editableDataFieldView2 = EditViewWithPlaceholder.this.mEditableTextView;
                // A click on an empty field starts editing it
                if (editableDataFieldView2.getText().isEmpty()) {
                    // Same sequence as the edit icon: notify, focus, then show the keyboard later.
                    // A click on a field that already has text changes nothing.
                    EditViewWithPlaceholder.this.mEditClickListener.accept(EditViewWithPlaceholder.this);
                    View view2 = editableDataFieldView2.textInputView;
                    view2.requestFocus();
                    view2.post(new EditableDataFieldView$ShowKeyboardRunnable(editableDataFieldView2, view2));
                }
                return null;
            }
        };
        // Constructing the wrapper is what puts the field on screen, inside the container passed
        // in.
        container.addView(realView.container);
    }

    @Override // com.yandex.browser.passman.password.detail.EditView
    public final void cancel() {
        this.mEditText.setFocusable(false);
        EditableDataFieldView editableDataFieldView = this.mEditableTextView;
        // Restores the text recorded the last time setEnabled(true) ran, discarding any typing
        // since then.
        editableDataFieldView.disableEditing(editableDataFieldView.textBeforeEditing);
    }

    @Override // com.yandex.browser.passman.password.detail.EditView
    public final EditText getEditText() {
        return this.mEditText;
    }

    @Override // com.yandex.browser.passman.password.detail.EditView
    public final String getText() {
        return this.mEditableTextView.getText();
    }

    @Override // com.yandex.browser.passman.password.detail.EditView
    public final void setEnabled(boolean isEnabled) {
        // true makes the field focusable, enables the state and snapshots the text for cancel.
        // false acts only while the input view shows a cursor, meaning an edit is in progress: it
        // keeps the current text and posts follow-up work to the UI thread. Otherwise false does
        // nothing.
        final EditableDataFieldView realView = this.mEditableTextView;
        if (isEnabled) {
            View view = this.mEditText;
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            realView.state.enable();
            realView.textBeforeEditing = realView.getText();
        } else if (realView.textInputView.isCursorVisible()) {
            realView.disableEditing(realView.getText());
            YPay.postOnUiThread(new PassmanFragmentController$$ExternalSyntheticLambda0(this, 28));
        }
    }

    @Override // com.yandex.browser.passman.password.detail.EditView
    public final void setOnCopyClickListener(Consumer listener) {
        this.mCopyClickListener = listener;
    }

    @Override // com.yandex.browser.passman.password.detail.EditView
    public final void setOnEditClickListener(Consumer listener) {
        this.mEditClickListener = listener;
    }

    @Override // com.yandex.browser.passman.password.detail.EditView
    public final void setText(String str) {
        boolean z;
        EditableDataFieldView$State editableDataFieldView$State;
        EditableDataFieldView realView = this.mEditableTextView;
        // With showHintOnEmpty on, both null and "" select the hint state. With it off, null
        // becomes "" and a text state holding "" is used.
        if (realView.showHintOnEmpty && (str == null || str.length() == 0)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            editableDataFieldView$State = new PushTokenHistograms(realView);
        } else {
            if (str == null) {
                str = "";
            }
            editableDataFieldView$State = new EditableDataFieldTextState(realView, str);
        }
        realView.state = editableDataFieldView$State;
        // The replacement state takes its editing mode from whether the input view shows a cursor,
        // so calling setText in the middle of an edit keeps the field editable.
        if (realView.textInputView.isCursorVisible()) {
            realView.state.enable();
        } else {
            realView.state.disable();
        }
    }
}
