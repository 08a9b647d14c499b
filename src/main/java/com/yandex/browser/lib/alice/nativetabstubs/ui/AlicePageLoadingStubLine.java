/*
 * Holds the width, height, colour, modifier and corner radius of one loading-stub line. When
 * invoked as a two-argument composable lambda, it passes them with the composer to
 * Result.StubLine_YeDkbaQ.
 */
package com.yandex.browser.lib.alice.nativetabstubs.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.contacts.task.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws a single line of the loading stub
 */
public final class AlicePageLoadingStubLine implements Function2 {
    public final /* synthetic */ float width;
    public final /* synthetic */ float height;
    public final /* synthetic */ long color;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ float cornerRadius;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is a fixed constant, so the drawing never depends on the Integer
        // second argument, which is only cast.
        Result.StubLine_YeDkbaQ(this.width, this.height, this.color, this.modifier, this.cornerRadius, composer, AnchoredGroupPathApp.updateChangedFlags(24631));
        return Unit.INSTANCE;
    }

    public AlicePageLoadingStubLine(float f, float f2, long j, Modifier modifier, float cornerRadius, int i) {
        this.width = f;
        this.height = f2;
        this.color = j;
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
    }
}
