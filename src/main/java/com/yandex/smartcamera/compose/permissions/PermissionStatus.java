/*
 * Common type for permission states, implemented by Granted and Denied.
 */
package com.yandex.smartcamera.compose.permissions;

public interface PermissionStatus {}
