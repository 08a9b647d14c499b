/*
 * Drives an add-field row in the personal info detail list. Binding shows the row, sets its label
 * from the textId string resource and stores a new WebViewLambda4 built from the holder and this
 * controller in addFieldView.outer. Recycling swaps that for a callback that does nothing. Both
 * methods leave holders of any other type untouched.
 */
package com.yandex.browser.personalinfo.detail.fields;

import android.widget.TextView;

import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.browser.personalinfo.detail.viewholder.AddViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.startup.BarrierHolder;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AddFieldViewController implements FieldViewController {
    public final Function0 newFieldProvider;
    public final ProfileInfo controller;
    public final int textId;

    public AddFieldViewController(int textId, ProfileInfo controller, Function0 newFieldProvider) {
        this.textId = textId;
        this.controller = controller;
        this.newFieldProvider = newFieldProvider;
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public void onBind(BaseFieldViewHolder holder) {
        if (holder instanceof AddViewHolder) {
            // 0 is View.VISIBLE, so the row shows even if the reused view was hidden before.
            holder.itemView.setVisibility(0);
            BarrierHolder barrierHolder = ((AddViewHolder) holder).addFieldView;
            ((TextView) barrierHolder.callback).setText(this.textId);
            barrierHolder.outer = new WebViewLambda4(16, holder, this);
        }
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public void onViewRecycled(BaseFieldViewHolder holder) {
        // Replacing outer with a no-op stops the recycled view from keeping this controller and
        // the old holder reachable through the previous callback.
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).addFieldView.outer = (Function0<Unit>) () -> Unit.INSTANCE;
        }
    }

    @Override // com.yandex.browser.personalinfo.detail.fields.FieldViewController
    public int getViewType() {
        // Constant for every instance, whatever textId or provider it holds.
        return 2;
    }
}
