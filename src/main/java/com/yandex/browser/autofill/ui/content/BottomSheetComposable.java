/*
 * A single Function2 class serves as the recomposition lambda for two composables, chosen by
 * classId. A classId of 0 redraws BottomSheetHandle_3J_VO9M, and any other value redraws
 * DurationOverlay_gRj5Bb8. Each call casts the first argument to Composer, passes the stored value
 * and modifier, and ignores the second argument.
 */
package com.yandex.browser.autofill.ui.content;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.yazeka.attachments.presentation.views.YazekaFileAttachmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposable implements Function2 {
    public final int classId;
    /**
     * Passed unchanged as the first argument to whichever composable runs.
     */
    public final long value;
    public final Modifier modifier;

    // The changed-flags argument i is not kept; recomposition always passes 1.
    public BottomSheetComposable(Modifier modifier, long j, int i, int i2) {
        this.classId = i2;
        this.value = j;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // updateChangedFlags is applied to the constant 1 on every call, whatever flags
                // the caller holds.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                RoomDatabaseAppKt.BottomSheetHandle_3J_VO9M(this.value, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every classId other than 0 takes this branch.
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(1);
                YazekaFileAttachmentKt.DurationOverlay_gRj5Bb8(this.value, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
