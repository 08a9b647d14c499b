/*
 * Gathers several unrelated roles in one abstract base, picks one through the constructor used,
 * and reuses the four Object fields for that role's state. As a Kotlin property delegate, it reads
 * a SharedPreferences value through readValue, caches it, and writes changes through writeValue.
 * As a pull-parser element handler, it walks XML events, hands three known child elements to
 * nested parsers, skips unknown subtrees and looks attributes up through a chain of parent
 * parsers. It also filters, creates and cleans card wrapper lists for a dashboard update builder,
 * and starts voice recognition after checking for or requesting the record-audio permission.
 */
package com.yandex.alice.engine.base;

import android.content.SharedPreferences;
import android.util.Pair;

import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader$UnsupportedFormatException;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser$ProtectionParser;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser$QualityLevelParser;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser$StreamIndexParser;
import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.engine.AliceEngineLifecycleListener;
import com.yandex.alice.engine.interfaces.AliceRecognizer;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.voice.RecognitionMode;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionRequest;
import com.yandex.alicekit.core.utils.Clock;
import com.yandex.browser.config.Features;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.morda.div2.Div2BlockWithMeta;
import com.yandex.morda.div2.Div2CardWrapper;
import com.yandex.morda.div2.storage.RawOrReadyDivData;

import flex.utils.kotlin.CoroutinesDispatchers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import okio.internal.EocdRecord;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.morda.MordaCardRegistry;
import ru.yandex.searchplugin.morda.MordaCardRegistry$CardType;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState$Builder;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskStartLoadImages;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadLayout;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetOutdatedLayoutElements;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.transform.MordaTaskTransformCards;
import ru.yandex.video.offline.ExoDownloaderFactory;

import yads.OutlinedThrows;

public abstract class AliceRecognizerBase implements ReadWriteProperty, AliceRecognizer {

    /**
     * Holds the SharedPreferences, the coroutine dispatchers, the element's base URI, a new
     * ArrayList or the engine, depending on the constructor. Each method casts it to the type its
     * own role stores, so a method from another role's set can fail with ClassCastException.
     */
    public final Object aliceLifecycle;

    /**
     * Holds the delegate's default value, the card-transform task, the element tag name that parse
     * matches, or the permission manager, depending on the constructor.
     */
    public Object permissionManager;

    /**
     * Holds the preference key, the ttview-clean task, the parent parser (null at the root), or
     * the restrictions manager, depending on the constructor.
     */
    public Object externalRestrictions;

    /**
     * Holds the cached preference value, the delegate, the parser's attribute list, the media
     * service, or the pending recognition request.
     */
    public Object pendingRecognition;

    /**
     * Leaves pendingRecognition null, so the first getValue call goes to readValue.
     */
    public AliceRecognizerBase(SharedPreferences prefs, Object defaultValue, String key) {
        this.aliceLifecycle = prefs;
        this.permissionManager = defaultValue;
        this.externalRestrictions = key;
    }

    // The dashboard-data role (its constructor, notifyListeners, subscribe and unsubscribe) moved to
    // com.yandex.browser.tabgroups.base.AbstractTabletTabGroupDataController, the class its callers name.

    public AliceRecognizerBase(MordaTaskLoadLayout layout, MordaTaskGetOutdatedLayoutElements elements,
            CoroutinesDispatchers dispatchers, MordaTaskTransformCards transformCards,
            MordaTaskTtviewClean ttviewClean, MordaTaskStartLoadImages images,
            MordaDelegate mordaDelegate, Clock clock) {
        this.aliceLifecycle = dispatchers;
        this.permissionManager = transformCards;
        this.externalRestrictions = ttviewClean;
        this.pendingRecognition = mordaDelegate;
    }

    /**
     * Starts an empty attribute list. A null parent ends the lookup chain in
     * getNormalizedAttribute.
     */
    public AliceRecognizerBase(AliceRecognizerBase parent, String baseUri, String tag) {
        this.externalRestrictions = parent;
        this.aliceLifecycle = baseUri;
        this.permissionManager = tag;
        pendingRecognition = new LinkedList<>();
    }

    /**
     * Sets only these two fields; permissionManager and externalRestrictions stay null.
     */
    public AliceRecognizerBase(MediaBrowserServiceCompat service) {
        this.pendingRecognition = service;
        aliceLifecycle = new ArrayList<>();
    }

    public AliceRecognizerBase(
        Div2Content alicePanelEngine,
        AlicePermissionManager permissionManager,
        ExternalRestrictionsManager externalRestrictionsManager
    ) {
        this.aliceLifecycle = alicePanelEngine;
        this.permissionManager = permissionManager;
        this.externalRestrictions = externalRestrictionsManager;
        // The onDestroy callback walks this same array, so it removes exactly the request codes
        // registered here.
        final RecognitionMode[] modes = RecognitionMode.values();
        for (RecognitionMode mode : modes) {
            permissionManager.setListener(mode.permissionRequestCode,
                new TelUriHandler.PermissionListener(this, mode));
        }

        // Removing the listeners on destroy stops the permission manager from keeping listeners
        // that point back at this object.
        alicePanelEngine.addLifecycleListener(new AliceEngineLifecycleListener() {
            @Override
            public void onDestroy() {
                for (RecognitionMode mode : modes) {
                    ((AlicePermissionManager) AliceRecognizerBase.this.permissionManager)
                        .removeListener(mode.permissionRequestCode);
                }
            }
        });
    }

    /**
     * Copies the builder's cached wrappers into a new list in their original order, dropping those
     * whose layout element id is in excludedIds. For example, with cached ids a, b, c and excluded
     * b, the result is a, c.
     */
    public static ArrayList initializeWrappersCache(MordaUpdateDispatcherState$Builder builder, List excludedIds) {
        List cachedWrappers = builder.getCachedWrappers();
        ArrayList wrappers = new ArrayList<>(cachedWrappers.size());
        for (Div2CardWrapper wrapper : (List<Div2CardWrapper>) cachedWrappers) {
            if (!excludedIds.contains(wrapper.mCard.mLayoutElement.id)) {
                wrappers.add(wrapper);
            }
        }
        return wrappers;
    }

    /**
     * Only starts recognition when the permission is already granted. Otherwise it returns false
     * and asks for nothing.
     */
    public boolean startRecognition(String log) {
        if (((AlicePermissionManager) permissionManager).hasRecordAudioPermission()) {
            return startRecognitionImpl(RecognitionMode.VOICE, log);
        }
        return false;
    }

    public abstract boolean startRecognitionImpl(RecognitionMode mode, String log);

    /**
     * Returns silently when the engine's hasBorder flag is false or the restrictions disallow
     * recognition. Otherwise it records mode and log in pendingRecognition before the permission
     * request goes out.
     */
    public void startRecognitionWithPermissionRequest(
        final RecognitionMode mode, String log
    ) {
        if (!((Div2Content) aliceLifecycle).hasBorder
                || !((ExternalRestrictionsManager) externalRestrictions).getRecognitionAllowed()) {
            return;
        }
        pendingRecognition = new PendingRecognition(mode, log);
        ArrayList permissions = new ArrayList();
        ArrayList features = new ArrayList();
        permissions.add(Permission.RECORD_AUDIO);
        // A request code of -1 means the mode has none.
        Integer requestCode = mode.permissionRequestCode;
        if (mode.permissionRequestCode == -1) {
            requestCode = null;
        }
        // A mode without a code reports the failure and sends no request, though the pending
        // recognition stays recorded.
        if (requestCode == null) {
            OutlinedThrows.fail("requestCode is required");
            return;
        }
        // Asks for RECORD_AUDIO alone, with an empty feature list.
        PermissionRequest request = new PermissionRequest(requestCode, null,
            CollectionsKt.toList(permissions), CollectionsKt.toList(features));
        ((AlicePermissionManager) permissionManager).requestPermissions(request);
    }

    /**
     * A null cache means the value has not been read yet. If readValue returns null, every call
     * reads the preferences again.
     */
    @Override
    public Object getValue(Object thisObj, KProperty property) {
        Object value = pendingRecognition;
        if (value == null) {
            value = readValue((SharedPreferences) aliceLifecycle, permissionManager, (String) externalRestrictions);
            pendingRecognition = value;
        }
        return value;
    }

    /**
     * Events before this element's own start tag are ignored. The loop returns build() at the
     * first end tag at this level that handleChildInline rejects, normally the element's own end
     * tag. It returns null if the document ends first.
     */
    public Object parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean foundStartTag = false;
        // Depth inside an unknown child element that is being skipped.
        int skippingElementDepth = 0;
        while (true) {
            int eventType = parser.getEventType();
            AliceRecognizerBase elementParser = null;
            if (eventType == XmlPullParser.END_DOCUMENT) {
                return null;
            }
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType != XmlPullParser.END_TAG) {
                    if (eventType == XmlPullParser.TEXT) {
                        // Text is passed on only at this element's own level, never inside skipped
                        // subtrees.
                        if (foundStartTag && skippingElementDepth == 0) {
                            parseText(parser);
                        }
                    }
                } else if (foundStartTag) {
                    // For an unknown child such as <Foo><Bar/></Foo>, the depth goes 1 at Foo, 2
                    // at Bar, back to 1 at the end of Bar and 0 at the end of Foo. Parsing then
                    // resumes at this level.
                    if (skippingElementDepth > 0) {
                        skippingElementDepth--;
                    } else {
                        String localName = parser.getName();
                        parseEndTag(parser);
                        // A child handled inline ends here without finishing this element.
                        if (!handleChildInline(localName)) {
                            return build();
                        }
                    }
                }
            } else {
                String localName = parser.getName();
                if (((String) permissionManager).equals(localName)) {
                    foundStartTag = true;
                    parseStartTag(parser);
                } else if (foundStartTag) {
                    if (skippingElementDepth > 0) {
                        skippingElementDepth++;
                    } else if (handleChildInline(localName)) {
                        parseStartTag(parser);
                    } else {
                        String baseUri = (String) aliceLifecycle;
                        // Only these three names get a nested parser, each given this parser as
                        // its parent and the same base URI.
                        if ("QualityLevel".equals(localName)) {
                            elementParser = new SsManifestParser$QualityLevelParser(this, baseUri, "QualityLevel");
                        } else if ("Protection".equals(localName)) {
                            elementParser = new SsManifestParser$ProtectionParser(this, baseUri, "Protection");
                        } else if ("StreamIndex".equals(localName)) {
                            elementParser = new SsManifestParser$StreamIndexParser(this, baseUri);
                        }
                        if (elementParser == null) {
                            skippingElementDepth = 1;
                        } else {
                            // The nested parse returns with the parser on the child's end tag. The
                            // next() below moves past it, so that end tag never reaches this loop.
                            addChild(elementParser.parse(parser));
                        }
                    }
                }
            }
            // Advances exactly once per iteration, so each event is seen once.
            parser.next();
        }
    }

    /**
     * Searches this parser's attributes in insertion order and returns the first pair whose key
     * matches. If none matches, it asks the parent chain, and returns null past the root. A key
     * present here shadows the same key in a parent.
     */
    public Object getNormalizedAttribute(String key) {
        LinkedList normalizedAttributes = (LinkedList) pendingRecognition;
        for (int i = 0; i < normalizedAttributes.size(); ++i) {
            Pair pair = (Pair) normalizedAttributes.get(i);
            if (((String) pair.first).equals(key)) {
                return pair.second;
            }
        }
        AliceRecognizerBase parent = (AliceRecognizerBase) externalRestrictions;
        if (parent == null) {
            return null;
        } else {
            return parent.getNormalizedAttribute(key);
        }
    }

    public void parseText(XmlPullParser parser) {
    }

    public void parseEndTag(XmlPullParser parser) {
    }

    public abstract void parseStartTag(XmlPullParser parser) throws ParserException;

    public abstract Object build();

    public abstract Object readValue(
        SharedPreferences prefs,
        Object defaultValue,
        String key
    );

    /**
     * Updates the cache before writing, so later getValue calls return the new value without
     * reading the preferences.
     */
    public void setValue(Object thisObj, Object value, KProperty property) {
        pendingRecognition = value;
        writeValue((SharedPreferences) aliceLifecycle, value, (String) externalRestrictions);
        return;
    }

    /**
     * Feeds the cached wrappers, plus the builder's new layout elements (or the outer state's
     * cached elements when there are none), to the transform task. It then stores the result back
     * in the builder.
     */
    public void transformLoadedWrappers(MordaUpdateDispatcherState$Builder builder) {
        Features.FLEX_NTP.isEnabled();
        List cachedWrappers = builder.getCachedWrappers();
        List newCachedLayoutElements = builder.mNewCachedLayoutElements;
        ExoDownloaderFactory factory = new ExoDownloaderFactory(cachedWrappers,
                (List) (newCachedLayoutElements == null
                ? builder.this$0.mCachedLayoutElements : newCachedLayoutElements));
        builder.setCachedWrappers(((MordaTaskTransformCards) permissionManager).doWork(factory));
    }

    /**
     * Builds the result as the filtered cached wrappers followed by the filtered new wrappers,
     * both with excluded ids removed. When a clean task was given, it replaces the result with
     * that task's output.
     */
    public void updateWrappersCache(MordaUpdateDispatcherState$Builder builder, ArrayList wrappers, List excludedIds) {
        ArrayList cachedWrappers = initializeWrappersCache(builder, excludedIds);
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            Div2CardWrapper wrapper = (Div2CardWrapper) wrappers.get(i);
            if (!excludedIds.contains(wrapper.mCard.mLayoutElement.id)) {
                cachedWrappers.add(wrapper);
            }
        }
        builder.setCachedWrappers(cachedWrappers);
        MordaTaskTtviewClean ttviewClean = (MordaTaskTtviewClean) externalRestrictions;
        // Without a clean task, the merged list is stored as it is.
        if (ttviewClean == null) {
            return;
        }
        builder.setCachedWrappers(ttviewClean.doWork(builder.getCachedWrappers()));
    }

    public abstract void writeValue(
        SharedPreferences prefs,
        Object value,
        String key
    );

    public void addChild(Object child) {
    }

    /**
     * Wraps each non-null block whose layout type has a vertical or horizontal card type
     * registered, and drops the rest with a traced error. The kept wrappers go into an
     * unmodifiable list, which is traced as a whole.
     */
    public List createWrappers(List unwrappedCardWrappers) {
        CoroutinesDispatchers dispatchers = (CoroutinesDispatchers) aliceLifecycle;
        long cardFetchTimeMillis;
        MordaCardsTracer mordaCardsTracer;
        MordaCardRegistry cardRegistry;
        MordaCardRegistry$CardType verticalCardType;
        MordaCardRegistry$CardType horizontalCardType;
        Div2CardWrapper cardWrapper;
        ArrayList cardWrappers = new ArrayList(unwrappedCardWrappers.size());
        // Read once, so every wrapper from one call carries the same fetch time.
        cardFetchTimeMillis = System.currentTimeMillis();
        for (Div2BlockWithMeta card : (List<Div2BlockWithMeta>) unwrappedCardWrappers) {
            // Null blocks are skipped without any trace.
            if (card == null) {
                continue;
            }

            HomeLayoutElement element = card.mLayoutElement;
            cardRegistry = (MordaCardRegistry) dispatchers.main;
            mordaCardsTracer = cardRegistry.mMordaCardsTracer;
            verticalCardType = cardRegistry.getCardType(element.type, "vertical");
            horizontalCardType = cardRegistry.getCardType(element.type, "horizontal");
            if (verticalCardType != null || horizontalCardType != null) {
                WebUiModule wrapperCreator = verticalCardType != null ? verticalCardType.wrapperCreator : horizontalCardType.wrapperCreator;
                CardWrapperContainer homeCardWrapperContainer = cardRegistry.mCardWrapperContainer;
                cardWrapper = new Div2CardWrapper(card, cardFetchTimeMillis, homeCardWrapperContainer, new RawOrReadyDivData.Raw());
            } else {
                cardWrapper = null;
            }
            if (cardWrapper == null) {
                mordaCardsTracer.traceError("WRAPPER", element.id, "wrapper is null");
            } else if (cardWrapper.divData != null) {
                boolean ignoreTtv = Features.CLEANUP_MORDA_RESPONSE.getIgnoreTtv();
                EocdRecord meta = cardWrapper.mMeta;
                long modificationTime = meta.entryCount;
                // With ignoreTtv only entryCount must be positive. Otherwise
                // centralDirectoryOffset must be positive too. For example, entryCount 5 with
                // offset 0 is kept when ignoreTtv is set and dropped when it is not.
                if (ignoreTtv) {
                    if (modificationTime <= 0L) {
                        mordaCardsTracer.traceError("WRAPPER", element.id, "meta is invalid");
                        cardWrapper = null;
                    }
                } else if (modificationTime <= 0L || meta.centralDirectoryOffset <= 0L) {
                    mordaCardsTracer.traceError("WRAPPER", element.id, "meta is invalid");
                    cardWrapper = null;
                }
            } else {
                mordaCardsTracer.traceError("WRAPPER", element.id, "wrapper is invalid");
                cardWrapper = null;
            }
            if (cardWrapper != null) {
                cardWrappers.add(cardWrapper);
            }
        }
        ((MordaCardsTracer) dispatchers.default_).traceWrappers("WRAPPER", cardWrappers);
        return Collections.unmodifiableList(cardWrappers);
    }

    /**
     * Appends rather than replaces. If a key is added twice, the earlier pair wins in
     * getNormalizedAttribute.
     */
    public void putNormalizedAttribute(Object obj, String key) {
        ((LinkedList) pendingRecognition).add(Pair.create(key, obj));
    }

    /**
     * Returning false by default means every child other than the three known names is skipped,
     * and this element's own end tag ends parsing.
     */
    public boolean handleChildInline(String tagName) {
        return false;
    }

    /**
     * Returns -1 when the attribute is absent. A present but malformed value such as "12a" throws
     * a malformed-manifest ParserException.
     */
    public static int parseInt(
        XmlPullParser parser,
        String str
    ) throws ParserException {
        String value = parser.getAttributeValue(null, str);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(null, e);
            }
        }
        return -1;
    }
    /**
     * Same as parseInt, but returns the caller's default when the attribute is absent.
     */
    public static long parseLong(
        XmlPullParser parser,
        String str,
        long defaultValue
    ) throws ParserException {
        String value = parser.getAttributeValue(null, str);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(null, e);
            }
        }
        return defaultValue;
    }
    /**
     * A missing attribute throws an UnsupportedFormatException carrying the attribute name,
     * instead of returning a default.
     */
    public static int parseRequiredInt(
        XmlPullParser parser,
        String str
    ) throws ParserException {
        String value = parser.getAttributeValue(null, str);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(null, e);
            }
        } else {
            throw new TagPayloadReader$UnsupportedFormatException(str, 1);
        }
    }
}
