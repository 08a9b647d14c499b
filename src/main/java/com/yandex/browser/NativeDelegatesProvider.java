/*
 * Combines the policy and utility native delegate providers into a single interface type.
 */
package com.yandex.browser;

import com.yandex.browser.utils.UtilNativeDelegatesProvider;

import org.chromium.components.policy.yandex.PolicyNativeDelegatesProvider;

public interface NativeDelegatesProvider extends PolicyNativeDelegatesProvider, UtilNativeDelegatesProvider {
}
