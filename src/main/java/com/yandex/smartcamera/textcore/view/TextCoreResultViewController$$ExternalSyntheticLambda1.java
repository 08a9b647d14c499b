/*
 * A Function1 adapter that casts its argument to Throwable, passes it to the controller's onError
 * and returns Unit. switching_field picks a branch, but both branches make the same call, so every
 * value behaves the same.
 */
package com.yandex.smartcamera.textcore.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TextCoreResultViewController$$ExternalSyntheticLambda1 implements Function1 {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ TextCoreResultViewController controller;

    public /* synthetic */ TextCoreResultViewController$$ExternalSyntheticLambda1(TextCoreResultViewController textCoreResultViewController, int i) {
        this.switching_field = i;
        this.controller = textCoreResultViewController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        TextCoreResultViewController textCoreResultViewController = this.controller;
        // A non-Throwable argument fails this cast. A null argument reaches onError and gets the
        // unknown-error message.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                textCoreResultViewController.onError(th);
                return Unit.INSTANCE;
            default:
                textCoreResultViewController.onError(th);
                return Unit.INSTANCE;
        }
    }
}
