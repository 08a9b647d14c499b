/*
 * Runtime-retained class annotation holding one Boolean flag, which code can read through
 * reflection.
 */
package ru.yandex.alice.protos.extensions.platform.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SingleDirectiveOption(val value: Boolean)
