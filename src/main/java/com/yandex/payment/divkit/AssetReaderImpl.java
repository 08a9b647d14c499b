/*
 * Loads a named file from the app's assets and parses its entire text as a single JSON object.
 * Missing assets surface as IOException, and text that is not one JSON object surfaces as
 * JSONException.
 */
package com.yandex.payment.divkit;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class AssetReaderImpl {

  public final Context context;

  public AssetReaderImpl(Context context) {
    this.context = context;
  }

  /**
   * Decodes the stream with the platform default charset and copies it through a 2048-char buffer
   * until read returns -1, so content of any length is collected before parsing.
   */
  public final JSONObject read(String name) throws IOException, JSONException {
    Reader reader;
    InputStream inputStream = context.getAssets().open(name);
    int size;
    char[] buff = new char[2048];
    final StringBuilder buffSb;
    reader = new BufferedReader(new InputStreamReader(inputStream));
    // available() only sizes the builder's initial capacity. The builder still grows if the asset
    // is larger.
    buffSb=new StringBuilder(inputStream.available());
    while ((size = reader.read(buff)) != -1) {
      buffSb.append(buff, 0, size);
    }
    String content = buffSb.toString();

    return new JSONObject(content);
  }
}
