/*
 * A BaseUserAgentProvider implementation that declares no members of its own.
 */
package ru.yandex.searchplugin.webview;

import com.yandex.android.websearch.BaseUserAgentProvider;

public final class BroUserAgentProvider implements BaseUserAgentProvider {
}
