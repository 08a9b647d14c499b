/*
 * Runtime-retained class annotation carrying one EWrapperDirectiveActionProperty.Enum value,
 * readable through reflection.
 */
package ru.yandex.alice.protos.extensions.platform.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DirectiveActionPropertyOption(val value: EWrapperDirectiveActionProperty.Enum)
