/*
 * Defines TAG, a module-internal string constant set to "QuarkJni".
 */
@file:JvmName("TagKt")

package com.yandex.quark.jni

internal val TAG = "QuarkJni"
