/*
 * Holds a card number, click handlers for two links and the help button, and whether that button
 * shows.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit

data class AppBoundSplitViewModel (
    val cardNumber: String,
    val paymentsCalendarLinkClick: () -> Unit,
    val manageLinkClick: () -> Unit,
    val helpButtonClick: () -> Unit,
    val shouldShowHelpButton: Boolean,
)
