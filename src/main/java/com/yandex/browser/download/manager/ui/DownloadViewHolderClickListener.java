/*
 * Handles taps on a download row; classId picks one of two paths, 0 for opening and any other
 * value for a menu. Both paths first hand the native offline-content bridge a callback wrapping
 * the item, but only when the bridge's native handle is nonzero. They then look the item up by id
 * in the extra downloads model's current list, if that model is present. A matching extra item is
 * opened in the books library on the first path, and gets a three-entry menu on the other.
 */
package com.yandex.browser.download.manager.ui;

import J.N;

import android.app.Application;
import android.view.View;

import com.yandex.browser.books.data.db.BookDao_Impl$$ExternalSyntheticLambda4;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.download.manager.DownloadsViewModel;
import com.yandex.browser.download.manager.data.DownloadItem;
import com.yandex.browser.download.manager.data.ExtraDownloadsModel;
import com.yandex.browser.download.manager.data.menu.DownloadMenuItem;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.tabs.books.BooksLibBridge;
import com.yandex.browser.tabs.books.BooksUrlHelper;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.xplat.payment.sdk.BillingServiceLambda;
import com.yandex.xplat.payment.sdk.BillingServiceLambda7;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;
import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge;

public final class DownloadViewHolderClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 runs the first case, and every other value runs the default
     * case.
     */
    public final int classId;
    public final DownloadViewHolder holder;
    public final DownloadItem item;

    public DownloadViewHolderClickListener(final DownloadViewHolder holder, final DownloadItem item,
            final int classId) {
        this.classId = classId;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Both branches keep the same order: the native request is sent first, then the extra
     * downloads list is searched. Each branch returns early once that list exists, whether or not
     * an item matched.
     */
    @Override
    public void onClick(final View v) {
        switch (this.classId)
        {
            case 0:
            {
                DownloadsViewModel viewModel = holder.viewModel;
                ExternalAppsHelper externalAppsHelper = holder.externalAppsHelper;
                MapiClientImpl actionsHandler = viewModel.actionsHandler;

                OfflineContentAggregatorBridge baseClient = (OfflineContentAggregatorBridge)actionsHandler.baseClient;
                BookDao_Impl$$ExternalSyntheticLambda4 lambda = new BookDao_Impl$$ExternalSyntheticLambda4(24,
                        actionsHandler, externalAppsHelper);
                Promise$$ExternalSyntheticLambda1 lambda1 = new Promise$$ExternalSyntheticLambda1(4, lambda, item);

                // When the native handle is 0, N.MWgZa2II is not called and only the extra
                // downloads lookup runs.
                long nativePointer = baseClient.mNativeOfflineContentAggregatorBridge;
                if (nativePointer != 0) {
                    N.MWgZa2II(nativePointer, lambda1);
                }
                // The actions handler's Optional yields null here when it holds no extra downloads
                // model, and the extra lookup is then skipped.
                ExtraDownloadsModel value = (ExtraDownloadsModel)((Optional)actionsHandler.mapiClientReporter).value;
                if (value != null) {
                    List value2 = (List)value.data.getValue();
                    if (value2 != null) {
                        // Linear search for the first entry whose id equals the clicked item's id;
                        // next stays null when nothing matches.
                        Iterator iterator = ((Iterable)value2).iterator();
                        Object next = null;
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (((DownloadItem)candidate).getId().equals(item.getId())) {
                                next = candidate;
                                break;
                            }
                        }

                        DownloadItem item2 = (DownloadItem)next;
                        if (item2 != null) {
                            String id = item2.getId();
                            BooksLibBridge booksLibBridge = (BooksLibBridge)value.extraDownloadsBridge.optional.get();
                            // The text after "extra" is parsed as a number, so an id "extra42"
                            // yields 42. If "extra" is absent, substringAfter returns the whole
                            // id, and parseLong throws NumberFormatException unless that id is all
                            // digits.
                            long l = Long.parseLong(StringsKt.substringAfter(id, "extra", id));
                            Application app = booksLibBridge.app;
                            // The books intent carries the "extra downloads" string and the parsed
                            // number, and it is started from the Application through
                            // tryStartActivityNewTask.
                            DaggerKt.tryStartActivityNewTask(app, BooksUrlHelper.makeIntent(app, "extra downloads", Long.valueOf(l), null));
                        }
                        // Returning here even when nothing matched means the break below is
                        // reached only when the model or its list is absent.
                        return;
                    }
                }
                break;
            }
            default:
            {
                // The adapter position is read at click time and passed to the focus action used
                // by both the native and the extra menu callbacks.
                int bindingPosition = holder.getBindingAdapterPosition();
                DownloadsViewModel viewModel = holder.viewModel;
                DownloadMenuOpener menuOpener = holder.menuOpener;
                ExternalAppsHelper externalAppsHelper = holder.externalAppsHelper;
                CacheRequestsQueue snackbarHelper = holder.snackbarHelper;
                DownloadViewHolderClickListener$FocusAction lambda = new DownloadViewHolderClickListener$FocusAction(holder, bindingPosition);
                MapiClientImpl actionsHandler = viewModel.actionsHandler;

                OfflineContentAggregatorBridge baseClient = (OfflineContentAggregatorBridge)actionsHandler.baseClient;
                BillingServiceLambda lambda1 = new BillingServiceLambda(
                        actionsHandler, menuOpener, snackbarHelper, lambda, externalAppsHelper, 3);

                // Same wrapping as the first branch, but the callback carries the menu opener,
                // snackbar helper and focus action so the native side can open a menu.
                Promise$$ExternalSyntheticLambda1 lambda2 = new Promise$$ExternalSyntheticLambda1(4, lambda1, item);
                long nativePointer = baseClient.mNativeOfflineContentAggregatorBridge;
                if (nativePointer != 0) {
                    N.MWgZa2II(nativePointer, lambda2);
                }
                ExtraDownloadsModel value = (ExtraDownloadsModel)((Optional)actionsHandler.mapiClientReporter).value;
                if (value != null) {
                    List value2 = (List)value.data.getValue();
                    if (value2 != null) {
                        Iterator iterator = ((Iterable)value2).iterator();
                        Object next = null;
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (((DownloadItem)candidate).getId().equals(item.getId())) {
                                next = candidate;
                                break;
                            }
                        }

                        DownloadItem extraItem = (DownloadItem)next;
                        if (extraItem != null) {
                            // Extra items get a fixed menu of open, share and remove, built here
                            // instead of coming from the native callback.
                            List menuItems = CollectionsKt.listOf(new DownloadMenuItem[] {
                                new DownloadMenuItem(R.id.download_menu_item_open, R.string.bro_download_manager_download_menu_item_open),
                                new DownloadMenuItem(R.id.download_menu_item_share, R.string.bro_download_manager_download_menu_item_share),
                                new DownloadMenuItem(R.id.download_menu_item_remove, R.string.bro_download_manager_download_menu_item_remove)
                            });
                            // The menu callback receives the model, the matched item, the snackbar
                            // helper, the focus action and the actions handler, so the chosen
                            // entry can act on this extra item.
                            BillingServiceLambda7 lambda3 = new BillingServiceLambda7(value,
                                    extraItem, snackbarHelper, lambda, actionsHandler, externalAppsHelper, 2);
                            menuOpener.openMenu(menuItems, lambda3);
                        }
                        return;
                    }
                }
                break;
            }
        }
    }
}
