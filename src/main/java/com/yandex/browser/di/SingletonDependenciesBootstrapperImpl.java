/*
 * Declares an empty class with no fields or methods.
 */
package com.yandex.browser.di;

public final class SingletonDependenciesBootstrapperImpl {
}
