/*
 * Carries one welcome promo's settings as an immutable value; because it is a data class, it
 * derives equals, hashCode, toString, copy and componentN functions from all eleven constructor
 * properties.
 */
package ru.yandex.searchplugin.welcome

data class WelcomeData(val url: String,
                       val expiryDate: Int?,
                       val allowedTimeIntervals: List<Any>?,
                       val priority: Int,
                       val onShowUrl: String?,
                       val uiMode: String,
                       val layouts: List<Any>,
                       val requestId: String?,
                       val cooldown: Int?,
                       val tooltipParentId: String?,
                       val tooltipId: String?)
