/*
 * Binds the red delete button row: it sets the label and text colour, then stores a
 * PdfViewerFragmentDispatch built from this controller in the view's reporter field. It reports
 * view type 6 and keeps the interface's no-op onViewRecycled.
 */
package com.yandex.browser.personalinfo.detail.fields;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.TextButtonViewHolder;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.yazeka.R;

public final class DeleteButtonViewController implements FieldViewController {
    public final ProfileInfo controller;

    public DeleteButtonViewController(ProfileInfo controller) {
        this.controller = controller;
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public void onBind(BaseFieldViewHolder holder) {
        if (holder instanceof TextButtonViewHolder) {
            DivErrorsReporterImpl fieldView = ((TextButtonViewHolder) holder).textButtonView;
            ((TextView) fieldView.contextName).setText(R.string.personal_info_delete_button);
            Resources resources = holder.itemView.getContext().getResources();
            // Resources.getColor with a null theme resolves the colour without theme attributes.
            int i = R.color.bro_personal_data_field_red_text_color;
            ((TextView) fieldView.contextName).setTextColor(resources.getColor(i, null));
            // The reporter is replaced on every bind, so a reused holder points at the controller
            // last bound to it.
            fieldView.reporter = new PdfViewerFragmentDispatch(this, 12);
            return;
        }
        // Any holder that is not a TextButtonViewHolder gets none of the settings above.
        DBUtilApp.assertsAreIgnored();
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public int getViewType() {
        return 6;
    }
}
