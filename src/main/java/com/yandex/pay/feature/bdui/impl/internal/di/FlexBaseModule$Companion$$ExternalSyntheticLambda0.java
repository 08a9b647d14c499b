/*
 * Empty final class with no fields or methods, so every instance carries no state.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

public final class FlexBaseModule$Companion$$ExternalSyntheticLambda0 {}
