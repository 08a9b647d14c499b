/*
 * Sides on which a detection balloon can be placed. OnlineDetectorAnswerAdapter maps server names
 * onto these values.
 */
package com.yandex.smartcamera.search.detection.online;

public enum BalloonAlignment {
  LEFT,
  TOP,
  RIGHT,
  BOTTOM,
  UNKNOWN
}
