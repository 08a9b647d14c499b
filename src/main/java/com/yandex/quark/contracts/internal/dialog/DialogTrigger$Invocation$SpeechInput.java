/*
 * Field-less DialogTrigger marker; its shared INSTANCE spares callers from creating new objects.
 */
package com.yandex.quark.contracts.internal.dialog;

public final class DialogTrigger$Invocation$SpeechInput implements DialogTrigger {
    public static final DialogTrigger$Invocation$SpeechInput INSTANCE = new DialogTrigger$Invocation$SpeechInput();
}
