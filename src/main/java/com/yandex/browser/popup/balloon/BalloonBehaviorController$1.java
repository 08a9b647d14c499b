/*
 * Runs one of many unrelated actions when a layout change is reported, chosen by the integer given
 * at construction, and casts the two held objects to whatever types that branch needs. Every
 * branch first removes this listener from a view, either the callback's view or the held one, and
 * then acts. The branches show balloons, schedule actions only when a view is visible enough,
 * resume a coroutine, start tutorial rotation, set gesture exclusion, set up a crop rectangle,
 * place a popup and correct horizontal overlap. Branch 16 can hand off to the default branch by
 * registering a new instance with id 17 on another view.
 */
package com.yandex.browser.popup.balloon;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.camera.core.LoggerApp;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.evraro.cookies.PropertyKt;
import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.tutorial.pages.TutorialPagerRotationController;
import com.yandex.browser.tutorial.pages.TutorialPagerView;
import com.yandex.browser.tutorial.pages.TutorialPagerViewProvider;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView;
import com.yandex.feedback.databinding.FeedbackFormRootBinding;
import com.yandex.smartcam.compat.ApiHelperForQ;
import com.yandex.smartcam.view.ScalableLayout;
import com.yandex.smartcamera.homework.tracking.CarriageSelectionBootstrapper;
import com.yandex.smartcamera.multiplatform.feedback.FeedbackFeatureController;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.search.view.CropViewV2;

import com.yandex.smartcamera.search.view.balloon.BalloonViewHolder;
import com.yandex.smartcamera.search.view.layers.SearchBalloonLayer;
import com.yandex.smartcamera.search2.realtime.view.SearchV2BalloonLayer;
import com.yandex.yazeka.R;


import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.future.FutureKt$setupCancellation$1;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.yandex.searchplugin.dialog.ui.alicev2.AliceV2ToolbarController;

public final class BalloonBehaviorController$1 implements View.OnLayoutChangeListener {
    /**
     * Selects the branch in onLayoutChange; every value other than 0–14 and 16 takes the default
     * branch, which expects a View and a LinearLayout.
     */
    public final int classId;
    /**
     * Not necessarily a View: each branch casts it to its own type, such as a controller, layer or
     * layout.
     */
    public final Object anchorView;
    /**
     * Secondary argument, cast per branch (runnable, continuation, animator, rect list, point
     * array and so on); a mismatched type throws ClassCastException only when the layout fires.
     */
    public final Object extra;

    public BalloonBehaviorController$1(int classId, Object anchorView, Object extra) {
        this.classId = classId;
        this.anchorView = anchorView;
        this.extra = extra;
    }

    /**
     * Same assignments as the Object overload, so callers can pass a View directly.
     */
    public BalloonBehaviorController$1(int classId, View anchorView, Object extra) {
        this.classId = classId;
        this.anchorView = anchorView;
        this.extra = extra;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (classId) {
            case 0:
                ((View) anchorView).removeOnLayoutChangeListener(this);
                ((NotificationBarController) extra).showBalloonIfNeeded();
                break;
            case 1:
                view.removeOnLayoutChangeListener(this);
                View view2 = (View) anchorView;
                // percentage of the view area that is visible on screen
                int i9 = 0;
                if (view2.isShown()) {
                    Rect rect = new Rect();
                    if (view2.getGlobalVisibleRect(rect)) {
                        i9 = (rect.height() * rect.width()) * 100;
                        int width = view2.getWidth();
                        i9 /= view2.getHeight() * width;
                    }
                }
                if (i9 >= 50) {
                    // At least half visible: the wrapped runnable goes through the visibility
                    // runnable after 800 ms; below 50 nothing is scheduled, and because the
                    // listener is already removed there is no retry.
                    view2.postDelayed(new BalloonBehaviorController$VisibilityActionRunnable(view2, (Runnable) extra), 800L);
                    break;
                }
                break;
            case 2:
                ((View) anchorView).removeOnLayoutChangeListener(this);
                ((CancellableContinuation) extra).resumeWith(Unit.INSTANCE);
                break;
            case 3:
                ((TutorialPagerView) ((TutorialPagerViewProvider) anchorView).getView()).removeOnLayoutChangeListener(this);
                TutorialPagerRotationController tutorialPagerRotationController = (TutorialPagerRotationController) extra;
                // Marks the pager ready and adds the animator observer before rotation starts, so
                // the observer is in place for the first animation.
                tutorialPagerRotationController.isViewReady = true;
                ((SingleIteratorObserverList) tutorialPagerRotationController.pagerViewController.animator).addObserver(new DataCleaner$$ExternalSyntheticLambda0(tutorialPagerRotationController, 13));
                tutorialPagerRotationController.startRotation();
                break;
            case 4:
                view.removeOnLayoutChangeListener(this);
                ImageView imageView = (ImageView) extra;
                PropertyKt.drawAndSet((View) anchorView, imageView);
                break;
            case 5:
                view.removeOnLayoutChangeListener(this);
                DivRecyclerView divRecyclerView = (DivRecyclerView) anchorView;
                // Installs the held animator only when the list has none, so an animator set in
                // the meantime is kept.
                if (divRecyclerView.getItemAnimator() == null) {
                    divRecyclerView.setItemAnimator((RecyclerView.ItemAnimator) extra);
                }
                break;
            case 6:
                view.removeOnLayoutChangeListener(this);
                // Recalculates the feedback form guidelines once the layout has produced real
                // sizes.
                DialogInfoProvider._access$recalculateGuidelines((DialogInfoProvider) anchorView, (FeedbackFormRootBinding) extra);
                break;
            case 7:
                view.removeOnLayoutChangeListener(this);
                ScalableLayout scalableLayout = (ScalableLayout) anchorView;
                // Height left visible: total height minus the bottom offset and the current
                // scroll. Example: 1000 − 200 − 0 = 800; a point at y = 900 exceeds it by 100, so
                // the offset animates to 100 + yOffset.
                float height = ((scalableLayout.getHeight() - scalableLayout.offsetBottom) - scalableLayout.getScrollOffset());
                // Only the first point of the array is checked.
                float f10 = ((PointF[]) extra)[0].y;
                if (f10 > height) {
                    ScalableLayout._access$animateOffset(scalableLayout, (f10 - height) + scalableLayout.yOffset);
                    break;
                }
                break;
            case 8:
                view.removeOnLayoutChangeListener(this);
                ApiHelperForQ.INSTANCE.setGestureExclusionRects((ScalableLayout) anchorView, (ArrayList) extra);
                break;
            case 9:
                view.removeOnLayoutChangeListener(this);
                // Same as the branch above, but applies the prepared rect list to the tracking
                // view.
                ApiHelperForQ.INSTANCE.setGestureExclusionRects(((CarriageSelectionBootstrapper) anchorView).trackingView, (ArrayList) extra);
                break;
            case 10:
                view.removeOnLayoutChangeListener(this);
                ComposeView composeView = (ComposeView) anchorView;
                // Content is set only after the first layout, with the composable built from the
                // feedback controller.
                composeView.setContent(new ComposableLambdaImpl(815590805, true, new FutureKt$setupCancellation$1((FeedbackFeatureController) extra, 17)));
                break;
            case 11:
                view.removeOnLayoutChangeListener(this);
                PromoViewControllerImpl promoViewControllerImpl = (PromoViewControllerImpl) anchorView;
                View view3 = (View) ((Lazy) promoViewControllerImpl.promoViewDependencies.bottomViewConstraint$delegate).getValue();
                int bottom = view3.getBottom();
                PopupWindow popupWindow = promoViewControllerImpl.promoPopupWindow;
                if (popupWindow != null) {
                    // Centres the popup (gravity 17 is Gravity.CENTER) with a y offset of
                    // (constraint top + this view's height) / 2 minus constraint bottom / 2, each
                    // half truncated. Example: top 100, height 400, bottom 300 gives 250 − 150 =
                    // 100. Nothing is shown when there is no popup window.
                    popupWindow.showAtLocation((Div2View) extra, 17, 0, ((view3.getTop() + view.getHeight()) / 2) - (bottom / 2));
                    break;
                }
                break;
            case 12:
                view.removeOnLayoutChangeListener(this);
                CropViewV2 cropViewV2 = (CropViewV2) anchorView;
                // Live reference to the view's crop rect, so the set() below changes the view's
                // state directly.
                RectF rectF = cropViewV2.cropRect;
                // A copy, so that enlarging and constraining never alter cropBoundsRect; a
                // non-null drawing node replaces it with the node's rect.
                RectF rectF2 = new RectF(cropViewV2.cropBoundsRect);
                CropViewV2.CropDrawingNode cropDrawingNode = (CropViewV2.CropDrawingNode) extra;
                if (cropDrawingNode != null) {
                    rectF2.set(cropDrawingNode.rect);
                }
                CropViewV2._access$enlargeIfNeeded(cropViewV2, rectF2);
                cropViewV2.constrain(rectF2);
                // Only an empty crop rect is filled in and reported as changed; an existing
                // selection is kept and only redrawn.
                if (rectF.isEmpty()) {
                    rectF.set(rectF2);
                    cropViewV2.updateAndInvalidate(cropDrawingNode, true);
                    cropViewV2.handleCropChanged(1);
                } else {
                    cropViewV2.invalidate();
                }
                break;
            case 13:
                view.removeOnLayoutChangeListener(this);
                // Moves the current balloon to the given coordinates if one exists; the v2 layer
                // branch below does the same.
                BalloonViewHolder balloonViewHolder = ((SearchBalloonLayer) anchorView).currentViewHolder;
                if (balloonViewHolder != null) {
                    balloonViewHolder.move((float[]) extra);
                    break;
                }
                break;
            case 14:
                view.removeOnLayoutChangeListener(this);
                BalloonViewHolder balloonViewHolder2 = ((SearchV2BalloonLayer) anchorView).currentViewHolder;
                if (balloonViewHolder2 != null) {
                    balloonViewHolder2.move((float[]) extra);
                    break;
                }
                break;
            // Kind 15 (relative scaffold padding) moved to flex.feature.divkit.scaffold.DivkitScaffoldController$RelativePaddingListener.
            case 16:
                LinearLayout linearLayout = (LinearLayout) extra;
                view.removeOnLayoutChangeListener(this);
                // Toolbar icon container that the view must not overlap.
                View findViewById = ((AliceV2ToolbarController) anchorView).toolbarView.findViewById(R.id.dialog_toolbar_icons);
                boolean isActuallyLaidOut = LoggerApp.isActuallyLaidOut(findViewById);
                // When the icons are laid out and no layout is pending, overlap is the view's
                // right edge in toolbar terms (its x + container x + width) minus the icons' x.
                // Example: 10 + 100 + 60 − 150 = 20 shifts the view left by 20; zero or less
                // leaves it unchanged.
                if (isActuallyLaidOut && !findViewById.isLayoutRequested()) {
                    float x10 = view.getX() + linearLayout.getX() + view.getWidth() - findViewById.getX();
                    if (x10 > 0.0f) {
                        view.setTranslationX(-x10);
                        break;
                    }
                } else {
                    // Otherwise it waits for the icons' next layout with id 17, which reaches the
                    // default branch with the roles swapped: there the callback's view is the
                    // icons and anchorView is the view to shift.
                    findViewById.addOnLayoutChangeListener(new BalloonBehaviorController$1(17, view, linearLayout));
                    break;
                }
                break;
            default:
                view.removeOnLayoutChangeListener(this);
                float x11 = ((LinearLayout) extra).getX();
                View view4 = (View) anchorView;
                // Same overlap formula as branch 16, computed once the icons have been laid out.
                float x12 = view4.getX() + x11 + view4.getWidth() - view.getX();
                if (x12 > 0.0f) {
                    view4.setTranslationX(-x12);
                    break;
                }
                break;
        }
    }
}
