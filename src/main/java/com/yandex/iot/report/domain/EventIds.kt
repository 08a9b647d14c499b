package com.yandex.iot.report.domain

/**
 * Events that carry nothing but their name.
 */
object EventIds {
    /** Clearing the shared export folder failed. */
    @JvmField
    val clear_shared_files_service_failed = `Event$ParamsReport`("clear_shared_files_service_failed", emptyMap<String, Any>())
}
