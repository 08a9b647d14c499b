/*
 * Gallery variant of the legacy div assistant holder. Its root always fills the parent's width
 * instead of following the wrap-or-fixed rule of the base class.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;


import ru.yandex.mt.views.ViewUtils$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;

public final class DialogItemAssistDivGalleryViewHolder extends DialogItemAssistDivViewHolder {

    public DialogItemAssistDivGalleryViewHolder(
        @NonNull final View parent,
        @NonNull final DialogItemLongClickHandler dialogItemLongClickHandler
    ) {
        super(parent, dialogItemLongClickHandler);
    }

    /**
     * Called by the base class from bind and onConfigurationChanged. It ignores mDivData and posts
     * the same follow-up action on the root.
     */
    @Override
    public void setDivRootViewWidth(@NonNull final View root) {
        ViewSizes.setWidth(ViewGroup.LayoutParams.MATCH_PARENT, root);
        root.post(new ViewUtils$$ExternalSyntheticLambda0(11, root));
    }
}
