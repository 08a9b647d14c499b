/*
 * Adapts a Function0 to a dialog cancel listener, running the captured function when the dialog is
 * cancelled and ignoring the dialog passed in.
 */
package com.yandex.browser.lib.dataimport;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class UtilsKt$$ExternalSyntheticLambda2 implements DialogInterface.OnCancelListener {
    public final /* synthetic */ int $r8$classId;
    public final Function0 f$0;

    public /* synthetic */ UtilsKt$$ExternalSyntheticLambda2(int i, Function0 function0) {
        this.$r8$classId = i;
        this.f$0 = function0;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.$r8$classId;
        Function0 function0 = this.f$0;
        // Case 0 invokes the function without a check and throws on null, while any other
        // $r8$classId skips the call when the function is null.
        switch (i) {
            case 0:
                function0.invoke();
                return;
            default:
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
