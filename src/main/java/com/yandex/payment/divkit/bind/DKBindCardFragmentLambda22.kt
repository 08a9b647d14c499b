package com.yandex.payment.divkit.bind

/**
 * Shows (classId 0) or hides the NFC element of the card input screen.
 */
class DKBindCardFragmentLambda22(
    private val fragment: DKBindCardFragment,
    private val classId: Int
) :
    Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // Both branches write the same DivKit variable, and nothing happens while div2View
                // is null.
                fragment.div2View
                    ?.setVariable("card_input_screen_nfc_visibility", "visible")
            }

            else -> {
                fragment.div2View
                    ?.setVariable("card_input_screen_nfc_visibility", "gone")
            }
        }
    }
}
