package com.yandex.browser.tablist.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.pdf.view.SelectionRendererLambda0;

import com.yandex.alice.assistant.OverlayActivityKt$$ExternalSyntheticLambda1;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.dagger.Yatagan$DivKitComponent$Div2ComponentImpl$Div2ViewComponentImpl;
import com.yandex.div.core.util.hotreload.HotReloadController;
import com.yandex.div.core.util.hotreload.HotReloadStatus$Applied;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.internal.KLog;
import com.yandex.div.internal.Log;
import com.yandex.div2.DivData;
import com.yandex.images.DiskCacheTrimSchedulerImpl;

import flex.logger.FlexLogger;
import ru.yandex.searchlib.widget.ext.WidgetStat;
import ru.yandex.searchlib.widget.ext.WidgetUpdater;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.chromium.content.browser.input.ImeUtils;
import org.chromium.content.browser.input.ThreadedInputConnectionProxyView;

import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionHandlerApi15;

/**
 * One Runnable shared by several unrelated tasks. classId picks the task that run performs, and
 * each task gives the four fields its own meaning.
 */
public final class TabListRecyclerView$1 implements Runnable {
    public final int classId;
    public final Object source;
    public final Object owner;
    public final int changeType;
    public final Object child;

    /**
     * Task 2: child holds the controller, source the data, owner the errors and changeType the
     * JSON hash.
     */
    public TabListRecyclerView$1(HotReloadController controller, DivData data, ArrayList errors, int jsonHash) {
        this.classId = 2;
        this.child = controller;
        this.source = data;
        this.owner = errors;
        this.changeType = jsonHash;
    }

    /**
     * General constructor. Its classId argument selects the branch, for example 0 for
     * accessibility and 3 for waiting on the proxy view.
     */
    public TabListRecyclerView$1(Object owner, View view, Object source, int changeType, int classId) {
        this.classId = classId;
        this.child = view;
        this.source = source;
        this.changeType = changeType;
        this.owner = owner;
    }

    /**
     * Task 4: owner holds the handler, child the context, changeType the widget id and source the
     * options.
     */
    public TabListRecyclerView$1(WidgetActionHandlerApi15 handler, Context context, int appWidgetId, Bundle options) {
        this.classId = 4;
        this.owner = handler;
        this.child = context;
        this.changeType = appWidgetId;
        this.source = options;
    }

    /**
     * Task 1: child holds the condition, source the action, changeType the retries left and owner
     * the handler.
     */
    public TabListRecyclerView$1(SelectionRendererLambda0 condition,
            OverlayActivityKt$$ExternalSyntheticLambda1 action, int retries, Handler handler) {
        this.classId = 1;
        this.child = condition;
        this.source = action;
        this.changeType = retries;
        this.owner = handler;
    }

    @Override
    public void run() {
        switch (this.classId) {
            case 0:
                notifyAccessibilityStateChanged();
                break;
            case 1:
                runWhenReady();
                break;
            case 2:
                applyHotReload();
                break;
            case 3:
                awaitProxyViewRegistration();
                break;
            // Any classId outside 0 to 3 lands here; the widget constructor uses 4.
            default:
                updateWidgetSize();
                break;
        }
    }

    private void notifyAccessibilityStateChanged() {
        TabListRecyclerView.notifySubtreeAccessibilityStateChangedImpl((TabListRecyclerView) this.owner,
                (View) this.child, (View) this.source, this.changeType);
    }

    // Runs the action once the condition holds, re-checking with a delay while retries remain.
    private void runWhenReady() {
        OverlayActivityKt$$ExternalSyntheticLambda1 action = (OverlayActivityKt$$ExternalSyntheticLambda1) this.source;
        SelectionRendererLambda0 condition = (SelectionRendererLambda0) this.child;
        int retries = this.changeType;
        if ((Boolean) condition.invoke()) {
            action.invoke();
        } else if (retries > 0) {
            Handler handler = (Handler) this.owner;
            // Each re-check uses one retry, 300 ms apart. With retries = 3 the condition is
            // checked at most 4 times over about 900 ms. If it is still false after that, the
            // action never runs.
            handler.postDelayed(new TabListRecyclerView$1(condition, action, retries - 1, handler), 300L);
        }
    }

    private void applyHotReload() {
        HotReloadController controller = (HotReloadController) this.child;
        Div2View divView = controller.divView;
        divView.clearSubscriptions();
        // A random tag makes each reload's tag differ from the previous one, even for identical
        // JSON.
        DivDataTag tag = new DivDataTag(UUID.randomUUID().toString());
        DivData data = (DivData) this.source;
        divView.setData(tag, data);
        ErrorCollector errorCollector = ((Yatagan$DivKitComponent$Div2ComponentImpl$Div2ViewComponentImpl) divView
                .getViewComponent$div_release()).mDiv2Component
                .cacheErrorCollectors().getOrNull(divView.getDataTag(), data);
        // No collector may exist for this tag and data. In that case stale warnings and errors are
        // left as they are.
        if (errorCollector != null) {
            errorCollector.cleanRuntimeWarningsAndErrors();
        }
        ArrayList errors = (ArrayList) this.owner;
        int size = errors.size();
        // Errors gathered earlier are logged only after the new data has been set.
        for (int i = 0; i < size; i++) {
            controller.logError((Throwable) errors.get(i));
        }
        // The hash is stored before the status switches to Applied.
        controller.appliedJsonHash = this.changeType;
        controller.updateStatus(HotReloadStatus$Applied.INSTANCE);
        if (Log.isAtLeast(3)) {
            KLog.print(4, "HotReloadController", "DivView updated successfully");
        }
    }

    // Re-posts itself on the view's handler until the proxy view is registered or retries run out.
    private void awaitProxyViewRegistration() {
        DiskCacheTrimSchedulerImpl scheduler = (DiskCacheTrimSchedulerImpl) this.owner;
        ViewGroup view = (ViewGroup) this.child;
        SearchLibBridge callback = (SearchLibBridge) this.source;
        int retries = this.changeType;
        // Each re-post uses one retry and has no delay.
        if (((FlexLogger) scheduler.mImageCache).isActive((ThreadedInputConnectionProxyView) scheduler.mImageHandler)) {
            org.chromium.base.Log.d("Ime", "onRegisterProxyViewSuccess");
        } else if (retries > 0) {
            int remaining = retries - 1;
            Handler handler = view.getHandler();
            // A view with no handler stops the waiting without any further check.
            if (handler != null) {
                handler.post(new TabListRecyclerView$1(scheduler, view, callback, remaining, 3));
            }
        } else {
            ImeUtils.checkOnUiThread();
        }
    }

    private void updateWidgetSize() {
        WidgetUpdater widgetUpdater = ((WidgetActionHandlerApi15) this.owner).getWidgetUpdater();
        Context context = (Context) this.child;
        Bundle options = (Bundle) this.source;
        int appWidgetId = this.changeType;

        SharedPreferences preferences = Battery.get(context);
        // -1 marks a size never stored for this widget. The old values must be read before the new
        // size overwrites them below.
        int oldHeight = preferences.getInt(Battery.getKey(appWidgetId, "max_height"), -1);
        int oldWidth = Battery.get(context).getInt(Battery.getKey(appWidgetId, "max_width"), -1);
        Point widgetSize = WidgetUtils.getWidgetSize(context, options);
        // The new size is always saved, so the next call compares against it.
        Battery.get(context).edit().putInt(Battery.getKey(appWidgetId, "max_width"), widgetSize.x).apply();
        Battery.get(context).edit().putInt(Battery.getKey(appWidgetId, "max_height"), widgetSize.y).apply();

        WidgetInfoProvider widgetInfoProvider = WidgetUtils.getWidgetInfoProvider(context, appWidgetId);
        boolean useRoundedCornersDesign = WidgetUtils.useRoundedCornersDesign(widgetInfoProvider,
                (WidgetFeaturesConfig) widgetUpdater.continuation);
        int oldLinesCount = WidgetUtils.getMaxLinesCount(context, oldHeight,
                widgetInfoProvider.getDefaultLinesCount(), widgetInfoProvider.getMaxLinesCount(), 1,
                useRoundedCornersDesign);
        int newLinesCount = WidgetUtils.getMaxLinesCount(context, widgetSize.y,
                widgetInfoProvider.getDefaultLinesCount(), widgetInfoProvider.getMaxLinesCount(), 1,
                useRoundedCornersDesign);
        // A missing stored height counts as a change, so the first call always redraws and
        // reports. For example, an old height of -1 gives linesChanged = true even when both line
        // counts match.
        boolean linesChanged = oldLinesCount != newLinesCount || oldHeight == -1;
        boolean widthChanged = oldWidth != widgetSize.x || oldWidth == -1;
        if (linesChanged || widthChanged) {
            PushHandler layout = widgetUpdater.createWidgetElementsLayout(context, appWidgetId, widgetSize.y);
            if (linesChanged) {
                // Extra lines are enabled only when the line count changed, not when only the
                // width did.
                WidgetUpdater.enableNewLinesOnFreeSpace(context, appWidgetId, layout, true);
            }
            ((AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context)
                    .resetInformersLastUpdateAttemptTime();
            SearchappInformersUpdater informersUpdater = SearchLibCommon.impl().mInformersUpdater;
            informersUpdater.fetch();
            widgetUpdater.updateWidget(context, appWidgetId, AppWidgetManager.getInstance(context), layout,
                    informersUpdater.get(), true);

            WidgetStat statistics = (WidgetStat) widgetUpdater.requestData;
            int width = widgetSize.x;
            int height = widgetSize.y;
            Class providerClass = widgetInfoProvider.getAppWidgetProviderClass();
            MetricaLogger logger = (MetricaLogger) statistics.message;
            // The event carries the new row count and a size string such as "320x180" (width x
            // height).
            ParamsBuilder builder = MetricaLogger.createParamsBuilder(4);
            Integer rows = newLinesCount;
            Map params = builder.mParams;
            params.put("rows", rows);
            params.put("size", width + "x" + height);
            params.put("widgetProvider", providerClass.getSimpleName());
            params.put("widgetDesign", statistics.getWidgetDesignValue(providerClass));
            logger.reportEvent("searchlib_widget_size_changed", builder);
        }
    }
}
