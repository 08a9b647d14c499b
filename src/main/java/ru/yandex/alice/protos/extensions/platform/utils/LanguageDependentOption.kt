/*
 * Runtime-retained field annotation carrying one TLanguageDependent.EType value, readable through
 * reflection.
 */
package ru.yandex.alice.protos.extensions.platform.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class LanguageDependentOption(val value: TLanguageDependent.EType)
