/*
 * Click listener for the permission promo's buttons that sends a click to the yes or no action
 * held in the UI params.
 */
package ru.yandex.searchplugin.permissionpromo;

import android.view.View;

import com.yandex.permissionpromo.PermissionPromoUiParams;

public final class PermissionPromoClickListener implements View.OnClickListener {
    public final int classId;
    public final PermissionPromoUiParams params;

    public PermissionPromoClickListener(PermissionPromoUiParams permissionPromoUiParams, int i) {
        this.classId = i;
        this.params = permissionPromoUiParams;
    }

    @Override
    public final void onClick(View view) {
        // classId 0 invokes yesAction. Every other value invokes noAction, so any nonzero id acts
        // as the decline button.
        switch (this.classId) {
            case 0:
                this.params.yesAction.invoke();
                return;
            default:
                this.params.noAction.invoke();
                return;
        }
    }
}
