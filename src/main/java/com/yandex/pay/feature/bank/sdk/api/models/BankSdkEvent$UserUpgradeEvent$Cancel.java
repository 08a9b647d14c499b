/*
 * Empty abstract user-upgrade event type; only subclasses can be instantiated.
 */
package com.yandex.pay.feature.bank.sdk.api.models;

public abstract class BankSdkEvent$UserUpgradeEvent$Cancel implements BankSdkEvent$UserUpgradeEvent {
}
