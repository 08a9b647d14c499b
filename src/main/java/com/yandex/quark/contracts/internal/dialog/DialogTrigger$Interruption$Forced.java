/*
 * Field-less DialogTrigger marker; its shared INSTANCE spares callers from creating new objects.
 */
package com.yandex.quark.contracts.internal.dialog;

public final class DialogTrigger$Interruption$Forced implements DialogTrigger {
    public static final DialogTrigger$Interruption$Forced INSTANCE = new DialogTrigger$Interruption$Forced();
}
