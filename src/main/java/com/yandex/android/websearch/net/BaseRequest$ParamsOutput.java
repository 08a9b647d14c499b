/*
 * Sink for name/value parameters; addParameter returns the output so calls can chain.
 */
package com.yandex.android.websearch.net;

public interface BaseRequest$ParamsOutput {
    BaseRequest$ParamsOutput addParameter(String name, String value);
}
