/*
 * Declares a one-method callback that receives an Optional's value.
 */
package com.yandex.yatagan;

public interface Optional$Consumer<T> {
    void accept(T o);
}
