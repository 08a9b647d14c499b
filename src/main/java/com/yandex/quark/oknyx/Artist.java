package com.yandex.quark.oknyx;

import android.graphics.Paint;

/**
 * Element whose views are drawn and moved together.
 */
public interface Artist {
  /**
   * Sets visibility.
   *
   * @param artistVisible visibility state
   */
  void setVisible(boolean artistVisible);

  /**
   * Sets the size of the square to draw in.
   *
   * @param squareSizePx square size in pixels
   */
  void setSquareSize(float squareSizePx);

  /**
   * Sets rotation.
   *
   * @param rotationDegrees rotation in degrees
   */
  void setRotation(float rotationDegrees);

  /**
   * Sets alpha.
   *
   * @param alpha element alpha
   */
  void setAlpha(float alpha);

  /**
   * Sets translation.
   *
   * @param translationXPx horizontal translation
   * @param translationYPx vertical translation
   */
  void setTranslation(float translationXPx, float translationYPx);

  /**
   * Sets stroke width.
   *
   * @param strokeWidthPx stroke width in pixels
   */
  void setStrokeWidth(float strokeWidthPx);

  /**
   * Sets paint style.
   *
   * @param paintStyle style
   */
  void setPaintStyle(Paint.Style paintStyle);
}
