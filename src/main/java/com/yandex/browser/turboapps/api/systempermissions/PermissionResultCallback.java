package com.yandex.browser.turboapps.api.systempermissions;

/**
 * Where a permission delegate reports its answer: the status code the backend replies with.
 */
public interface PermissionResultCallback {
    void accept(int result);
}
