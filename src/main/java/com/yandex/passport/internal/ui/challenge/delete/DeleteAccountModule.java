/*
 * Empty class with no fields or methods.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteAccountModule {
}
