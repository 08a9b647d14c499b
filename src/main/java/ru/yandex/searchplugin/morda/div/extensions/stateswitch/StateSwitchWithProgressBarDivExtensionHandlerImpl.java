/*
 * Implements a DivKit extension handler that keeps one progress-bar rotation controller for each
 * div, stored in a map. On the first bind it reads duration, action_uris and repeatable from the
 * extension params. It builds a controller only for a positive duration with at least one string
 * URI. It attaches the view, and if the view is a slider it makes the slider non-interactive and
 * sets the thumb to the saved progress. The controller starts at once when searchAppIsReady is
 * set; otherwise an idle task with a 30 second deadline and a lifecycle observer are registered
 * for it. A later bind of the same div reattaches the view and resumes a paused controller from
 * its remaining time. unbindView pauses the controller, detaches the view, and removes the map
 * entry only once all actions are handled, so an unfinished rotation survives a rebind.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.payment.BlinkTimersObserver;
import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.internal.widget.slider.SliderView;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivBase;
import com.yandex.div2.DivExtension;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.smartcam.tracking.DetectorTrackingSession$$ExternalSyntheticLambda8;


import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.mt.collections.Maps;
import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.idle.IdleTaskScheduler;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler;
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility.StateSwitchWithProgressBarVisibilityObservable;
import ru.yandex.searchplugin.morda.standalone.InternalDataBundleHandler$1;

public final class StateSwitchWithProgressBarDivExtensionHandlerImpl implements StateSwitchWithProgressBarDivExtensionHandler {
    public final LifecycleOwner lifecycleOwner;
    public final IdleTaskScheduler idleTaskScheduler;
    public final OkHttpCallbackApp controllerFactory;
    /**
     * Entries outlive unbindView while actions remain, which is what lets bindView resume a paused
     * rotation instead of building a new one.
     */
    public final HashMap<DivBase, StateSwitchWithProgressBarController> controllers = new HashMap<>();
    public boolean searchAppIsReady;

    public StateSwitchWithProgressBarDivExtensionHandlerImpl(YandexBrowserMainActivity lifecycleOwner, MordaAwareIdleTaskScheduler idleTaskScheduler, OkHttpCallbackApp controllerFactory) {
        this.lifecycleOwner = lifecycleOwner;
        this.idleTaskScheduler = idleTaskScheduler;
        this.controllerFactory = controllerFactory;
        lifecycleOwner.getLifecycle().addObserver(new BlinkTimersObserver(this, 11));
    }

    @Override // com.yandex.div.core.extension.DivExtensionHandler
    public void bindView(Div2View divView, ExpressionResolver resolver, View view, DivBase div) {
        long remaining;
        HashMap<DivBase, StateSwitchWithProgressBarController> hashMap = this.controllers;
        StateSwitchWithProgressBarController stateSwitchWithProgressBarController = hashMap.get(div);
        boolean repeatable = false;
        if (stateSwitchWithProgressBarController == null) {
            // No extension, no params, a non-positive duration or no usable URIs each return
            // without storing anything, so the next bind of the same div parses the params again.
            DivExtension extension = Maps._access$getExtension(div);
            if (extension != null) {
                JSONObject params = extension.params;
                if (params != null) {
                    // org.json yields 0 for a missing or non-numeric duration, which the check
                    // below then rejects.
                    long optLong = params.optLong("duration");
                    JSONArray actionUrisArray = params.optJSONArray("action_uris");
                    List<String> actionUris = CollectionsKt.emptyList();
                    if (actionUrisArray != null) {
                        ArrayList arrayList = new ArrayList(actionUrisArray.length());
                        int length = actionUrisArray.length();
                        for (int i = 0; i < length; i++) {
                            Object obj;
                            try {
                                obj = actionUrisArray.get(i);
                            } catch (JSONException e) {
                                // Propagated unchecked, as the interface method declares no exceptions.
                                throw rethrow(e);
                            }
                            // Non-string entries are skipped, so ["a", 5, "b"] yields the list
                            // ["a", "b"].
                            String str = obj instanceof String ? (String) obj : null;
                            if (str != null) {
                                arrayList.add(str);
                            }
                        }
                        actionUris = arrayList;
                    }
                    if (optLong > 0 && (!actionUris.isEmpty())) {
                        // A missing key reads as 0, so repetition is on only when the value reads
                        // as the integer 1.
                        if (params.optInt("repeatable") == 1) {
                            repeatable = true;
                        }
                        StateSwitchWithProgressBarController controller = new StateSwitchWithProgressBarController(new Handler(Looper.getMainLooper()), optLong, divView, repeatable, actionUris, (DivActionHandler) this.controllerFactory.requestData, (StateSwitchWithProgressBarVisibilityObservable) ((Yatagan$FeedSdkComponent$DoubleCheck) this.controllerFactory.continuation).get());
                        // A newly built controller always has a null boundView, so this branch
                        // always runs here.
                        if (controller.boundView == null) {
                            controller.boundView = view;
                            // Setting view to null for anything but a SliderView makes the cast
                            // below produce null, which skips the slider setup.
                            if (!(view instanceof SliderView)) {
                                view = null;
                            }
                            SliderView sliderView = (SliderView) view;
                            if (sliderView != null) {
                                sliderView.setInteractive(false);
                                float f = controller.progress;
                                // The thumb is placed at the slider range times progress; with min
                                // 0, max 100 and progress 0.25 it goes to 25.
                                sliderView.trySetThumbValue((sliderView.getMaxValue() - sliderView.getMinValue()) * f, false, true);
                            }
                        }
                        if (this.searchAppIsReady) {
                            controller.start();
                        } else {
                            // The idle task and the lifecycle observer both receive the controller
                            // or the task, which lets the deferred start run on idle or on the
                            // deadline.
                            final IdleTask idleTask = new IdleTask(new StateSwitchWithProgressBarDivExtensionHandlerImpl$Runnable(this, controller, div));
                            // 30000 ms is the deadline passed to the scheduler.
                            this.idleTaskScheduler.addTaskWithDeadline(idleTask, 30000L);
                            this.lifecycleOwner.getLifecycle().addObserver(new InternalDataBundleHandler$1(7, this, idleTask));
                        }
                        // The controller is stored only after it has been started or scheduled,
                        // and only on this path.
                        hashMap.put(div, controller);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // This is the rebind path: a controller that unbindView detached gets the new view and the
        // same slider setup as a fresh one.
        if (stateSwitchWithProgressBarController.boundView == null) {
            stateSwitchWithProgressBarController.boundView = view;
            if (!(view instanceof SliderView)) {
                view = null;
            }
            SliderView sliderView2 = (SliderView) view;
            if (sliderView2 != null) {
                sliderView2.setInteractive(false);
                float f2 = stateSwitchWithProgressBarController.progress;
                sliderView2.trySetThumbValue((sliderView2.getMaxValue() - sliderView2.getMinValue()) * f2, false, true);
            }
        }
        // isPaused is cleared before the early returns, so a finished or never-started controller
        // is no longer marked paused after a rebind.
        if (stateSwitchWithProgressBarController.isPaused) {
            stateSwitchWithProgressBarController.isPaused = false;
            if (stateSwitchWithProgressBarController.getAllActionsHandled()) {
                return;
            }
            // With durationMs 5000 and elapsedTime 1500, the remaining time is 3500 ms.
            remaining = stateSwitchWithProgressBarController.durationMs - stateSwitchWithProgressBarController.elapsedTime;
            // A rotation that start never began, because its checks failed or the deferred start
            // has not run, is not resumed here.
            if (!stateSwitchWithProgressBarController.isShortcutRotationStarted) {
                return;
            }
            stateSwitchWithProgressBarController.doWhenVisible(new DetectorTrackingSession$$ExternalSyntheticLambda8(stateSwitchWithProgressBarController, remaining, 2));
        }
    }

    @Override // com.yandex.div.core.extension.DivExtensionHandler
    public boolean matches(DivBase div) {
        return Maps._access$getExtension(div) != null;
    }

    @Override // com.yandex.div.core.extension.DivExtensionHandler
    public void unbindView(Div2View view, View view2, DivBase divBase) {
        HashMap<DivBase, StateSwitchWithProgressBarController> hashMap = this.controllers;
        StateSwitchWithProgressBarController stateSwitchWithProgressBarController = hashMap.get(divBase);
        if (stateSwitchWithProgressBarController != null) {
            stateSwitchWithProgressBarController.pause();
            // The view is detached after pause, because pause still needs boundView to remove its
            // attach listener.
            stateSwitchWithProgressBarController.boundView = null;
            if (stateSwitchWithProgressBarController.getAllActionsHandled()) {
                hashMap.remove(divBase);
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler treats that
     * path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
