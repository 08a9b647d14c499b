/*
 * Marks an object that exposes a CompositeLifecycle to its callers.
 */
package com.yandex.alice;

public interface CompositeLifecycleOwner {

    CompositeLifecycle getCompositeLifecycle();

}
