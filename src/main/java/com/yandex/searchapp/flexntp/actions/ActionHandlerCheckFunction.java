/*
 * Function0 that lazily yields an ActionHandler from a Yatagan$FeedSdkComponent$DoubleCheck when
 * invoked. The classId chosen at construction picks a switch branch. In the shown code every
 * branch, including default, returns check.get() cast to ActionHandler.
 */
package com.yandex.searchapp.flexntp.actions;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import flex.feature.action.handler.ActionHandler;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerCheckFunction implements Function0 {

    /**
     * Selects the switch branch in invoke; any int is accepted because the default branch covers
     * unlisted values.
     */
    public final int classId;
    public final Yatagan$FeedSdkComponent$DoubleCheck check;

    public ActionHandlerCheckFunction(Yatagan$FeedSdkComponent$DoubleCheck check, int classId) {
        this.classId = classId;
        this.check = check;
    }

    public final Object invoke() {
        int classId = this.classId;
        Yatagan$FeedSdkComponent$DoubleCheck check = this.check;
        switch (classId) {
            case 0:
                // The cast throws ClassCastException if the checked instance is not an
                // ActionHandler.
                return (ActionHandler) check.get();
            case 1:
                return (ActionHandler) check.get();
            case 2:
                return (ActionHandler) check.get();
            case 3:
                return (ActionHandler) check.get();
            case 4:
                return (ActionHandler) check.get();
            case 5:
                return (ActionHandler) check.get();
            case 6:
                return (ActionHandler) check.get();
            default:
                return (ActionHandler) check.get();
        }
    }
}
