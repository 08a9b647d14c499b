package com.galraro.visum

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Builds a view of a class that a view factory has no arm for, through the class's own
 * constructors: (Context) unstyled, (Context, AttributeSet?, Int, Int) or (Context, AttributeSet?,
 * Int) styled.
 */
object UnsupportedViewCreator {
    @JvmStatic
    fun createUnstyledView(context: Context, viewClass: Class<*>): View =
        viewClass.getConstructor(Context::class.java).newInstance(context) as View

    @JvmStatic
    fun createStyledView(viewClass: Class<*>, context: Context, defStyleAttr: Int, defStyleRes: Int): View =
        try {
            viewClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.java, Int::class.java)
                .newInstance(context, null, defStyleAttr, defStyleRes) as View
        } catch (e: NoSuchMethodException) {
            viewClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.java)
                .newInstance(context, null, defStyleAttr) as View
        }
}
