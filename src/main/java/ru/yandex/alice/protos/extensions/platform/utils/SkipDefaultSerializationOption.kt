/*
 * Runtime-retained field annotation holding one Boolean flag, which code can read through
 * reflection.
 */
package ru.yandex.alice.protos.extensions.platform.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SkipDefaultSerializationOption(val value: Boolean)
