/*
 * Adapts a one-argument Kotlin function to a View.OnClickListener: the constructor stores the
 * function and an id, and each click hands the clicked view to that function.
 */
package com.yandex.promopopup.pages;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PromoPopupAdapter$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int $r8$classId;
    public final Function1 f$0;

    /**
     * The function comes first and the id second; PromoPopupAdapter passes id 0 when it wraps its
     * close-button callback.
     */
    public PromoPopupAdapter$$ExternalSyntheticLambda1(Function1 function, int classId) {
        $r8$classId = classId;
        f$0 = function;
    }

    @Override
    public final void onClick(View view) {
        int classId = $r8$classId;
        Function1 function = f$0;
        // Every branch, default included, makes the same call, so the stored id does not change
        // what a click does; the function's return value is dropped.
        switch (classId) {
            case 0:
                {
                    function.invoke(view);
                    return;
                }
            case 1:
                {
                    function.invoke(view);
                    return;
                }
            case 2:
                {
                    function.invoke(view);
                    return;
                }
            case 3:
                {
                    function.invoke(view);
                    return;
                }
            case 4:
                {
                    function.invoke(view);
                    return;
                }
            case 5:
                {
                    function.invoke(view);
                    return;
                }
            case 6:
                {
                    function.invoke(view);
                    return;
                }
            default:
                {
                    function.invoke(view);
                    return;
                }
        }
    }
}
