/*
 * Opens the system alarms or timers screen in response to a directive, chosen by class id: 1 sets
 * the SHOW_TIMERS kind and any other id SHOW_ALARMS. handle launches a SHOW_ALARMS intent for id 0
 * and a SHOW_TIMERS intent otherwise. When no activity can take the intent, it logs the error.
 */
package com.yandex.alice.vins.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.vins.VinsDirectiveHandler;

public final class ShowAlarmsDirectiveHandler extends VinsDirectiveHandler {
    public final DialogLogger logger;
    public final Context context;
    public final int classId;

    /**
     * Accepts only AliceDialogLogger, which keeps the casts in handle valid even though the field
     * is typed DialogLogger.
     */
    public ShowAlarmsDirectiveHandler(Context context, AliceDialogLogger logger, int classId) {
        super(classId == 1 ? VinsDirectiveKind.SHOW_TIMERS : VinsDirectiveKind.SHOW_ALARMS);
        this.classId = classId;
        this.context = context;
        this.logger = logger;
    }

    @Override
    public void handle(VinsDirective directive) {
        switch (classId) {
            case 0:
                Intent alarmIntent = new Intent("android.intent.action.SHOW_ALARMS").addFlags(268435456);
                try {
                    context.startActivity(alarmIntent);
                } catch (ActivityNotFoundException e) {
                    // A null exception message becomes an empty string, so the logger always
                    // receives a non-null error text.
                    String error = e.getMessage();
                    if (error == null) {
                        error = "";
                    }
                    ((AliceDialogLogger) logger).logDirectiveError(directiveKind, error);
                }
                return;
            default:
                Intent timersIntent = new Intent("android.intent.action.SHOW_TIMERS").addFlags(268435456);
                try {
                    context.startActivity(timersIntent);
                } catch (ActivityNotFoundException e2) {
                    String error2 = e2.getMessage();
                    if (error2 == null) {
                        error2 = "";
                    }
                    ((AliceDialogLogger) logger).logDirectiveError(directiveKind, error2);
                }
                return;
        }
    }
}
