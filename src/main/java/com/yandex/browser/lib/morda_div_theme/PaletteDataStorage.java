package com.yandex.browser.lib.morda_div_theme;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.crypto.tink.Registry$$ExternalSyntheticBUOutline0;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.feedsdk.di.FeedSdkActionsModule$$ExternalSyntheticLambda6;
import com.yandex.images.ImagesLogger;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.chromium.ui.base.ViewUtils;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.json.Palette;

public final class PaletteDataStorage {

    public Palette palette;

    public final Lazy preferencesLazy;

    public final PostTaskExecutors$ExecutorServiceWrapper executor;

    /**
     * Both lazies defer preference access and stub loading until first needed.
     */
    public final Lazy stubDataLazy;
    public boolean paletteSizeLogged;

    public PaletteDataStorage(Application app, Registry$$ExternalSyntheticBUOutline0 loader) {
        this.preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedSdkActionsModule$$ExternalSyntheticLambda6(app, 2));
        this.executor = YaExecutor.PARALLEL_EXECUTOR;
        this.stubDataLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedSdkActionsModule$$ExternalSyntheticLambda6(app, loader));
    }

    /**
     * Returns the held palette if set; otherwise builds one without storing it. The caller must
     * assign the result to keep it.
     */
    public final synchronized Palette restorePaletteIfNeeded() {
        Palette convertFromJson;
        Palette palette;
        if (this.palette != null) {
            return this.palette;
        }
        String string = ((SharedPreferences)this.preferencesLazy.getValue()).getString("data", null);
        // With no saved data, the stub is used.
        if (string == null) {
            palette = (Palette)this.stubDataLazy.getValue();
        } else {
            try {
                convertFromJson = ViewUtils.convertFromJson(new JSONObject(string), Collections.singleton("(built-in)"));
            }
            catch (JSONException e) {
                // Malformed saved JSON is rethrown unchecked, not replaced by the stub.
                throw sneakyThrow(e);
            }
            if (convertFromJson == null) {
                palette = (Palette)this.stubDataLazy.getValue();
            } else {
                // The saved palette is merged with the stub, with the stub given first, so the
                // stub provides the base.
                return ImagesLogger.mergeWith((Palette)this.stubDataLazy.getValue(), convertFromJson);
            }
        }
        return palette;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
