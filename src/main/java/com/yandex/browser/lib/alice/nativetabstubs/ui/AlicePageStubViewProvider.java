package com.yandex.browser.lib.alice.nativetabstubs.ui;

import android.content.Context;

import com.yandex.browser.theme.dark.DarkTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Provides views for native stubs of Alice pages
 */
public final class AlicePageStubViewProvider {
    public final Context context;
    public final DarkTheme darkTheme;

    /**
     * the main state store for the native page stubs, starting in the loading state
     */
    public final MutableStateFlow stateFlow;

    /**
     * Callback used to reload the content
     */
    public Function0<Unit> reloadCallback;

    /**
     * reloadCallback is not set here and stays null until assigned.
     */
    public AlicePageStubViewProvider(Context context, DarkTheme darkTheme) {
        this.context = context;
        this.darkTheme = darkTheme;
        // Starts as LOADING, so the loading stub shows until the state is changed.
        this.stateFlow = StateFlowKt.MutableStateFlow(AlicePageStubState.LOADING);
    }
}
