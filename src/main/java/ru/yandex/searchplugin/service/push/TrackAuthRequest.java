/*
 * Request reporting a login or logout to the push backend. The action chooses the path, and the
 * identity's title and url go into the query as installId and did. A login carries the OAuth token
 * in the authorization header. Responses are not parsed, and cookies are sent.
 */
package ru.yandex.searchplugin.service.push;

import android.net.Uri;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.yandex.xplat.xflags.Flag;

import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.video.player.provider.DrmTypeProvider;

public final class TrackAuthRequest extends Flag {
    public static final TrackAuthRequest$ParserImpl DEFAULT_PARSER = new TrackAuthRequest$ParserImpl();
    public final TrackAuthInfo mAuthInfo;

    public TrackAuthRequest(StartupManagerImpl startupManagerImpl, TrackAuthInfo trackAuthInfo) {
        super(startupManagerImpl);
        this.mAuthInfo = trackAuthInfo;
    }

    @Override
    public final void appendQueryParameters(DrmTypeProvider drmTypeProvider) {
        String installId = getIdentity().title;
        Uri.Builder uriBuilder = (Uri.Builder) drmTypeProvider.statefulProvider;
        uriBuilder.appendQueryParameter("installId", installId);
        uriBuilder.appendQueryParameter("did", getIdentity().url);
    }

    @Override
    public final String getAuthorizationHeader() {
        TrackAuthInfo trackAuthInfo = this.mAuthInfo;
        // Only a login uses the token; a logout falls back to the base class header.
        if ("LOGIN".equals(trackAuthInfo.mAuthAction)) {
            return "OAuth " + trackAuthInfo.mOauthToken;
        }
        return super.getAuthorizationHeader();
    }

    @Override
    public final String getLogType() {
        return "push_authorization";
    }

    @Override
    public final String getMethodPath() {
        TrackAuthInfo trackAuthInfo = this.mAuthInfo;
        String str = trackAuthInfo.mAuthAction;
        if (str.equals("LOGOUT")) {
            return "v2/logout";
        }
        // Any action other than LOGIN or LOGOUT gives no path; the helper first receives the
        // action and a message.
        if (!str.equals("LOGIN")) {
            YandexMistLib$StubMist$$ExternalSyntheticLambda0.m$2(trackAuthInfo.mAuthAction, "Unsupported action: ");
            return null;
        }
        return "v2/login";
    }

    @Override
    public final PushBaseRequest$ResultParser getParser() {
        return DEFAULT_PARSER;
    }

    @Override
    public final boolean shouldSendCookies() {
        return true;
    }
}
