/*
 * Empty final class that is fetched from a provider and passed to the view model.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation.error;

public final class ErrorScreenController {}
