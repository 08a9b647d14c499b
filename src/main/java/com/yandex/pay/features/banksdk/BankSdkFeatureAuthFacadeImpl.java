/*
 * Empty final class with no fields or methods.
 */
package com.yandex.pay.features.banksdk;

public final class BankSdkFeatureAuthFacadeImpl {
}
