/*
 * Records each moveTo, lineTo and quadTo call as a PathAction in the public actions list while
 * still building the Android path. The drawing can then be written out as text by toString, or
 * replayed by calling applyTo of each recorded action on another ExportablePath. reset empties the
 * list and the geometry together. The other overridden builders throw
 * UnsupportedOperationException, so the path never silently gains curves or shapes that have no
 * matching entry in the list.
 */
package com.yandex.attachments.imageviewer.editor;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.ArrayList;

public final class ExportablePath extends android.graphics.Path {

  /**
   * Actions are appended in call order, and this list is what toString serializes and what a
   * replay walks. Calling an entry's applyTo on an ExportablePath also adds a new copy to that
   * path's own list.
   */
  public final ArrayList<PathAction> actions = new ArrayList<>();

  @Override
  public void
  moveTo(final float x, final float y) {
    final PathAction$MoveTo action = new PathAction$MoveTo(x, y);
    // Each supported override first appends to actions and then calls the Android implementation,
    // so the record and the geometry grow together, one step at a time.
    actions.add(action);
    super.moveTo(x, y);
  }

  @Override
  public void
  quadTo(final float x1, final float y1, final float x2, final float y2) {
    // Following Android's quadTo convention, x1, y1 is the control point and x2, y2 is the end
    // point.
    final PathAction$QuadTo action = new PathAction$QuadTo(x1, y1, x2, y2);
    actions.add(action);
    super.quadTo(x1, y1, x2, y2);
  }

  @Override
  public void
  lineTo(final float x, final float y) {
    final PathAction$LineTo action = new PathAction$LineTo(x, y);
    actions.add(action);
    super.lineTo(x, y);
  }

  @Override
  public void
  reset() {
    // Clearing the record together with super.reset means toString and any replay are empty once
    // the geometry is gone; an empty list gives an empty string.
    actions.clear();
    super.reset();
  }

  @Override
  public String
  toString() {
    // For moveTo(1, 2) followed by lineTo(3, 4) this builds "M1.0 2.0L3.0 4.0". Each action
    // supplies its own letter prefix, and nothing separates one action from the next.
    final StringBuilder stringBuilder = new StringBuilder();
    for (final PathAction action : actions) {
      stringBuilder.append(action.toString());
    }
    return stringBuilder.toString();
  }

  @Override
  public void
  cubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
    // This and every later override throw UnsupportedOperationException. The path therefore
    // refuses cubic curves, arcs, rectangles, ovals, circles, relative moves, appended paths and
    // matrix transforms, instead of drawing something the actions list would not contain.
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addPath(final Path path) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  arcTo(
      final float left,
      final float top,
      final float right,
      final float bottom,
      final float startAngle,
      final float sweepAngle,
      final boolean forceMoveTo
  ) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addArc(final RectF rectF, final float startAngle, final float sweepAngle) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addRect(final float left, final float top, final float right, final float bottom, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  rLineTo(final float dx, final float dy) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addOval(final RectF rectF, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addRoundRect(final float left, final float top, final float right, final float bottom, final float[] floats, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addRoundRect(final float left, final float top, final float right, final float bottom, final float rx, final float ry, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  rCubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  transform(final Matrix matrix, final Path path) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addRect(final RectF rectF, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  rMoveTo(final float dx, final float dy) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addRoundRect(final RectF rectF, final float rx, final float ry, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addRoundRect(final RectF rectF, final float[] floats, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addCircle(final float x, final float y, final float radius, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addOval(final float left, final float top, final float right, final float bottom, final Direction direction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addPath(final Path path, final float dx, final float dy) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  arcTo(final RectF rectF, final float startAngle, final float sweepAngle) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  arcTo(final RectF rectF, final float startAngle, final float sweepAngle, final boolean forceMoveTo) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addArc(final float left, final float top, final float right, final float bottom, final float startAngle, final float sweepAngle) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  addPath(final Path path, final Matrix matrix) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  transform(final Matrix matrix) {
    // Transforming in place would move the geometry but leave the recorded coordinates unchanged,
    // so this call is refused like the rest.
    throw new UnsupportedOperationException();
  }

  @Override
  public void
  rQuadTo(final float dx1, final float dy1, final float dx2, final float dy2) {
    throw new UnsupportedOperationException();
  }
}
