/*
 * Holds the toolbar's activity model, dialog info and view holder, and sets the toolbar title
 * through that holder.
 */
package ru.yandex.searchplugin.dialog.ui;

import com.yandex.alice.ActivityModel;
import com.yandex.div.core.DivPreloader$TicketImpl;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

public final class DialogToolbarController {

    public ActivityModel mActivityModel;

    public DivPreloader$TicketImpl mDialogInfo;

    public SdkComponentHolder2 mViewHolder;

    /**
     * Only acts when the holder exposes a title view: it replaces the text and passes four nulls
     * to clear any compound drawables around it.
     */
    public final void setTitle(String title) {
        if (viewHolder().getTitle() != null) {
            viewHolder().getTitle().setText(title);
            viewHolder().getTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Callers must assign mViewHolder first; when it is unset, the message goes to m$1 and null is
     * returned.
     */
    public final SdkComponentHolder2 viewHolder() {
        if (mViewHolder != null) {
            return mViewHolder;
        }
        FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("ViewHolder can't be null");
        return null;
    }
}
