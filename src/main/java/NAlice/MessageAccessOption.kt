package NAlice

/**
 * Proto option giving who may read a message.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MessageAccessOption(val value: EAccess)
