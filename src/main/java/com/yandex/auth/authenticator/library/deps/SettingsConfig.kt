/*
 * Settings options; showFaqBlock stays false unless a caller enables it.
 */
package com.yandex.auth.authenticator.library.deps

data class SettingsConfig(val showFaqBlock: Boolean = false)
