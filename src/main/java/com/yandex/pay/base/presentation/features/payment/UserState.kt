package com.yandex.pay.base.presentation.features.payment

import android.graphics.drawable.Drawable

/** The signed-in user as the payment screen shows them; a null avatar shows the placeholder. */
data class UserState(val name: String, val avatar: Drawable?)
