/*
 * Marker interface with no members, implemented here by Error, ValidatedText and ValidatedTexts.
 */
package com.yandex.iot.qr.core;

public interface QrResult {
}
