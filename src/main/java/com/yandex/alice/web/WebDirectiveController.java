/*
 * Implements AliceDirectiveController on top of an activity. Directives go straight to the
 * DirectivePerformer taken from the injected holder. A pending Div2 action is stored, and then the
 * controller's observer is added to the activity lifecycle. The observer is built once in the
 * constructor with a reference back to this controller, so every setPendingAction call registers
 * that same instance.
 */
package com.yandex.alice.web;

import androidx.activity.ComponentActivity;
import androidx.emoji2.text.EmojiCompatInitializer$1;
import androidx.lifecycle.Lifecycle;

import com.yandex.alice.engine.interfaces.AliceDirectiveController;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.vins.directives.DirectivePerformer;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$DoubleCheck;

public final class WebDirectiveController implements AliceDirectiveController {
    /**
     * Written by setPendingAction before the observer is added. Nothing in this class clears it.
     */
    public Div2Content pendingAction;
    public final ComponentActivity activity;
    public final EmojiCompatInitializer$1 lifecycleObserver;
    public final Yatagan$YazekaFlexNtpComponent$DoubleCheck directivePerformer;

    public WebDirectiveController(Yatagan$YazekaFlexNtpComponent$DoubleCheck directivePerformer, ComponentActivity activity) {
        this.directivePerformer = directivePerformer;
        this.activity = activity;
        this.lifecycleObserver = new EmojiCompatInitializer$1(this, 1);
    }

    /**
     * Reads the performer from the holder on every call and does not keep it, then casts it. A
     * holder that yields any other type throws ClassCastException here.
     */
    @Override
    public final void sendDirective(VinsDirective vinsDirective) {
        ((DirectivePerformer) this.directivePerformer.get()).handleDirective(vinsDirective);
    }

    @Override
    public final void setPendingAction(Div2Content action) {
        this.pendingAction = action;
        // The action is stored first, so it is already in place when the lifecycle begins calling
        // the newly added observer.
        Lifecycle lifecycle = this.activity.getLifecycle();
        EmojiCompatInitializer$1 observer = this.lifecycleObserver;
        lifecycle.addObserver(observer);
    }
}
