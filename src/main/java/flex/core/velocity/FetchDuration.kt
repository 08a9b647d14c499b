package flex.core.velocity

/** When a fetch's response started and ended, in milliseconds since the epoch (0 when unknown). */
class FetchDuration(@JvmField val start: Long, @JvmField val end: Long)
