package com.yandex.browser.rtm;

import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.rtm.net.Response;

/**
 * Uploads one encoded event to the RTM upload URL. A failed request throws its error, which
 * Utils.uploadEventAndWaitResult maps to a status; any HTTP answer gives status 0 with its code.
 */
public final class RTMUploadCallable {
    public final String url;
    public final String event;
    public final JvmNetwork network;

    public RTMUploadCallable(String url, String event, JvmNetwork network) {
        this.url = url;
        this.event = event;
        this.network = network;
    }

    public RTMUploadResult call() throws Throwable {
        Response response = network.post(url, event);
        if (response.getError() != null) {
            throw response.getError();
        }
        return new RTMUploadResult(response.getHttpCode(), 0);
    }
}
