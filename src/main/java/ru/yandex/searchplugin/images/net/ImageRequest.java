/*
 * Describes a fetch of one image URI. The request serves as its own sendable form, carries no
 * payload or custom headers, gives every instance one static spices object configured with the
 * "image" log type, and builds a new parser on each getParser call.
 */
package ru.yandex.searchplugin.images.net;

import android.content.Context;
import android.net.Uri;

import com.yandex.alice.icon.Logger;
import com.yandex.alice.icon.RequestSpicesSettings;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.Payload;
import com.yandex.android.websearch.net.Request;
import com.yandex.android.websearch.net.Request$Sendable;
import com.yandex.android.websearch.net.Request$Spices;

import ru.rustore.sdk.appupdate.ServiceAdapterHub;

public final class ImageRequest implements Request, Request$Sendable {
    /**
     * Set once in the static block and shared by every instance through getSpices.
     */
    public static final Logger SPICES;
    public final Uri mImageUri;

    static {
        RequestSpicesSettings settings = new RequestSpicesSettings();
        settings.logType = "image";
        SPICES = new Logger(settings, 21);
    }

    public ImageRequest(Uri imageUri) {
        mImageUri = imageUri;
    }

    public ImageRequest(String imageUrl) {
        this(Uri.parse(imageUrl));
    }

    @Override
    public final Uri getUrl() {
        return mImageUri;
    }

    @Override
    public final Request$Sendable prepareSendable(Context requestConsumer) {
        // The context argument is ignored, and no separate sendable object is built.
        return this;
    }

    @Override
    public final Request$Spices getSpices() {
        return SPICES;
    }

    @Override
    public final Payload getPayload() {
        return null;
    }

    @Override
    public final HttpHeaders getCustomHeaders() {
        return null;
    }

    @Override
    public final Parser getParser() {
        // A new parser is created on every call rather than shared between calls.
        return new ServiceAdapterHub(27);
    }
}
