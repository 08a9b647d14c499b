package ru.yandex.searchlib.network;

import com.yandex.searchlib.network2.Request;

import java.util.Map;

/**
 * A request with no body, content type or extra headers unless a subclass gives them.
 */
public abstract class AbstractRequest implements Request {

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public Map<String, String> getAdditionalHeaders() {
        return null;
    }
}
