package com.yandex.passport.internal.ui.common.screen;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds a Context and a mode number. The mode picks what invoke does with the String it receives.
 */
public final class PassportErrorScreenKt$$ExternalSyntheticLambda1 implements Function1 {
    /**
     * Fixed at construction. Only 0 has its own branch; any other value shows the string as a
     * toast.
     */
    public final int $r8$classId;
    public final Context f$0;

    public PassportErrorScreenKt$$ExternalSyntheticLambda1(Context context, int classId) {
        this.$r8$classId = classId;
        this.f$0 = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.$r8$classId;
        String str = (String) obj;
        Context context = this.f$0;
        switch (classId) {
            case 0:
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("errorInfo", str));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(com.yandex.passport.R.string.passport_error_slab_toast_text), 0).show();
                return Unit.INSTANCE;
            // Modes 1, 2 and default all do the same thing: they show the received string itself
            // as a short toast.
            case 1:
                Toast.makeText(context, str, 0).show();
                return Unit.INSTANCE;
            case 2:
                Toast.makeText(context, str, 0).show();
                return Unit.INSTANCE;
            default:
                Toast.makeText(context, str, 0).show();
                return Unit.INSTANCE;
        }
    }
}
