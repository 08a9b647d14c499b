package melvirix.render.token

import android.content.Context
import melvirix.parser.util.Size
import melvirix.render.BonePaint
import melvirix.parser.util.pixels

/**
 * The paint RendererTheme hands to its child: draws through [paint] with the theme's fallbacks
 * (moved out of flex.logger.FlexLogger's BonePaint role; drawBone's body unchanged).
 */
class ThemedPaint : BonePaint {
    @JvmField
    var theme: String? = null

    @JvmField
    var size: Size? = null

    @JvmField
    var enabled: Boolean? = null

    @JvmField
    var paint: BonePaint? = null

    override fun drawBone(
        context: Context,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        radius: Int,
        color: Int?,
        style: String?,
        animated: Boolean
    ) {
        // A null color falls back to a size in pixels from the Size slot. A null style falls back
        // to the stored style string.
        val resolvedColor = color ?: (size as Size).pixels(context, -1)
        val resolvedStyle = style ?: theme
        val loggerConfiguration = this.paint
        loggerConfiguration?.drawBone(
            context, x, y, width, height, radius, resolvedColor, resolvedStyle, enabled as Boolean
        )
    }
}
