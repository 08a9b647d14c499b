/*
 * Holds one class id that is fixed at construction. The class has no behaviour of its own.
 */
package com.yandex.smartcamera.search.detection.bubbleparser;

public final class DivBubbleParser {
  public final int classId;

  public DivBubbleParser(int classId) {
    this.classId = classId;
  }
}
