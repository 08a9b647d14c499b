/*
 * Runtime-retained field annotation holding one string value, which code can read through
 * reflection.
 */
package ru.yandex.alice.protos.extensions.platform.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SlotNameOption(val value: String)
