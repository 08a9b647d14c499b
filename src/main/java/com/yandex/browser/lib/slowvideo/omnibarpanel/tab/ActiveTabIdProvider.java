/*
 * Supplies the active tab's identifier as a string.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.tab;

public interface ActiveTabIdProvider {
    String getId();
}
