package com.yandex.yauto

import java.lang.reflect.Method

/** Reads system properties through the hidden android.os.SystemProperties.get(String). */
object PropertyUtils {
    @JvmField
    val getMethod: Method? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
    } catch (e: Exception) {
        null
    }
}
