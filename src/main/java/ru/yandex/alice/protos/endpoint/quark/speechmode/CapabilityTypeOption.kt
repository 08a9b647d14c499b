package ru.yandex.alice.protos.endpoint.quark.speechmode

/**
 * Proto option naming the capability type a capability message stands for.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CapabilityTypeOption(val value: TCapability.ECapabilityType)
