/*
 * Sets an alarm or a timer from a directive's JSON payload through alarmClockManager, then reports
 * the outcome back as an UPDATE_FORM directive. classId decides both the directive kind chosen at
 * construction and the branch taken in handle. A missing payload, or an exception while reading it
 * or setting the alarm, is logged and turned into an error payload, built from the payload's
 * on_fail object when it has one. A successful result is either sent at once or, under an
 * experiment flag, stored as a pending action until the app is resumed.
 */
package com.yandex.alice.vins.handlers;

import android.content.ActivityNotFoundException;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.dagger.NullableProvider;
import com.yandex.alice.engine.interfaces.AliceDirectiveController;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.icon.Logger;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.vins.VinsDirectiveHandler;
import com.yandex.browser.standalonecloud.OverrideSendAlarmDirectiveAfterResumeImpl;

import java.text.ParseException;
import java.util.Collections;

import kotlin.reflect.TypesJVMHelpersKt;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory;

public final class SetAlarmDirectiveHandler extends VinsDirectiveHandler {
    public final DialogLogger logger;
    public final ExperimentConfig experimentConfig;
    public final AliceDirectiveController directiveController;
    public final OverrideSendAlarmDirectiveAfterResumeImpl overrideSendAlarmDirectiveAfterResume;
    /**
     * 0 runs the alarm branch of handle and any other value runs the timer branch; at construction
     * 1 also selects SET_TIMER, while every other value selects SET_ALARM.
     */
    public int classId;
    /**
     * Only the second constructor assigns this; handle calls it in both branches once a payload is
     * present.
     */
    public CredentialProviderFactory alarmClockManager;

    public SetAlarmDirectiveHandler(
            AliceDirectiveController directiveController,
            ExperimentConfig experimentConfig,
            DialogLogger logger,
            VinsDirectiveKind kind,
            OverrideSendAlarmDirectiveAfterResumeImpl overrideSendAlarmDirectiveAfterResume
    ) {
        super(kind);
        this.directiveController = directiveController;
        this.experimentConfig = experimentConfig;
        this.logger = logger;
        this.overrideSendAlarmDirectiveAfterResume = overrideSendAlarmDirectiveAfterResume;
    }

    public SetAlarmDirectiveHandler(
            CredentialProviderFactory alarmClockManager,
            AliceDirectiveController directiveController,
            ExperimentConfig experimentConfig,
            AliceDialogLogger logger,
            NullableProvider overrideSendAlarmDirectiveAfterResume,
            int classId
    ) {
        // The provider's value is cast to the concrete override type and may be null, which
        // sendAlarmClockResult treats as "not resumed".
        this(
                directiveController,
                experimentConfig,
                logger,
                classId == 1 ? VinsDirectiveKind.SET_TIMER : VinsDirectiveKind.SET_ALARM,
                (OverrideSendAlarmDirectiveAfterResumeImpl) overrideSendAlarmDirectiveAfterResume.value
        );

        this.alarmClockManager = alarmClockManager;
        this.classId = classId;
    }

    @Override
    public void handle(VinsDirective directive) {
        switch (classId) {
            case 0:
                JSONObject alarmPayload = directive.mPayload;
                if (alarmPayload == null) {
                    ((AliceDialogLogger) logger).logDirectiveError(directiveKind, "No payload");
                    // alarmIsSet is false here, so this error result is never postponed.
                    sendAlarmClockResult("{\"error\":\"No payload\"}", false);
                } else {
                    // handleFailure reads this object's metricaReporter back as the payload JSON
                    // to find on_fail, so the same instance is passed on.
                    Logger icsParser = new Logger(alarmPayload, 18);
                    try {
                        Alarm alarm = icsParser.getAlarm();
                        alarmClockManager.setAlarm(
                                alarm.daysOfWeek,
                                alarm.message,
                                alarm.timeInMillis
                        );
                        // This runs after the alarm is already set, so a missing on_success key
                        // still lands in handleFailure and reports an error.
                        sendAlarmClockResult(alarmPayload.getString("on_success"), true);
                    } catch (JSONException e) {
                        handleFailure(icsParser, e);
                    } catch (ActivityNotFoundException e) {
                        handleFailure(icsParser, e);
                    } catch (ParseException e) {
                        handleFailure(icsParser, e);
                    }
                }
                return;
            default:
                JSONObject timerPayload = directive.mPayload;
                if (timerPayload == null) {
                    ((AliceDialogLogger) logger).logDirectiveError(directiveKind, "No payload");
                    sendAlarmClockResult("{\"error\":\"No payload\"}", false);
                } else {
                    Logger parser = new Logger(timerPayload, 18);
                    try {
                        // timestamp must be an int field; a missing or non-numeric value throws
                        // JSONException and goes to handleFailure.
                        alarmClockManager.setTimer(timerPayload.getInt("timestamp"));
                        sendAlarmClockResult(timerPayload.getString("on_success"), true);
                    } catch (JSONException e) {
                        handleFailure(parser, e);
                    } catch (ActivityNotFoundException e) {
                        handleFailure(parser, e);
                    }
                }
                return;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void handleFailure(Logger parser, Exception e) {
        String error = TypesJVMHelpersKt.getInfo(e);
        ((AliceDialogLogger) logger).logDirectiveError(directiveKind, error);
        String message;
        try {
            // The on_fail object gets an added error key, so on_fail {"form":"x"} with error
            // "boom" sends {"form":"x","error":"boom"}.
            message = ((JSONObject) parser.metricaReporter).getJSONObject("on_fail").put("error", error).toString();
        } catch (JSONException ignored) {
            // Reached when on_fail is absent or not an object, leaving only the error text.
            message = "{\"error\":\"" + error + "\"}";
        }
        sendAlarmClockResult(message, false);
    }

    public final void sendAlarmClockResult(String payload, boolean alarmIsSet) {
        VinsDirective alarmDirective = VinsDirective.from(
                VinsDirectiveKind.UPDATE_FORM,
                payload
        );
        // With no override present the app counts as not resumed, so successes are postponed
        // whenever the flag is on.
        boolean appIsResumed = overrideSendAlarmDirectiveAfterResume != null &&
                overrideSendAlarmDirectiveAfterResume.dispatcher.isResumed();
        boolean postpone = experimentConfig.getBooleanValue(AliceFlags.POSTPONE_ALARM_DIRECTIVE_RESULT);
        // Only successful results are held back; failures always go out immediately.
        if (alarmIsSet && postpone && !appIsResumed) {
            // The single result directive is stored as the controller's pending action instead of
            // being sent now.
            directiveController.setPendingAction(new Div2Content(Collections.singletonList(alarmDirective), null, false, 16));
        } else {
            directiveController.sendDirective(alarmDirective);
        }
    }
}
