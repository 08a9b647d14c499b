/*
 * Runtime-retained class annotation holding one string value, which code can read through
 * reflection.
 */
package ru.yandex.alice.protos.extensions.platform.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SemanticFrameNameOption(val value: String)
