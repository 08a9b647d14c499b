package flex.scaffold.de.fault

import flex.core.model.Scaffold
import flex.theme.ThemedColor
import flex.theme.ThemedColorSerializer
import kotlinx.serialization.Serializable

/** The plain scaffold: a frame around the content, painted in [backgroundColor] (none when null). */
@Serializable
data class DefaultScaffold(
    @JvmField
    @Serializable(with = ThemedColorSerializer::class)
    val backgroundColor: ThemedColor? = null,
) : Scaffold()
