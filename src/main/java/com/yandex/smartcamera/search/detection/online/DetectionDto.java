/*
 * Immutable holder for one detection as OnlineDetectorAnswerAdapter reads it from the online
 * detector JSON, before any coordinate is scaled. The box, center and realCenter fields hold
 * coordinates relative to the image, and balloonAlignment stays a raw string until the adapter
 * maps it to BalloonAlignment.
 */
package com.yandex.smartcamera.search.detection.online;

import com.yandex.smartcam.detection.Box;

public final class DetectionDto {
  final public String id;
  final public Box box;
  /**
   * The arrays are stored as passed, with no copy, so changing the caller's array later also
   * changes this object.
   */
  final public float[] center;
  final public float[] realCenter;
  /**
   * Filled from the JSON "detector_score" value, which is narrowed from double to float.
   */
  final public float classProb;
  final public int classId;
  final public String className;
  final public String detector;
  final public boolean isMain;
  final public boolean isVisible;
  final public boolean trySearch;
  /**
   * Read with Event.getStringOrNull. The adapter treats null, or any name it does not recognise,
   * as BOTTOM.
   */
  final public String balloonAlignment;
  final public String cbirId;
  /**
   * False when the JSON has no "ghost" key.
   */
  final public boolean isGhost;

  public DetectionDto(
      String id,
      Box box,
      float[] center,
      float[] realCenter,
      float classProb,
      int classId,
      String className,
      String detector,
      boolean isMain,
      boolean isVisible,
      boolean trySearch,
      String balloonAlignment,
      String cbirId,
      boolean isGhost) {
    this.id = id;
    this.box = box;
    this.center = center;
    this.realCenter = realCenter;
    this.classProb = classProb;
    this.classId = classId;
    this.className = className;
    this.detector = detector;
    this.isMain = isMain;
    this.isVisible = isVisible;
    this.trySearch = trySearch;
    this.balloonAlignment = balloonAlignment;
    this.cbirId = cbirId;
    this.isGhost = isGhost;
  }
}
