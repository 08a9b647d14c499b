/*
 * Errors reported to paywall JS callers; parse failures map to INCORRECT_PARAMETERS.
 */
package com.yandex.paywall.js.dto;

public enum PaywallError {
    PAYWALL_SDK_ERROR,
    INCORRECT_PARAMETERS
}
