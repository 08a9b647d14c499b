// Stand-in for the maker's messenger web SDK: the host's provider of support information (the callers read no member).
package com.yandex.messenger.websdk.api;

public interface SupportInfoProvider {
}
