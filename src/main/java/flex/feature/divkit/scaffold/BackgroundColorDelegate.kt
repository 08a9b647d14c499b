package flex.feature.divkit.scaffold

import android.view.View
import flex.theme.ThemedColorResolver

/**
 * Paints a scaffold's background view (b) with the colour that the resolver (a) gives, and keeps
 * the subscription to that colour (c) so it can be dropped.
 */
class BackgroundColorDelegate(
    @JvmField val a: ThemedColorResolver,
    @JvmField val b: View,
) {
    @JvmField var c: Any? = null
}
