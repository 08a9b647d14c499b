/*
 * Holds the Morda palette in memory and persists it as JSON under the "data" key of lazily opened
 * preferences. A lazily built stub palette serves as both fallback and merge base.
 * restorePaletteIfNeeded returns the in-memory palette or rebuilds one without storing it, so
 * callers assign the result. writeData saves a palette and reports an oversized one.
 */
package com.yandex.browser.lib.morda_div_theme;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.crypto.tink.Registry$$ExternalSyntheticBUOutline0;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.feedsdk.di.FeedSdkActionsModule$$ExternalSyntheticLambda6;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.json.Palette;

public final class PaletteDataStorage {

    /**
     * Accessed under this object's monitor: the reading methods are synchronized and callers lock
     * the storage when assigning.
     */
    public Palette<String> palette;

    public final Lazy preferencesLazy;

    public final PostTaskExecutors$ExecutorServiceWrapper executor;

    public final Lazy stubDataLazy;
    public boolean paletteSizeLogged;

    public PaletteDataStorage(Application app, Registry$$ExternalSyntheticBUOutline0 loader) {
        this.preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedSdkActionsModule$$ExternalSyntheticLambda6(app, 2));
        this.executor = YaExecutor.PARALLEL_EXECUTOR;
        this.stubDataLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedSdkActionsModule$$ExternalSyntheticLambda6(app, loader));
    }

    public final synchronized Palette restorePaletteIfNeeded() {
        Palette convertFromJson;
        Palette palette;
        if (this.palette != null) {
            return this.palette;
        }
        String string = ((SharedPreferences)this.preferencesLazy.getValue()).getString("data", null);
        // A missing "data" entry falls back to the stub, as does a null conversion result below.
        if (string == null) {
            palette = (Palette)this.stubDataLazy.getValue();
        } else {
            try {
                convertFromJson = PalettesKt.convertFromJson(new JSONObject(string), Collections.singleton("(built-in)"));
            }
            catch (JSONException e) {
                // A malformed saved string makes JSONObject throw; it propagates unchecked to the
                // caller instead of falling back to the stub.
                throw sneakyThrow(e);
            }
            if (convertFromJson == null) {
                palette = (Palette)this.stubDataLazy.getValue();
            } else {
                // The parsed palette is merged with the stub as base rather than returned alone.
                return PalettesKt.mergeWith((Palette)this.stubDataLazy.getValue(), convertFromJson);
            }
        }
        return palette;
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    @SuppressWarnings("unchecked")
    public final Palette<String> getStubData() {
        return (Palette<String>) this.stubDataLazy.getValue();
    }

    /**
     * Saves the palette to preferences; an oversized palette is reported once per storage.
     */
    public final void writeData(Palette palette) {
        // apply() commits asynchronously, so the size check below does not wait for the disk
        // write.
        getPreferences().edit().putString("data", palette.writeToJSON().toString()).apply();
        int max = Math.max(palette.getDark().size(), palette.getLight().size());
        // For example, 4500 dark and 300 light colors give max 4500, which is at least 2000, so
        // one error with overload factor 4500/2000 = 2 (integer division) is logged; later writes
        // log nothing.
        if (!this.paletteSizeLogged && max >= 2000) {
            this.paletteSizeLogged = true;
            RedirLogReporter.logServiceError("morda", "morda_card_error",
                    "Cached palette contains too much colors. Is trimming works? (max: 2000 overload factor: " + max / 2000 + ")");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
