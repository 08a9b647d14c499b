/*
 * Builds one value in init, the ConcurrentLazy hook, and classId decides how the stored source
 * object is read. Id 0 compiles a regex string. Id 1 turns a feature parameter's space-separated
 * path list into a read-only map. Any other id draws the default favicon drawable into a bitmap.
 */
package com.yandex.browser.dashboard.dashboardservice.alias

import android.graphics.Bitmap
import android.graphics.Canvas
import com.yandex.android.geo.FilterGeoChangesFromCookiesController
import com.yandex.browser.base.utils.ConcurrentLazy
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld
import com.yandex.yazeka.R
import java.util.Collections
import java.util.regex.Pattern
import org.chromium.base.Log

class LazyPattern(
    private val mPatternString: Any,
    private val classId: Int
) : ConcurrentLazy<Any>() {

    // classId selects what mPatternString holds and what gets built from it.
    override fun init(): Any = when (classId) {
        0 -> Pattern.compile(mPatternString as String)
        1 -> {
            val feature = (mPatternString as FilterGeoChangesFromCookiesController).filterGeoChangesFromCookiesFeature
            // When the feature is disabled the parameter is never read. split(' ') keeps empty
            // pieces, so a disabled feature or doubled spaces still put an entry in the map.
            val listParam = (if (feature.isEnabled) feature.getStringParamUnchecked("param_path_white_list") else "")
                .split(' ')
            // Every path maps to true, so only key membership matters and duplicate paths collapse
            // into one key.
            val map: MutableMap<String, Boolean> = HashMap(listParam.size)
            for (str in listParam) {
                map[str] = true
            }
            Collections.unmodifiableMap(map)
        }
        else -> {
            val d = Log.getDrawableForDensity(
                (mPatternString as DashboardServiceOld).mContext.resources,
                R.drawable.bro_dashboard_default_favicon, 0
            )
            val intrinsicWidth = d.intrinsicWidth
            val intrinsicHeight = d.intrinsicHeight
            // A drawable paints into its bounds, so the bounds must match the bitmap size before
            // draw. createBitmap rejects non-positive sizes, so a drawable without an intrinsic
            // size fails here.
            d.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap)
            d.draw(canvas)
            createBitmap
        }
    }

    companion object {

        /**
         * Each path becomes its own classId 0 entry, so each regex is compiled separately when its
         * value is built.
         */
        @JvmStatic
        fun createPatternArray(paths: List<String>): Array<LazyPattern> =
            Array(paths.size) { LazyPattern(paths[it], 0) }
    }
}
