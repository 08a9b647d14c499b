/*
 * Marker interface that adds no members to the YtpPopups$Client contract it extends.
 */
package com.yandex.browser.ytp.ui;

public interface DomainsListPopup$Client extends YtpPopups$Client {
}
