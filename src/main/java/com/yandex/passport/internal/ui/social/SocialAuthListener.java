/*
 * Declares an empty interface with no methods, so implementers owe nothing.
 */
package com.yandex.passport.internal.ui.social;

public interface SocialAuthListener {
}
