/*
 * Runs when a Div2Context is created, carrying one captured object and an integer that picks one
 * of two behaviours. With selector 0 the captured JsParsers's unitParser is cast to a
 * DialogSession and paired with the context's variable controller to build a DivkitStateDaemon.
 * That daemon is wrapped in an observer and added to the given lifecycle. Any other selector
 * treats the captured object as a DivkitThemeChangeListener and supplies its theme variable to the
 * context.
 */
package com.yandex.feedsdk;

import androidx.lifecycle.Lifecycle;

import com.yandex.alice.DialogSession;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.dagger.Yatagan$DivKitComponent$Div2ComponentImpl;
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider$OnDivContextCreated;
import com.yandex.feedsdk.theme.DivkitThemeChangeListener;
import com.yandex.iot.js.JsParsers;

import core.divkit.state.DivkitStateDaemon;
import core.divkit.state.DivkitStateDaemon$LifecycleObserver;

public final class DivkitStateDaemonController$$ExternalSyntheticLambda0 implements FeedSdkDiv2ContextProvider$OnDivContextCreated {
    public final int $r8$classId;
    public final Object f$0;

    public DivkitStateDaemonController$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onDivContextCreated(Div2Context div2Context, Lifecycle lifecycle) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                JsParsers jsParsers = (JsParsers) obj;
                DivkitStateDaemon divkitStateDaemon = new DivkitStateDaemon((DialogSession) jsParsers.unitParser, div2Context.div2Component.mDivVariableController);
                lifecycle.addObserver(new DivkitStateDaemon$LifecycleObserver(divkitStateDaemon));
                return;
            default:
                DivkitThemeChangeListener divkitThemeChangeListener = (DivkitThemeChangeListener) obj;
                Yatagan$DivKitComponent$Div2ComponentImpl div2Component = div2Context.div2Component;
                // Only an undeclared "theme" is filled in, so a value the context already declares
                // is left as it is.
                if (!div2Component.mDivVariableController.isDeclared("theme")) {
                    div2Component.mDivVariableController.putOrUpdate(divkitThemeChangeListener.themeVariable);
                    return;
                }
                return;
        }
    }
}
