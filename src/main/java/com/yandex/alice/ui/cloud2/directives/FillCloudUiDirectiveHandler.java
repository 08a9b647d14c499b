/*
 * One class handles two directive kinds, chosen by the constructor argument. FILL_CLOUD_UI passes
 * the payload text to the text content item. SHOW_BUTTONS turns the payload's buttons array into
 * suggest items for the suggests content item. Both kinds read the same Lazy, which is cast to
 * TextContentItem or SuggestsContentItem depending on $r8$classId, so each instance must get a
 * Lazy of the matching type. JSON errors leave handle unchecked through sneakyThrow.
 */
package com.yandex.alice.ui.cloud2.directives;

import com.yandex.alice.assistant.DeviceLambda0;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.ui.cloud2.content.suggests.SuggestRecyclerItem;
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem;
import com.yandex.alice.ui.cloud2.content.title.TextContentItem;
import com.yandex.alice.vins.VinsDirectiveHandler;
import com.yandex.alice.vins.VinsDirectivesParser;
import com.yandex.yatagan.Lazy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FillCloudUiDirectiveHandler extends VinsDirectiveHandler {
    // 0: fills the cloud text, 1: shows suggest buttons
    public final int $r8$classId;
    /**
     * When $r8$classId is 1, this must supply a SuggestsContentItem, because the default branch
     * casts it to that type.
     */
    public final Lazy textContentItem;

    public FillCloudUiDirectiveHandler(Lazy textContentItem, int i) {
        // Any id other than 1 registers for FILL_CLOUD_UI and runs case 0.
        super(i == 1 ? VinsDirectiveKind.SHOW_BUTTONS : VinsDirectiveKind.FILL_CLOUD_UI);
        this.$r8$classId = i;
        this.textContentItem = textContentItem;
    }

    @Override // com.yandex.alice.vins.VinsDirectiveHandler
    public final void handle(VinsDirective vinsDirective) {
        try {
            switch (this.$r8$classId) {
                case 0: {
                    JSONObject payload = vinsDirective.mPayload;
                    // A directive without a payload is ignored in both branches.
                    if (payload != null) {
                        String text = payload.optString("text");
                        if (text != null) {
                            ((TextContentItem) this.textContentItem.get())
                                    .fillText(text, payload.optBoolean("discard_old_text"));
                        }
                    }
                    return;
                }
                default: {
                    JSONObject payload = vinsDirective.mPayload;
                    if (payload != null) {
                        SuggestsContentItem suggestsContentItem = (SuggestsContentItem) this.textContentItem.get();
                        VinsDirectivesParser vinsDirectivesParser = suggestsContentItem.vinsDirectivesParser;
                        ArrayList buttons = new ArrayList<>();
                        JSONArray buttonsArray = payload.optJSONArray("buttons");
                        // Without a buttons array, updateButtons still runs, with an empty list.
                        if (buttonsArray != null) {
                            int length = buttonsArray.length();
                            for (int i = 0; i < length; i++) {
                                // getJSONObject throws JSONException when an entry is not an
                                // object, which aborts the whole update, so no button from this
                                // payload is applied.
                                JSONObject button = buttonsArray.getJSONObject(i);
                                JSONArray directives = button.optJSONArray("directives");
                                // A button without directives gets DeviceLambda0(10) as its
                                // action. Otherwise the action wraps the parser together with that
                                // button's directives array.
                                Function0 action = directives == null ? new DeviceLambda0(10)
                                        : new SuggestButtonDirectives(vinsDirectivesParser, directives);
                                buttons.add(new SuggestRecyclerItem(button.optString("title"), action, true));
                            }
                        }
                        suggestsContentItem.updateButtons(buttons);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from org.json pass out of handle unchanged, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
