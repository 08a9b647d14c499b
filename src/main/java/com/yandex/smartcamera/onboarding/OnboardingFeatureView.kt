/*
 * Inflates an onboarding row with an icon, a title and a subtitle into this ConstraintLayout and
 * fills it from XML attributes. Setters can change each part later from resources. Each child view
 * is looked up by id on first access and then cached. The first of those accesses, in init, comes
 * only after the inflate that creates the views. The whole row is made focusable for screen
 * readers.
 */
package com.yandex.smartcamera.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.smartcam.compat.ApiHelperForP
import com.yandex.yazeka.R

internal class OnboardingFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  val titleView: TextView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById(R.id.smartcamera_screen_onboarding_feature_item_title)
  }
  val subtitleView: TextView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById(R.id.smartcamera_screen_onboarding_feature_item_subtitle)
  }
  val iconView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById(R.id.smartcamera_screen_onboarding_feature_item_icon)
  }

  init {
    // This inflate must run before any lazy view above is read, or the lookup would find no child
    // for its id.
    LayoutInflater.from(context).inflate(R.layout.smartcamera_screen_onboarding_feature_item, this)

    val style = context.obtainStyledAttributes(
        attrs, com.yandex.yazeka.R.styleable.OnboardingFeatureView, 0, 0)
    // Styleable indices: 0 icon, 1 subtitle, 2 title.
    titleView.text = style.getString(2)
    // A missing title or subtitle attribute gives null, which leaves the text empty.
    subtitleView.text = style.getString(1)
    // A missing icon attribute gives resource id 0, which is passed to setIcon as it is.
    setIcon(style.getResourceId(0, 0))
    // Recycled only after all three values are read, since the array must not be used once
    // recycled.
    style.recycle()

    ApiHelperForP.INSTANCE.setScreenReaderFocusable(this, true)
    isFocusable = true
  }

  fun setTitle(@StringRes titleResId: Int) {
    titleView.setText(titleResId)
  }

  fun setSubtitle(@StringRes textResId: Int) {
    subtitleView.setText(textResId)
  }

  fun setIcon(@DrawableRes drawableResId: Int) {
    iconView.setImageResource(drawableResId)
  }
}
