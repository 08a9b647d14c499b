/*
 * Single-method callback that JniVocalizerCapability uses to run an action on its current
 * listener.
 */
package com.yandex.io;

public interface JniVocalizerCapability$ConsumerCompat<T>
{
    void accept(T t);
}
