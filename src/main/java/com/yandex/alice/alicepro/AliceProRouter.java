/*
 * A single-method contract for sending the user to an Alice Pro screen.
 */
package com.yandex.alice.alicepro;

public interface AliceProRouter {
    void route();
}
