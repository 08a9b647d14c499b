/*
 * Inflates a field row into the parent without attaching it, looks up its description, text input
 * and icon container, and rebuilds the icon row each time viewIcons is assigned, sending every
 * icon tap to the replaceable onIconClick handler.
 */
package com.yandex.browser.personaldata.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.getDrawable

import com.yandex.browser.personaldata.ui.view.`EditableTextView$Icon` as Icon
import com.yandex.yazeka.R

internal abstract class FieldView(parent: ViewGroup) {
    val context = parent.context
    /**
     * Inflated with attachToRoot false, so whoever owns the field must add container to the parent
     * itself.
     */
    @JvmField val container = LayoutInflater.from(context).inflate(
        R.layout.bro_personal_data_field_container,
        parent,
        false
    )

    @JvmField val view = container.findViewById<RelativeLayout>(R.id.bro_personal_data_field)
    @JvmField val descriptionView = view.findViewById<TextView>(R.id.bro_personal_data_field_description)
    @JvmField val textInputView = view.findViewById<EditText>(R.id.bro_personal_data_field_text)
    val iconsContainer = view.findViewById<ViewGroup>(R.id.bro_personal_data_field_icons_container)

    var viewIcons: List<Icon> = emptyList()
        set(value) {
            field = value

            // Old icon views are removed first, so each assignment replaces the row; an empty list
            // leaves it empty.
            iconsContainer.removeAllViews()
            val layoutInflater = LayoutInflater.from(context)
            field.map { icon ->
                (layoutInflater.inflate(
                    R.layout.bro_personal_data_field_icon,
                    iconsContainer,
                    false
                ) as ImageView).apply {
                    setImageDrawable(getDrawable(context, icon.imageRes))
                    contentDescription = context.getString(icon.description)
                    setOnClickListener {
                        // Reads onIconClick at tap time, so a handler assigned after viewIcons
                        // still receives the click.
                        onIconClick(icon)
                    }
                }
            }.forEach(iconsContainer::addView)
        }

    @JvmField var onIconClick: (Icon) -> Unit = {}

    fun setHeight() {
        val layoutParams = view.layoutParams
        // Height is changed only when the view already has layout params.
        layoutParams?.height = context.resources.getDimensionPixelSize(
            R.dimen.bro_personal_data_filled_field_height
        )
        view.layoutParams = layoutParams
    }
}
