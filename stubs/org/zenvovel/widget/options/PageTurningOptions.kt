// Stand-in for the e-book engine's page-turning settings, one set per process.
package org.zenvovel.widget.options

import android.content.Context
import org.zenvovel.config.EnumOption
import org.zenvovel.widget.AnimationType

class PageTurningOptions private constructor() {
    @JvmField
    val Animation = EnumOption(AnimationType.slideOldStyle)

    companion object {
        private val options = PageTurningOptions()

        @JvmStatic
        fun instance(context: Context): PageTurningOptions = options
    }
}
