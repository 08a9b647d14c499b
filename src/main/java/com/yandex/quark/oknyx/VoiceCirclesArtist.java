/*
 * Adapts an artist interface to two unrelated jobs, chosen by the constructor's variant argument.
 * Variants 0 and 1 build an additive-blend Paint, a PointF centre, a list for circles and a
 * blurred-circle drawer, and the setters then adjust that paint and centre together with size and
 * visible. Variant 2 reuses the same fields to hold an observer list, a scroll offset forwarder, a
 * gesture listener and, in mainPaint, the attached WebContents. onWebContentsSet moves the
 * listeners between WebContents and stores the scroll Y offset in size. The Paint and PointF
 * setters cast their fields, so they only work on variants 0 and 1.
 */
package com.yandex.quark.oknyx;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.tabs.ScrollOffsetForwarder;

import androidx.core.math.MathUtils;

import java.util.ArrayList;

import kotlin.math.MathKt;

import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;
import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class VoiceCirclesArtist implements com.yandex.alicekit.core.artist.Artist, Artist {
    private static final int BLUR_RADIUS = 16;

    public float size;
    public boolean visible;
    /**
     * Selects the behaviour of this instance: 0 and 1 paint circles (with blur drawer modes 0 and 1),
     * 2 tracks the scroll offset of the attached WebContents.
     */
    public final int variant;
    public final Object center;
    public Object mainPaint;
    public final Object circles;
    public final Object blurredCircleDrawer;

    public VoiceCirclesArtist(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1: {
                center = new PointF();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // ADD mode sums colour channels, so where circles overlap the result gets
                // brighter, clipped at full intensity.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                mainPaint = paint;
                circles = new ArrayList<>();
                blurredCircleDrawer = new BlurredCircleDrawer(1, BLUR_RADIUS);
                // -1 is 0xFFFFFFFF, opaque white, which is the starting colour until setColor or
                // setShader changes it.
                setColor(-1);
                return;
            }
            // mainPaint is left null here, and onWebContentsSet treats null as having no
            // WebContents attached yet.
            case 2:
                center = new SingleIteratorObserverList();
                circles = new ScrollOffsetForwarder(this);
                blurredCircleDrawer = new SelectPopupDropdown$3(this, 6);
                return;
            default: {
                center = new PointF();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                mainPaint = paint;
                circles = new ArrayList<>();
                blurredCircleDrawer = new BlurredCircleDrawer(0, BLUR_RADIUS);
                setColor(-1);
                return;
            }
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // Maps 0..1 to 0..255: 0.5 gives 127.5, which rounds to 128, and inputs above 1 or below 0
        // are clamped to 255 or 0.
        final int alphaInt = MathUtils.clamp(MathKt.roundToInt(alpha * 255), 0, 255);
        ((Paint) mainPaint).setAlpha(alphaInt);
    }

    /**
     * Adds to the current centre rather than replacing it, so repeated calls accumulate until
     * setCenter resets it.
     */
    @Override
    public void setTranslation(float dx, float dy) {
        PointF center = (PointF) this.center;
        center.x += dx;
        center.y += dy;
    }

    public void setCenter(int x, int y) {
        ((PointF) center).set(x, y);
    }

    @Override
    public void setRotation(float rotation) {

    }

    @Override
    public void setSquareSize(float size) {
        this.size = size;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setShader(LinearGradient shader) {
        ((Paint) mainPaint).setShader(shader);
    }

    @Override
    public void setColor(int color) {
        ((Paint) mainPaint).setColor(color);
    }

    @Override
    public void setPaintStyle(Paint.Style style) {
        ((Paint) mainPaint).setStyle(style);
    }

    @Override
    public void setStrokeWidth(float width) {
        ((Paint) mainPaint).setStrokeWidth(width);
    }

    /**
     * In the scroll-tracking variant, mainPaint holds the attached WebContents, circles the scroll
     * offset listener and blurredCircleDrawer the gesture listener.
     */
    public void onWebContentsSet(WebContents nativeWebContents) {
        SwipeRefreshHandler$$ExternalSyntheticLambda2 managerFactory = SandboxConfiguration.INSTANCE;
        ScrollOffsetForwarder scrollOffsetListener = (ScrollOffsetForwarder) circles;
        SelectPopupDropdown$3 gestureListener = (SelectPopupDropdown$3) blurredCircleDrawer;
        WebContents webContents = (WebContents) mainPaint;
        // Re-attaching the same WebContents does nothing, so the listeners are never added to one
        // manager twice.
        if (nativeWebContents == webContents) return;
        if (webContents != null) {
            GestureListenerManagerImpl manager = (GestureListenerManagerImpl) webContents.getOrSetUserData(GestureListenerManagerImpl.class,
                    managerFactory);
            boolean removed = manager.mScrollOffsetClients.removeObserver(scrollOffsetListener);
            // The update frequency is only recomputed when the manager has a native counterpart (a
            // non-zero handle) and the observer set actually changed.
            if (manager.mNativeGestureListenerManager != 0L && removed) {
                manager.updateRootScrollOffsetUpdateFrequency();
            }
            manager.removeListener(gestureListener);
        }
        ((VoiceCirclesArtist) gestureListener.this$0).visible = false;
        if (nativeWebContents != null) {
            GestureListenerManagerImpl manager = (GestureListenerManagerImpl) nativeWebContents.getOrSetUserData(GestureListenerManagerImpl.class,
                    managerFactory);
            boolean added = manager.mScrollOffsetClients.addObserver(scrollOffsetListener);
            if (manager.mNativeGestureListenerManager != 0L && added) {
                manager.updateRootScrollOffsetUpdateFrequency();
            }
            manager.addListener(gestureListener);
            RenderCoordinatesImpl renderCoordinates = ((WebContentsImpl) nativeWebContents).mRenderCoordinates;
            Math.floor(renderCoordinates.fromLocalCssToPix(renderCoordinates.mScrollXCss));
            // Stores the current vertical scroll offset, in whole pixels, in size.
            size = renderCoordinates.getScrollYPixInt();
        }
        // Recorded last, so the next call detaches from this WebContents, and null means nothing
        // is attached.
        mainPaint = nativeWebContents;
    }
}
