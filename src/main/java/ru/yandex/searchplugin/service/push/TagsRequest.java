/*
 * Builds the body of a "push_tags" request when it is constructed. The body is a JSON array of
 * tags: region ids, gpauto, locale, country, clid, expid, content language and OS version. The
 * tags go into a DivNtp, and its layout is turned into a string once, in the constructor. The
 * overridden methods then give the network layer that string as the payload, a shared parser, a
 * path taken from getIdentity(), and a request to send cookies.
 */
package ru.yandex.searchplugin.service.push;

import android.os.Build;

import com.yandex.android.websearch.net.NetUtils;
import com.yandex.android.websearch.net.Payload;
import com.yandex.experiments.ExperimentIdsProvider;
import com.yandex.xplat.xflags.Flag;

import java.util.HashSet;

import org.json.JSONArray;

import ru.yandex.searchplugin.SearchLibCallable;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.settings.RegionSynchronizer;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;


public final class TagsRequest extends Flag {
    /**
     * One parser instance, created in the static block, is returned for every request.
     */
    public static final TagsRequest$ParserImpl DEFAULT_PARSER;
    public final TagsContext mTagsContext;
    public final String mTagsInfo;

    static {
        HashSet<String> set = new HashSet<>();
        set.add("ru.kinopoisk");
        set.add("ru.auto.ara");
        DEFAULT_PARSER = new TagsRequest$ParserImpl();
    }

    public TagsRequest(TagsContext dictViewHolder) {
        super((StartupManagerImpl) dictViewHolder.startupManager);
        this.mTagsContext = dictViewHolder;
        StartupManagerImpl startupManagerImpl = (StartupManagerImpl) dictViewHolder.startupManager;
        UserPreferencesManagerImpl userPreferencesManagerImpl = (UserPreferencesManagerImpl) dictViewHolder.userPreferencesManager;
        // A null result means the user has no region in settings. Then userRegionId stays null,
        // and the code below falls back to the default region.
        Integer currentRegionFromSettings = RegionSynchronizer.getCurrentRegionFromSettings(userPreferencesManagerImpl);
        String userRegionId;
        if (currentRegionFromSettings != null) {
            userRegionId = String.valueOf(currentRegionFromSettings);
        } else {
            userRegionId = null;
        }
        DivNtp divNtp = new DivNtp(2);
        // The default region is only sent when the user has not chosen one
        divNtp.addTag("regionId", userRegionId == null ? (String) dictViewHolder.defaultRegionId : null);
        divNtp.addTag("userRegionId", userRegionId);
        // These values come from callables rather than fixed strings. Whatever they give is in the
        // layout when it is turned into a string at the end of the constructor.
        DivNtp.addCallableTag(divNtp, "gpauto", new TagsRequestCallable0(this, 0));
        DivNtp.addCallableTag(divNtp, "locale", new TagsRequestCallable1(startupManagerImpl, 0));
        DivNtp.addCallableTag(divNtp, "country", new TagsRequestCallable1(startupManagerImpl, 1));
        DivNtp.addCallableTag(divNtp, "clid", new TagsRequestCallable0(this, 1));
        ExperimentIdsProvider experimentIdsProvider = (ExperimentIdsProvider) dictViewHolder.experimentIdsProvider;
        DivNtp.addCallableTag(divNtp, "expid", new SearchLibCallable(experimentIdsProvider, 2));
        String contentLang = (String) dictViewHolder.contentLang;
        // Falls back to the startup manager's language only when no content language is supplied.
        divNtp.addTag("content_lang", contentLang == null ? startupManagerImpl.getLang() : contentLang);
        divNtp.addTag("os_version", Build.VERSION.RELEASE);
        // The SDK level is sent as a decimal string, for example 33 becomes "33".
        divNtp.addTag("android_os_level", String.valueOf(Build.VERSION.SDK_INT));
        // The tags are frozen here. Later changes to settings or region do not reach the payload
        // of this instance.
        this.mTagsInfo = ((JSONArray) divNtp.layout).toString();
    }

    @Override
    public final String getLogType() {
        return "push_tags";
    }

    @Override
    public final String getMethodPath() {
        // getIdentity() is called twice; a url "a" and title "b" give "v2/tags/a/b".
        return "v2/tags/" + getIdentity().url + "/" + getIdentity().title;
    }

    @Override
    public final PushBaseRequest$ResultParser getParser() {
        return DEFAULT_PARSER;
    }

    @Override
    public final Payload getPayload() {
        // Each call wraps the same string that was fixed in the constructor.
        return new NetUtils.StringPayload(this.mTagsInfo);
    }

    @Override
    public final boolean shouldSendCookies() {
        return true;
    }
}
