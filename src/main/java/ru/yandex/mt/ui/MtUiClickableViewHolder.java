/*
 * A RecyclerView row holder that turns a click on a row into a language pick in the language
 * chooser. On a click it asks the attached adapter for the item at the row's bound position and
 * unwraps it from a regular section item. It then pushes the item into the chooser's toolbar,
 * hides the soft keyboard from the search field and asks the chooser to close itself. Nothing
 * happens unless itemClickListener is set and the adapter's listener is present.
 */
package ru.yandex.mt.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.mt.translate.lang.chooser.LangChooserItem;
import ru.yandex.mt.translate.lang.chooser.LangChooserRecyclerAdapter;
import ru.yandex.mt.translate.lang.chooser.LangChooserToolbar;
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs;

public abstract class MtUiClickableViewHolder
        extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Supplies both the items and the chooser listener; while it is null, clicks are ignored.
     */
    @Nullable
    public LangChooserRecyclerAdapter itemClickListener;

    public MtUiClickableViewHolder(@NonNull View view) {
        super(view);
        view.setLongClickable(true);
    }

    @Override
    public final void onClick(@NonNull View v) {
        // Only clicks on the row's root view are handled; other views sharing this listener fall
        // through.
        if (v == itemView) {
            final LangChooserRecyclerAdapter clickListener = itemClickListener;
            if (clickListener != null) {
                // The position is read at click time rather than kept from bind time, so it
                // follows any moves made since the row was bound.
                final Object item = clickListener.getItem(getBindingAdapterPosition());
                final LangChooserItem langItem;
                // Title rows and other item types leave langItem null, so tapping them neither
                // picks a language nor closes the chooser.
                if (item instanceof MtUiSectionAdapter$RegularAdapterItem) {
                    final Object itemObj =
                            ((MtUiSectionAdapter$RegularAdapterItem<?>) item).item;
                    // The cast assumes that regular items in this adapter wrap LangChooserItem
                    // values; any other payload would throw ClassCastException.
                    langItem = (LangChooserItem) itemObj;
                } else {
                    langItem = null;
                }
                final LangChooserViewAbs listener = clickListener.listener;
                if (listener != null) {
                    if (langItem != null) {
                        final LangChooserToolbar toolbarView = listener.toolbarView;
                        if (toolbarView != null) {
                            toolbarView.setLang(langItem);
                        }
                        final MtUiTextInput searchInput = listener.searchInput;
                        if (searchInput != null) {
                            final View child = searchInput.editText;
                            // Hide the soft keyboard before the chooser closes.
                            if (child != null) {
                                final InputMethodManager inputMethodManager = (InputMethodManager)
                                        child.getContext().getSystemService("input_method");
                                if (inputMethodManager != null) {
                                    // Flag 0 hides the keyboard however it was shown, including an
                                    // explicit request.
                                    inputMethodManager.hideSoftInputFromWindow(child.getWindowToken(), 0);
                                }
                            }
                        }
                        // Closing runs after the toolbar update and the keyboard hide, even when
                        // the toolbar or the search input is absent.
                        listener.onCloseSelf();
                    }
                }
            }
        }
    }
}
