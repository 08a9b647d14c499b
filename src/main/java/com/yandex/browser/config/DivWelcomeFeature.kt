package com.yandex.browser.config

/**
 * The div welcome feature (variant 15 of FeatureVariant). The popup closes on a lost connection
 * while "dismiss_inet" is set.
 */
class DivWelcomeFeature : FeatureVariant(15) {
    fun isDismissInet(): Boolean = ConfigCore.getParam_gJ3kvFI(this, "dismiss_inet", false)
}
