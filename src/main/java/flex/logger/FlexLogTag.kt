package flex.logger

/** A tag that a log entry carries, such as the name of the component that logged it. */
data class FlexLogTag(@JvmField val value: String)
