package com.yandex.browser.personaldata.ui.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

/**
 * The action bar adapter's editing mode. Moved, bodies unchanged, out of
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (onCreateOptionsMenu/onHomeButtonClicked,
 * created only by ToolbarAdapterImpl.enableEditing).
 */
public final class ToolbarAdapterImpl$EditingState implements ToolbarAdapterImpl$State {
    public Object this$0;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.bro_personal_data_item_edit_menu, menu);
        menu.findItem(R.id.bro_personal_data_item_menu_apply).getActionView();
        // The item may have no action view. In that case no click listener is attached and the
        // apply action is left unhandled here.
        View actionView = menu.findItem(R.id.bro_personal_data_item_menu_apply).getActionView();
        if (actionView != null) {
            actionView.setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1((ToolbarAdapterImpl) this.this$0, 11));
        }
    }

    /**
     * Returns true only when a listener exists and was told about the cancel. False leaves the
     * click to the caller.
     */
    @Override
    public final boolean onHomeButtonClicked() {
        ToolbarAdapterImpl toolbarAdapterImpl = (ToolbarAdapterImpl) this.this$0;
        EditorToolbarView$Listener listener = toolbarAdapterImpl.listener;
        boolean z = false;
        if (listener != null) {
            listener.onCancelClicked();
            z = true;
        }
        return z;
    }
}
