package NYT.quark.speechmode

/**
 * Proto option giving the default serialization flag of a message's fields.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DefaultFieldFlagsOption(val value: EWrapperFieldFlag.Enum)
