/*
 * Adapts a Function0 to a dialog button listener: a click invokes the captured function and
 * ignores which dialog and which button fired it.
 */
package com.yandex.browser.lib.dataimport;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class UtilsKt$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final Function0 f$0;

    public /* synthetic */ UtilsKt$$ExternalSyntheticLambda0(int i, Function0 function0) {
        this.$r8$classId = i;
        this.f$0 = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.$r8$classId;
        Function0 function0 = this.f$0;
        switch (i2) {
            case 0:
                function0.invoke();
                return;
            // Only case 1 checks for a null function, so it alone accepts an optional callback.
            // Cases 0, 2 and default would throw NullPointerException when invoking a null
            // function.
            case 1:
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                function0.invoke();
                return;
            default:
                function0.invoke();
                return;
        }
    }
}
