/*
 * Immutable snapshot of what the menu header shows, applied by
 * HeaderContainerViewHolder.updateHeaderWidget.
 */
package com.yandex.browser.commonmenu.widgets.header

data class HeaderWidgetModelViewModel(
    val title: String,
    val description: String,
    val iconType: MenuHeaderIconType,
    val showSettingsButton: Boolean,
    val shouldShowIncognitoLogo: Boolean,
    val hasUnreadNotifications: Boolean = false
) {
    /**
     * Prints under the name ViewModel rather than the class name; hasUnreadNotifications defaults
     * to false when omitted.
     */
    override fun toString(): String =
        "ViewModel(title=$title, description=$description, iconType=$iconType, " +
            "showSettingsButton=$showSettingsButton, shouldShowIncognitoLogo=$shouldShowIncognitoLogo, " +
            "hasUnreadNotifications=$hasUnreadNotifications)"
}
