/*
 * Declares a final class in the channels package that has no fields, constructors or methods.
 */
package com.yandex.browser.push.portal.channels;

public final class ChannelChangesReporter {
}
