/*
 * An immutable straight-line step. applyTo adds a lineTo to the given ExportablePath, which
 * records it there as well; equals, hashCode and toString are all based on x and y.
 */
package com.yandex.attachments.imageviewer.editor;

public final class PathAction$LineTo extends PathAction {

  public final float x;

  public final float y;

  public PathAction$LineTo(final float x, final float y) {
    super();
    this.x = x;
    this.y = y;
  }

  @Override
  public void
  applyTo(final ExportablePath path) {
    path.lineTo(this.x, this.y);
  }

  @Override
  public boolean
  equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PathAction$LineTo)) {
      return false;
    }
    final PathAction$LineTo lineTo = (PathAction$LineTo) o;
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
    // equals consistent with Float.hashCode.
    if (Float.compare(this.x, lineTo.x) != 0) {
      return false;
    }
    return Float.compare(this.y, lineTo.y) == 0;
  }

  @Override
  public int
  hashCode() {
    return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
  }

  @Override
  public String
  toString() {
    // For the point (3, 4) this yields "L3.0 4.0".
    return "L" + this.x + " " + this.y;
  }
}
