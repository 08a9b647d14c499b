package com.yandex.android.websearch.net;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.ScanResult;

import coil.ComponentRegistry$Builder;

import com.yandex.alice.icon.Logger;
import com.yandex.alice.icon.RequestSpicesSettings;
import com.yandex.android.websearch.DataFetchStrategies;
import com.yandex.qrscanner.zxing.QrUrlData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import ru.yandex.searchplugin.ApplicationModuleClidProvider;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class LbsRequest implements Request {
    public static final Logger SPICES;
    public static final Uri BASE_URL;
    public static final Charset US_ASCII;
    public final ComponentRegistry$Builder mParams;

    static {
        RequestSpicesSettings settings = new RequestSpicesSettings();
        settings.logType = "lbs";
        SPICES = new Logger(settings, 21);
        BASE_URL = Uri.parse("https://api.lbs.yandex.net/geolocation");
        Charset.forName("UTF-8");
        US_ASCII = Charset.forName("US-ASCII");
    }

    public LbsRequest(ComponentRegistry$Builder params) {
        this.mParams = params;
    }

    @Override
    public final Request$Spices getSpices() {
        return SPICES;
    }

    @Override
    public final Request$Sendable prepareSendable(Context context) throws FailedToCreateSendableException {
        ComponentRegistry$Builder params = this.mParams;
        QrUrlData id = (QrUrlData) ((StartupManagerImpl) params.keyers).mIdentityFetchStrategyVisitor
                .visitUpdateIfNeeded();
        if (id == null) {
            throw new FailedToCreateSendableException("Absent identity");
        }
        ArrayList cells = (ArrayList) params.interceptors;
        ArrayList wifiNetworks = (ArrayList) params.mappers;
        StringBuilder buf = new StringBuilder("{ \"common\": { \"version\": \"1.0\", \"api_key\": \"");
        String apiKey = "YOUR_LBS_API_KEY";
        // escape the key for a quoted string
        StringBuilder escapedKey = new StringBuilder(apiKey.length());
        for (int i = 0; i < apiKey.length(); i++) {
            char c = apiKey.charAt(i);
            switch (c) {
                case '"':
                    escapedKey.append("\\\"");
                    break;
                case '\'':
                    escapedKey.append("\\'");
                    break;
                case '\\':
                    escapedKey.append("\\\\");
                    break;
                case '\b':
                    escapedKey.append("\\b");
                    break;
                case '\t':
                    escapedKey.append("\\t");
                    break;
                case '\n':
                    escapedKey.append("\\n");
                    break;
                case '\u000b':
                    escapedKey.append("\\v");
                    break;
                case '\f':
                    escapedKey.append("\\f");
                    break;
                case '\r':
                    escapedKey.append("\\r");
                    break;
                default:
                    escapedKey.append(c);
                    break;
            }
        }
        buf.append(escapedKey.toString()).append("\" }");
        if (cells != null) {
            buf.append(", \"gsm_cells\": [ ");
            boolean first = true;
            for (Object cellObject : cells) {
                LbsRequest$LbsCellInfo cell = (LbsRequest$LbsCellInfo) cellObject;
                if (!first) {
                    buf.append(", ");
                }
                buf.append(" { \"countrycode\": ").append(cell.mMcc).append(", \"operatorid\": ").append(cell.mMnc).append(", \"cellid\": ").append(cell.mCid).append(", \"lac\": ").append(cell.mLac).append(", \"signal_strength\": ").append(cell.mSignalStrength).append(", \"age\": ").append(cell.mAge).append(" } ");
                first = false;
            }
            buf.append(" ]");
        }
        if (wifiNetworks != null) {
            boolean first2 = true;
            buf.append(", \"wifi_networks\": [");
            for (Object wifiObject : wifiNetworks) {
                ScanResult wifi = (ScanResult) wifiObject;
                if (!first2) {
                    buf.append(", ");
                }
                buf.append("{ \"mac\": \"").append(wifi.BSSID).append("\", \"signal_strength\": ").append(wifi.level).append(", \"age\": 0 }");
                first2 = false;
            }
            buf.append("]");
        }
        buf.append("}");
        String json = buf.toString();
        Uri url = BASE_URL.buildUpon().appendQueryParameter("uuid", id.title).appendQueryParameter("clid", (String) DataFetchStrategies.UPDATE_IF_NEEDED.accept(((ApplicationModuleClidProvider) params.fetcherFactories).clidManagerWrapper.mActiveClidVisitor)).appendQueryParameter("app", ((RequestParamBuildersImpl) params.decoderFactories).context.getPackageName()).build();
        MultipartPayload$Builder payloadBuilder = new MultipartPayload$Builder();
        ArrayList items = payloadBuilder.mItems;
        items.add(new MultipartPayload$Builder$Item("gzip", new ByteArrayBody(1, "1".getBytes(MultipartPayload$Builder.UTF8))));
        items.add(new MultipartPayload$Builder$Item("json", new ByteArrayBody(0, json)));
        MultipartPayload multipartPayload = new MultipartPayload(items);
        // the payload is written to memory up front so that its length is known
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            multipartPayload.write(stream);
        } catch (Exception e) {
            // write() does not declare IOException but may still throw it
            if (!(e instanceof IOException)) {
                throw e;
            }
        }
        byte[] bytes = stream.toByteArray();
        MultipartPayloadResult bufferedPayload = new MultipartPayloadResult(0, multipartPayload, bytes);
        return new MultipartPayloadResult(7, url, bufferedPayload);
    }
}
