/*
 * Converts section content to and from its wire form by going through a surrogate type. Both
 * directions hand the actual encoding to the surrogate's generated serializer and only copy fields
 * between the surrogate and SectionContent. Decoding fills defaults, turns missing settings into a
 * full Settings object and indexes load-more strategies by id. Encoding reverses this and flattens
 * the strategy map back into a list. The shared static serializer and descriptor both come from
 * the surrogate, so the format this class reports is exactly the surrogate's.
 */
package flex.engine.section.parser.content;

import flex.core.model.Action;
import flex.core.model.Animation;
import flex.engine.section.model.SectionContent;
import flex.engine.section.model.SectionOnLoadMore;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Holds no per-instance state; INSTANCE is one shared object, since everything it needs lives in
 * the static fields.
 */
public final class SectionContentSerializer implements KSerializer {

    public static final SectionContentSerializer INSTANCE = new SectionContentSerializer();
    public static final KSerializer serializer;
    public static final SerialDescriptor descriptor;

    static {
        // Resolved once at class load, so every call to serialize, deserialize and getDescriptor
        // uses the same surrogate serializer and its descriptor.
        KSerializer surrogateSerializer = SectionContentSurrogate.Companion.serializer();
        serializer = surrogateSerializer;
        descriptor = surrogateSerializer.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SectionContent.Animations contentAnimations;
        SectionContent.Actions contentActions;
        // The whole payload is decoded as a surrogate first; everything below only maps its
        // possibly missing fields onto the model.
        SectionContentSurrogate data = (SectionContentSurrogate) decoder.decodeSerializableValue(serializer);
        SectionContentSurrogate.Settings settings = data.settings;
        boolean scrollable = true;
        Boolean refreshable;
        // refreshable and scrollable both default to true when settings or the flag itself is
        // absent; for example, settings {scrollable: false} gives refreshable true and scrollable
        // false.
        boolean booleanValue = (settings == null || (refreshable = settings.refreshable) == null) ? true : refreshable.booleanValue();
        Boolean scrollableValue;
        if (settings != null && (scrollableValue = settings.scrollable) != null) {
            scrollable = scrollableValue.booleanValue();
        }
        SectionContentSurrogate.Paging surrogatePaging;
        SectionContentSurrogate.Paddings surrogatePaddings;
        SectionContentSurrogate.Paddings surrogatePaddings2;
        SectionContentSurrogate.Paddings surrogatePaddings3;
        // Settings, Paging and Paddings objects are always built, even when settings is absent, so
        // serialize can dereference them later; each missing leaf value stays null rather than
        // getting a default.
        SectionContent.Settings contentSettings = new SectionContent.Settings(booleanValue, scrollable, new SectionContent.Paging((settings == null || (surrogatePaging = settings.paging) == null) ? null : surrogatePaging.reserve), settings != null ? settings.supportsPredictiveItemAnimations : null, new SectionContent.Paddings((settings == null || (surrogatePaddings = settings.paddings) == null) ? null : surrogatePaddings.top, (settings == null || (surrogatePaddings2 = settings.paddings) == null) ? null : surrogatePaddings2.bottom, (settings == null || (surrogatePaddings3 = settings.paddings) == null) ? null : surrogatePaddings3.clipToSafeArea), settings != null ? settings.enableSnippetsAnimations : null, settings != null ? settings.overscroll : null);
        List sections = data.sections;
        String nextPageToken = data.nextPageToken;
        SectionContentSurrogate.Actions actions = data.actions;
        if (actions != null) {
            Action onShow = actions.onShow;
            Action onUpdate = actions.onUpdate;
            Action onCancel = actions.onCancel;
            Action onPullToRefresh = actions.onPullToRefresh;
            Action onLoadMore = actions.onLoadMore;
            List multiStrategiesOnLoadMores = actions.multiStrategiesOnLoadMores;
            LinkedHashMap map;
            // A missing strategy list yields a null map, not an empty one, and serialize turns
            // that back into a null list.
            if (multiStrategiesOnLoadMores != null) {
                Iterable strategies = multiStrategiesOnLoadMores;
                // The capacity is derived from the list size and held to at least 16.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(strategies, 10));
                map = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
                // Index the load-more strategies by their id.
                for (Object element : strategies) {
                    String uuid = ((SectionOnLoadMore) element).id;
                    // With duplicate ids only the last strategy is kept, at the position where the
                    // id first appeared: [a(id x), b(id y), c(id x)] becomes {x: c, y: b}.
                    map.put(uuid, element);
                }
            } else {
                map = null;
            }
            contentActions = new SectionContent.Actions(onShow, null, onUpdate, onCancel, onPullToRefresh, onLoadMore, map);
        } else {
            contentActions = null;
        }
        SectionContentSurrogate.Animations animations = data.animations;
        if (animations != null) {
            Animation animation = animations.onShow;
            contentAnimations = new SectionContent.Animations(animation != null ? animation : null, animations.onRefresh);
        } else {
            contentAnimations = null;
        }
        // sections and nextPageToken are passed through as decoded, with no checks.
        return new SectionContent(contentSettings, sections, nextPageToken, contentActions, contentAnimations);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Collection collection;
        SectionContentSurrogate.Animations surrogateAnimations = null;
        SectionContent content = (SectionContent) value;
        // Expects settings and its paging and paddings to be non-null, as deserialize always
        // builds them; a null at any of them throws a NullPointerException here.
        Boolean refreshable = content.settings.refreshable;
        Boolean scrollable = content.settings.scrollable;
        SectionContentSurrogate.Paging paging = new SectionContentSurrogate.Paging(content.settings.paging.reserve);
        Boolean supportsPredictiveItemAnimations = content.settings.supportsPredictiveItemAnimations;
        Object paddingsCompanion = SectionContentSurrogate.Paddings.Companion;
        Float top = content.settings.paddings.top;
        Float bottom = content.settings.paddings.bottom;
        List clipToSafeArea = content.settings.paddings.clipToSafeArea;
        SectionContentSurrogate.Settings settings = new SectionContentSurrogate.Settings(refreshable, scrollable, paging, supportsPredictiveItemAnimations, new SectionContentSurrogate.Paddings(top, bottom, clipToSafeArea), content.settings.enableSnippetsAnimations, content.settings.overscroll);
        List sections = content.sections;
        String nextPageToken = content.nextPageToken;
        SectionContent.Actions actions = content.actions;
        SectionContentSurrogate.Actions surrogateActions;
        if (actions != null) {
            Object actionsCompanion = SectionContentSurrogate.Actions.Companion;
            Action onShow = actions.onShow;
            Action afterShown = actions.afterShown;
            Action onUpdate = actions.onUpdate;
            Action onCancel = actions.onCancel;
            Action onPullToRefresh = actions.onPullToRefresh;
            Action onLoadMore = actions.onLoadMore;
            Map strategies = actions.multiStrategiesOnLoadMores;
            List strategyList;
            // The map's values come out in insertion order, so a decoded list without duplicate
            // ids is written back in its original order; a null map writes a null list.
            if (strategies == null || (collection = strategies.values()) == null) {
                strategyList = null;
            } else {
                strategyList = CollectionsKt.toList(collection);
            }
            surrogateActions = new SectionContentSurrogate.Actions(onShow, afterShown, onUpdate, onCancel, onPullToRefresh, onLoadMore, strategyList);
        } else {
            surrogateActions = null;
        }
        SectionContent.Animations animations = content.animations;
        if (animations != null) {
            Object animationsCompanion = SectionContentSurrogate.Animations.Companion;
            Animation animation = animations.onShow;
            surrogateAnimations = new SectionContentSurrogate.Animations(animation, animations.onRefresh);
        }
        // Encoding goes through the same surrogate serializer used for decoding, so both
        // directions share one format.
        encoder.encodeSerializableValue(serializer, new SectionContentSurrogate(settings, sections, nextPageToken, surrogateActions, surrogateAnimations));
    }
}
