/*
 * Network loader for http and https requests, using one OkHttp client per handler. load runs the
 * call synchronously on the calling thread and accepts only status 200. It returns the whole body
 * as a byte array in a new frame, for the caller to decode and cache.
 */
package com.yandex.images;

import android.net.Uri;

import com.yandex.div.DivContainerBlock$Frame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import yads.mx$$ExternalSyntheticLambda0;

public final class SimpleNetImageHandler extends NetImageHandler {

    public final OkHttpClient mOkHttpClient;

    public SimpleNetImageHandler() {
        mOkHttpClient = new OkHttpClient.Builder().build();
    }

    @Override
    public boolean canHandleRequest(final NetImage netImage) {
        final String scheme = netImage.mUri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public int getRetryCount() {
        return 3;
    }

    /**
     * Retries, up to the three from getRetryCount, are allowed when connectivity is unknown or
     * reported connected.
     */
    @Override
    public boolean shouldRetry(final NetworkInfo networkInfo) {
        return networkInfo == null || networkInfo.isConnected;
    }

    @Override
    public DivContainerBlock$Frame load(final NetImage netImage) throws IOException {
        final Uri uri = netImage.mUri;
        final Request request = new Request.Builder().url(uri.toString()).build();
        final Response response = mOkHttpClient.newCall(request).execute();
        final int code = response.code();
        // Any other status, including other 2xx codes, is raised as an HttpException carrying the
        // code.
        if (code != HttpURLConnection.HTTP_OK) {
            throw new HttpException(code);
        }
        if (response.body() != null) {
            final InputStream bodyStream = response.body().byteStream();
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final byte[] chunk = new byte[2048];
            int readBytes;
            // read returns -1 at the end of the stream, so an empty body yields an empty array
            // rather than null.
            while ((readBytes = bodyStream.read(chunk)) > 0) {
                baos.write(chunk, 0, readBytes);
            }
            final byte[] responseData = baos.toByteArray();
            return new DivContainerBlock$Frame(null, responseData);
        }
        // A missing body throws no exception here; the handler returns null instead.
        mx$$ExternalSyntheticLambda0.m("Not OK, body is null");
        return null;
    }
}
