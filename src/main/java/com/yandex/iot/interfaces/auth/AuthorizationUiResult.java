package com.yandex.iot.interfaces.auth;

/**
 * Результат авторизации в IoT SDK UI.
 */
public interface AuthorizationUiResult {
}
