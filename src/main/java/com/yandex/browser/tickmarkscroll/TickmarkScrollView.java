/*
 * Custom view that holds a list of Tickmark objects and two paints for active and inactive marks,
 * and tracks the vertical position of touches on itself. Each constructor registers the view as
 * its own touch listener, so onTouch receives its gestures and keeps lastTouchedY current.
 */
package com.yandex.browser.tickmarkscroll;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TickmarkScrollView extends View implements View.OnTouchListener {

  /**
   * Both paints are static and shared by every instance, so a color set through one view applies
   * to all others; the static block sets the defaults to red and green.
   */
  public static final Paint inActivePaint = new Paint();
  public static final Paint activePaint = new Paint();

  /**
   * getTickmarks returns this same list, so callers edit it in place, and nothing here invalidates
   * the view after such edits.
   */
  public final ArrayList<Tickmark> tickmarks = new ArrayList<>();

  public TickmarkScrollView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    setOnTouchListener(this);
  }

  public TickmarkScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOnTouchListener(this);
  }

  public TickmarkScrollView(final Context context) {
    super(context);
    setOnTouchListener(this);
  }

  static {
    inActivePaint.setColor(Color.RED);
    activePaint.setColor(Color.GREEN);
  }

  @SuppressWarnings("unused")
  public void setInActiveColor(final int color) {
    inActivePaint.setColor(color);
  }

  @SuppressWarnings("unused")
  public void setActiveColor(final int color) {
    activePaint.setColor(color);
  }

  public Tickmark getActiveTickmark() {
    return null;
  }

  @SuppressWarnings("unused")
  public void setActiveTickmark(final Tickmark tickmark) {
    invalidate();
  }

  public List<Tickmark> getTickmarks() {
    return tickmarks;
  }

  @SuppressWarnings("unused")
  public void setListener(final ITickmarkScrollViewListener listener) {
  }

  @Override
  public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    final Iterator<Tickmark> iterator = tickmarks.iterator();
    if (iterator.hasNext()) {
      throw TLocalIoTSource$$ExternalSyntheticOutline0.m(iterator);
    }
  }

  @Override
  public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public float lastTouchedY;
  /**
   * Field initializers run after the super constructor, so getContext() is already set here; the
   * value is the platform touch slop in pixels.
   */
  public final float epsilon = ViewConfiguration.get(getContext()).getScaledTouchSlop();

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      lastTouchedY = event.getY();
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      // Moves within the slop are ignored: with a slop of 8 and a last Y of 100, a move to 105
      // keeps 100, while a move to 110 records 110.
      if (Math.abs(lastTouchedY - event.getY()) > epsilon) {
        lastTouchedY = event.getY();
      }
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      lastTouchedY = -1;
    }
    // Returning true consumes every event, so the view keeps receiving the rest of each gesture
    // after the down.
    return true;
  }
}
