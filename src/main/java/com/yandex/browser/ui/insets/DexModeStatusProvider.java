/*
 * Keeps the resources' Configuration together with three values that are built on first use: the
 * configuration's runtime class, a reflected field and a reflected int constant. Both reflective
 * values go through the class value, so the class is resolved once. No reflection runs until the
 * first getValue.
 */
package com.yandex.browser.ui.insets;

import kotlin.LazyKt;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.io.shared.AudioBus$delegate$1;


/**
 * Provides samsung configuration data (added in DeX mode) by reflection
 */
public final class DexModeStatusProvider {
    public final Configuration configuration;
    public final kotlin.Lazy configurationClass$delegate;
    public final kotlin.Lazy dexModeEnabled$delegate;
    public final kotlin.Lazy dexModeStatusField$delegate;

    public DexModeStatusProvider(Resources resources) {
        final Configuration configuration;

        // The configuration is captured once here, and later reads of the reflected field use this
        // object.
        configuration = resources.getConfiguration();
        this.configuration = configuration;
        this.configurationClass$delegate = LazyKt.lazy(new AudioBus$delegate$1(1, 12, ZoomUtilsApp.class, configuration, "javaClass", "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;"));
        // Id 0 selects the field lookup and id 1 selects the constant read.
        this.dexModeStatusField$delegate = LazyKt.lazy(new DexModeStatusProvider$$ExternalSyntheticLambda0(this, 0));
        this.dexModeEnabled$delegate = LazyKt.lazy(new DexModeStatusProvider$$ExternalSyntheticLambda0(this, 1));
    }
}
