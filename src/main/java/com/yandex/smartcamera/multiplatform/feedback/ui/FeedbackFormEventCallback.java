/*
 * Zero-argument click handler that forwards one fixed event to the $onEvent callback, picking the
 * event by lambdaId, and always returns Unit. Ids 1 to 10 send bottom-control events, while ids 11
 * to 13 and every other id send top-control events. Id 0 passes an empty string instead of an
 * event object. Several ids map to the same event, so one class serves many buttons that share
 * this handler shape.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.YazekaRedesignedBottomControlViewModel;
import com.yandex.yazeka.browsercontrols.top.root.YazekaTopControlRootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackFormEventCallback implements Function0 {
    // Selects which event is sent to the callback.
    public final int lambdaId;
    /**
     * Receives the chosen event; it is invoked exactly once per invoke call, and its return value
     * is discarded.
     */
    public final Function1 $onEvent;

    public FeedbackFormEventCallback(Function1 function1, int i) {
        this.lambdaId = i;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        Function1 function1 = this.$onEvent;
        switch (i) {
            case 0:
                // Id 0 sends an empty string, so the receiving function gets a String here rather
                // than an event object.
                function1.invoke("");
                return Unit.INSTANCE;
            case 1:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnAttachmentsClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnAddressBarClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnStopStreamingClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnVoiceSearchClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnGoToNtpClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnTabManagerClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // Ids 7 to 10 repeat the events of ids 2, 4, 5 and 6, in that order.
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnAddressBarClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnVoiceSearchClicked.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnGoToNtpClicked.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(YazekaRedesignedBottomControlViewModel.Event.OnTabManagerClicked.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(YazekaTopControlRootViewModel.Event.OnUrlClicked.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(YazekaTopControlRootViewModel.Event.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(YazekaTopControlRootViewModel.Event.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any id outside 0 to 13, including negative values, lands here and sends the new-chat
            // event.
            default:
                function1.invoke(YazekaTopControlRootViewModel.Event.OnNewChatClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
