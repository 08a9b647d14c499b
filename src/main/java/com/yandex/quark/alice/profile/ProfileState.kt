/*
 * Data class holding a single AliceModel, with generated equality and copy.
 */
package com.yandex.quark.alice.profile

import com.yandex.quark.alice.AliceModel

data class ProfileState(
    val aliceModel: AliceModel
)
