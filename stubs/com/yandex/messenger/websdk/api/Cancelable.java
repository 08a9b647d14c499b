// Stand-in for the maker's messenger web SDK: a pending request that can be cancelled.
package com.yandex.messenger.websdk.api;

public interface Cancelable {
    void cancel();
}
