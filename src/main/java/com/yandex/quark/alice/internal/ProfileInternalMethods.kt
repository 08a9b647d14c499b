package com.yandex.quark.alice.internal

import com.yandex.quark.alice.AliceModel

/**
 * What the profile side hands the Alice profile listener: the Alice Pro capability to listen to,
 * and the calls that take each new Alice model and open the purchase screen.
 */
interface ProfileInternalMethods {
    val action: AliceProCapability

    fun updateAliceModel(model: AliceModel)

    fun openPurchaseScreen()
}
