/*
 * Describes one request for the Android SDK's internal configuration, with an authorized and an
 * anonymous variant. The constructor fixes everything from classId: the callback handed to
 * Request, and the request name and path that the getters return. Since those fields are final,
 * the getters always answer the same way for an instance. additionalHeaders supplies the per-call
 * identity and platform headers.
 */
package com.yandex.pay.core.network.request.sdkconfig;

import android.os.Build;

import com.yandex.pay.core.network.models.trust.ServiceToken;
import com.yandex.pay.core.network.request.PostCallback;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Query;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GetAnonymousInternalSdkConfigRequest extends Request {
    // 1 selects the authorized config endpoint, anything else the anonymous one.
    public final int classId;
    public final ServiceToken serviceToken;
    public final String merchantId;
    public final String packageName;

    public final String requestName;
    public final int method;
    public final String requestPath;
    public final RequestEncoding$Query requestEncoding;

    public GetAnonymousInternalSdkConfigRequest(ServiceToken serviceToken, String merchantId, String packageName, int classId) {
        // Only the authorized variant (classId 1) keeps the default configuration. Every other
        // classId asks the public endpoint without the user's token, so changing the switch below
        // without this line splits the two apart.
        super(classId == 1 ? null : (PostCallback) configuration -> configuration.useAuth = false);

        this.classId = classId;
        this.serviceToken = serviceToken;
        this.merchantId = merchantId;
        this.packageName = packageName;

        // Both branches set the same method and query encoding; only the name and path differ. Any
        // classId other than 1, including 0 or negative values, falls to the anonymous endpoint.
        switch (classId) {
            case 1:
                this.requestName = "get_authorized_internal_sdk_config";
                this.method = 1;
                this.requestPath = "pay/v1/internal-config/android";
                this.requestEncoding = RequestEncoding$Query.INSTANCE;
                break;
            default:
                this.requestName = "get_anonymous_internal_sdk_config";
                this.method = 1;
                this.requestPath = "pay/v1/public/configuration/android";
                this.requestEncoding = RequestEncoding$Query.INSTANCE;
                break;
        }
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }

    @Override
    public Map<String, String> additionalHeaders() {
        // The map is rebuilt on each call, so serviceToken is read at that moment and must be
        // non-null then, or getValue() throws. X-Platform-Version carries the device API level as
        // decimal text, for example 33 becomes "33".
        return MapsKt.mapOf(
                new Pair<>("X-Service-Token", serviceToken.getValue()),
                new Pair<>("X-Merchant-Id", merchantId),
                new Pair<>("X-Client-App", packageName),
                new Pair<>("X-Platform-Version", String.valueOf(Build.VERSION.SDK_INT))
        );
    }
}
