/*
 * Declares an empty listener interface, so implementers need provide no methods.
 */
package com.yandex.messenger.websdk.internal.view;

public interface BackKeyPressedHelper$OnBackClickListener {
}
