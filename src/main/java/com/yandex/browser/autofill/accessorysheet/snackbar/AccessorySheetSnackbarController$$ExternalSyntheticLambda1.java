/*
 * Supplies one of two snackbar styling values as a boxed Integer, chosen by the $r8$classId given
 * at construction. Id 0 yields a horizontal margin in pixels, and any other id yields a background
 * color int. Both values are read through the same MapiClientImpl instance.
 */
package com.yandex.browser.autofill.accessorysheet.snackbar;

import android.app.Activity;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;

import kotlin.jvm.functions.Function0;

public final class AccessorySheetSnackbarController$$ExternalSyntheticLambda1 implements Function0 {
    public final int $r8$classId;
    public final MapiClientImpl f$0;

    public AccessorySheetSnackbarController$$ExternalSyntheticLambda1(MapiClientImpl mapiClientImpl, int i) {
        this.$r8$classId = i;
        this.f$0 = mapiClientImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One local holds both results, even though branch 0 produces a pixel size rather than a
        // color.
        int color;
        switch (this.$r8$classId) {
            case 0:
                MapiClientImpl mapiClientImpl = this.f$0;
                // Casts the requestModifier field to Resources. getDimensionPixelSize converts the
                // dimension to a whole pixel count.
                color = ((Resources) mapiClientImpl.requestModifier).getDimensionPixelSize(com.yandex.yazeka.R.dimen.autofill_accessory_sheet_snackbar_horizontal_margin);
                break;
            default:
                MapiClientImpl mapiClientImpl2 = this.f$0;
                // Casts the baseClient field to Activity and resolves the color resource against
                // it as a packed ARGB int.
                color = ContextCompat.getColor((Activity) mapiClientImpl2.baseClient, com.yandex.yazeka.R.color.bro_autofill_accessory_sheet_snackbar_bg_color);
                break;
        }
        return Integer.valueOf(color);
    }
}
