/*
 * Holds a tab's identifier, drawable icon resource and description value.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes

data class Tab(val id: String, @DrawableRes val icon: Int, val description: Int)
