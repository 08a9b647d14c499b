/*
 * Converts VINS directive JSON into VinsDirective objects. parse decodes a list through the list
 * adapter, and getDirectives maps each DTO through getDirective and drops the ones it rejects.
 * getDirective builds each directive and lets the postprocessors rewrite the payload of SHOW_VIEW
 * directives. Malformed input does not leave parse as a JsonDataException or IOException; it is
 * logged and replaced by an empty list.
 */
package com.yandex.alice.vins;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.vins.directives.StringBodyPostprocessor;
import com.yandex.alice.vins.dto.ResponseDirectiveJson;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class VinsDirectivesParser {
    public final Yatagan$FeedSdkComponent$ProviderImpl directivesListAdapter;
    public final Yatagan$FeedSdkComponent$DoubleCheck directiveAdapter;
    public final DialogLogger dialogLogger;
    /**
     * Each element is cast to StringBodyPostprocessor when used, so every entry must be one.
     */
    public final ArrayList postprocessors;

    public VinsDirectivesParser(
            Yatagan$FeedSdkComponent$ProviderImpl directivesListAdapter,
            Yatagan$FeedSdkComponent$DoubleCheck directiveAdapter,
            AliceDialogLogger dialogLogger,
            ArrayList postprocessors) {
        this.directivesListAdapter = directivesListAdapter;
        this.directiveAdapter = directiveAdapter;
        this.dialogLogger = dialogLogger;
        this.postprocessors = postprocessors;
    }

    public final VinsDirective getDirective(ResponseDirectiveJson dto, String source) {
        final VinsDirective directive;
        final String name;
        final String type;
        final JSONObject payload;

        if (dto == null) {
            return null;
        } else {
            type = dto.type;
            name = dto.name;
            // A DTO missing either type or name is rejected with null, since both are needed to
            // resolve the kind.
            if (type != null) {
                if (name != null) {
                    payload = dto.payload;
                    directive = new VinsDirective(
                            VinsDirectiveKind.from(type, name),
                            type,
                            name,
                            dto.ignoreAnswer,
                            payload,
                            source);
                    // For SHOW_VIEW directives the postprocessors run in list order on the same
                    // payload object the directive holds, so in-place changes show through the
                    // returned directive. Other kinds pass through untouched.
                    for (Object p : postprocessors) {
                        if (VinsDirectiveKind.SHOW_VIEW == directive.mKind) {
                            ((StringBodyPostprocessor) p).process(payload);
                        }
                    }
                    return directive;
                }
            }
        }
        return null;
    }

    public final List<VinsDirective> getDirectives(String source, List dtos) {
        if (dtos == null || dtos.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // Capacity matches the input size, but rejected DTOs are skipped, so the result can be
        // shorter. For example, three DTOs with one missing a name give two directives, kept in
        // input order.
        List directives = new ArrayList(dtos.size());
        for (Object dto : dtos) {
            VinsDirective directive = getDirective(((ResponseDirectiveJson) dto), source);
            if (directive != null) {
                directives.add(directive);
            }
        }
        return directives;
    }

    public final List<VinsDirective> parse(String json) {
        DialogLogger logger = this.dialogLogger;
        List directivesDtoList = null;
        try {
            directivesDtoList = (List) ((JsonAdapter) directivesListAdapter.get()).fromJson(json);
            // Directives from this path get an empty source string. If the adapter yields null,
            // getDirectives returns an empty list.
            return getDirectives("", directivesDtoList);
        } catch (JsonDataException e) {
            ((AliceDialogLogger) logger).logDirectiveParsingError(e);
            return CollectionsKt.emptyList();
        } catch (IOException e) {
            ((AliceDialogLogger) logger).logDirectiveParsingError(e);
            return CollectionsKt.emptyList();
        }
    }
}
