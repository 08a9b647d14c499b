/*
 * Computes the two lazy values of DexModeStatusProvider; the id given at construction picks which
 * one. Id 0 looks up the public semDesktopModeEnabled field on the configuration's class. Any
 * other id reads the static int SEM_DESKTOP_MODE_ENABLED from that class. Every throwable is
 * caught, wrapped as Result.Failure and turned into null, so callers get either the value or null.
 */
package com.yandex.browser.ui.insets;

import java.lang.reflect.Field;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class DexModeStatusProvider$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DexModeStatusProvider f$0;

    public /* synthetic */ DexModeStatusProvider$$ExternalSyntheticLambda0(DexModeStatusProvider dexModeStatusProvider, int i) {
        this.$r8$classId = i;
        this.f$0 = dexModeStatusProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        DexModeStatusProvider dexModeStatusProvider = this.f$0;

        switch (i) {
            case 0:
                Class value = (Class) dexModeStatusProvider.configurationClass$delegate.getValue();
                Object fieldResult = null;
                Object field;
                try {
                    // getField finds only public fields, inherited ones included. A missing field
                    // throws and ends as null.
                    field = value.getField("semDesktopModeEnabled");
                } catch (Throwable th) {
                    field = new Result.Failure(th);
                }
                if (!(field instanceof Result.Failure)) {
                    fieldResult = field;
                }
                return (Field) fieldResult;
            default:
                kotlin.Lazy configurationClass = dexModeStatusProvider.configurationClass$delegate;
                Class value2 = (Class) configurationClass.getValue();
                Object enabledResult = null;
                Object obj;
                try {
                    // For a static field the object passed to getInt is ignored. A missing field
                    // or a type that cannot be read as an int throws and yields null.
                    obj = value2.getField("SEM_DESKTOP_MODE_ENABLED").getInt((Class) configurationClass.getValue());
                } catch (Throwable th2) {
                    obj = new Result.Failure(th2);
                }
                if (!(obj instanceof Result.Failure)) {
                    enabledResult = obj;
                }
                return (Integer) enabledResult;
        }
    }
}
