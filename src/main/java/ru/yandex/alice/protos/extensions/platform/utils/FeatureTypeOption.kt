/*
 * Runtime-retained field annotation carrying one TFeatureType.EFeatureType value, readable through
 * reflection.
 */
package ru.yandex.alice.protos.extensions.platform.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FeatureTypeOption(val value: TFeatureType.EFeatureType)
