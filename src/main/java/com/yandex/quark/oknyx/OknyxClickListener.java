/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.yandex.quark.oknyx;

public interface OknyxClickListener {
}
