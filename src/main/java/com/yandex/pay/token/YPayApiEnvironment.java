/*
 * Two API environment constants, PROD and SANDBOX, ordinals 0 and 1.
 */
package com.yandex.pay.token;

public enum YPayApiEnvironment {
    PROD,
    SANDBOX
}
