/*
 * Forces an immediate reload of the remote config from a debug entry point and reports progress
 * with toasts. forceUpdateConfig builds a success runnable and a failure runnable and binds them
 * to the experiments loader as result and error callbacks. It then hands a FORCE_ASYNC update
 * request to the united config updater. On success it sets a shared-preferences flag and schedules
 * a delayed action. On failure it posts a context-bound runnable to the main thread.
 */
package ru.yandex.searchplugin.debug;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.utils.Toast;
import com.yandex.experiments.ExperimentsLoader;
import com.yandex.experiments.ExperimentsLoader$$ExternalSyntheticLambda1;
import com.yandex.experiments.ExperimentsLoader$$ExternalSyntheticLambda2;
import com.yandex.yatagan.Lazy;

import kotlin.TuplesAppKt;

import ru.yandex.mt.camera.MtCameraView$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.ContextRunnable;
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader;
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.settings.config.ConfigUpdater$UpdateStrategy;
import ru.yandex.searchplugin.settings.config.UnitedConfigUpdater;

import yads.UpdateParams;
import yads.UpdateRequest;

public final class SearchAppDebugApiDelegate {
    public final ExperimentsLoader mExperimentsLoader;

    public SearchAppDebugApiDelegate(ExperimentsLoader experimentsLoader) {
        this.mExperimentsLoader = experimentsLoader;
    }

    public final void forceUpdateConfig(Context context) {
        // Every toast and runnable below captures the application context rather than the
        // caller's, since they can fire after the calling screen is gone.
        final Context applicationContext = context.getApplicationContext();
        // The loader may call back on any thread, so all UI work is funnelled through this
        // main-looper handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        Toast.makeText(applicationContext, "Обновляем конфиг...", 0).show();
        final Runnable onConfigLoaded = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The outer runnable runs on whatever thread delivers the result; posting moves
                // the preference write and toasts onto the main thread.
                handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // The flag is written before the delayed action is scheduled, so it is
                        // already set when that action runs.
                        ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).getAppPreferencesManager().mSharedPreferences, "is_morda_update_requested_by_debug_api", true);
                        Toast.makeText(applicationContext, "Конфиг скачан. Перезапускаем приложение, чтобы применить его.", 0).show();
                        MtCameraView$$ExternalSyntheticLambda0 lambda = new MtCameraView$$ExternalSyntheticLambda0(8);
                        // Runs the action 2000 ms after the success toast is shown instead of
                        // immediately.
                        handler.postDelayed(lambda, 2000L);
                    }
                });
            }
        };
        final Runnable onConfigLoadFailed = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ContextRunnable lambda = new ContextRunnable(applicationContext, 13);
                handler.post(lambda);
            }
        };
        ExperimentsLoader experimentsLoader = this.mExperimentsLoader;
        // The result callback gets both runnables, so it can still report failure; the error
        // callback below gets only the failure one.
        ExperimentsLoader$$ExternalSyntheticLambda1 resultCallback = new ExperimentsLoader$$ExternalSyntheticLambda1(experimentsLoader, onConfigLoaded, onConfigLoadFailed);
        ExperimentsLoader$$ExternalSyntheticLambda2 errorCallback = new ExperimentsLoader$$ExternalSyntheticLambda2(experimentsLoader, onConfigLoadFailed, 0);
        Object value = experimentsLoader.mMordaExperimentsLoader.value;
        // If the lazy morda loader holder has no value yet, no request is sent and neither
        // callback ever runs, so the user sees only the first toast.
        if (value != null) {
            UnitedConfigUpdater unitedConfigUpdater = ((SimpleMordaExperimentsLoader) ((Lazy) value).get()).configUpdater;
            UpdateRequest themeHelper = new UpdateRequest();
            themeHelper.params = new UpdateParams(ConfigUpdater$UpdateStrategy.FORCE_ASYNC, 0);
            unitedConfigUpdater.load(themeHelper, new DivBenderOmnibox(2, resultCallback, errorCallback));
        }
    }
}
