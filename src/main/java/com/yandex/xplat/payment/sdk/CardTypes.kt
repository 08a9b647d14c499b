package com.yandex.xplat.payment.sdk

/**
 * The card type table of the payment SDK: the number prefixes, valid lengths, CVV length and
 * spacers of each payment system. Moved, bodies unchanged, out of the merged
 * com.yandex.xplat.xflags.EqOperation's companion.
 */
object CardTypes {
    @JvmStatic
    fun cardTypeByPaymentSystem(paymentSystem: CardPaymentSystem, needSeparation: Boolean): CardType {
        return when (paymentSystem) {
            CardPaymentSystem.DinersClub -> {
                CardType(CardPaymentSystem.DinersClub, mutableListOf(
                    CardPaymentSystemPattern("300", "305"),
                    CardPaymentSystemPattern("36", null)
                ), mutableListOf(14), 3, CardType.SPACERS_4_6)
            }
            CardPaymentSystem.JCB -> {
                CardType(CardPaymentSystem.JCB, mutableListOf(
                    CardPaymentSystemPattern("3528", "3589")
                ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.AmericanExpress -> {
                CardType(CardPaymentSystem.AmericanExpress, mutableListOf(
                    CardPaymentSystemPattern("34", null),
                    CardPaymentSystemPattern("37", null)
                ), mutableListOf(15), 4, CardType.SPACERS_4_6)
            }
            CardPaymentSystem.VISA -> {
                CardType(CardPaymentSystem.VISA, mutableListOf(
                    CardPaymentSystemPattern("4", null)
                ), mutableListOf(13, 16, 18, 19), 3, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.VISA_ELECTRON -> {
                CardType(CardPaymentSystem.VISA_ELECTRON, mutableListOf(
                    CardPaymentSystemPattern("4026", null),
                    CardPaymentSystemPattern("417500", null),
                    CardPaymentSystemPattern("4405", null),
                    CardPaymentSystemPattern("4508", null),
                    CardPaymentSystemPattern("4844", null),
                    CardPaymentSystemPattern("4913", null),
                    CardPaymentSystemPattern("4917", null)
                ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.DiscoverCard -> {
                CardType(CardPaymentSystem.DiscoverCard, mutableListOf(
                    CardPaymentSystemPattern("6011", null),
                    CardPaymentSystemPattern("622126", "622925"),
                    CardPaymentSystemPattern("644", "649"),
                    CardPaymentSystemPattern("65", null)
                ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.MasterCard -> {

                // The MasterCard ranges skip 544081, which is listed under Uzcard. Maestro
                // likewise skips 561468, so one prefix never maps to two systems.
                CardType(CardPaymentSystem.MasterCard, mutableListOf(
                    CardPaymentSystemPattern("222100", "272099"),
                    CardPaymentSystemPattern("51", "544080"),
                    CardPaymentSystemPattern("544082", "55")
                ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
            }
            // UNKNOWN has no prefix patterns and accepts any length from 12 to 19.
            CardPaymentSystem.UNKNOWN -> {
                CardType(
                    CardPaymentSystem.UNKNOWN,
                    mutableListOf(),
                    mutableListOf(12, 13, 14, 15, 16, 17, 18, 19),
                    3,
                    CardType.REGULAR_SPACERS
                )
            }
            CardPaymentSystem.HUMO -> {
                val hArray = mutableListOf(
                    CardPaymentSystemPattern("986001", "986004"),
                    CardPaymentSystemPattern("986006", null),
                    CardPaymentSystemPattern("986008", "986010"),
                    CardPaymentSystemPattern("986012", "986020"),
                    CardPaymentSystemPattern("986023", "986027"),
                    CardPaymentSystemPattern("986029", "986037"),
                    CardPaymentSystemPattern("986060", null)
                )
                CardType(CardPaymentSystem.HUMO, hArray, mutableListOf(16), 0, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.Maestro -> {
                CardType(CardPaymentSystem.Maestro, mutableListOf(
                    CardPaymentSystemPattern("50", null),
                    CardPaymentSystemPattern("56", "561467"),
                    CardPaymentSystemPattern("561469", "59"),
                    CardPaymentSystemPattern("61", null),
                    CardPaymentSystemPattern("63", null),
                    CardPaymentSystemPattern("66", "69")
                ), mutableListOf(12, 13, 14, 15, 16, 17, 18, 19), 3, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.MIR -> {
                // The fourth argument is 0 when needSeparation is set and 3 otherwise. HUMO
                // and Uzcard always get 0.
                val range = if (needSeparation) 0 else 3
                CardType(CardPaymentSystem.MIR, mutableListOf(
                    CardPaymentSystemPattern("2200", "2204")
                ), mutableListOf(16, 17, 18, 19), range, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.UnionPay -> {
                // The UnionPay ranges leave out 622126–622925 for Discover and the single
                // 6262xx/6264xx prefixes listed under Uzcard. Edit these gaps together with
                // those lists.
                CardType(CardPaymentSystem.UnionPay, mutableListOf(
                    CardPaymentSystemPattern("35", null),
                    CardPaymentSystemPattern("620", "622125"),
                    CardPaymentSystemPattern("622926", "626246"),
                    CardPaymentSystemPattern("626250", "626254"),
                    CardPaymentSystemPattern("626258", "626271"),
                    CardPaymentSystemPattern("626274", "626281"),
                    CardPaymentSystemPattern("626284", "626290"),
                    CardPaymentSystemPattern("626293", "626417"),
                    CardPaymentSystemPattern("626419", "626424"),
                    CardPaymentSystemPattern("626426", "625"),
                    CardPaymentSystemPattern("88", null)
                ), mutableListOf(16, 17, 18, 19), 3, CardType.REGULAR_SPACERS)
            }
            CardPaymentSystem.Uzcard -> {
                val uzcardArray = mutableListOf(
                    CardPaymentSystemPattern("544081", null),
                    CardPaymentSystemPattern("561468", null),
                    CardPaymentSystemPattern("860002", "860006"),
                    CardPaymentSystemPattern("860008", "860009"),
                    CardPaymentSystemPattern("860011", "860014"),
                    CardPaymentSystemPattern("860020", null),
                    CardPaymentSystemPattern("860030", "860031"),
                    CardPaymentSystemPattern("860033", "860034"),
                    CardPaymentSystemPattern("860038", null),
                    CardPaymentSystemPattern("860043", null),
                    CardPaymentSystemPattern("860048", "860051"),
                    CardPaymentSystemPattern("860053", null),
                    CardPaymentSystemPattern("860055", "860060"),
                    CardPaymentSystemPattern("277707", null),
                    CardPaymentSystemPattern("626418", null),
                    CardPaymentSystemPattern("626425", null),
                    CardPaymentSystemPattern("626249", null),
                    CardPaymentSystemPattern("626272", null),
                    CardPaymentSystemPattern("626291", null),
                    CardPaymentSystemPattern("626257", null),
                    CardPaymentSystemPattern("626255", null),
                    CardPaymentSystemPattern("626273", null),
                    CardPaymentSystemPattern("626247", null),
                    CardPaymentSystemPattern("626282", null),
                    CardPaymentSystemPattern("626296", null),
                    CardPaymentSystemPattern("626283", null),
                    CardPaymentSystemPattern("626248", null),
                    CardPaymentSystemPattern("626253", null),
                    CardPaymentSystemPattern("626256", null),
                    CardPaymentSystemPattern("626292", null),
                    CardPaymentSystemPattern("626263", null),
                    CardPaymentSystemPattern("860061", "860063")
                )
                CardType(CardPaymentSystem.Uzcard, uzcardArray, mutableListOf(16), 0, CardType.REGULAR_SPACERS)
            }
        }
    }

    @JvmStatic
    fun cardTypeFromCardNumber(cardNumber: String): CardType {
        // needSeparation is always false here, so MIR card types from this path get 3.
        val cardPaymentSystem = CardField.lookup(cardNumber)
        return cardTypeByPaymentSystem(cardPaymentSystem, false)
    }
}
