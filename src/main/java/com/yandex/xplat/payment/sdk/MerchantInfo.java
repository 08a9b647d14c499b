package com.yandex.xplat.payment.sdk;

/** The merchant of an init-payment response; no file reads its details. */
public final class MerchantInfo {
}
