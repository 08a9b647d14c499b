/*
 * Forwards sloth events to the app's Reporter when the reporting feature allows it. reportEvent
 * checks that flag, turns the event's integer code into a name, prefixes the name with
 * sloth.reportWebAmEvent., and passes the name and the event's params map to Reporter.report.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.Reporter;
import com.yandex.passport.sloth.SlothMetricaEvent;
import com.yandex.passport.sloth.dependencies.SlothReportDelegate;

import java.util.Map;

public final class SlothReportDelegateImpl implements SlothReportDelegate {

    public final Reporter reporter;

    public final ReportingFeature reportingFeature;

    public SlothReportDelegateImpl(Reporter reporter,
                                   ReportingFeature reportingFeature) {
        this.reporter = reporter;
        this.reportingFeature = reportingFeature;
    }

    /**
     * Queried anew for each event, so the result follows whatever ReportingFeature returns at that
     * moment.
     */
    public final boolean getCanSlothEventsBeReported() {
        return reportingFeature.getSlothReporting();
    }

    public final void reportEvent(SlothMetricaEvent event) {
        // The check comes before the code lookup, so when reporting is off no code is examined,
        // and even an unknown code returns without throwing.
        if (!getCanSlothEventsBeReported()) return;

        String eventName;
        // Codes 1 to 27 each map to exactly one name. Codes 13 to 22 use sloth_ names, 1 to 12 use
        // webam_ names and 23 to 27 use plain names, but all of them get the same prefix below.
        // Example: code 2 gives webam_success, which is sent as
        // sloth.reportWebAmEvent.webam_success.
        switch (event.event) {
            case 1:
                eventName = "webam_activated";
                break;
            case 2:
                eventName = "webam_success";
                break;
            case 3:
                eventName = "webam_failure";
                break;
            case 4:
                eventName = "webam_canceled";
                break;
            case 5:
                eventName = "webam_error";
                break;
            case 6:
                eventName = "webam_fallback";
                break;
            case 7:
                eventName = "webam_message_received";
                break;
            case 8:
                eventName = "webam_message_sent";
                break;
            case 9:
                eventName = "webam_sms_received";
                break;
            case 10:
                eventName = "webam_cookie_fetch_succeeded";
                break;
            case 11:
                eventName = "webam_cookie_fetch_failed";
                break;
            case 12:
                eventName = "webam_social_auth_started";
                break;
            case 13:
                eventName = "sloth_session_start";
                break;
            case 14:
                eventName = "sloth_session_close";
                break;
            case 15:
                eventName = "sloth_event_sender";
                break;
            case 16:
                eventName = "sloth_navigate_url";
                break;
            case 17:
                eventName = "sloth_check_url";
                break;
            case 18:
                eventName = "sloth_ui_event";
                break;
            case 19:
                eventName = "sloth_ui_error";
                break;
            case 20:
                eventName = "sloth_ui_wish";
                break;
            case 21:
                eventName = "sloth_ui_state_change";
                break;
            case 22:
                eventName = "sloth_ssl_error";
                break;
            case 23:
                eventName = "login_finish";
                break;
            case 24:
                eventName = "finish_account_deletion";
                break;
            case 25:
                eventName = "phone_number_hint";
                break;
            case 26:
                eventName = "blocked_url";
                break;
            case 27:
                eventName = "open_external_url";
                break;
            default:
                // Any code outside 1 to 27, including 0 or a negative value, throws
                // NullPointerException to the caller, and nothing is reported.
                throw new NullPointerException();
        }
        String fullEventName = "sloth.reportWebAmEvent." + eventName;
        // The raw cast means a params value that is not a Map throws ClassCastException here; a
        // Map is handed to the reporter as it is.
        Map params = (Map) event.params;
        reporter.report(fullEventName, params);
    }
}
