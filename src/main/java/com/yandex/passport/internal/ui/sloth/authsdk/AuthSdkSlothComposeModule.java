/*
 * A final module class that declares no fields, constructors or methods.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

public final class AuthSdkSlothComposeModule {
}
