package com.yandex.pay.core.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.data.config.ConfigConverter_Factory$FormIdGenerator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class FormIdInterceptorTest {

    @Test
    public void requestsCarryTheFormIdOnceAFormHasStarted() throws Exception {
        FormIdHolder holder = new FormIdHolder(new ConfigConverter_Factory$FormIdGenerator(new SessionId("abc")));
        List<Request> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new FormIdInterceptor(holder))
                .addInterceptor(chain -> {
                    seen.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
        Request request = new Request.Builder().url("http://localhost/pay").header("x-pay-form-id", "old").build();

        client.newCall(request).execute().close();
        holder.onFormStarted();
        client.newCall(request).execute().close();

        assertEquals(List.of("old"), seen.get(0).headers("x-pay-form-id"));
        List<String> ids = seen.get(1).headers("x-pay-form-id");
        assertEquals(2, ids.size());
        assertEquals("old", ids.get(0));
        assertTrue(ids.get(1), ids.get(1).matches("abc\\.\\d+"));
    }
}
