package ru.yandex.searchplugin.dialog.ui;

import android.view.View;

import com.yandex.alice.model.DialogItem;

/**
 * Base of the assistant message holders. It remembers the bound item, so a rebind of the same item
 * reports false and the content is left as it is, and whether the item is grouped with the item
 * shown before it (the adapter's next position).
 */
public abstract class BaseDialogItemAssistViewHolder extends AllouViewHolder implements ThemedViewHolder {

    public DialogItem mBoundDialogItem;
    public boolean mIsInGroupWithPreviousItem;

    public BaseDialogItemAssistViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public boolean bind(DialogItem dialogItem, NextDialogItem nextItem) {
        DialogItem previous = nextItem == null ? null : nextItem.item;
        mIsInGroupWithPreviousItem = previous != null && previous.isAssistantItem() == dialogItem.isAssistantItem();
        if (dialogItem == mBoundDialogItem) {
            return false;
        }
        mBoundDialogItem = dialogItem;
        return true;
    }

    @Override
    public void cleanup() {
        mBoundDialogItem = null;
    }

    @Override
    public void setTheme(DialogTheme theme) {
    }
}
