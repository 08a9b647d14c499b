/*
 * Declares a Provider subtype that adds no members of its own.
 */
package com.yandex.yatagan;

import javax.inject.Provider;

public interface Lazy<T> extends Provider<T> {
}
