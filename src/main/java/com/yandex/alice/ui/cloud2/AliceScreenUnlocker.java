/*
 * Single-method contract that receives an AliceScreenUnlocker$Target; the stub ignores it.
 */
package com.yandex.alice.ui.cloud2;

public interface AliceScreenUnlocker {
    void unlockScreen(AliceScreenUnlocker$Target target);
}
