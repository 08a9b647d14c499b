package com.yandex.quark.speechmode.internal.domain

/**
 * What the host of the speech mode screen hears from it: [onClose] runs when the close button is
 * tapped.
 */
class SpeechModeListener(val onClose: () -> Unit)
