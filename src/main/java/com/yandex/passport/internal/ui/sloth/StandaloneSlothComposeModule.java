/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.yandex.passport.internal.ui.sloth;

public final class StandaloneSlothComposeModule {
}
