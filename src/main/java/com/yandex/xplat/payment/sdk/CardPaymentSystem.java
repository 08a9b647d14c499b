package com.yandex.xplat.payment.sdk;

/**
 * Payment system of a bank card in the cross-platform payment code.
 */
public enum CardPaymentSystem {
    AmericanExpress,
    DinersClub,
    DiscoverCard,
    JCB,
    HUMO,
    Maestro,
    MasterCard,
    MIR,
    UnionPay,
    Uzcard,
    VISA,
    VISA_ELECTRON,
    UNKNOWN
}
