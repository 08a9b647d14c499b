/*
 * Backs several request and payload roles with one pair of untyped fields, source and extra, whose
 * meaning each constructor fixes together with classId. Every interface method switches on classId
 * and casts those fields back, so calling a method on a role that does not expect it can hit a
 * ClassCastException or land in a default branch. For the LBS sendable, getPayload returns the
 * classId 0 instance held in extra, whose write replays the bytes rendered up front and whose
 * getContentLength reports their size.
 */
package com.yandex.android.websearch.net;

import android.app.Application;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.yandex.android.websearch.net.beacon.SendBeaconNetworkRetryServiceManager;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Map;

import ru.yandex.searchplugin.service.job.SendBeaconJobService;
import ru.yandex.searchplugin.startup.WifiScanAgeCalculatorFactory$WifiScanAgeCalculatorApi21;
import ru.yandex.video.player.utils.TimberPlayerLogger;

/**
 * One class serving several roles, picked by classId. 0 wraps a payload with its pre-rendered
 * bytes, 2 is a form request, 6 a JSON string body, 7 the LBS sendable (url
 * plus payload) and 8 a beacon job. 3 and 5 hold device services. Which of source and extra is
 * set, and to what type, depends on classId.
 */
public final class MultipartPayloadResult implements Payload, Request$Sendable {
    // classId 1, the multipart body (LETTERS, the ArrayList constructor and its cases), moved to MultipartPayload.
    public final int classId;
    public final Object extra;
    public final Object source;

    public MultipartPayloadResult(SendBeaconNetworkRetryServiceManager retryServiceManager) {
        this.classId = 8;
        this.extra = retryServiceManager;
        TimberPlayerLogger staticInfo = SendBeaconJobService.STATIC_INFO;
        ComponentName jobService = new ComponentName(retryServiceManager.mContext, SendBeaconJobService.class);
        JobInfo.Builder sendBeaconJobInfoBuilder = new JobInfo.Builder(1658861828, jobService);
        // Network type 1 means the job runs only once some network connection is available.
        sendBeaconJobInfoBuilder.setRequiredNetworkType(1);
        this.source = sendBeaconJobInfoBuilder.build();
    }

    public MultipartPayloadResult(String body) {
        this.classId = 6;
        this.source = body;
        this.extra = "application/json;charset=UTF-8";
    }

    /**
     * The caller must pair types with classId: for 0, source is a Payload and extra a byte[]; for
     * 7, source is a Uri and extra the payload.
     */
    public MultipartPayloadResult(int i, Object source, Object extra) {
        this.classId = i;
        this.source = source;
        this.extra = extra;
    }

    /**
     * The context argument is not stored.
     */
    public MultipartPayloadResult(FormDataBaseRequest request, Uri url, Context context) {
        this.classId = 2;
        this.source = url;
        this.extra = request;
    }

    public MultipartPayloadResult(Application app) {
        this.classId = 3;
        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService("phone");
        this.source = telephonyManager;
        this.extra = app;
    }

    /**
     * Id 5 holds the app and calculator directly; any other id builds a composite whose source is
     * a classId 5 instance and whose extra is a classId 3 instance, nesting exactly one level.
     */
    public MultipartPayloadResult(Application app, WifiScanAgeCalculatorFactory$WifiScanAgeCalculatorApi21 api21, int i) {
        this.classId = i;
        switch (i) {
            case 5:
                this.extra = app;
                this.source = api21;
                return;
            default:
                this.source = new MultipartPayloadResult(app, api21, 5);
                this.extra = new MultipartPayloadResult(app);
                return;
        }
    }

    @Override
    public void describeForLog(Uri.Builder builder, StringBuilder buffer) {
        switch (this.classId) {
            case 0:
                ((Payload) this.source).describeForLog(builder, buffer);
                return;
            default:
                // Other roles log by their fields' toString; a classId 6 body logs as
                // "(application/json;charset=UTF-8 <body>)".
                buffer.append("(" + this.extra + " " + this.source + ")");
                return;
        }
    }

    @Override
    public long getContentLength() {
        switch (this.classId) {
            case 0:
                // Only classId 0 knows its length, because its bytes are already rendered; -1
                // means the length is unknown.
                return ((byte[]) this.extra).length;
            default:
                return -1L;
        }
    }

    @Override
    public String getContentType() {
        switch (this.classId) {
            case 0:
                return ((Payload) this.source).getContentType();
            default:
                // This works only where extra holds a String, as for classId 6.
                return (String) this.extra;
        }
    }

    @Override
    public HttpHeaders getCustomHeaders() {
        switch (this.classId) {
            case 2:
                return ((FormDataBaseRequest) this.extra).mHeaders;
            default:
                return null;
        }
    }

    @Override
    public Parser getParser() {
        switch (this.classId) {
            case 2:
                Parser parser = ((FormDataBaseRequest) this.extra).getParser();
                return parser;
            default:
                // Every role except the form request, the LBS sendable included, parses with
                // LbsParser.
                return LbsParser.INSTANCE;
        }
    }

    /** The beacon job's (classId 8) retry service manager. */
    public SendBeaconNetworkRetryServiceManager getManager() {
        return (SendBeaconNetworkRetryServiceManager) this.extra;
    }

    /** The beacon job's (classId 8) job description. */
    public JobInfo getJobInfo() {
        return (JobInfo) this.source;
    }

    @Override
    public Payload getPayload() {
        Payload payload = null;
        switch (this.classId) {
            case 2:
                Map<String, String> map = ((FormDataBaseRequest) this.extra).mPostParams;
                // An empty post-params map leaves payload null, so no body is returned.
                if (!map.isEmpty()) {
                    // Keys and values are flattened into alternating entries: {a=1, b=2} becomes
                    // [a, 1, b, 2], in the map's iteration order.
                    ArrayList params = new ArrayList(32);
                    for (Map.Entry<String, String> next : map.entrySet()) {
                        String key = next.getKey();
                        String value = next.getValue();
                        params.add(key);
                        params.add(value);
                    }
                    payload = new UrlEncodedPayload(params);
                    break;
                }
                break;
            default:
                // For the LBS sendable (classId 7) this is the classId 0 payload holding the
                // pre-rendered bytes.
                payload = (MultipartPayloadResult) this.extra;
                break;
        }
        return payload;
    }

    @Override
    public Uri getUrl() {
        // Both branches return source, so any role that stores a Uri there answers here.
        switch (this.classId) {
            case 2:
                return (Uri) this.source;
            default:
                return (Uri) this.source;
        }
    }

    @Override
    public void write(OutputStream outputStream) {
        try {
            switch (this.classId) {
                case 0:
                    outputStream.write((byte[]) this.extra);
                    return;
                default: {
                    // Any role other than 0 writes source as UTF-8 text, as classId 6 needs. The
                    // flush pushes the buffered characters through without closing the caller's
                    // stream.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                    outputStreamWriter.write((String) this.source);
                    outputStreamWriter.flush();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // A checked IOException from the stream escapes undeclared with its original type,
            // which is why LbsRequest catches Exception and tests for IOException.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged. The declared return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
