// Stand-in for the e-book engine's page layout settings (margins in pixels, scrollbar kind), one set per process.
package org.zenvovel.view.options

import android.content.Context
import org.zenvovel.config.IntOption

class ViewOptions private constructor() {
    @JvmField val ScrollbarType = IntOption(0)
    @JvmField val TopMargin = IntOption(0)
    @JvmField val BottomMargin = IntOption(0)
    @JvmField val LeftMargin = IntOption(0)
    @JvmField val RightMargin = IntOption(0)

    companion object {
        private val options = ViewOptions()

        @JvmStatic
        fun instance(context: Context): ViewOptions = options
    }
}
