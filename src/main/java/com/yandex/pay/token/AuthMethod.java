/*
 * Two authentication modes, PanOnly and CloudToken, with ordinals 0 and 1.
 */
package com.yandex.pay.token;

public enum AuthMethod {
    PanOnly,
    CloudToken
}
