package ru.yandex.alice.protos.endpoint.quark

/**
 * Proto option naming the event type an event message stands for.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EventTypeOption(val value: TCapability.EEventType)
