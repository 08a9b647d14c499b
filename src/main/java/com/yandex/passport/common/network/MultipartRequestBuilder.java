package com.yandex.passport.common.network;

import jason.statham.JasonCodeRunner;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.text.Charsets;

import okhttp3.MultipartBody;
import okhttp3.MultipartBody$Part;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$toRequestBody$2;
import okhttp3.internal.Util;

/**
 * Overrides form and getFormBody, so fields become multipart parts instead of going into the
 * inherited url-encoded builder.
 */
public final class MultipartRequestBuilder extends PostRequestBuilder {
    public final JasonCodeRunner formBodyImpl;

    public MultipartRequestBuilder(String url) {
        super(url);
        JasonCodeRunner jasonCodeRunner = new JasonCodeRunner(0);
        jasonCodeRunner.setType(MultipartBody.FORM);
        this.formBodyImpl = jasonCodeRunner;
    }

    @Override
    public final void form(String name, String value) {
        // Null values are skipped, as in the parent's form.
        if (value != null) {
            JasonCodeRunner jasonCodeRunner = this.formBodyImpl;
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            int length = bytes.length;
            Util.checkOffsetAndCount(bytes.length, 0, length);
            // Each part is UTF-8 bytes with no filename and no media type.
            MultipartBody$Part part = TuplesKt.createFormData(name, null,
                    new RequestBody$Companion$toRequestBody$2(null, length, bytes));
            ((ArrayList) jasonCodeRunner.context).add(part);
        }
    }

    @Override
    public final RequestBody getFormBody() {
        return this.formBodyImpl.build();
    }
}
