/*
 * Declares an empty final class with no members or behavior.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

public final class BouncerSlothComposeModule {
}
