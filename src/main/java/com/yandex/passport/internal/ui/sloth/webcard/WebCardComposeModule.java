/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public final class WebCardComposeModule {
}
