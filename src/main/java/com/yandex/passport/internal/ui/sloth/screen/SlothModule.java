/*
 * Declares an empty class with no state; the Sloth provider factories hold an instance of it.
 */
package com.yandex.passport.internal.ui.sloth.screen;

public final class SlothModule {
}
