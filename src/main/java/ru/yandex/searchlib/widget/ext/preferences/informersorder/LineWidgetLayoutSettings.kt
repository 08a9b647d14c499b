package ru.yandex.searchlib.widget.ext.preferences.informersorder

import android.content.Context
import java.util.Collections
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettings
import ru.yandex.searchlib.widget.ext.WidgetSettings

/**
 * Layout settings of one widget line: [text] holds the preview settings, [position] the line and
 * [count] the per-line maximum.
 */
class LineWidgetLayoutSettings(@JvmField var text: Any?, @JvmField var position: Int, @JvmField var count: Int) : WidgetLayoutSettings {
    override fun getDefaultLinesCount(): Int {
        return 1
    }

    override fun getEnabledElementIds(context: Context, i: Int): List<String> {
        // Any i other than 0 yields the shared empty list.
        return if (i == 0) {
            (text as WidgetSettings).getEnabledElementIds(context, position) as List<String>
        } else {
            Collections.emptyList()
        }
    }

    override fun getFixedLinesCount(): Int {
        return 0
    }

    override fun getMaxElementsPerLine(): Int {
        return count
    }

    override fun getMaxLinesCount(context: Context): Int {
        return 1
    }
}
