package flex.debug.content

import flex.core.model.Content

import kotlinx.serialization.Serializable

/**
 * Debug content.
 *
 * @property message key message reason for debug
 * @property details optional details
 */
@Serializable
data class DebugContent(
    val message: String,
    val details: String?
): Content()
