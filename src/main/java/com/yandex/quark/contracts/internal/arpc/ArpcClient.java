/*
 * One-method contract: post a byte body with headers under a name and method, getting a Result.
 */
package com.yandex.quark.contracts.internal.arpc;

import com.yandex.quark.utils.Result;

import java.util.Map;

public interface ArpcClient {
    Result post(String name, String method, byte[] body, Map headers);
}
