/*
 * Builds an explicit intent to the main browser activity whose extras mirror the given smart
 * camera parameters.
 */
package com.yandex.browser.smartcamera;

import android.app.Application;
import android.content.Intent;

import androidx.core.os.BundleKt;

import com.yandex.browser.YandexBrowserMainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams;

public final class SmartCameraScreenIntentBuilderImpl {
    public final Application application;

    public SmartCameraScreenIntentBuilderImpl(Application application) {
        this.application = application;
    }

    public final Intent buildIntent(SmartCameraIntentParams builder) {
        Intent intent = new Intent(this.application, (Class<?>) YandexBrowserMainActivity.class);
        LinkedHashMap linkedHashMap = builder.entries;
        // Each entry becomes a pair of the parameter's bundleKey and its value, in the map's
        // insertion order; if two parameters share a bundleKey, the later pair overwrites the
        // earlier one in the bundle.
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(new Pair(((SmartCameraIntentParam) entry.getKey()).bundleKey, entry.getValue()));
        }
        return intent.putExtras(BundleKt.bundleOf((Pair[]) arrayList.toArray(new Pair[0])));
    }
}
