// Stand-in for the maker's messenger web SDK: the host's WebChromeClient settings, handed on to the chat web view (the callers read no member).
package com.yandex.messenger.websdk.api;

public class WebChromeClientConfig {
}
