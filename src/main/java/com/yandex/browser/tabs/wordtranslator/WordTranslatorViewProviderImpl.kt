/*
 * Inflates the word translation button from a view stub in the phone root layout and styles its
 * label from the text_size and text_align parameters read through mWordTranslation. classId
 * decides two things: how the parent is held and which stub is inflated. With 0, the layout's view
 * group is used with the plain stub. Any other value casts the parent to a RootLayoutHolder and
 * inflates the redesign stub. translationTextView later looks the label up again by the same id.
 */
package com.yandex.browser.tabs.wordtranslator

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.base.utils.viewprovider.ViewProvider
import com.yandex.browser.config.Alice
import com.yandex.browser.ui.rootlayout.RootLayoutHolder
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.yazeka.R

class WordTranslatorViewProviderImpl(mParent: PhoneRootLayout, val mWordTranslation: Alice, val classId: Int) : BaseViewProvider(), ViewProvider {

    /**
     * Keeps the PhoneRootLayout itself only when classId is 1, otherwise its view group; doCreate
     * casts this field back to the type its branch expects.
     */
    val mParent: Any = if (classId == 1) mParent else mParent.viewGroup

    override fun doCreate(): View {
        when (classId) {
            0 -> {
                val mParent = mParent as ViewGroup
                val holder = mParent.findViewById<ViewStub>(R.id.bro_tab_word_translation_stub).inflate()
                val textView = holder.findViewById<TextView>(R.id.translator_tab_fab_text)
                // The integer text_size parameter becomes the float text size. text_align "left"
                // and "right" each map to their own alignment code, and any other value, including
                // an unknown one, falls to the third code.
                textView.textSize = mWordTranslation.getIntParam("text_size").toFloat()
                when (mWordTranslation.getStringEnumParam("text_align")) {
                    "left" -> textView.textAlignment = 2
                    "right" -> textView.textAlignment = 3
                    else -> textView.textAlignment = 4
                }
                return holder
            }
            else -> {
                val mParent = mParent as RootLayoutHolder
                // Same label styling as branch 0, but the stub is searched for under the holder's
                // view group instead of the stored parent.
                val holder = mParent.getViewGroup().findViewById<ViewStub>(R.id.bro_tab_word_translation_redesign_stub).inflate()
                val textView = holder.findViewById<TextView>(R.id.translator_tab_fab_text)
                textView.textSize = mWordTranslation.getIntParam("text_size").toFloat()
                when (mWordTranslation.getStringEnumParam("text_align")) {
                    "left" -> textView.textAlignment = 2
                    "right" -> textView.textAlignment = 3
                    else -> textView.textAlignment = 4
                }
                return holder
            }
        }
    }

    /**
     * Both branches look up the same id, so classId does not change which view is returned.
     */
    val translationTextView: TextView
        get() = when(classId) {
            0 -> findViewById(R.id.translator_tab_fab_text) as TextView
            else -> findViewById(R.id.translator_tab_fab_text) as TextView
        }
}
