package com.yandex.io.all;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument method reference shared by several owners; the kind picks the referenced method.
 * Kinds that files create: 1 TabManagerDisplayPromoController.positiveAction(View), 2
 * YazekaBetaModeAccessCodeViewModel.onEvent, 3 YazekaBetaModeJoinWaitlistViewModel.onEvent, 18
 * ColorConverter.convert, 20/21 LinkSupportCheckerCompat and 24/25 LinkSupportChecker
 * isIotHttpLink/isIotDeeplink. Their methods are in no file, so they throw.
 */
public final class AllLauncher$initialize$2 extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public AllLauncher$initialize$2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        throw new IllegalStateException("kind " + this.kind + ": body in no file");
    }
}
