/*
 * Builds static lookup tables that turn enum positions into small case numbers, so that switch
 * statements over payment method types and card networks can branch on plain ints. Each table is
 * sized to the enum's current value count. Unset slots stay 0, which matches no case. Every store
 * sits in its own try block catching NoSuchFieldError, so one failed entry leaves its slot at 0
 * and does not stop the rest.
 */
package com.yandex.browser.payment.methods;

import com.yandex.pay.token.CardNetwork;
import com.yandex.pay.token.PaymentMethodType;

public abstract class TokenYandexPayUtilsKt$WhenMappings {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        // Only position 0 is mapped (to case 1); any other payment method type reads 0 here.
        int[] methodTypeMapping = new int[PaymentMethodType.values().length];
        try {
            methodTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = methodTypeMapping;
        // Fills positions 0 through 11 with cases 1 through 12 in order, so position 3 reads 4.
        // The array stays local to this initializer.
        int[] cardNetworkMapping = new int[CardNetwork.values().length];
        try {
            cardNetworkMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[10] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardNetworkMapping[11] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
