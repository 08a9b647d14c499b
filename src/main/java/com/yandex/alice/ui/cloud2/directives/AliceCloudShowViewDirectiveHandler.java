/*
 * Shows a div card from a show-view directive on one layer of the cloud UI, in the chat history,
 * or both. handle reads screen_id and layer_name from the payload and builds a
 * SearchNotificationData. Its assistant value picks the layer: 1 is content, 2 is footer, 3 is
 * expanding content and 0 is none. Its yandexSearchSelected flag asks for the card to be inserted
 * in chat. The card is parsed by the inherited parseDiv2Card, and each chosen layer item is reset
 * before the card is added. A card shown on a layer marks the lazily fetched text item as
 * answered.
 */
package com.yandex.alice.ui.cloud2.directives;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.view.ViewGroupKt$children$1;
import androidx.core.view.ViewGroupKt$iterator$1;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.model.Card;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.ui.cloud2.content.div.ExpandingDivContentItem;
import com.yandex.alice.ui.cloud2.content.div.FooterDivContentItem;
import com.yandex.alice.ui.cloud2.content.div.MainDivContentItem;
import com.yandex.alice.ui.cloud2.content.title.TextContentItem;
import com.yandex.alice.utils.DivParser;
import com.yandex.alice.vins.handlers.ShowViewDirectiveHandler;
import com.yandex.browser.notifications.search.SearchNotificationData;
import com.yandex.yatagan.Optional;
import com.yandex.yatagan.Lazy;

import java.util.Iterator;

import org.json.JSONObject;

public final class AliceCloudShowViewDirectiveHandler extends ShowViewDirectiveHandler {
    public final FooterDivContentItem footerDivContentItem;
    /**
     * Holds an ExpandingDivContentItem only when its value is non-null; otherwise layer 3 cards
     * are parsed but not shown anywhere.
     */
    public final Optional expandingDivContentItem;
    public final MainDivContentItem mainContentItem;
    /**
     * Fetched only in the last step of handle, after a card has been placed on a layer.
     */
    public final Lazy textContentItem;

    public AliceCloudShowViewDirectiveHandler(MainDivContentItem mainContentItem, FooterDivContentItem footerDivContentItem, Optional expandingDivContentItem, Lazy textContentItem, AliceHistoryStorageAliceV2Impl historyStorage, AliceDialogLogger logger, DivParser divParser) {
        super(logger, historyStorage, divParser);
        this.mainContentItem = mainContentItem;
        this.footerDivContentItem = footerDivContentItem;
        this.expandingDivContentItem = expandingDivContentItem;
        this.textContentItem = textContentItem;
    }

    @Override // com.yandex.alice.vins.VinsDirectiveHandler
    public final void handle(VinsDirective vinsDirective) {
        JSONObject jSONObject = vinsDirective.mPayload;
        // Without a payload there is neither a screen id nor a card, so the directive is dropped
        // after logging.
        if (jSONObject == null) {
            logError("Payload is null");
            return;
        }
        String optString = jSONObject.optString("screen_id");
        // An empty screen id counts as both the cloud and the chat screen
        int isCloudUi = (TextUtils.isEmpty(optString) || optString.equals("cloud_ui")) ? 1 : 0;
        boolean isChatUi = TextUtils.isEmpty(optString) || optString.equals("chat_ui");
        SearchNotificationData searchNotificationData;
        // Any other screen id leaves the data null, so the method returns before parsing.
        if (isCloudUi != 0 || isChatUi) {
            String layerName = jSONObject.optString("layer_name");
            if (layerName.equals("content")) {
                // For screen_id "cloud_ui" this gives (1, false), the main layer only. An empty
                // screen id gives (1, true), the main layer plus chat. For "chat_ui" it gives (0,
                // true), chat only.
                searchNotificationData = new SearchNotificationData(isCloudUi, isChatUi);
            } else if (layerName.equals("footer")) {
                // A chat screen id logs here but still gets layer code 0 and no chat insertion.
                // For example, "chat_ui" with "footer" yields (0, false), so the card is parsed
                // yet shown nowhere.
                if (isChatUi) {
                    logError(ZoomStateImpl$$ExternalSyntheticOutline0.m_2("Unsupported layer type '", layerName, "' for screen_id '", optString, "'"));
                }
                searchNotificationData = new SearchNotificationData(isCloudUi != 0 ? 2 : 0, false);
            } else if (layerName.equals("expanding_content")) {
                if (isChatUi) {
                    logError(ZoomStateImpl$$ExternalSyntheticOutline0.m_2("Unsupported layer type '", layerName, "' for screen_id '", optString, "'"));
                }
                searchNotificationData = new SearchNotificationData(isCloudUi != 0 ? 3 : 0, false);
            } else {
                // An unknown layer name ends the directive, unlike the chat-screen footer case
                // above, which still parses.
                logError("Unsupported layer type: ".concat(layerName));
                searchNotificationData = null;
            }
        } else {
            searchNotificationData = null;
        }
        if (searchNotificationData == null) {
            return;
        }
        int i = searchNotificationData.assistant;
        // Parsing also runs for layer code 0; a null card ends handling without further logging
        // here.
        Card parseDiv2Card = parseDiv2Card(vinsDirective.mRequestId, jSONObject);
        if (parseDiv2Card != null) {
            // skip_animation defaults to false and is passed to both reset and add.
            boolean optBoolean = jSONObject.optBoolean("skip_animation", false);
            boolean cardShown = false;
            if (i == 1) {
                MainDivContentItem mainContentItem = this.mainContentItem;
                // Reset runs before add, so the layer ends up holding just the new card.
                mainContentItem.resetInternal(optBoolean);
                mainContentItem.addCard(parseDiv2Card, optBoolean);
                cardShown = true;
            }
            if (i == 2) {
                FooterDivContentItem footerDivContentItem = this.footerDivContentItem;
                LinearLayout linearLayout = footerDivContentItem.footerDivContainer;
                Fade fade = new Fade();
                // The fade targets every child now in the footer container. The transition starts
                // before reset and add, so the views being replaced are animated instead of
                // vanishing.
                Iterator it = new ViewGroupKt$children$1(linearLayout).iterator();
                while (true) {
                    ViewGroupKt$iterator$1 viewGroupKt$iterator$1 = (ViewGroupKt$iterator$1) it;
                    if (!viewGroupKt$iterator$1.hasNext()) {
                        break;
                    } else {
                        fade.addTarget((View) viewGroupKt$iterator$1.next());
                    }
                }
                TransitionManager.beginDelayedTransition(linearLayout, fade);
                footerDivContentItem.resetInternal(optBoolean);
                footerDivContentItem.addCard(parseDiv2Card, optBoolean);
                cardShown = true;
            }
            Optional optional = this.expandingDivContentItem;
            Object obj = optional.value;
            // The expanding layer is touched only when the optional holds an item.
            if (obj != null) {
                ExpandingDivContentItem expandingDivContentItem = (ExpandingDivContentItem) obj;
                if (i == 3) {
                    expandingDivContentItem.resetInternal(optBoolean);
                    expandingDivContentItem.addCard(parseDiv2Card, optBoolean);
                    cardShown = true;
                }
            }
            // Chat insertion is separate from the layer branches. With an empty screen id and
            // layer "content", the card goes both to the main layer and into chat.
            if (searchNotificationData.yandexSearchSelected) {
                insertCardInChat(parseDiv2Card, jSONObject);
            }
            // A chat-only insertion, such as "chat_ui" with "content", leaves the text item
            // unchanged, because cardShown stays false.
            if (cardShown) {
                TextContentItem textContentItem = (TextContentItem) this.textContentItem.get();
                textContentItem.answeredOnce = true;
                textContentItem.updateMinimumContent();
            }
        }
    }
}
