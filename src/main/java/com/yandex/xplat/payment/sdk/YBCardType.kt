package com.yandex.xplat.payment.sdk

/** The kind of a bank partner card, from the server's yb_card_labels. */
enum class YBCardType {
    YB_PLUS_CARD,
    YB_PRO_CARD,
    YB_CREDIT_LIMIT_CARD,
}
