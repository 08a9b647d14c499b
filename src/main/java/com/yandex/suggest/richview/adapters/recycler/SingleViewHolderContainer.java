/*
 * Binds one suggest into a BaseSingleViewHolder and manages the optional views around it: the
 * icon, loaded asynchronously through SuggestImageLoader, the insert arrow, the delete cross, and
 * the spacer between them. Actions from the inner holder reach the real listener through
 * SuggestViewListenerProxy, whose shared Enabler drops further actions after one with code 2 until
 * the next bind. bind only reads mShowIcon, mIsReversed, mSuggestHighlighter and
 * mInsertArrowShowStrategy, and it only ever clears mDeleteMethods, so their values must be set
 * before binding. The last icon request is cancelled before a new icon is loaded and when the view
 * is recycled.
 */
package com.yandex.suggest.richview.adapters.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.adapter.SuggestHighlighter;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.image.ssdk.SsdkSuggestImageLoader;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItem;
import com.yandex.suggest.richview.adapters.adapteritems.SingleAdapterItem;
import com.yandex.suggest.richview.adapters.arrowstrategy.InsertArrowShowStrategy;
import com.yandex.suggest.utils.BitwiseUtils;
import com.yandex.suggest.utils.ViewUtils;
import com.yandex.yazeka.R;

import java.util.Objects;

/**
 * UI-контейнер для {@link AdapterItem} с обычной подсказкой. Чтобы подключить к адаптеру.
 */
class SingleViewHolderContainer<T extends BaseSuggest> extends BaseSuggestViewHolderContainer<BaseSingleViewHolder> {

    /**
     * Обертка для логики выключения/включения listener-а.
     * mIsEnabled устанавливается в true при создании контейнера и при каждой привязке.
     * Когда listener получает действие с кодом 2, он выключается до следующей привязки.
     */
    public static class Enabler {
        public boolean mIsEnabled;
    }

    /**
     * Sits between the inner holder and the real action listener: while enabled it forwards every
     * action, and the first action with code 2 also switches forwarding off.
     */
    public static class SuggestViewListenerProxy implements SuggestViewActionListener {
        public final SuggestViewActionListener mActionListener;
        public final Enabler mEnabler;

        public SuggestViewListenerProxy(final SuggestViewActionListener actionListener, final Enabler enabler) {
            mActionListener = actionListener;
            mEnabler = enabler;
        }

        @Override
        public final void onSuggestAction(final int suggestAction, @NonNull BaseSuggest suggest,
                                    @NonNull SuggestPosition position, @NonNull String source) {
            // The flag is cleared before forwarding. Example: if two actions with code 2 arrive
            // before the next bind, the first is forwarded and the second is dropped, and actions
            // with other codes are dropped too until the rebind.
            if (mEnabler.mIsEnabled) {
                if (suggestAction == 2) {
                    mEnabler.mIsEnabled = false;
                }
                mActionListener.onSuggestAction(suggestAction, suggest, position, source);
            }
        }
    }

    public final Enabler mHolderEnabler;

    @Nullable
    public final ImageView mIcon;
    @Nullable
    public final View mInsertArrow;
    @Nullable
    public final Space mActionButtonContainerSpace;  // виден, только когда видны и стрелка, и крестик
    @Nullable
    public final View mCross;

    /**
     * The suggest from the previous bind, compared with the new one to decide whether the icon
     * must be reloaded.
     */
    @Nullable
    public BaseSuggest mCurrentSuggest;
    public boolean mShowIcon;
    public boolean mIsReversed;
    /**
     * Bit flags tested with BitwiseUtils.contains, where only flag 2 (the cross) is checked. bind
     * only clears this field, for non-deletable suggests, so any non-zero value must be set from
     * outside.
     */
    public int mDeleteMethods = 0;
    /**
     * Handle of the pending icon load, kept so it can be cancelled before a new load or on
     * recycle.
     */
    @Nullable
    public Cancellable mLastIconLoadingRequest;
    @Nullable
    public SuggestHighlighter mSuggestHighlighter;
    @Nullable
    public InsertArrowShowStrategy mInsertArrowShowStrategy;
    @Nullable
    public DeleteClickListener mOnDeleteClickListener;
    @Nullable
    public InsertClickListener mOnInsertClickListener;
    @Nullable
    public String mSourceType;

    public SingleViewHolderContainer(@NonNull BaseSingleViewHolder container,
                              @NonNull SuggestViewActionListener actionListener,
                              @NonNull SsdkSuggestImageLoader suggestImageLoader) {
        super(container, suggestImageLoader);

        final Enabler enabler = new Enabler();
        enabler.mIsEnabled = true;
        mHolderEnabler = enabler;
        // The inner holder reports actions through the proxy, so the Enabler also governs actions
        // from InsertClickListener.
        container.mActionListener = new SuggestViewListenerProxy(actionListener, mHolderEnabler);
        container.setImageLoader(suggestImageLoader);
        // Lets the inner holder ask for the live adapter position instead of one captured at bind
        // time.
        container.mAdapterPositionProvider = () -> getBindingAdapterPosition();

        // Any of these views may be missing from the layout; bind checks each one for null before
        // using it.
        mIcon = itemView.findViewById(R.id.suggest_richview_icon);
        mInsertArrow = itemView.findViewById(R.id.suggest_richview_insert_arrow);
        mActionButtonContainerSpace = itemView.findViewById(R.id.suggest_richview_action_container_space);
        mCross = itemView.findViewById(R.id.suggest_richview_cross);
    }

    @Override
    public final void bind(AdapterItem adapterItem,
              @NonNull String userQuery,
              @NonNull final SuggestPosition suggestPosition) {
        final SingleAdapterItem item = (SingleAdapterItem) adapterItem;
        // Re-enabled on every bind, so a row that fired action 2 accepts actions again once it
        // shows a new item.
        mHolderEnabler.mIsEnabled = true;
        final BaseSingleViewHolder container = mInnerContainer;

        // A null highlighter leaves the inner holder's previous highlighter in place rather than
        // clearing it.
        if (mSuggestHighlighter != null) {
            container.mSuggestHighlighter = mSuggestHighlighter;
        }

        final BaseSuggest newSuggest = item.mSuggest;
        // Иконку не перезагружаем, если навигационная подсказка не изменилась
        final boolean needUpdateIcon;
        // needUpdateIcon is false only when the old and new suggests are both NavigationSuggests
        // with equal mUrl and equal meta (two null metas count as equal). Any other pair reloads
        // the icon, including the first bind, where mCurrentSuggest is null.
        if (mCurrentSuggest instanceof NavigationSuggest && newSuggest instanceof NavigationSuggest) {
            final NavigationSuggest oldNavigationSuggest = (NavigationSuggest) mCurrentSuggest;
            final NavigationSuggest newNavigationSuggest = (NavigationSuggest) newSuggest;
            final boolean sameUrl = oldNavigationSuggest.mUrl.equals(newNavigationSuggest.mUrl);
            final boolean sameMeta = Objects.equals(oldNavigationSuggest.getMeta(), newNavigationSuggest.getMeta());
            needUpdateIcon = !(sameUrl && sameMeta);
        } else {
            needUpdateIcon = true;
        }
        mCurrentSuggest = newSuggest;

        container.bindSuggest(userQuery, newSuggest, suggestPosition);
        mSourceType = newSuggest.mSourceType;

        if (mIcon != null && needUpdateIcon) {
            // The previous request is cancelled even when the icon is then hidden, so the old
            // item's load is stopped either way.
            if (mLastIconLoadingRequest != null) {
                mLastIconLoadingRequest.cancel();
            }

            if (mShowIcon) {
                final SuggestImageLoader imageLoader = mSuggestImageLoader;
                // There are three outcomes: the holder binds the icon itself (nothing is done
                // here), the loader can handle the suggest (async load), or neither applies (the
                // icon is set to GONE).
                if (imageLoader.canLoad(newSuggest) || container.isIconBoundByHolder()) {
                    if (!container.isIconBoundByHolder()) {
                        // INVISIBLE rather than GONE keeps the icon's space in the layout while
                        // the image loads, so the text does not shift when the image arrives.
                        mIcon.setVisibility(View.INVISIBLE);
                        container.onSuggestImageLoadStart();

                        mLastIconLoadingRequest = imageLoader
                                .with(newSuggest)
                                .loadAsync(new SuggestImageLoaderRequest.Listener() {
                                    @Override
                                    public void onSuccess(@NonNull SuggestImage image) {
                                        final ImageView icon = mIcon;
                                        icon.setImageDrawable(image.mDrawable);
                                        ViewUtils.changeVisibility(icon,true);
                                        container.onSuggestImageFinished(image);
                                    }

                                    @Override
                                    public void onError() {
                                        ViewUtils.changeVisibility(mIcon,false);
                                        container.onSuggestImageError();
                                    }
                                });
                    }
                } else {
                    mIcon.setVisibility(View.GONE);
                }
            } else {
                mIcon.setVisibility(View.GONE);
            }
        }

        if (mInsertArrow != null) {
            final InsertArrowShowStrategy insertArrowShowStrategy = mInsertArrowShowStrategy;
            if (insertArrowShowStrategy != null && insertArrowShowStrategy.isArrowShown(userQuery, newSuggest)) {
                // В перевёрнутом списке стрелка отражается по вертикали
                if (mIsReversed && mInsertArrow.getScaleY() > 0) {
                    mInsertArrow.setScaleY(-1);
                }

                // Created lazily and reused across binds; it reads the adapter position when
                // clicked, so it stays correct for recycled rows.
                if (mOnInsertClickListener == null) {
                    mOnInsertClickListener = new InsertClickListener();
                }
                InsertClickListener listener = mOnInsertClickListener;
                ViewUtils.changeVisibility(mInsertArrow, listener != null);
                mInsertArrow.setOnClickListener(listener);
            } else {
                ViewUtils.changeVisibility(mInsertArrow, false);
                // Clearing the listener stops a hidden arrow from receiving clicks for an item
                // that does not show it.
                mInsertArrow.setOnClickListener(null);
            }
        }

        // A non-deletable suggest clears every delete method, which hides the cross below.
        if (!newSuggest.mDeletable) {
            mDeleteMethods = 0;
        }

        if (mCross != null) {
            final int deletableMode = mDeleteMethods;

            // Example: with mDeleteMethods at 0, the cross is hidden and its listener dropped; a
            // value containing flag 2 shows the cross with the shared DeleteClickListener.
            if (!BitwiseUtils.contains(deletableMode, 2)) {
                ViewUtils.changeVisibility(mCross, false);
                mCross.setOnClickListener(null);
            } else {
                if (mOnDeleteClickListener == null) {
                    mOnDeleteClickListener = new DeleteClickListener();
                }
                DeleteClickListener listener = mOnDeleteClickListener;
                ViewUtils.changeVisibility(mCross,listener != null);
                mCross.setOnClickListener(listener);
            }
        }

        if (mActionButtonContainerSpace == null) {
            return;
        }

        // These are read after the arrow and cross updates above, so the spacer follows their new
        // visibility; reading them earlier would use the previous item's state.
        final boolean insertDrawableButtonVisible = mInsertArrow != null && mInsertArrow.getVisibility() == View.VISIBLE;
        final boolean crossDrawableButtonVisible = mCross != null && mCross.getVisibility() == View.VISIBLE;
        final boolean actionItemShouldBeVisible = insertDrawableButtonVisible && crossDrawableButtonVisible;

        ViewUtils.changeVisibility(mActionButtonContainerSpace, actionItemShouldBeVisible);
    }

    @Override
    public final int getContainerType() {
        return 0;
    }

    @Nullable
    @Override
    public final String getSourceType() {
        return mSourceType;
    }

    @Override
    public final void onViewAttachedToWindow() {
        mInnerContainer.onViewAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow() {
        mInnerContainer.onViewDetachedFromWindow();
    }

    @Override
    public final void onViewRecycled() {
        super.onViewRecycled();
        mInnerContainer.onViewRecycled();
        // Cancels the pending icon load, since the row no longer shows the suggest the load was
        // started for.
        if (mLastIconLoadingRequest != null) {
            mLastIconLoadingRequest.cancel();
        }
    }

    public abstract class AdapterViewClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View v) {
            // The position is read at click time; it is NO_POSITION when, for example, the item
            // was removed before the layout updated, and then the click is ignored.
            final int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                processClickedItem(adapterPosition);
            }
        }

        public abstract void processClickedItem(final int position);
    }

    public class InsertClickListener extends AdapterViewClickListener {
        public InsertClickListener() {
        }

        @Override
        public final void processClickedItem(final int position) {
            final BaseSingleViewHolder container = mInnerContainer;
            // The action goes through the inner holder's mActionListener, which the constructor
            // set to the proxy, so it obeys the Enabler; the clicked position is not used.
            container.mActionListener.onSuggestAction(4, container.mSuggest, container.mPosition, container.getUiName());
        }
    }

    public class DeleteClickListener extends AdapterViewClickListener {
        public DeleteClickListener() {
        }

        @Override
        public final void processClickedItem(final int position) {
            ((BaseSingleViewHolder) mInnerContainer).onDelete(position, 2);
        }
    }
}
