/*
 * Binds an assistant card rendered by the legacy DivView. Once the base bind succeeds and the card
 * carries DivContent, it stores the DivData, sizes the item view, gives the data to the view and
 * installs a long-click listener. The width is wrap_content only when the data's width is the
 * predefined value "wrap_content"; otherwise it is the fixed dialog_item_div_width dimension. The
 * width is recomputed from the stored data on configuration changes.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.model.DivContent;
import com.yandex.android.websearch.util.Safe;
import com.yandex.div.DivData;
import com.yandex.div.DivPredefinedSize;
import com.yandex.div.legacy.view.DivView;
import com.yandex.yazeka.R;

import ru.yandex.mt.views.ViewUtils$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.ui.bubbles.BubblesLongClickListener;

import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;

public class DialogItemAssistDivViewHolder extends BaseDialogItemAssistViewHolder implements ConfigurableViewHolder {
    @NonNull
    public final DivView mDivView;

    /**
     * Kept through cleanup, so a later configuration change still sizes by the last bound data.
     */
    @Nullable
    public DivData mDivData;

    @NonNull
    public final DialogItemLongClickHandler mDialogItemLongClickHandler;

    public DialogItemAssistDivViewHolder(
        @NonNull final View parent,
        @NonNull final DialogItemLongClickHandler dialogItemLongClickHandler
    ) {
        super(parent);
        mDivView = (DivView) Safe.findViewAndCast(R.id.dialog_item_div_view, parent);
        mDialogItemLongClickHandler = dialogItemLongClickHandler;
    }

    @Override
    public final boolean bind(
        @NonNull final DialogItem dialogItem,
        @Nullable final NextDialogItem queryChannel
    ) {
        final boolean bound = super.bind(dialogItem, queryChannel);
        if (!bound) {
            return false;
        }

        // A card without legacy div content fails the bind and leaves mDivData as it was.
        final DivContent divContent = dialogItem.getCard().divContent;
        if (divContent == null) {
            return false;
        }

        final DivData divData = (DivData) divContent.mDivData;
        // Stored before setDivRootViewWidth, which reads this field rather than a parameter.
        mDivData = divData;

        setDivRootViewWidth(itemView);

        mDivView.setDivData(divData, dialogItem.getDivTag());

        mDivView.setOnLongClickListener(
            new BubblesLongClickListener(
                mDialogItemLongClickHandler,
                new MenuItemInfoHolder.DialogItemHolder(dialogItem, null),
                mDivView,
                1
            )
        );

        return true;
    }

    @Override
    public final void cleanup() {
        mBoundDialogItem = null;
        mDivView.cleanup();
    }

    @Override
    public final void onConfigurationChanged() {
        setDivRootViewWidth(itemView);
    }

    /**
     * Null data, a width that is not predefined, or any predefined value other than "wrap_content"
     * gets the fixed width.
     */
    public void setDivRootViewWidth(@NonNull final View root) {
        final int contentMaxWidth = root.getResources().getDimensionPixelSize(R.dimen.dialog_item_div_width);

        final DivData mdivData = mDivData;
        DivPredefinedSize divPredefinedSize = mdivData != null ? mdivData.width.asDivPredefinedSize() : null;
        if (divPredefinedSize == null || !"wrap_content".equals(divPredefinedSize.value)) {
            ViewSizes.setWidth(contentMaxWidth, root);
        } else {
            ViewSizes.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT, root);
        }
        // Posts a runnable on the root after the width change, so it runs after the current pass.
        root.post(new ViewUtils$$ExternalSyntheticLambda0(11, root));
    }
}
