/*
 * Names the three backends a request can target in NetworkFacade.executeRequest.
 */
package com.yandex.pay.core.network.common;

public enum NetworkName {
    Pay, Trust, MobPayment,
    ;
}
