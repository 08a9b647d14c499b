/*
 * Supplies the description entry of the Alice 2 context menu: fixed icon and title resource ids,
 * and a click action that opens the URL of the old toolbar menu item it wraps.
 */
package ru.yandex.searchplugin.dialog.alicev2;

import android.net.Uri;

import androidx.room.RoomApp;

import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import ru.yandex.searchplugin.dialog.R;

import org.jetbrains.annotations.NotNull;

import ru.yandex.searchplugin.dialog.ui.DialogToolbarController$Info$MenuItem;

import yads.ExamplesAdapterDelegate;

public final class Alice2OverflowMenuController$makeMenuItems$alice2DescriptionItems$1$1
        implements Alice2ContextMenuTextItem {

    @NotNull
    public final ExamplesAdapterDelegate this$0;
    @NotNull
    public final DialogToolbarController$Info$MenuItem $oldMenuItem;

    public Alice2OverflowMenuController$makeMenuItems$alice2DescriptionItems$1$1(
        @NotNull ExamplesAdapterDelegate examplesAdapterDelegate,
        @NotNull DialogToolbarController$Info$MenuItem oldMenuItem
    ) {
        this.this$0 = examplesAdapterDelegate;
        this.$oldMenuItem = oldMenuItem;
    }

    @NotNull
    @Override
    public final Integer getIcon() {
        return R.drawable.ic_cm_description;
    }

    @Override
    public final int getTitle() {
        return R.string.alice_2_context_menu_description_item;
    }

    @Override
    public final void onMenuItemClick(@NotNull RoomApp activity) {
        // The UriHandler is fetched from the delegate's uriHandlerProvider on every click rather
        // than kept in a field.
        final UriHandler uriHandler =
                (UriHandler) ((Yatagan$FeedSdkComponent$ProviderImpl) this.this$0.uriHandlerProvider).get();
        // The URL is read at click time, so it is the value $oldMenuItem.url holds then, not at
        // construction.
        String url = this.$oldMenuItem.url;
        uriHandler.handleUri(Uri.parse(url), null);
    }
}
