/*
 * Moves companion views along with the render view during a horizontal animation that the base
 * class drives through progress callbacks. An optional stub view can be placed just above the
 * render view. When the island bottom bar feature is on, the bar is also shifted, by the negative
 * of the frame layout's translation. onProgressStarted sets things up by turning off clipping on
 * the bar's ancestors and inserting the stub, onProgressChanged tracks the translation at each
 * step, and endTranslationX resets translations and restores clipping. The stub is later removed
 * at once or faded out, and its on-screen time is recorded in a histogram.
 */
package com.yandex.browser.morda;

import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.ScreenFlashView$2;

import com.yandex.browser.config.Features;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.menu.DefaultMenuControllerRunnable;
import com.yandex.browser.render.RenderView;
import com.yandex.lib.islandbottombar.IslandBottomBarViewProvider;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import ru.yandex.mt.collections.Lists;

/**
 * Deactivation animation for vertical NTP pages. Optionally places a stub view next to the
 * render view while the animation runs and keeps the island bottom bar in place.
 */
public class VerticalsNtpDeactivationAnimationController
    extends NtpDeactivationAnimationController {

  public final AppCompatActivity activity;
  public final RenderView renderView;
  public final ViewGroup parentView;
  public final View stubView;

  public final boolean shouldAddStub;
  public final boolean isWeather;

  /**
   * When true, removeStubWithAnimation does nothing, so a second fade is not started on top of a
   * running one.
   */
  public boolean hidingAnimationInProgress;
  /**
   * Uptime in milliseconds when the stub was last inserted; zero means it was never inserted, and
   * removeStub then skips the histogram.
   */
  public long stubAddedTimestamp;
  /**
   * Null when the island bottom bar feature is off; otherwise contextName holds the bar view and
   * reporter holds the ancestors whose clipping was turned off and must be restored.
   */
  public final DivErrorsReporterImpl islandBottomBarTranslationHelper;

  public VerticalsNtpDeactivationAnimationController(
      final NtpDeactivationAnimationController$Delegate delegate,
      IslandBottomBarViewProvider islandBottomBarViewProvider,
      AppCompatActivity activity,
      RenderView renderView,
      boolean shouldAddStub,
      boolean isWeather) {
    super(delegate, activity, renderView);
    this.activity = activity;
    this.renderView = renderView;
    this.shouldAddStub = shouldAddStub;
    this.isWeather = isWeather;

    LayoutInflater layoutInflater = LayoutInflater.from(activity);
    DivErrorsReporterImpl helper = null;
    // Inflated without a parent, so its layout params come from the addView call in
    // onProgressStarted.
    stubView = layoutInflater.inflate(R.layout.vertical_page_stub, null);
    // The stub is added to the parent of the root layout, the same group that is searched for the
    // render view.
    parentView = (ViewGroup) activity.findViewById(R.id.bro_root_layout).getParent();

    if (Features.ISLAND_BOTTOM_BAR.isEnabled()) {
      View view = islandBottomBarViewProvider.getView();
      helper = new DivErrorsReporterImpl(0);
      helper.contextName = view;
      helper.reporter = new ArrayList<>();
    }
    islandBottomBarTranslationHelper = helper;

    if (shouldAddStub) {
      stubView.post(new DefaultMenuControllerRunnable(this, 2));
    }
  }

  @Override
  public void endTranslationX() {
    super.endTranslationX();

    if (islandBottomBarTranslationHelper != null) {
      ArrayList<?> clippedParents = (ArrayList<?>) islandBottomBarTranslationHelper.reporter;
      for (Object viewGroup : clippedParents) {
        ((ViewGroup) viewGroup).setClipChildren(true);
      }
      // Emptied after restoring, so the next start records a fresh set of ancestors.
      clippedParents.clear();
      ((View) islandBottomBarTranslationHelper.contextName).setTranslationX(0.0F);
    }

    if (shouldAddStub) {
      stubView.setTranslationX(0);
    }
  }

  @Override
  public final void onProgressChanged(float progress) {
    super.onProgressChanged(progress);

    if (islandBottomBarTranslationHelper != null) {
      // Offsets the frame layout's translation: a frame at 120 px gives the bar -120 px.
      float offset = -mFrameLayout.getTranslationX();
      ((View) islandBottomBarTranslationHelper.contextName).setTranslationX(offset);
    }

    if (shouldAddStub) {
      // The stub copies the render view's translation so both slide together.
      float offset = renderView.getTranslationX();
      stubView.setTranslationX(offset);
    }
  }

  @Override
  public final void onProgressStarted() {
    if (islandBottomBarTranslationHelper != null) {
      ArrayList<ViewGroup> clippedParents =
          (ArrayList<ViewGroup>) islandBottomBarTranslationHelper.reporter;
      // Drops entries left by a start that was not followed by endTranslationX.
      clippedParents.clear();
      // Disable clipping on every ancestor of the bar and remember them to restore later.
      for (ViewParent parent = ((View) islandBottomBarTranslationHelper.contextName).getParent();
           parent instanceof ViewGroup;
           parent = ((ViewGroup) parent).getParent()) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // Only ancestors that were clipping are recorded, so restoring never turns clipping on for
        // groups that had it off.
        if (viewGroup.getClipChildren()) {
          clippedParents.add(viewGroup);
          viewGroup.setClipChildren(false);
        }
      }
    }

    if (shouldAddStub) {
      // Removing first lets a repeated start re-add the stub; addView throws IllegalStateException
      // for a view that already has a parent.
      parentView.removeView(stubView);

      // The stub goes right after the render view so it draws above it (render view at index 2
      // gives the stub index 3); if the render view is not a child, index is -1 and the stub is
      // appended.
      int index = parentView.indexOfChild(renderView);
      if (index >= 0) {
        ++index;
      } else {
        index = parentView.getChildCount();
      }

      // -1 is MATCH_PARENT for both width and height.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
      parentView.addView(stubView, index, layoutParams);
      stubAddedTimestamp = SystemClock.uptimeMillis();
    }
  }

  public void removeStub() {
    if (shouldAddStub) {
      parentView.removeView(stubView);

      if (stubAddedTimestamp != 0) {
        Lists.recordTimesHistogram(
            SystemClock.uptimeMillis() - stubAddedTimestamp,
            "SearchApp.Verticals.StubShownTime");
      }
    }
  }

  public final void removeStubWithAnimation() {
    if (shouldAddStub && !hidingAnimationInProgress) {
      // Fades alpha from 1 to 0 over 500 ms.
      ObjectAnimator animator = ObjectAnimator.ofFloat(stubView, "alpha", 1.0F, 0.0F);
      animator.setDuration(500L); // 0.5 seconds duration
      animator.addListener(new ScreenFlashView$2(this, 9));
      animator.start();
    }
  }
}
