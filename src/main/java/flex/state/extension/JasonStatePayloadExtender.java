/*
 * Supplies extra request payload holding one "state" entry, built from the session's preferences
 * after filtering them by the "send-to-backend" marker and converting the result to JSON. The
 * Document overload ignores its argument and delegates to the no-argument form.
 */
package flex.state.extension;

import com.yandex.alice.DialogSession;

import flex.core.loader.network.PayloadExtender;
import flex.core.model.Document;

import jason.statham.model.JasonNode;
import jason.statham.model.JasonState;
import jason.statham.tools.JasonFilterKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElement;

import ru.yandex.mt.io.IoUtils;

public final class JasonStatePayloadExtender implements PayloadExtender {
    public final DialogSession jasonStateStore;

    public JasonStatePayloadExtender(DialogSession dialogSession) {
        this.jasonStateStore = dialogSession;
    }

    @Override
    public final Map formatExtraPayload() {
        // The preferences are cast to JasonState and the filtered content to JasonNode, so a value
        // of any other type fails here with ClassCastException.
        JsonElement json = IoUtils.toJson((JasonNode) JasonFilterKt.filterValue((JasonState) this.jasonStateStore.preferences, "send-to-backend").content);
        return MapsKt.mapOf(new Pair<>("state", json));
    }

    @Override
    public final Map formatExtraPayload(Document document) {
        return formatExtraPayload();
    }
}
