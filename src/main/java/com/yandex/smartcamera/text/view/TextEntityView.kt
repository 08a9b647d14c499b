/*
 * A vertical list block for recognized text entities: it shows the first entity's icon and text,
 * plus a tappable "more" label when there are others, and tapping that label fills a second
 * container with one minimal text row for every entity. setEntityData binds the data, and each
 * row's click and long-click listeners pass its entity to the onClick and onLongClick callbacks.
 * applyTheme records the primary text color in themeTextColorRes, which later-built rows read, and
 * it also recolors rows already present, so theming works before or after the list is expanded.
 */
package com.yandex.smartcamera.text.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.forEach
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.util.getDimen
import com.yandex.yazeka.R

class TextEntityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val layoutInflater = LayoutInflater.from(context)

    /**
     * The layout views below are assigned once in init, after the layout is inflated into this
     * view.
     */
    private val firstEntityContainer: ViewGroup
    private val imageView: ImageView
    private val textView: TextView
    val showMoreTextView: TextView
    val moreEntitiesContainer: LinearLayout

    /**
     * Stays null until applyTheme runs; rows built before that keep the color from their layout.
     */
    var themeTextColorRes: Int? = null

    /**
     * Listeners read this property when a click happens, so setting it after setEntityData still
     * takes effect; a null value makes the click do nothing.
     */
    var onClick: ((entity: EntityUi) -> Unit)? = null
    var onLongClick: ((entity: EntityUi) -> Unit)? = null

    init {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        layoutInflater.inflate(R.layout.smartcamera_text_entity_layout, this)
        orientation = VERTICAL

        // Only the top and bottom padding are replaced by the dimension; the left and right
        // padding keep their current values.
        context.getDimen(R.dimen.smartcamera_bottom_sheet_text_mode_entity_padding).let {
            setPadding(paddingLeft, it, paddingRight, it)
        }

        firstEntityContainer = findViewById(R.id.first_entity_container)
        imageView = firstEntityContainer.findViewById(R.id.entity_icon)
        textView = firstEntityContainer.findViewById(R.id.entity_text)
        showMoreTextView = firstEntityContainer.findViewById(R.id.entity_show_more)
        showMoreTextView.setShowMoreAccessibilityInfo()
        moreEntitiesContainer = findViewById(R.id.entity_more_container)
    }

    private fun View.setShowMoreAccessibilityInfo() {
        // Announce the "show more" label as a button
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            // The super call keeps the default node info, and only the reported class name is
            // changed.
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    fun applyTheme(themeProvider: ThemeProvider) {
        themeTextColorRes = themeProvider.textAndIconsPrimary
        textView.setTextColor(themeProvider.textAndIconsPrimary)

        showMoreTextView.setTextColor(themeProvider.textAndIconsTertiary)
        // Index 2 of the relative compound drawables is the end drawable, so the arrow beside the
        // label gets the same tertiary tint as its text.
        showMoreTextView.compoundDrawablesRelative[2].setTint(themeProvider.textAndIconsTertiary)

        imageView.setBackgroundColor(themeProvider.fill6)
        imageView.imageTintList = ColorStateList.valueOf(themeProvider.textAndIconsPrimary)

        // The cast holds because the only children are the rows added by
        // switchToEntityActionsMode, each inflated as a TextView.
        moreEntitiesContainer.forEach { (it as TextView).setTextColor(themeProvider.textAndIconsPrimary) }
    }

    /**
     * An empty list returns at once and leaves whatever the view showed before unchanged.
     */
    fun setEntityData(entities: List<EntityUi>) {
        if (entities.isEmpty()) return

        val entityUi = entities.first()

        imageView.setImageResource(entityUi.iconResId)

        val text = entityUi.text
        textView.text = text
        // The listeners capture this entity, so a later call to setEntityData replaces them with
        // listeners for the new first entity.
        firstEntityContainer.setOnClickListener { onClick?.invoke(entityUi) }
        firstEntityContainer.setOnLongClickListener {
            onLongClick?.invoke(entityUi)
            // Returning true consumes the long press even when onLongClick is null.
            return@setOnLongClickListener true
        }
        // A new delegate replaces the previous one on every call, so accessibility services read
        // the current entity's text as the description.
        ViewCompat.setAccessibilityDelegate(textView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = entityUi.text
            }
        })

        val totalEntities = entities.size
        if (totalEntities > 1) {
            showMoreTextView.visibility = VISIBLE
            // The count excludes the first entity: for 3 entities the label is formatted with 2.
            showMoreTextView.text = context.getString(
                R.string.smartcamera_text_bottom_sheet_entities_block_more_format,
                entities.size - 1
            )
            showMoreTextView.setOnClickListener {
                // The listener captures the whole list, so the expanded view repeats the first
                // entity as its first row.
                switchToEntityActionsMode(entities)
            }
            // Returning here skips the line below that hides the label.
            return
        }
        showMoreTextView.visibility = GONE
    }

    private fun switchToEntityActionsMode(entities: List<EntityUi>) {
        // Clearing first means repeated expansions rebuild the rows instead of adding duplicates.
        moreEntitiesContainer
            .removeAllViews()
        entities.forEach { entity ->
            val entityView = layoutInflater.inflate(
                R.layout.smartcamera_text_entity_layout_minimal,
                moreEntitiesContainer,
                false
            ) as TextView
            entityView.apply {
                text = entity.text
                if (themeTextColorRes != null) {
                    // The !! is needed because Kotlin cannot smart-cast a mutable var property
                    // after a null check.
                    setTextColor(themeTextColorRes!!)
                }
                setOnClickListener { onClick?.invoke(entity) }
                setOnLongClickListener {
                    onLongClick?.invoke(entity)
                    return@setOnLongClickListener true
                }
            }
            moreEntitiesContainer.addView(entityView)
        }
        moreEntitiesContainer.visibility = VISIBLE
        // The label is hidden so the list cannot be expanded twice from the same state.
        showMoreTextView.visibility = GONE
    }
}
