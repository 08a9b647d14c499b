/*
 * Shows and edits a person's gender, stored as an int where 0 is male, 1 is female and any other
 * value reads as not set. In the editable holder, a click offers the male and female labels and an
 * icon click goes to its own handler. Text and the delete icon are refreshed from personInfo; the
 * read-only holder only shows the label.
 */
package com.yandex.browser.personalinfo.detail.fields;

import android.content.Context;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0;

import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import com.yandex.browser.personaldata.ui.view.EditableTextViewIcons;
import com.yandex.browser.personalinfo.detail.DataHolder;
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.ReadOnlyViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.SingleClickableViewHolder;
import com.yandex.browser.personalinfo.detail.views.ClickableFieldView;
import com.yandex.browser.personalinfo.detail.views.ViewOnlyFieldView;
import com.yandex.browser.personalinfo.models.PersonInfo;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenderFieldViewController implements FieldViewController, DataHolder {
    public final PersonInfo personInfo;
    public final ProfileInfo controller;
    /**
     * Used only by getViewType (5 when true, 4 when false); onBind branches on the holder's class,
     * not on this flag.
     */
    public final boolean editEnabled;

    public GenderFieldViewController(PersonInfo personInfo, ProfileInfo controller, boolean editEnabled) {
        this.personInfo = personInfo;
        this.controller = controller;
        this.editEnabled = editEnabled;
    }

    /**
     * Requires activitiesInit.mMetricaInitializer to hold a PersonInfo, or the cast throws
     * ClassCastException; only gender is copied.
     */
    @Override // com.yandex.browser.personalinfo.detail.DataHolder
    public void acceptConstructor(ActivitiesInit activitiesInit) {
        ((PersonInfo) activitiesInit.mMetricaInitializer).gender = this.personInfo.gender;
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public void onBind(BaseFieldViewHolder holder) {
        if (holder instanceof SingleClickableViewHolder) {
            SingleClickableViewHolder singleClickableViewHolder = (SingleClickableViewHolder) holder;
            Context context = singleClickableViewHolder.itemView.getContext();
            ClickableFieldView clickableFieldView = singleClickableViewHolder.clickableFieldView;
            clickableFieldView.descriptionView.setText(R.string.personal_info_field_gender);
            // 524289 is InputType.TYPE_CLASS_TEXT (1) plus TYPE_TEXT_FLAG_NO_SUGGESTIONS (524288).
            clickableFieldView.textInputView.setInputType(524289);
            ComposerKt$$ExternalSyntheticLambda0 selectionListener = new ComposerKt$$ExternalSyntheticLambda0(10, this, singleClickableViewHolder);
            // The option labels come from getGenderResource(0) and getGenderResource(1), so they
            // appear in the same order as the gender codes 0 and 1.
            clickableFieldView.onClickListener = new RealStrategy$$ExternalSyntheticLambda0(this, context, new String[]{context.getString(getGenderResource(0)), context.getString(getGenderResource(1))}, selectionListener, 4);
            clickableFieldView.onIconClick = new PdfViewerFragment$$ExternalSyntheticLambda2(19, this, singleClickableViewHolder);
            // Fills the text and icons from the current gender right away, so the row is correct
            // before any click.
            invalidateClickableHolder(this.personInfo, singleClickableViewHolder);
        } else if (holder instanceof ReadOnlyViewHolder) {
            ReadOnlyViewHolder readOnlyViewHolder = (ReadOnlyViewHolder) holder;
            ViewOnlyFieldView viewOnlyFieldView = readOnlyViewHolder.viewFieldView;
            viewOnlyFieldView.textInputView.setText(getGenderResource(this.personInfo.gender));
            viewOnlyFieldView.setHint(R.string.personal_info_field_gender);
            viewOnlyFieldView.onIconClick = new PdfViewerFragment$$ExternalSyntheticLambda2(20, this, readOnlyViewHolder);
        }
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public void onViewRecycled(BaseFieldViewHolder holder) {
        // Only the click listener is reset to a no-op on recycle; the icon-click handler set in
        // onBind stays until the next bind.
        if (holder instanceof SingleClickableViewHolder) {
            ((SingleClickableViewHolder) holder).clickableFieldView.onClickListener = (Function0<Unit>) () -> Unit.INSTANCE;
        }
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public int getViewType() {
        return this.editEnabled ? 5 : 4;
    }

    public static final void invalidateClickableHolder(PersonInfo personInfo, SingleClickableViewHolder singleClickableViewHolder) {
        ClickableFieldView clickableFieldView = singleClickableViewHolder.clickableFieldView;
        clickableFieldView.textInputView.setText(getGenderResource(personInfo.gender));
        // Gender 2 gets no icons; any other value, including 0 and 1, gets a single DELETE icon.
        // For example gender 1 shows the female label with DELETE.
        if (personInfo.gender == 2) {
            clickableFieldView.setViewIcons(CollectionsKt.emptyList());
        } else {
            clickableFieldView.setViewIcons(Collections.singletonList(EditableTextViewIcons.DELETE));
        }
    }

    /**
     * Maps 0 to the male string, 1 to the female string and every other int, such as 2 or -1, to
     * the not-set string.
     */
    public static final int getGenderResource(int i) {
        if (i != 0) {
            return i != 1 ? R.string.personal_info_gender_not_set : R.string.personal_info_gender_female;
        }
        return R.string.personal_info_gender_male;
    }
}
