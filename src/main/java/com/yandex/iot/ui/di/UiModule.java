/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.ui.di;

public final class UiModule {

}
