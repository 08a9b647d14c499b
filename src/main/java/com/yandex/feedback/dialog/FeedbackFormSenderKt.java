/*
 * Static initialization sets the int constant to zero and looks up the Kotlin class of Tink's
 * KeysetHandle through reflection.
 */
package com.yandex.feedback.dialog;

import com.google.crypto.tink.KeysetHandle;

import kotlin.jvm.internal.Reflection;

public abstract class FeedbackFormSenderKt {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
        Reflection.getOrCreateKotlinClass(KeysetHandle.class).getSimpleName();
    }
}
