/*
 * An internal interface with no members, visible only inside this module.
 */
package com.yandex.suggest

internal interface SuggestTransparencyPolicy {
}
