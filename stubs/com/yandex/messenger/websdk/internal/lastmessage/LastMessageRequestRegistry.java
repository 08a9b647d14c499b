// Stand-in for the maker's messenger web SDK: the registry of last-message requests, handed on to the chat web view (the callers read no member).
package com.yandex.messenger.websdk.internal.lastmessage;

public class LastMessageRequestRegistry {
}
