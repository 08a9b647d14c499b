/*
 * Dispatches one global-layout callback to a behaviour chosen by classId, so one listener type
 * serves several unrelated screens. The runtime types of listener and view depend on the kind.
 * Kind 0 forwards once to a wrapped layout listener, and kind 1 resumes a suspended coroutine the
 * first time the view is shown. Kind 2 scrolls a preference scroll view to a child id, kind 4
 * paints a rounded wallpaper fragment from Uris.getWallpaperForBackground behind a splash view,
 * and kind 5 reports an analytics event. Any other classId throws IllegalStateException on the
 * first layout pass.
 */
package ru.yandex.searchlib.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.preferences.views.PreferenceScrollView;
import com.yandex.yazeka.R;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

import ru.yandex.searchlib.splash.LightSplashActivity;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.ExpandableViewContainer;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout; each branch casts listener and view without checks, so
     * a classId that does not match the objects passed throws ClassCastException.
     */
    public final int classId;
    public final Object listener;
    public final Object view;

    public GlobalLayoutListener(int classId, Object listener, Object view) {
        this.classId = classId;
        this.view = view;
        this.listener = listener;
    }

    /**
     * Takes view before listener, the reverse of the other constructor; a View-typed second
     * argument selects this overload, so callers must follow the order of the overload that is
     * actually chosen.
     */
    public GlobalLayoutListener(int classId, View view, Object listener) {
        this.classId = classId;
        this.view = view;
        this.listener = listener;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.classId) {
            case 0:
                ViewTreeObserver viewTreeObserver = ((View) this.view).getViewTreeObserver();
                // Removing from an observer that is no longer alive throws IllegalStateException,
                // hence the check; unregistering before forwarding makes the wrapped listener run
                // on the first layout pass only.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                ((ViewTreeObserver.OnGlobalLayoutListener) this.listener).onGlobalLayout();
                return;
            case 1:
                View view = (View) this.view;
                // While the view is hidden the listener stays registered and waits for a later
                // pass; it unregisters before resuming, so later passes cannot resume the
                // continuation again.
                if (view.isShown()) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((CancellableContinuationImpl) this.listener).resumeWith(Unit.INSTANCE);
                    return;
                }
                return;
            case 2:
                OneShotInvoker oneShotInvoker = (OneShotInvoker) this.listener;
                // Here view holds a child view id, not a View; the scroll target is the child's
                // window y minus the scroll view's window y, e.g. child at 900 and scroll view at
                // 200 gives scrollTo(0, 700).
                int intValue = ((Integer) this.view).intValue();
                View findViewById = ((PreferenceScrollView) oneShotInvoker.mTask).findViewById(intValue);
                if (findViewById != null) {
                    PreferenceScrollView preferenceScrollView = (PreferenceScrollView) oneShotInvoker.mTask;
                    int[] iArr = new int[2];
                    findViewById.getLocationInWindow(iArr);
                    int[] iArr2 = new int[2];
                    ((PreferenceScrollView) oneShotInvoker.mTask).getLocationInWindow(iArr2);
                    preferenceScrollView.scrollTo(0, iArr[1] - iArr2[1]);
                }
                ((PreferenceScrollView) oneShotInvoker.mTask).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            // Kind 3 (the external title's bottom margin) is now YazekaExternalTitleViewProvider$BottomMarginListener.
            case 4:
                LightSplashActivity lightSplashActivity = (LightSplashActivity) this.listener;
                View view2 = (View) this.view;
                Bitmap bitmap = null;
                try {
                    // A WallpaperCalcException is logged and leaves bitmap null, which leaves the
                    // background unchanged; this kind never unregisters, so the fragment is
                    // recomputed on each layout pass.
                    bitmap = Uris.getWallpaperForBackground(view2);
                } catch (WallpaperCalcException e) {
                    lightSplashActivity.mMetricaLogger.reportError(e.getMessage(), e);
                }
                if (bitmap != null) {
                    Resources resources = lightSplashActivity.getResources();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                    view2.setBackground(new RoundCornersDrawable(bitmapDrawable, resources.getDimensionPixelSize(R.dimen.searchlib_splashscreen_corner_radius_light)));
                    return;
                }
                return;
            case 5:
                // 0 is View.VISIBLE; this kind stays registered, so the event is reported on every
                // layout pass while the button is visible.
                if (((ExpandableViewContainer) this.view).mExpandButton.getVisibility() == 0) {
                    MetricaLogger metricaLogger = (MetricaLogger) ((BaseConfigurationActivity) this.listener).mWidgetStat.message;
                    metricaLogger.reportEvent("searchlib_widget_preview_expand_button_shown", MetricaLogger.createParamsBuilder(0));
                    return;
                }
                return;
            default:
                // Kind 6 (the suggest view's insets recalculation) is now SuggestViewControllerBase$InsetsLayoutListener.
                throw new IllegalStateException("Unknown classId " + this.classId);
        }
    }
}
