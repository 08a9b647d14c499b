/*
 * Adapts one class to several unrelated callback interfaces, and each method answers its own
 * caller without any shared state. The logging methods wrap each message as "[format] message" and
 * pass it to Timber at the matching level. The player lifecycle methods do nothing, and the stream
 * hooks give back the video data's manifest URL or null. Other methods build weather query data
 * from a GraphQL response reader, report a service error with a request id attached, return the
 * resource ids for a popup, and turn an HTTP response body into a parsed shortcuts response.
 */
package ru.yandex.video.player.utils;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.Result;
import com.yandex.android.websearch.util.IOUtils;
import com.yandex.browser.onboarding.popups.SetDefaultPopupLayout;
import com.yandex.browser.report.realtime.RTUtils;
import com.yandex.browser.report.realtime.RTAdditionalInfo;
import com.yandex.browser.report.realtime.StatusLineConsumer;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.yazeka.R;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kotlin.collections.CollectionsKt;


import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import ru.yandex.searchplugin.morda.storage.MordaCardsSelector;
import ru.yandex.searchplugin.translate.views.TranslateFragmentContainerViewListener;
import ru.yandex.searchplugin.widgets.big.net.AppsResponse;
import ru.yandex.searchplugin.widgets.big.net.parser.ShortcutsHandler;
import ru.yandex.video.data.dto.VideoData;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracking.StrmEventLogger;
import ru.yandex.video.player.tracking.StrmManager;
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByIdQuery;
import ru.yandex.weatherlib.graphql.api.model.DataReader;

import timber.log.Timber;

public final class TimberPlayerLogger implements MordaCardsSelector, SetDefaultPopupLayout, TranslateFragmentContainerViewListener, Parser, StrmManager, PlayerLogger, ResponseFieldMapper {
    public final void start(@NotNull YandexPlayer player, @org.jetbrains.annotations.Nullable Map map, boolean autoPlay) {
    }

    public final void pause() {
    }

    public final void stop() {
    }

    /**
     * Every argument except videoData is ignored, so the result is the manifest URL already stored
     * in the video data, whatever the position, live flag or options are.
     */
    @NotNull
    public String expandManifestUrl(@org.jetbrains.annotations.Nullable String manifestUrl,
                                    @NotNull VideoData videoData, @org.jetbrains.annotations.Nullable String content,
                                    long position, boolean isLive, int playbackOptions, boolean fromStrm) {
        return videoData.getManifestUrl();
    }

    @org.jetbrains.annotations.Nullable
    public StrmEventLogger getStrmEventLogger() {
        return null;
    }

    @org.jetbrains.annotations.Nullable
    public Map getCurrentAdditionalParameters() {
        return null;
    }

    /**
     * Timber's tag applies to the next log call only, so tag must be set just before v. For
     * example, format "Init" with message "ok" logs "[Init] ok"; a null format or message shows as
     * "null" between the brackets. The args are copied into a new array before being passed on as
     * format arguments.
     */
    public void verbose(@org.jetbrains.annotations.Nullable String tag, @org.jetbrains.annotations.Nullable String format, @org.jetbrains.annotations.Nullable Object message, @NotNull Object... args) {
        Timber.Forest forest = Timber.Forest;
        forest.tag(tag);
        forest.v(new StringBuilder().append('[').append(format).append("] ").append(message).toString(), Arrays.copyOf(args, args.length));
    }

    public void warning(@org.jetbrains.annotations.Nullable String format, @org.jetbrains.annotations.Nullable Serializable message, @NotNull Object... args) {
        Timber.Forest forest = Timber.Forest;
        // Warnings take no tag parameter, so this fixed tag is used for every warning.
        forest.tag("YP:OpYandexPlayerImpl");
        forest.w(new StringBuilder().append('[').append(format).append("] ").append(message).toString(), Arrays.copyOf(args, args.length));
    }

    public void debug(@org.jetbrains.annotations.Nullable String tag, @org.jetbrains.annotations.Nullable String format, @org.jetbrains.annotations.Nullable Object message, @NotNull Object... args) {
        Timber.Forest forest = Timber.Forest;
        forest.tag(tag);
        forest.d(new StringBuilder().append('[').append(format).append("] ").append(message).toString(), Arrays.copyOf(args, args.length));
    }

    /**
     * Unlike the other levels, the throwable is passed first so Timber can log it along with the
     * message; it may be null.
     */
    public void error(@org.jetbrains.annotations.Nullable String tag, @org.jetbrains.annotations.Nullable String format, @org.jetbrains.annotations.Nullable Object message, @org.jetbrains.annotations.Nullable Throwable throwable, @NotNull Object... args) {
        Timber.Forest forest = Timber.Forest;
        forest.tag(tag);
        forest.e(throwable, new StringBuilder().append('[').append(format).append("] ").append(message).toString(), Arrays.copyOf(args, args.length));
    }

    /**
     * Reads the first response field as a single object and the second as a list, then builds the
     * query's Data from both. The list is copied into a new ArrayList. Its initial capacity is the
     * source's size when the source is a Collection, otherwise 10.
     */
    @org.jetbrains.annotations.Nullable
    public final Object map(@NotNull ResponseReader reader) {
        ResponseField[] fields = GetNowcastWidgetDataByIdQuery.Data.RESPONSE_FIELDS;
        GetNowcastWidgetDataByIdQuery.WeatherByGeoId weatherByGeoId = (GetNowcastWidgetDataByIdQuery.WeatherByGeoId) reader.readObject(fields[0],
                DataReader.reader2);
        Iterable localizations = (Iterable) reader.readList(fields[1],
                DataReader.reader0);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localizations, 10));
        for (GetNowcastWidgetDataByIdQuery.Localization localization : (Iterable<GetNowcastWidgetDataByIdQuery.Localization>) localizations) {
            list.add(localization);
        }
        return new GetNowcastWidgetDataByIdQuery.Data(weatherByGeoId, list);
    }

    /**
     * Before logging the error, the request id is stored in the additional info under
     * "request_id". A null info is replaced by a fresh object, and a null request id by an empty
     * string, so put never receives null.
     */
    public static void report(String type, String code, String requestId, @org.jetbrains.annotations.Nullable RTAdditionalInfo statusLine) {
        if (statusLine == null) {
            statusLine = new RTAdditionalInfo(0);
        }
        String str = "";
        if (requestId == null) {
            requestId = str;
        }
        statusLine.put(requestId, 0, "request_id");
        Map map = RTUtils.PROCESS_TYPE_TO_ERROR_TYPE;
        // The info is wrapped in a consumer rather than passed directly, and the error's third
        // detail argument is left null.
        RedirLogReporter.logServiceError("morda", type, code, null, new StatusLineConsumer(statusLine, 0));
    }

    @org.jetbrains.annotations.Nullable
    public Integer getImageResId() {
        return null;
    }

    @org.jetbrains.annotations.Nullable
    public Integer getDarkImageResId() {
        return null;
    }

    /**
     * The image is given as a layout, while both drawable id getters above return null.
     */
    @org.jetbrains.annotations.Nullable
    public Integer getImageLayoutResId() {
        return R.layout.ya_default_browser_popup_image;
    }

    public Integer getDarkImageLayoutResId() {
        return -1;
    }

    public int getTitleResId() {
        return R.string.alias_ya_default_browser_popup_title_keyset_1;
    }

    public int getDescriptionResId() {
        return R.string.alias_ya_default_browser_popup_subtitle_keyset_1;
    }

    public int getPositiveTextResId() {
        return R.string.bro_popup_setdefault_new_button_enable;
    }

    /**
     * Only status 200 is parsed. Any other code gives an AppsResponse marked failed, with no XML
     * or shortcuts set.
     */
    @NotNull
    public Result parse(@NotNull BufferedSource source, int code, @org.jetbrains.annotations.Nullable HttpHeaders$Mutable headers) throws IOException {
        if (code == 200) {
            // The whole body is read into a string first, so the raw XML can be kept in the
            // response and parsed from memory.
            String xml = IOUtils.toString(source.inputStream());
            source.inputStream().close();
            XMLReader reader = null;
            ShortcutsHandler handler = null;
            try {
                SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
                handler = new ShortcutsHandler();
                reader = parser.getXMLReader();
                // Keep external entities of the response unresolved
                try {
                    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (SAXException e) {
                    // the parser does not support these features
                }
                reader.setContentHandler(handler);
                // Registering the handler as the SAX lexical handler lets it receive lexical
                // events such as comments and CDATA boundaries, as well as ordinary content
                // events.
                reader.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
            } catch (ParserConfigurationException | SAXException e) {
            }
            StringReader stringReader = new StringReader(xml);
            InputSource inputSource = new InputSource(stringReader);
            LinkedHashMap shortcuts;
            try {
                // A SAX error during parsing is rethrown as an IOException, so callers of parse
                // deal with one checked failure type. The shortcuts are read from the handler only
                // after a successful parse.
                reader.parse(inputSource);
                shortcuts = handler.mShortcuts;
            } catch (SAXException e) {
                throw new IOException(e);
            }
            // On success the response holds both the raw XML and the shortcuts map collected by
            // the handler, and mFailed is set to false.
            AppsResponse response = new AppsResponse();
            response.mAppsXml = xml;
            response.mShortcuts = shortcuts;
            response.mFailed = false;
            return response;
        }
        AppsResponse response = new AppsResponse();
        response.mFailed = true;
        return response;
    }
}
