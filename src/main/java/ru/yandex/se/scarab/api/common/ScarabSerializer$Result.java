/*
 * Callback that turns a supplied QrJsApiModule into a string result.
 */
package ru.yandex.se.scarab.api.common;

import com.yandex.iot.qr.di.QrJsApiModule;

public interface ScarabSerializer$Result {
    String accept(QrJsApiModule qrJsApiModule);
}
