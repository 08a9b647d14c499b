package com.yandex.payment.sdk.core.data

/**
 * Issuing bank of a card, in the order of the backend's bank codes 1 to 14 (see
 * JSONItemKind.bankName): ordinal = code - 1, UnknownBank for a bank that is not listed.
 */
enum class BankName {
    AlfaBank,
    SberBank,
    Tinkoff,
    Vtb,
    GazpromBank,
    BankOfMoscow,
    OpenBank,
    PromsvyazBank,
    RosBank,
    Qiwi,
    CitiBank,
    UnicreditBank,
    RaiffeisenBank,
    UnknownBank,
}
