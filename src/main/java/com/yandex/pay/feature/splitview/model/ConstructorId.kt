/*
 * Typed wrapper for a constructor id string, compared by value in PlansState.
 */
package com.yandex.pay.feature.splitview.model

@kotlin.jvm.JvmInline
public value class ConstructorId(val value: String)
