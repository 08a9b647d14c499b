/*
 * Declares a class with no fields or methods of its own.
 */
package com.yandex.passport.internal.ui.bouncer;

public final class BouncerRendererModule {
}
