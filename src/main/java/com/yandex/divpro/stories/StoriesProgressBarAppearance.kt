package com.yandex.divpro.stories

import android.graphics.drawable.Drawable

/**
 * Stories progress bar appearance settings.
 *
 *
 * @property cornerRadius progress bar corner radius
 * @property height progress bar height
 * @property spacing progress bar spacing
 * @property horizontalMargins right and left margins of progress bars
 * @property topMargin top margin of progress bars
 * @property color background color of progress bars
 * @property progressColor progress color of progress bars
 */
data class StoriesProgressBarAppearance(
  val cornerRadius: Int,
  val height: Int,
  val spacing: Int,
  val horizontalMargins: Int,
  val topMargin: Int,
  val tintHeight: Int,
  val color: Int,
  val progressColor: Int,
  val tint: Drawable?,
)
