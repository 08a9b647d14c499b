/*
 * Immutable value for a permission promo dialog. It holds the title, body and icon resource ids
 * plus the actions for the yes and no choices. equals, hashCode and toString all cover all five
 * fields, so two instances with the same ids and equal action objects compare equal and hash
 * alike.
 */
package com.yandex.permissionpromo;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda1;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;

public final class PermissionPromoUiParams {
    public final UtilsKt$$ExternalSyntheticLambda1 noAction;
    public final RealStrategy$$ExternalSyntheticLambda0 yesAction;
    public final int titleRes;
    public final int bodyTextRes;
    public final int iconRes;

    public PermissionPromoUiParams(int titleRes, int bodyTextRes, int iconRes, RealStrategy$$ExternalSyntheticLambda0 yesAction, UtilsKt$$ExternalSyntheticLambda1 noAction) {
        this.titleRes = titleRes;
        this.bodyTextRes = bodyTextRes;
        this.iconRes = iconRes;
        this.yesAction = yesAction;
        this.noAction = noAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionPromoUiParams)) {
            return false;
        }
        PermissionPromoUiParams permissionPromoUiParams = (PermissionPromoUiParams) obj;
        // The int ids are compared first. The actions are then compared with their own equals,
        // which is called directly, so this instance's actions must be non-null.
        if (this.titleRes == permissionPromoUiParams.titleRes && this.bodyTextRes == permissionPromoUiParams.bodyTextRes && this.iconRes == permissionPromoUiParams.iconRes && this.yesAction.equals(permissionPromoUiParams.yesAction) && this.noAction.equals(permissionPromoUiParams.noAction)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds titleRes times 31, bodyTextRes and iconRes through combineHash with multiplier 31.
        // It then adds yesAction's hash, multiplies by 31 and adds noAction's hash, so the actions
        // too must be non-null.
        return this.noAction.hashCode() + ((this.yesAction.hashCode() + TLocalIoTSource$$ExternalSyntheticOutline0.combineHash(this.iconRes, TLocalIoTSource$$ExternalSyntheticOutline0.combineHash(this.bodyTextRes, Integer.hashCode(this.titleRes) * 31, 31), 31)) * 31);
    }

    public final String toString() {
        // The helper is given the labels up to ", iconRes=" along with titleRes and bodyTextRes;
        // the appends below finish the text in field order and close it with ")".
        StringBuilder startToString = ZoomStateImpl$$ExternalSyntheticOutline0.startToString(this.titleRes, "PermissionPromoUiParams(titleRes=", ", bodyTextRes=", ", iconRes=", this.bodyTextRes);
        startToString.append(this.iconRes);
        startToString.append(", yesAction=");
        startToString.append(this.yesAction);
        startToString.append(", noAction=");
        startToString.append(this.noAction);
        startToString.append(")");
        return startToString.toString();
    }
}
