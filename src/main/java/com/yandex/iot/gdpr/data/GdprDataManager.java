/*
 * Has no members; loading the class only obtains its Kotlin class object and discards it.
 */
package com.yandex.iot.gdpr.data;

import kotlin.jvm.internal.Reflection;

public final class GdprDataManager {
    static {
        Reflection.getOrCreateKotlinClass(GdprDataManager.class);
    }
}
