/*
 * Base holder for a balloon view placed next to a detected object. The constructor finds the
 * content container and four pointer images, sets the alignment to BOTTOM and forwards clicks on
 * the whole root view. bind shows the view, hides every pointer, then uses the current alignment
 * to pick the root's animation direction and the one pointer that faces the anchor, and applies
 * the theme when the feature is on. move uses the same alignment to translate the root so the
 * pointer side sits on a given point. Subclasses supply the content container whose background
 * applyTheme tints.
 */
package com.yandex.smartcamera.search.view.balloon;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcamera.search.detection.DetectedObject;
import com.yandex.smartcamera.search.detection.online.BalloonAlignment;
import com.yandex.smartcamera.search.info.ObjectInfo;
import com.yandex.yazeka.R;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class BalloonViewHolder {

    public final View view;

    public final FrameLayout container;

    public final ImageView leftPointer;
    public final ImageView topPointer;
    public final ImageView rightPointer;
    public final ImageView bottomPointer;

    public final BalloonViewHolder$ClickListener clickListener;
    public final ThemeProvider themeProvider;
    /**
     * Read by both bind and move, so set it before calling them or the pointer, animation and
     * placement will not match. Starts as BOTTOM.
     */
    public BalloonAlignment alignment;
    /**
     * bind resets it to null each time.
     */
    public String accessibilityText;

    public BalloonViewHolder(
            View view,
            BalloonViewHolder$ClickListener clickListener,
            ThemeProvider themeProvider)
    {
        this.view = view;
        this.clickListener = clickListener;
        this.themeProvider = themeProvider;

        container = (FrameLayout) view.findViewById(R.id.balloon_layout_container);

        leftPointer = (ImageView) view.findViewById(R.id.left_pointer);
        topPointer = (ImageView) view.findViewById(R.id.top_pointer);
        rightPointer = (ImageView) view.findViewById(R.id.right_pointer);
        bottomPointer = (ImageView) view.findViewById(R.id.bottom_pointer);

        this.alignment = BalloonAlignment.BOTTOM;

        // The click target is the whole root view, not just the content container.
        view.setOnClickListener(v -> clickListener.onClicked());
    }

    public void bind(
            DetectedObject detectedObject,
            @SuppressWarnings("unused") ObjectInfo objectInfo)
    {
        this.accessibilityText = null;

        view.setVisibility(View.VISIBLE);

        // All four pointers are hidden first so a reused holder whose alignment changed keeps no
        // stale pointer visible.
        leftPointer.setVisibility(View.GONE);
        topPointer.setVisibility(View.GONE);
        rightPointer.setVisibility(View.GONE);
        bottomPointer.setVisibility(View.GONE);

        BalloonContainer.AnimationDirection animationDirection;
        // UNKNOWN animates UP like TOP. The root view must be a BalloonContainer for the cast after
        // this switch, or ClassCastException is thrown.
        switch (alignment) {
            case LEFT:
                animationDirection = BalloonContainer.AnimationDirection.TO_LEFT;
                break;
            case TOP:
                animationDirection = BalloonContainer.AnimationDirection.UP;
                break;
            case RIGHT:
                animationDirection = BalloonContainer.AnimationDirection.TO_RIGHT;
                break;
            case BOTTOM:
                animationDirection = BalloonContainer.AnimationDirection.DOWN;
                break;
            case UNKNOWN:
                animationDirection = BalloonContainer.AnimationDirection.UP;
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }

        ((BalloonContainer) view).setAnimationDirection(animationDirection);

        // Every bind resets the container to zero padding, dropping any padding set earlier.
        container.setPadding(0, 0, 0, 0);

        // The pointer faces the anchor, opposite the balloon: LEFT shows the right pointer, BOTTOM
        // the top one. UNKNOWN shows none.
        switch (alignment) {
            case LEFT:
                rightPointer.setVisibility(View.VISIBLE);
                break;
            case TOP:
                bottomPointer.setVisibility(View.VISIBLE);
                break;
            case RIGHT:
                leftPointer.setVisibility(View.VISIBLE);
                break;
            case BOTTOM:
                topPointer.setVisibility(View.VISIBLE);
                break;
            case UNKNOWN:
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }

        // Tints are only set when the feature is on; nothing here clears tints left by an earlier
        // themed bind.
        if (themeProvider.getFeatureEnabled()) {
            applyTheme();
        }
    }

    /**
     * Tints the content container's background, when it has one, and all four pointers with the
     * same tertiary background colour; subclasses call this first and add their own colours.
     */
    public void applyTheme() {
        final Drawable background = getBalloonContentContainer().getBackground();
        if (background != null) {
            background.setTint(themeProvider.getBackgroundTetriary());
        }
        leftPointer.setImageTintList(ColorStateList.valueOf(themeProvider.getBackgroundTetriary()));
        topPointer.setImageTintList(ColorStateList.valueOf(themeProvider.getBackgroundTetriary()));
        rightPointer.setImageTintList(ColorStateList.valueOf(themeProvider.getBackgroundTetriary()));
        bottomPointer.setImageTintList(ColorStateList.valueOf(themeProvider.getBackgroundTetriary()));
    }

    /**
     * Translates the root view so its pointer side touches point, given as {x, y} in the view's
     * translation coordinates, rounded to whole pixels. Example: BOTTOM, width 200, point (500,
     * 300) gives translation (400, 300), so the balloon hangs centred below the point.
     */
    public final void move(final float[] point) {
        View balloonContentContainer = view;
        switch (alignment) {
            case LEFT:
                // LEFT puts the balloon's right edge at x, vertically centred on y.
                balloonContentContainer.setTranslationX(
                        (float) Math.rint(point[0] - balloonContentContainer.getWidth()));
                // Height is halved with integer division: height 101 and y 300 give 300 - 50 =
                // 250.
                balloonContentContainer.setTranslationY(
                        (float) Math.rint(point[1] - balloonContentContainer.getHeight() / 2));
                break;
            case TOP:
                balloonContentContainer.setTranslationX(
                        (float) Math.rint(point[0] - balloonContentContainer.getWidth() / 2f));
                balloonContentContainer.setTranslationY(
                        (float) Math.rint(point[1] - balloonContentContainer.getHeight()));
                break;
            case RIGHT:
                // RIGHT puts the balloon's left edge at x, vertically centred on y.
                balloonContentContainer.setTranslationX((float) Math.rint(point[0]));
                balloonContentContainer.setTranslationY(
                        (float) Math.rint(point[1] - balloonContentContainer.getHeight() / 2));
                break;
            case BOTTOM:
                balloonContentContainer.setTranslationX(
                        (float) Math.rint(point[0] - balloonContentContainer.getWidth() / 2f));
                balloonContentContainer.setTranslationY((float) Math.rint(point[1]));
                break;
            // UNKNOWN leaves the translation from the last move in place.
            case UNKNOWN:
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }
    }

    public abstract View getBalloonContentContainer();
}
