/*
 * Single-method contract whose cleanup behavior each implementer defines.
 */
package com.yandex.suggest.adapter;

public interface Cleanable {
    void cleanup();
}
