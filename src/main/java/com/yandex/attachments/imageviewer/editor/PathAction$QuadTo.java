/*
 * An immutable quadratic-curve step that holds a control point (x1, y1) and an end point (x2, y2).
 * applyTo adds a quadTo to the given ExportablePath, which records it there as well, and equality
 * compares all four coordinates with Float.compare.
 */
package com.yandex.attachments.imageviewer.editor;

public final class PathAction$QuadTo extends PathAction {

  public final float x1;

  public final float y1;

  public final float x2;

  public final float y2;

  public PathAction$QuadTo(final float x1, final float y1, final float x2, final float y2) {
    super();
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  @Override
  public void
  applyTo(final ExportablePath path) {
    path.quadTo(this.x1, this.y1, this.x2, this.y2);
  }

  @Override
  public boolean
  equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PathAction$QuadTo)) {
      return false;
    }
    final PathAction$QuadTo quadTo = (PathAction$QuadTo) o;
    if (Float.compare(this.x1, quadTo.x1) != 0) {
      return false;
    }
    if (Float.compare(this.y1, quadTo.y1) != 0) {
      return false;
    }
    if (Float.compare(this.x2, quadTo.x2) != 0) {
      return false;
    }
    return Float.compare(this.y2, quadTo.y2) == 0;
  }

  @Override
  public int
  hashCode() {
    // This expands to ((h(x1) * 31 + h(y1)) * 31 + h(x2)) * 31 + h(y2), where h is Float.hashCode.
    // The order in which the fields are combined matters, so swapping the control point and the
    // end point gives a different hash.
    return Float.hashCode(this.y2) + (Float.hashCode(this.x2) + (Float.hashCode(this.y1) + Float.hashCode(this.x1) * 31) * 31) * 31;
  }

  @Override
  public String
  toString() {
    // For a control point (1, 2) and an end point (3, 4) this builds "Q1.0 2.0 3.0 4.0", with
    // spaces between the numbers but none after the final one.
    StringBuilder sb = new StringBuilder();
    sb.append("Q");
    sb.append(this.x1);
    sb.append(" ");
    sb.append(this.y1);
    sb.append(" ");
    sb.append(this.x2);
    sb.append(" ");
    sb.append(this.y2);
    return sb.toString();
  }
}
