/*
 * Three authorization states: logged out, logged in, or login underway.
 */
package com.yandex.smartcamera.multiplatform.common.auth;

public enum AuthProcessState {
    NOT_LOGGED_IN,
    LOGGED_IN,
    AUTH_IN_PROGRESS
}
