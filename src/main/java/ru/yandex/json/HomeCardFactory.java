/*
 * Builds a lookup map in mReadables with one of two constructors. The card-config constructor maps
 * the key "div2" to a card spec's block factory. The URI-handler constructor maps every scheme
 * each handler reports to that handler.
 */
package ru.yandex.json;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMap;

import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.morda.div2.Div2CardSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.searchplugin.morda.CardsConfigImpl;
import ru.yandex.searchplugin.morda.config.CardConfig;

public final class HomeCardFactory {
    public final ArrayMap mReadables;

    public HomeCardFactory(CardsConfigImpl cardsConfigImpl) {
        ArrayMap arrayMap = new ArrayMap(0);
        this.mReadables = arrayMap;
        // Each card puts its block factory under the same "div2" key, so after the loop the map
        // holds at most one entry, taken from the last card. An empty card list leaves the map
        // empty.
        for (CardConfig cardConfig : (List<CardConfig>) cardsConfigImpl.mAllCards) {
            Div2CardSpec cardSpec = cardConfig.spec;
            arrayMap.containsKey("div2/vertical");
            arrayMap.put("div2", (Div2CardSpec.Div2BlockFactory) cardSpec.blockFactory);
        }
    }

    public HomeCardFactory(ArrayList arrayList) {
        ArrayMap arrayMap = new ArrayMap(0);
        this.mReadables = arrayMap;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            UriHandler uriHandler = (UriHandler) it.next();
            for (String scheme : uriHandler.getSchemes()) {
                // A scheme claimed by a second handler throws VerifyError naming it, so each
                // scheme maps to one handler. E.g. handlers reporting [http, https] and [https]
                // fail on https.
                if (arrayMap.containsKey(scheme)) {
                    throw new VerifyError(PendingValue$$ExternalSyntheticOutline0.m("Two UriHandlers support the same scheme : ", scheme));
                }
                arrayMap.put(scheme, uriHandler);
            }
        }
    }
}
