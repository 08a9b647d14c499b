/*
 * A clickable, focusable list row for a contact, inflated from its item layout, which lets callers
 * react to taps on its edit control.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.YpayViewContactItemBinding
import com.yandex.yazeka.R

internal class ContactListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewContactItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val errorColor = resources.getColor(
        R.color.ypay_text_negative,
        context.theme
    )

    private val tertiaryColor = resources.getColor(
        R.color.ypay_text_secondary,
        context.theme
    )

    init {
        isClickable = true
        isFocusable = true
    }

    /**
     * Each call replaces the edit control's listener; passing null keeps a listener that does
     * nothing on click.
     */
    fun setOnEditClick(onClick: (() -> Unit)?) = binding.ypayEditHandler.setOnClickListener {
        onClick?.invoke()
    }
}
