/*
 * Holds one shared AccelerateDecelerateInterpolator instance that dialog animations can reuse.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.animation.AccelerateDecelerateInterpolator;

public abstract class DialogAnimationHelper
{
  public static final AccelerateDecelerateInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
}
