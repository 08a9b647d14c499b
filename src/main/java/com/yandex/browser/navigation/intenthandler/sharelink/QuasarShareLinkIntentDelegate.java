/*
 * Empty type; ShareLinkIntentHandler only checks whether an instance is set.
 */
package com.yandex.browser.navigation.intenthandler.sharelink;

public final class QuasarShareLinkIntentDelegate {}
