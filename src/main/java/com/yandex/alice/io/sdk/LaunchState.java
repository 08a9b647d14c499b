/*
 * Launch states that commands name as the state they require, declared as NONE, INITIALIZED,
 * STARTED.
 */
package com.yandex.alice.io.sdk;

public enum LaunchState {
    NONE,
    INITIALIZED,
    STARTED
}
