/*
 * Result wrapper carrying a HomeResponse from the executor; isValid reports every instance as
 * valid, whatever it holds.
 */
package ru.yandex.searchplugin.morda.net;

import com.yandex.android.websearch.net.Result;

import ru.yandex.searchplugin.morda.HomeResponse;

public final class NetHomeResponse implements Result {
    public final HomeResponse mHomeResponse;

    public NetHomeResponse(HomeResponse homeResponse) {
        this.mHomeResponse = homeResponse;
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
