/*
 * Gives a mutable HashSet of nullable locale strings its own type.
 */
package com.yandex.browser.speech.api.internal

class LocalesFromSettingsSet : HashSet<String?>()
