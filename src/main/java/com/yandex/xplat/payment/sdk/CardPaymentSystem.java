package com.yandex.xplat.payment.sdk;

/**
 * Payment system of a bank card in the cross-platform payment code.
 */
public enum CardPaymentSystem {
    AmericanExpress("AmericanExpress"),
    DinersClub("DinersClubCarteBlanche"),
    DiscoverCard("DiscoverCard"),
    JCB("JCB"),
    HUMO("HUMO"),
    Maestro("Maestro"),
    MasterCard("MasterCard"),
    MIR("MIR"),
    UnionPay("UnionPay"),
    Uzcard("Uzcard"),
    VISA("VISA"),
    VISA_ELECTRON("VISA_ELECTRON"),
    // No backend name maps to it: ConvertKt reads every other name as UNKNOWN.
    UNKNOWN(null);

    /** The backend's name of the system, as ConvertKt reads a payment method's system. */
    public final String value;

    CardPaymentSystem(String value) {
        this.value = value;
    }
}
