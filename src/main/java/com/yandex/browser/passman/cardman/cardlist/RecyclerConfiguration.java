/*
 * Factory contract for the card list's RecyclerView parts: adapter, item decoration and linear
 * layout manager. The adapter is built with the update listener and the CardsDataBridge it should
 * use.
 */
package com.yandex.browser.passman.cardman.cardlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.newfavorites.WebViewLambda5;

public interface RecyclerConfiguration {

    RecyclerView.Adapter createAdapter(WebViewLambda5 onItemsUpdateListener, CardsDataBridge dataBridge);

    RecyclerView.ItemDecoration createDecoration();

    LinearLayoutManager createLayoutManager();
}
