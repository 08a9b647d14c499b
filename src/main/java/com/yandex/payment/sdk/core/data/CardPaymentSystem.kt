package com.yandex.payment.sdk.core.data

/** Payment system of a bank card, as ConvertKt maps it from the backend's. */
enum class CardPaymentSystem {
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
    Visa,
    VisaElectron,
    Unknown,
}
