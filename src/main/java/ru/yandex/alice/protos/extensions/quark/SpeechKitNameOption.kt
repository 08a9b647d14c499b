package ru.yandex.alice.protos.extensions.quark

/**
 * Applies to classes only; the string stays available at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SpeechKitNameOption(val value: String)
