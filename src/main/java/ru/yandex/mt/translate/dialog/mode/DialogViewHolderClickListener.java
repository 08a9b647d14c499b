/*
 * Handles a click on one row of the dialog list and runs one of four actions picked by the
 * clickType fixed at construction: play the row's item as speech, open its text in the editor,
 * retry its translation, or delete it. Every branch reads the holder's position at click time,
 * reaches the presenter through the adapter's abbrItems view, and returns without acting when the
 * view is absent or the position fails the adapter or model checks. The model holds the items and
 * starts speech and translation, while the presenter and view change what is shown.
 */
package ru.yandex.mt.translate.dialog.mode;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import com.yandex.xplat.xflags.Version;

import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl;

import java.util.Locale;

import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.ui.MtUiErrorViewClickListener;
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;
import ru.yandex.mt.views.ViewUtils;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;

public final class DialogViewHolderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 speaks the item, 1 edits it, 2 retries its translation, and
     * any other value deletes it.
     */
    public final int clickType;
    public final DialogViewHolder holder;
    public final MtUiAbbrAdapter adapter;

    public DialogViewHolderClickListener(DialogViewHolder holder, MtUiAbbrAdapter adapter, int clickType) {
        this.clickType = clickType;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        MtUiAbbrAdapter adapter = this.adapter;
        DialogViewHolder holder = this.holder;
        switch (clickType) {
            case 0: {
                // The position is read when the click happens rather than when the row was bound,
                // since rows can shift afterwards; the model check below decides whether it may be
                // used.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                DialogViewAbs abbrItems = (DialogViewAbs) adapter.abbrItems;
                if (abbrItems != null) {
                    DialogModelImpl model = abbrItems.requirePresenter().model;
                    if (model.isValidDialogItemPosition(bindingAdapterPosition)) {
                        DialogItem item = (DialogItem) model.getDialogItems().get(bindingAdapterPosition);
                        // Recognition is stopped first, and only then does playback of the item
                        // begin.
                        model.stopRecognition();
                        model.startSpeaking(item, false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                int bindingAdapterPosition2 = holder.getBindingAdapterPosition();
                // Unlike the speak branch, this one also needs the adapter to hold an item at the
                // position before going on.
                if (adapter.abbrItems != null && adapter.getItem(bindingAdapterPosition2) != null) {
                    DialogViewAbs abbrItems = (DialogViewAbs) adapter.abbrItems;
                    DialogPresenterImpl presenter = abbrItems.requirePresenter();
                    DialogViewAbs view1 = presenter.view;
                    DialogModelImpl model = presenter.model;
                    if (model.isValidDialogItemPosition(bindingAdapterPosition2)) {
                        // Stored on the presenter so it knows which item the open editor is
                        // changing.
                        presenter.editItemPosition = bindingAdapterPosition2;
                        DialogItem item = (DialogItem) model.getDialogItems().get(bindingAdapterPosition2);
                        presenter.resetSwipe();
                        String text = item.text;
                        // The editor opens only when the item has text and the view has an edit
                        // field; disabling swipes and logging below happen either way.
                        if (!(text == null || view1.editText == null)) {
                            ViewUtils.setGone(view1.leftButton, view1.rightButton);
                            ViewUtils.setVisible(view1.editorLayout, view1.editDivider);
                            ViewUtils.setEnabled(view1.editText, true);
                            view1.editText.setText(text);
                            // The keyboard and cursor are handled only when the field actually
                            // took focus.
                            if (view1.editText.requestFocus()) {
                                // Show the soft keyboard for the focused editor.
                                View focusedView = view1.editText;
                                if (focusedView != null) {
                                    InputMethodManager inputMethodManager = (InputMethodManager) focusedView.getContext()
                                            .getSystemService("input_method");
                                    if (inputMethodManager != null) {
                                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                                        inputMethodManager.showSoftInput(focusedView, 1);
                                    }
                                }
                                EditText editText = view1.editText;
                                // Puts the cursor after the inserted text; for "hello" the
                                // selection is set to 5.
                                editText.setSelection(editText.getText().length());
                            }
                        }
                        DialogOnItemTouchListener dialogOnItemTouchListener = view1.onItemTouchListener;
                        if (dialogOnItemTouchListener != null) {
                            // Row swipes stay off while the item is being edited.
                            dialogOnItemTouchListener.swipeDisabled = true;
                        }
                        String recognitionLang = item.recognitionLang;
                        UnifiedLogger unifiedLogger = ((TranslateDialogLoggerImpl) model.logger).logger;
                        // Locale.US keeps the lower-casing the same on every device locale, so the
                        // logged type does not change with a locale such as Turkish.
                        String editType = b$EnumUnboxingLocalUtility.name$2(2).toLowerCase(Locale.US);
                        // The event carries the session id from the logger's env, the item's
                        // recognition language and the edit type, and is sent as
                        // "dialog_text_edit".
                        ArrayMap arrayMap = new ArrayMap(0);
                        Version env = unifiedLogger.env;
                        arrayMap.put("sid", env.value);
                        arrayMap.put("lang", recognitionLang);
                        arrayMap.put("type", editType);
                        ((UnifiedLoggerTransport) unifiedLogger.transport).send("dialog_text_edit", arrayMap);
                    }
                    // Reached also when the model rejected the position, so the edit button gets
                    // its listener whenever the adapter checks passed.
                    if (abbrItems.editButton != null) {
                        abbrItems.editButton.setOnClickListener(new MtUiErrorViewClickListener(abbrItems, 7));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                int bindingAdapterPosition3 = holder.getBindingAdapterPosition();
                if (adapter.abbrItems != null && adapter.getItem(bindingAdapterPosition3) != null) {
                    DialogPresenterImpl presenter = ((DialogViewAbs) adapter.abbrItems).requirePresenter();
                    DialogModelImpl dialogModelImpl = presenter.model;
                    if (dialogModelImpl.isValidDialogItemPosition(bindingAdapterPosition3)) {
                        DialogItem dialogItem = (DialogItem) dialogModelImpl.getDialogItems().get(bindingAdapterPosition3);
                        // The failed flag is cleared and loading is shown before the request
                        // starts, so the row leaves its error state at once.
                        dialogItem.failed = false;
                        presenter.changeLoadingState(dialogItem, true);
                        // The model is updated first, then the full list is pushed to the view and
                        // scrolled to the row, and the translation starts last, once the loading
                        // state is shown.
                        dialogModelImpl.updateItem(dialogItem, bindingAdapterPosition3);
                        presenter.view.setData(dialogModelImpl.getDialogItems());
                        presenter.scrollToPositionIfNeeded(bindingAdapterPosition3);
                        dialogModelImpl.startTranslate(dialogItem);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Covers every clickType other than 0, 1 and 2.
                int bindingAdapterPosition4 = holder.getBindingAdapterPosition();
                DialogViewAbs abbrItems = (DialogViewAbs) adapter.abbrItems;
                if (abbrItems != null) {
                    MtUiAbbrAdapter mtUiAbbrAdapter = abbrItems.adapter;
                    // Checks the view's own adapter rather than the one this listener holds.
                    if (mtUiAbbrAdapter != null && mtUiAbbrAdapter.getItem(bindingAdapterPosition4) != null) {
                        abbrItems.requirePresenter().onDeleteButtonClick(bindingAdapterPosition4, 2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
