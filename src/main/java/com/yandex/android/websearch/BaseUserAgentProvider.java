/*
 * Marker interface with no members, implemented by the fallback user-agent holder.
 */
package com.yandex.android.websearch;

public interface BaseUserAgentProvider {
}
