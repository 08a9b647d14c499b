/*
 * Chooses the minimal bottom-sheet height from one of two dimension resources, picked by the
 * isHigh flag. The choice is resolved once, on the first getBsHeight call, and reused after that.
 */
package com.yandex.smartcam;

import android.content.Context;

import com.yandex.smartcam.util.ContextUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class BottomSheetHeightProvider {

    public final Context context;
    public final boolean isHigh;
    /**
     * The initializer runs before the constructor assigns context and isHigh, but the lambda reads
     * them only when getValue first runs. NONE mode adds no locking, so the first call must not
     * race across threads.
     */
    public final Object bsHeight$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        public final Object invoke() {
            if (BottomSheetHeightProvider.this.isHigh) {
                return Float.valueOf(ContextUtilsKt.getDimenFloat(BottomSheetHeightProvider.this.context, com.yandex.yazeka.R.dimen.smartcamera_bottom_sheet_minimal_size_high));
            }
            return Float.valueOf(ContextUtilsKt.getDimenFloat(BottomSheetHeightProvider.this.context, com.yandex.yazeka.R.dimen.smartcamera_bottom_sheet_minimal_size));
        }
    });

    public BottomSheetHeightProvider(Context context, boolean isHigh) {
        this.context = context;
        this.isHigh = isHigh;
    }

    public final float getBsHeight() {
        // The lazy value is a boxed Float, unboxed here.
        return ((Number) ((Lazy) this.bsHeight$delegate).getValue()).floatValue();
    }
}
