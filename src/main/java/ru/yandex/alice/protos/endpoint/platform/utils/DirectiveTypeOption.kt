package ru.yandex.alice.protos.endpoint.platform.utils

/**
 * Proto option naming the directive type a directive message stands for.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DirectiveTypeOption(val value: TCapability.EDirectiveType)
