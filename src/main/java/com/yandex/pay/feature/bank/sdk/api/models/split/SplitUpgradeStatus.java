/*
 * Three states for whether a split is upgraded, needs an upgrade or cannot be upgraded.
 */
package com.yandex.pay.feature.bank.sdk.api.models.split;

public enum SplitUpgradeStatus {
    UPGRADED,
    REQUIRES_UPGRADE,
    CANNOT_BE_UPGRADED,
}
