/*
 * Feeds the dialog list. mItems holds DialogItem objects, and getItemViewType maps each one to a
 * layout resource id that serves as its view type. onCreateViewHolder inflates that layout, picks
 * the matching holder class and passes it only the dependencies it needs. onBindViewHolder hands
 * each holder its item plus the item at the next index, after giving themed holders the current
 * theme. Configurable holders are collected in mCachedViewHolders when bound and removed when a
 * div or div2 holder is recycled, while getSuggests and hasLoadingItem look only at the item at
 * index 0.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.model.Card;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.model.DivContent;
import com.yandex.alice.ui.ads.AdRequestFactory;
import com.yandex.alice.vins.VinsDirectivePerformer;
import com.yandex.browser.turboapps.wow.Yatagan$WowComponent$CachingProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.utils.kotlin.CoroutinesDispatchers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.searchplugin.dialog.AliceImageLoader;
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController;
import ru.yandex.searchplugin.dialog.ui.night.AliceDivPaletteApplier;

import yads.AlicengerResourcesProvider;
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;
import yads.ImageRecognizer;

public final class DialogItemsInnerAdapter extends RecyclerView.Adapter {
    public final ProgressiveTextController mProgressiveTextController;
    public final DialogItemLongClickHandler mDialogItemLongClickHandler;
    public final AlicengerResourcesProvider mAlicengerResourcesProvider;

    public final Optional mScrollSpaceController;
    public final CoroutinesDispatchers mMarkwonTextCopyConverter;

    /**
     * One pool, created here, shared by every assistant text holder this adapter creates.
     */
    public final RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * Backing list: position i is mItems.get(i), and indexes past either end are reached only
     * through getItemSafe.
     */
    public ArrayList mItems;
    public final Yatagan$FeedSdkComponent$ProviderImpl mDiv2Context;
    public final AliceDivPaletteApplier mAliceDivPaletteApplier;
    public final Yatagan$FeedSdkComponent$ProviderImpl mMarkwon;
    public final CoroutineScope mCoroutineScope;
    public final TelUriHandler mUriHandler;
    public final VinsDirectivePerformer mDirectivePerformer;
    public final AliceDialogLogger mLogger;
    public final ImageRecognizer mImageRecognizer;
    public final Yatagan$WowComponent$CachingProviderImpl mDivContext;
    public final AdRequestFactory mAdRequestFactory;
    public final AliceImageLoader mImageLoader;
    /**
     * Theme pushed into every ThemedViewHolder on bind, passed on exactly as it is held.
     */
    public DialogTheme mDialogTheme;

    /**
     * Configurable holders met during bind; being a set, rebinding the same holder adds no
     * duplicate.
     */
    public final HashSet mCachedViewHolders;

    public DialogItemsInnerAdapter(
        VinsDirectivePerformer directivePerformer,
        AliceImageLoader imageLoader,
        ImageRecognizer imageRecognizer,
        AliceDialogLogger logger,
        Yatagan$WowComponent$CachingProviderImpl divContext,
        Yatagan$FeedSdkComponent$ProviderImpl div2Context,
        TelUriHandler uriHandler,
        AdRequestFactory adRequestFactory,
        AliceDivPaletteApplier aliceDivPaletteApplier,
        LoadingDialogItemController loadingDialogItemController,
        ProgressiveTextController progressiveTextController,
        Yatagan$FeedSdkComponent$ProviderImpl markwon,
        AlicengerResourcesProvider alicengerResourcesProvider,

        DialogItemLongClickHandler dialogItemLongClickHandler,
        Optional scrollSpaceController,
        CoroutineScope coroutineScope,
        CoroutinesDispatchers markwonTextCopyConverter) {
        HashSet hashSet = new HashSet();
        mCachedViewHolders = hashSet;

        mItems = new ArrayList();
        mImageRecognizer = imageRecognizer;
        mDiv2Context = div2Context;
        mAliceDivPaletteApplier = aliceDivPaletteApplier;
        mProgressiveTextController = progressiveTextController;
        mMarkwon = markwon;
        mCoroutineScope = coroutineScope;
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
        mDirectivePerformer = directivePerformer;
        mImageLoader = imageLoader;
        mLogger = logger;
        mDivContext = divContext;
        mUriHandler = uriHandler;
        mAdRequestFactory = adRequestFactory;
        mDialogItemLongClickHandler = dialogItemLongClickHandler;
        mAlicengerResourcesProvider = alicengerResourcesProvider;
        mScrollSpaceController = scrollSpaceController;
        mMarkwonTextCopyConverter = markwonTextCopyConverter;
        LoadingDialogItemController loadingController = loadingDialogItemController;
        // Registers the loading controller as a listener on its own Alice engine; the adapter
        // keeps no reference to the controller itself.
        loadingController.aliceEngine.addAliceEngineListener(loadingController);
    }

    public final void bindHolderToItem(
        AllouViewHolder holder, DialogItem dialogItem, NextDialogItem channel) {
        // Themed holders get mDialogTheme before bind, on every bind, including when a recycled
        // holder is rebound.
        boolean isThemed = holder instanceof ThemedViewHolder;
        if (isThemed) {
            ThemedViewHolder themedHolder = (ThemedViewHolder) holder;
            themedHolder.setTheme(mDialogTheme);
        }
        holder.bind(dialogItem, channel);
        // Added after bind. onViewRecycled takes out only div and div2 holders again.
        boolean isConfigurable = holder instanceof ConfigurableViewHolder;
        if (isConfigurable) {
            ConfigurableViewHolder configHolder = (ConfigurableViewHolder) holder;
            HashSet holders = mCachedViewHolders;
            holders.add(configHolder);
        }
    }

    @Override
    public final int getItemCount() {
        return mItems.size();
    }

    /**
     * Returns null instead of throwing for any index outside the list, e.g. i equal to size when
     * the last row asks for its next item.
     */
    public final DialogItem getItemSafe(int i) {
        if (i < 0 || i >= mItems.size()) {
            return null;
        }
        return (DialogItem) mItems.get(i);
    }

    @Override
    public final int getItemViewType(int i) {
        // Unlike getItemSafe this needs a valid position. The returned layout id comes back to
        // onCreateViewHolder as viewType.
        DialogItem dialogItem = (DialogItem) mItems.get(i);
        boolean isAssistantItem = dialogItem.isAssistantItem();
        Card card = dialogItem.getCard();
        if (isAssistantItem) {
            String type = card.type;
            // A null card type throws NullPointerException here, before the switch.
            type.getClass();
            switch (type) {
                case "div":
                    {
                        DivContent content = card.divContent;
                        // A div or div2 card without content breaks out of the switch and gets the
                        // plain assistant layout below.
                        if (content == null) {
                            break;
                        }
                        // Div data that holds only a gallery gets the separate gallery layout.
                        return card.divContent.divDataContainsGalleryOnly() ? R.layout.dialog_item_assist_div_gallery : R.layout.dialog_item_assist_div;
                        }
                case "div2":
                    {
                        Div2Content content = card.div2Content;
                        if (content == null) {
                            break;
                        }
                        return card.div2Content.hasBorder ?
                            R.layout.dialog_item_assist_div2_with_border : R.layout.dialog_item_assist_div2;
                        }
                case "progressive_text":
                    return R.layout.dialog_item_progressive_text;
                case "loading":
                    return R.layout.dialog_item_assist_loading;
                case "ad":
                    return R.layout.dialog_item_ad;
            }
            // Every other assistant card type, including unknown ones, uses the plain assistant
            // layout.
            return R.layout.dialog_item_assist;
        }
        // User items get the image layout only for "image" cards. Other user cards, and other
        // items whose source is not 5, fall through to the plain human layout.
        if (dialogItem.isUserItem()) {
            String type2 = card.type;
            if ("image".equals(type2)) {
                return R.layout.dialog_item_human_image;
            }
        } else {
            int source = dialogItem.getSource();
            // Source 5 selects the v2 time layout; the provider is only checked for null before
            // that.
            if (source == 5) {

                AlicengerResourcesProvider resourcesProvider = mAlicengerResourcesProvider;
                resourcesProvider.getClass();
                int timeAlice = R.layout.dialog_item_time_alice_v2;
                return timeAlice;
            }
        }
        return R.layout.dialog_item_human;
    }

    /**
     * Suggests come only from the item at index 0; an empty list gives the shared immutable empty
     * list.
     */
    public final List getSuggests() {
        if (mItems.isEmpty()) {
            return Collections.EMPTY_LIST;
        } else {
            DialogItem item = (DialogItem) mItems.get(0);
            return item.getSuggests();
        }
    }

    /**
     * True only when the item at index 0 has source 6; no other position is checked.
     */
    public final boolean hasLoadingItem() {
        if (mItems.isEmpty()) {
            return false;
        } else {
            int source = ((DialogItem) mItems.get(0)).getSource();
            return source == 6;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AllouViewHolder holder = (AllouViewHolder) viewHolder;
        // The next item is looked up safely, so the last position gets a NextDialogItem that wraps
        // null.
        DialogItem dialogItem = getItemSafe(i + 1);
        NextDialogItem channel = new NextDialogItem(dialogItem);
        bindHolderToItem(holder, (DialogItem) mItems.get(i), channel);
    }

    @Override
    public final AllouViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean isCardLayout =
            viewType == R.layout.dialog_item_assist_div2 ||
                viewType == R.layout.dialog_item_assist_div2_with_border;
        // Both div2 layouts inflate with the div2 context and every other layout with the div
        // context; get() is called again for each holder created.
        Context inflaterContext = isCardLayout ? (Context) mDiv2Context.get() : (Context) mDivContext.get();

        LayoutInflater inflater = LayoutInflater.from(inflaterContext);
        View itemView = inflater.inflate(viewType, parent, false);
        AlicengerResourcesProvider resourcesProvider = mAlicengerResourcesProvider;
        DialogItemLongClickHandler longClickHandler = mDialogItemLongClickHandler;

        boolean isAlicengerTimeLayout = viewType == R.layout.dialog_item_time_alice_v2;

        AllouViewHolder viewHolder = null;
        // Each branch compares viewType with a layout id, and each holder type gets its own subset
        // of the adapter's dependencies.
        if (viewType == R.layout.dialog_item_human) {
            viewHolder = new DialogItemHumanViewHolder(
                itemView, longClickHandler, resourcesProvider);
        } else if (viewType == R.layout.dialog_item_assist) {
            DialogItemLongClickHandler longClickHandler2 = mDialogItemLongClickHandler;
            AlicengerResourcesProvider resourcesProvider2 = mAlicengerResourcesProvider;
            RecyclerView.RecycledViewPool recycledViewPool = mRecycledViewPool;
            VinsDirectivePerformer directivePerformer = mDirectivePerformer;
            AliceDialogLogger logger = mLogger;
            viewHolder = new DialogItemAssistViewHolder(
                itemView, recycledViewPool, directivePerformer, logger, longClickHandler2, resourcesProvider2);
        } else if (viewType == R.layout.dialog_item_time) {
            viewHolder = new DialogItemTimeViewHolder(itemView);
        } else if (isAlicengerTimeLayout) {
            viewHolder = new DialogItemTimeViewHolder(itemView);
        } else if (viewType == R.layout.dialog_item_assist_div) {
            viewHolder = new DialogItemAssistDivViewHolder(itemView, longClickHandler);
        } else if (viewType == R.layout.dialog_item_assist_div2
            || viewType == R.layout.dialog_item_assist_div2_with_border) {
            AliceDivPaletteApplier paletteApplier = mAliceDivPaletteApplier;
            viewHolder = new DialogItemAssistDiv2ViewHolder(
                itemView, paletteApplier, longClickHandler);
        } else if (viewType == R.layout.dialog_item_assist_div_gallery) {
            viewHolder = new DialogItemAssistDivGalleryViewHolder(itemView, longClickHandler);
        } else if (viewType == R.layout.dialog_item_ad) {
            AliceDialogLogger aliceDialogLogger = mLogger;
            AdRequestFactory adRequestFactory = mAdRequestFactory;
            TelUriHandler uriHandler = mUriHandler;
            viewHolder = new DialogItemAdViewHolder(
                itemView, uriHandler, aliceDialogLogger, adRequestFactory);
        } else if (viewType == R.layout.dialog_item_human_image) {
            AliceImageLoader imageLoader = mImageLoader;
            ImageRecognizer imageRecognizer = mImageRecognizer;
            viewHolder = new DialogItemHumanImageViewHolder(
                itemView, imageLoader, imageRecognizer);
        } else if (viewType == R.layout.dialog_item_progressive_text) {
            Optional scrollSpaceController = mScrollSpaceController;
            CoroutinesDispatchers markwonTextCopyConverter = mMarkwonTextCopyConverter;
            ProgressiveTextController progressiveTextController = mProgressiveTextController;
            CoroutineScope coroutineScope = mCoroutineScope;
            Yatagan$FeedSdkComponent$ProviderImpl markwon = mMarkwon;
            DialogItemLongClickHandler dialogItemLongClickHandler = mDialogItemLongClickHandler;
            AlicengerResourcesProvider resourcesProvider3 = mAlicengerResourcesProvider;
            viewHolder = new DialogProgressiveTextViewHolder(
                itemView, progressiveTextController, coroutineScope, markwon,
                dialogItemLongClickHandler, resourcesProvider3, scrollSpaceController, markwonTextCopyConverter);
        } else if (viewType == R.layout.dialog_item_assist_loading) {
            AlicengerResourcesProvider resourcesProvider4 = mAlicengerResourcesProvider;
            viewHolder = new DialogItemAssistLoadingViewHolder(itemView, resourcesProvider4);
        } else {
            DialogItemLongClickHandler longClickHandler3 = mDialogItemLongClickHandler;
            AlicengerResourcesProvider resourcesProvider5 = mAlicengerResourcesProvider;
            viewHolder = new DialogItemHumanViewHolder(
                itemView, longClickHandler3, resourcesProvider5);
        }
        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AllouViewHolder holder = (AllouViewHolder) viewHolder;

        // Only div and div2 holders are removed from mCachedViewHolders on recycle, and every
        // other holder is left as it is. Removing a holder that was never added changes nothing.
        boolean isAssistDiv = holder instanceof DialogItemAssistDivViewHolder;
        if (isAssistDiv) {
            mCachedViewHolders.remove(holder);
            return;
        }

        if (!(holder instanceof DialogItemAssistDiv2ViewHolder)) {
            return;
        }

        mCachedViewHolders.remove(holder);
    }
}
