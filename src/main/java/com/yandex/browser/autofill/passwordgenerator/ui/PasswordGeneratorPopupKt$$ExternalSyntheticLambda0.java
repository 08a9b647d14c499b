/*
 * A single Function2 class stands for three composable bodies that share one captured string and
 * two callbacks, and $r8$classId picks between them. Case 1 calls PasswordGeneratorPopup again
 * with flags 1. Case 0 shows BottomSheet, whose content is a new instance of this class with id 2.
 * Case 2 places BoxWithConstraints, whose content is a lambda built from the same three values
 * with id 4. As a result, rendering flows from id 0 to id 2 to that inner lambda.
 */
package com.yandex.browser.autofill.passwordgenerator.ui;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.pdf.utils.RenderingUtilsKt;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.xplat.common.Kromise$Companion$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordGeneratorPopupKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final String f$0;
    public final Function0 f$1;
    public final Function0 f$2;

    /**
     * The trailing byte only tells this constructor apart from the four-argument one. This
     * constructor takes its id from i.
     */
    public PasswordGeneratorPopupKt$$ExternalSyntheticLambda0(String str, Function0 function0, Function0 function02, int i, byte b) {
        this.$r8$classId = i;
        this.f$0 = str;
        this.f$1 = function0;
        this.f$2 = function02;
    }

    /**
     * Ignores i and always sets id 1, the case that calls PasswordGeneratorPopup again.
     */
    public PasswordGeneratorPopupKt$$ExternalSyntheticLambda0(String str, Function0 function0, Function0 function02, int i) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$1 = function0;
        this.f$2 = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (classId) {
            case 0: {
                int intValue = integer;
                // This is true unless the low two bits of the flags are exactly 2. For example, 6
                // gives false while 7 or 0 give true. shouldExecute combines it with bit 0 to
                // decide whether the body runs or can be skipped.
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changedBit)) {
                    // The content lambda is remembered under key -563611169 with the captured
                    // values and id 2. The constants 48 and 1 are passed to BottomSheet as they
                    // are.
                    RoomDatabaseAppKt.BottomSheet(null,
                            Thread_jvmAppKt.rememberComposableLambda(-563611169, composerImpl,
                                    new PasswordGeneratorPopupKt$$ExternalSyntheticLambda0(this.f$0, this.f$1, this.f$2, 2, (byte) 0)),
                            composerImpl, 48, 1);
                } else {
                    // Even when skipping, the current group must be closed so the composer stays
                    // in step with the slot table.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Only checks that the Integer argument is not null. Its value is replaced by the
                // flags computed next.
                integer.getClass();
                // Normalizes flags that have only bit 0 set before calling the popup composable
                // with the captured values.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                PasswordGeneratorPopupKt.PasswordGeneratorPopup(this.f$0, this.f$1, this.f$2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int intValue = integer;
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changedBit)) {
                    // Follows the same skip-or-run pattern as case 0, with key 297868361. The two
                    // nulls and the constants 3072 and 7 are passed to BoxWithConstraints as they
                    // are.
                    OffsetKt.BoxWithConstraints(null, null,
                            Thread_jvmAppKt.rememberComposableLambda(297868361, composerImpl,
                                    new Kromise$Companion$$ExternalSyntheticLambda0(this.f$0, this.f$1, this.f$2, 4)),
                            composerImpl, 3072, 7);
                } else {
                    // Closes the group when skipping, as in case 0.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
