/*
 * Tests whether an adapter item has the menu item type picked by classId: 0 DelimiterMenuItem, 1
 * TextMenuItem, 2 TextWithCheckboxMenuItem, and any other value TextWithNewMenuItem. The list and
 * position arguments are never read.
 */
package com.yandex.smartcam.menu

class DelimiterDelegateMatcher(val classId: Int) : Function3<Any?, List<*>, Int, Boolean> {

    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean = when (classId) {
        0 -> item is DelimiterMenuItem
        1 -> item is TextMenuItem
        2 -> item is TextWithCheckboxMenuItem
        else -> item is TextWithNewMenuItem
    }

    companion object {
        @JvmField
        val INSTANCE = DelimiterDelegateMatcher(0)

        @JvmField
        val `INSTANCE$1` = DelimiterDelegateMatcher(1)

        @JvmField
        val `INSTANCE$2` = DelimiterDelegateMatcher(2)

        @JvmField
        val `INSTANCE$3` = DelimiterDelegateMatcher(3)
    }
}
