/*
 * Mirrors tag-registry changes into the logger context: each tag becomes a string log value,
 * stored under the engine logger's context id when one is set.
 */
package flex.engine

import flex.logger.FlexLogger
import flex.logger.LogContextValue
import flex.logger.internal.logContextTags
import flex.tag.TagRegistry

class `DocumentEngineTagsListener`(
    val `engine`: DocumentEngine,
) : TagRegistry.Listener {
    override fun onTagsChanged(tags: ArrayList<String>) {
        val value = tags.map { tag ->
          LogContextValue.StringValue(tag)
        }
        engine.logger.logContextId?.let { logContextTags[FlexLogger.Id(it as String)] = value.toList() }
    }
}
