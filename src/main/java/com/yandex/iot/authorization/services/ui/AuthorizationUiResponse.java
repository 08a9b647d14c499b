/*
 * A marker type shared by the authorized, failure and logged-out UI responses.
 */
package com.yandex.iot.authorization.services.ui;

public interface AuthorizationUiResponse {}
