/*
 * One long-click listener serves two cases, chosen by variant. Three untyped slots carry objects
 * whose types depend on that variant. Variant 0 logs a tutorial bubble long tap and shows that
 * feature. Other variants build the context menu for a dialog item. That menu uses a custom popup
 * window when a factory is present, and otherwise a platform PopupMenu holding only text items.
 * The dialog-item path ends by marking the link resolver to skip. Both paths return true, which
 * consumes the long click.
 */
package ru.yandex.searchplugin.dialog.ui.bubbles;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.pdf.selection.SelectionActionModeCallback$$ExternalSyntheticLambda0;

import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.AliceContextMenuHolder;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.contextmenu.popup.Alice2PopupContent;
import com.yandex.alice.contextmenu.popup.Alice2PopupWindow;
import com.yandex.alice.contextmenu.popup.ContextMenuSource$User;
import com.yandex.alice.engine.impl.SpotterListenerImpl;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.browser.sync.SyncSnackBarImpl$$ExternalSyntheticLambda1;
import com.yandex.browser.turboapps.wow.Yatagan$WowComponent$CachingProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.dialog.alicev2.Alice2PopupWindowFactory;
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler$phraseSpottedListener$1;
import ru.yandex.searchplugin.dialog.markwon.SkippableLinkResolver;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;

public final class BubblesLongClickListener implements View.OnLongClickListener {
    // 0: tutorial bubble long tap, otherwise: dialog item long tap
    public final int variant;
    /**
     * The casts in onLongClick depend on variant. Passing objects that don't match the variant
     * throws ClassCastException on the first long click.
     */
    public final Object owner;
    public final Object subject;
    public final Object argument;

    public BubblesLongClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.owner = obj;
        this.subject = obj2;
        this.argument = obj3;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.variant) {
            case 0:
                BaseUrlsManagerImpl manager = (BaseUrlsManagerImpl) this.owner;
                TutorialFeature feature = (TutorialFeature) this.subject;
                // The long tap is logged before the feature is shown, so it is recorded even if
                // show throws.
                manager.log(feature.id, "BUBBLE_LONGTAP");
                manager.show(feature, (String) this.argument);
                // Returning true tells Android the long click was consumed.
                return true;
            default:
                DialogItemLongClickHandler delegate = (DialogItemLongClickHandler) this.owner;
                MenuItemInfoHolder.DialogItemHolder itemHolder = (MenuItemInfoHolder.DialogItemHolder) this.subject;
                View itemView = (View) this.argument;
                Optional optional = (Optional) delegate.popupWindowFactory;
                // Whether the item is the user's decides both the menu source built next and which
                // menu items are used.
                boolean userItem = itemHolder.item.isUserItem();
                ContextMenuSource$User menuSource = userItem
                        ? new ContextMenuSource$User(itemView, (ViewGroup) delegate.container, 0)
                        : new ContextMenuSource$User(itemView, (ViewGroup) delegate.container, 1);
                Yatagan$WowComponent$CachingProviderImpl menuHolderProvider =
                        (Yatagan$WowComponent$CachingProviderImpl) delegate.contextMenuHolderProvider;
                // User items get the holder's human menu items. Assistant items get items built
                // for this particular item holder.
                List humanMenuItems = userItem ? ((AliceContextMenuHolder) menuHolderProvider.get()).getHumanMenuItems() : ((AliceContextMenuHolder) menuHolderProvider.get()).assistantMenuItems(itemHolder);
                // A present popup-window factory selects the custom popup. An absent one falls
                // back to PopupMenu.
                if (optional.isPresent()) {
                    Alice2PopupContent panelContent = new Alice2PopupContent(menuSource, humanMenuItems, itemHolder);
                    Alice2PopupWindow create = ((Alice2PopupWindowFactory) optional.get()).create(panelContent);
                    create.showBelowAnchor(panelContent);
                    ((SpotterListenerImpl) delegate.spotterListener).observers.addObserver((DialogItemLongClickHandler$phraseSpottedListener$1) delegate.phraseSpottedListener);
                    create.setOnDismissListener(new SyncSnackBarImpl$$ExternalSyntheticLambda1(1, delegate, itemView));
                    // Stored so the handler can reach the popup that is currently open.
                    delegate.popupWindow = create;
                } else {
                    PopupMenu popupMenu = new PopupMenu((BroAliceActivity) delegate.activity, itemView);
                    Iterable iterable = (Iterable) humanMenuItems;
                    // Only text items are kept, since PopupMenu entries are built from a title and
                    // an optional icon. For example, [text A, other, text B] becomes [A, B].
                    ArrayList destination = new ArrayList();
                    for (Object element : iterable) {
                        if (element instanceof Alice2ContextMenuTextItem) {
                            destination.add(element);
                        }
                    }
                    int index = 0;
                    for (Object obj : destination) {
                        int index2 = index + 1;
                        // The index starts at 0 and only increments, so it is negative only after
                        // int overflow. throwIndexOverflow throws, and the throw that follows is
                        // never reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Alice2ContextMenuTextItem alice2ContextMenuTextItem = (Alice2ContextMenuTextItem) obj;
                        // The item id is the position in the filtered list, so A gets 0 and B gets
                        // 1. Group and order are 0, so items keep insertion order.
                        MenuItem add = popupMenu.getMenu().add(0, index, 0, alice2ContextMenuTextItem.getTitle());
                        Number iconRes = alice2ContextMenuTextItem.getIcon();
                        // Items without an icon resource are added with title only.
                        if (iconRes != null) {
                            add.setIcon(iconRes.intValue());
                        }
                        // Each menu entry's click handler is bound to its own text item and to the
                        // item holder.
                        add.setOnMenuItemClickListener(new SelectionActionModeCallback$$ExternalSyntheticLambda0(2, alice2ContextMenuTextItem, itemHolder));
                        index = index2;
                    }
                    popupMenu.show();
                }
                ((SkippableLinkResolver) ((Yatagan$FeedSdkComponent$ProviderImpl) delegate.linkResolverProvider).get()).mustBeSkipped = true;
                return true;
        }
    }
}
