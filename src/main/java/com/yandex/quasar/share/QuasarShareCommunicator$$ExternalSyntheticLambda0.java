/*
 * Sends a shared URI to a remote push endpoint, or reports an unknown error, depending on the
 * selector passed at construction. With selector 0, run builds an OAuth-authorized JSON POST to
 * the URL in the experiment config and executes it on whatever thread runs this object. It logs
 * the outcome through the reporter, then posts follow-up work to the handler. On an IOException it
 * posts a new instance with selector 1, whose run takes the default branch and calls
 * onUnknownError. All fields are set once in the constructor and only read in run.
 */
package com.yandex.quasar.share;

import android.net.Uri;
import android.os.Handler;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.appsflyer.internal.AFj1sSDK$$ExternalSyntheticLambda3;
import com.yandex.alicekit.core.OAuthTokenProvider;
import com.yandex.alicekit.core.experiments.ExperimentConfig;

import io.appmetrica.analytics.IReporter;
import io.appmetrica.analytics.impl.Ak;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.PriorityQueue;

import org.json.JSONObject;

import ru.rustore.sdk.appupdate.SdkUtils;

import yads.AliceMenuActionsHandler;

public final /* synthetic */ class QuasarShareCommunicator$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Chooses the branch in run: 0 sends the push, and any other value calls onUnknownError with
     * uri and deviceId.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ AliceMenuActionsHandler actions;
    public final /* synthetic */ String deviceId;
    public final /* synthetic */ String uri;

    public /* synthetic */ QuasarShareCommunicator$$ExternalSyntheticLambda0(AliceMenuActionsHandler actions, String uri, String deviceId, int classId) {
        this.classId = classId;
        this.actions = actions;
        this.uri = uri;
        this.deviceId = deviceId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.classId) {
                case 0: {
                    AliceMenuActionsHandler communicator = this.actions;
                    Handler handler = (Handler) communicator.handler;
                    IReporter reporter = (Ak) communicator.reporter;
                    String pushUrl = ((ExperimentConfig) communicator.experimentConfig).getStringValue(QuasarShareFlags.PUSH_URL);
                    Request.Builder builder = new Request.Builder();
                    builder.url(pushUrl);
                    // The header value is "OAuth " followed directly by the token from the
                    // provider.
                    String authorization = PendingValue$$ExternalSyntheticOutline0.m("OAuth ",
                            ((OAuthTokenProvider) communicator.tokenProvider).getOAuthToken());
                    builder.addHeader("Authorization", authorization);
                    MediaType mediaType = QuasarShareCommunicatorKt.MEDIA_TYPE_JSON;
                    JSONObject body = new JSONObject();
                    JSONObject content = new JSONObject();
                    String uri = this.uri;
                    content.put("uri", uri);
                    body.put("content", content);
                    String deviceId = this.deviceId;
                    // With a null deviceId the body is only {"content":{"uri":...}}; the device
                    // object is added only when an id is given.
                    if (deviceId != null) {
                        JSONObject device = new JSONObject();
                        device.put("id", deviceId);
                        body.put("device", device);
                    }
                    String json = body.toString();
                    Charset charset = Charsets.UTF_8;
                    // If the media type names a charset, the body is encoded with it. If not, ";
                    // charset=utf-8" is appended and the type is parsed again; for example
                    // "application/json" would become "application/json; charset=utf-8". If that
                    // parse throws, mediaType stays null and the body goes out with no content
                    // type, still encoded as UTF-8.
                    if (mediaType != null) {
                        Charset typeCharset = mediaType.charset(null);
                        if (typeCharset == null) {
                            String withCharset = mediaType + "; charset=utf-8";
                            mediaType = null;
                            try {
                                mediaType = SdkUtils.get(withCharset);
                            } catch (IllegalArgumentException ignored) {
                            }
                        } else {
                            charset = typeCharset;
                        }
                    }
                    byte[] bytes = json.getBytes(charset);
                    int length = bytes.length;
                    // Offset 0 and the full array length always pass this check; it keeps the
                    // range handed to RequestBody.create validated.
                    Util.checkOffsetAndCount(bytes.length, 0, length);
                    builder.method("POST", RequestBody.create(bytes, mediaType, 0, length));
                    Pair[] pairs = new Pair[2];
                    Request request = builder.build();
                    PriorityQueue response;
                    try {
                        // executeRequest may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        response = communicator.executeRequest(request);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        reporter.reportEvent("QUASAR_SHARE_PUSH_ERROR",
                                MapsKt.mapOf(new Pair<>("error", message)));
                        handler.post(new QuasarShareCommunicator$$ExternalSyntheticLambda0(communicator, uri, deviceId, 1));
                        return;
                    }
                    // The size field of the returned object is what gets reported as the response
                    // code.
                    Integer code = response.size;
                    pairs[0] = new Pair<>("code", code);
                    // The query is cleared so only scheme, host and path of the shared URI reach
                    // the analytics event.
                    String url = Uri.parse(uri).buildUpon().clearQuery().toString();
                    pairs[1] = new Pair<>("url", url);
                    reporter.reportEvent("QUASAR_SHARE_PUSH_RESPONSE", MapsKt.mapOf(pairs));
                    // Handling of the response itself happens later on the handler, with the
                    // response, communicator, URI and device id passed along.
                    handler.post(new AFj1sSDK$$ExternalSyntheticLambda3(response, communicator, uri, deviceId, 29));
                    return;
                }
                default:
                    this.actions.onUnknownError(this.uri, this.deviceId);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased, so the same object is thrown. The RuntimeException return type
        // exists only so callers can write "throw rethrow(...)".
        throw (E) thrown;
    }
}
