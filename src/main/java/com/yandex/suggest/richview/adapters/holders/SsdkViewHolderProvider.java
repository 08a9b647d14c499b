/*
 * Maps numeric suggest types to holder categories and creates the view holder that renders each
 * suggest type. The provider owns two shared caches: a map of subholder pools that fact holders
 * draw from when they build their tab rows, and a VectorWarningProvider handed to the navigation
 * and turbo-apps holders; cleanUpCaches empties both. Each holder is used in the same order: init
 * inflates the layout from provideRootLayoutId, looks up its child views and keeps the listener
 * and attributes, then bindSuggest fills those views for one suggest. The fact holder also lazily
 * inflates ViewStubs for rating, reviews and tabs, and hands its tab subholders back to a pool in
 * onViewRecycled.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FactSuggest;
import com.yandex.suggest.model.TextSuggest;
import com.yandex.suggest.model.UrlSuggest;
import com.yandex.suggest.model.base.Rating;
import com.yandex.suggest.model.cut.CutSuggest;
import com.yandex.suggest.model.fact.FactSuggestMeta;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.omniurl.OmniUrl;
import com.yandex.suggest.omniurl.OmniUrlSuggest;
import com.yandex.suggest.richview.adapters.holders.navigation.VectorWarningProvider;
import com.yandex.suggest.utils.Log;
import com.yandex.suggest.utils.StringUtils;
import com.yandex.suggest.utils.ViewUtils;
import com.yandex.yazeka.R;

import java.util.List;

/**
 * One provider instance is shared by every fact holder it creates, because provideHolder passes
 * itself in and those holders read mSubholdersPools through it.
 */
public class SsdkViewHolderProvider implements SuggestViewHolderProvider {

    /**
     * Raw map from a suggest type key to a Pools.Pool of BaseSingleViewHolder instances; the fact
     * holder creates an entry the first time it meets a subfact type.
     */
    public final SparseArray mSubholdersPools = new SparseArray<>();

    /**
     * A single instance is passed to every navigation and turbo-apps holder, so the cache it holds
     * is shared across all of them until cleanUpCaches clears it.
     */
    public final VectorWarningProvider mVectorWarningProvider = new VectorWarningProvider();

    /**
     * Returns 2 for types 0 and 13, 1 for the listed single-row types, and 0 for 19 and anything
     * unlisted. For example, 3 gives 1, 13 gives 2, and -2 is not listed so it falls to the
     * default and gives 0. The fact holder relies on the value 1 to decide whether it may create a
     * tab subholder for a type.
     */
    @Override
    public final int getHolderType(final int suggestType) {
        switch (suggestType) {
            case 0:
            case 13:
                return 2;
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 8:
            case 9:
            case 12:
            case 14:
            case 16:
            case 17:
            case 18:
            case 20:
            case 22:
            case 23:
            case 24:
            case 25:
                return 1;
            case 19:
                return 0;
            default:
                // Only builds an exception when logging is on; the method still returns 0 for the
                // unknown type.
                if (Log.isEnabled()) { new IllegalStateException("Unknown suggest type"); }
                return 0;
        }
    }

    /**
     * Creates a new, uninitialised holder for a suggest type; the caller must run init before
     * bindSuggest, because the holders find their views there.
     */
    @NonNull
    @Override
    public final BaseSuggestViewHolder provideHolder(final int type) {
        // The same provider-wide instance goes to both the type 1 and type 14 holders.
        final VectorWarningProvider wrapContext = mVectorWarningProvider;
        switch (type) {
            case -1:
                return new GroupTitleViewHolder();
            case 1:
                return new SsdkSingleNavigationViewHolder(wrapContext);
            case 2:
                return new SsdkSingleFactViewHolder(this);
            case 3:
                return new SsdkSingleTextViewHolder<>();
            case 4:
                return new SsdkSingleUrlViewHolder();
            case 6:
                return new SsdkSingleApplicationViewHolder();
            case 8:
                return new SsdkSingleClipboardTextViewHolder();
            case 9:
                return new SsdkSingleClipboardUrlViewHolder();
            case 12:
                return new SsdkOmniUrlViewHolder();
            case 13:
                // The carousel holder is returned with its state field set to 0 before any
                // binding.
                final SsdkTurboCarouselViewHolder result = new SsdkTurboCarouselViewHolder();
                result.mState = 0;
                return result;
            case 0:
                return new WordsViewHolder();
            case 14:
                return new SsdkNiceTurboAppsViewHolder(wrapContext);
            case 16:
            case 17:
                // Types 16 and 17 share one holder class, which receives the type so it can tell
                // them apart.
                return new SsdkTranslationViewHolder(type);
            case 18:
                return new SsdkStocksViewHolder();
            case 19:
                return new SsdkEmptyViewHolder();
            case 20:
                return new SsdkCarouselViewHolder();
            case 22:
                return new SsdkActionsViewHolder();
            case 23:
                return new SsdkSingleCutStartViewHolder();
            case 24:
                return new SsdkSingleCutEndViewHolder();
            case 25:
                return new SsdkFactTabViewHolder();
            // Type -2 has a holder here even though getHolderType sends it to the default branch.
            case -2:
                return new CutViewHolder();
            default:
                // Unknown types get the empty holder, which only has the base class behaviour.
                if (Log.isEnabled()) { new IllegalStateException("Unknown suggest type"); }
                return new SsdkEmptyViewHolder();
        }
    }

    /**
     * Clear cached objects and additional caches which holders can use (e.g. vector resources cache).
     */
    @Override
    public final void cleanUpCaches() {
        // Dropping the pool map means the next fact bind builds fresh pools; subholders already
        // attached to a tabs container stay where they are.
        mSubholdersPools.clear();
        mVectorWarningProvider.cache.clear();
    }

    /**
     * Adds nothing to the base holder; it is what type 19 and unrecognised types receive.
     */
    public static class SsdkEmptyViewHolder extends BaseSingleViewHolder {
    }

    public static class SsdkActionsViewHolder extends BaseSingleViewHolder<BaseSuggest> {

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_actions_suggest_item;
        }

        @Override
        public final void bindSuggest(final String text, final BaseSuggest suggest, final SuggestPosition position) {
            if (suggest != null) {
                throw new ClassCastException();
            }
            super.bindSuggest(text, null, position);
            mRootView.setOnClickListener(null);
            throw null;
        }

        @Override
        public final void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider, @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            final TextView primaryButton = ViewUtils.findViewById(R.id.primary_button, mRootView);
        }
    }

    /**
     * Renders one subfact as a tab inside a fact suggest's tab row, showing only the subfact's
     * text.
     */
    public static class SsdkFactTabViewHolder extends BaseSingleViewHolder<FactSuggest> {

        public TextView mTitleView;

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_fact_tab_suggest_item;
        }

        @NonNull
        @Override
        public final String getUiName() {
            // Names the tab from its column, counting from one: column 0 gives "tab1", column 2
            // gives "tab3".
            return "tab" + (mPosition.mColumn + 1);
        }

        @Override
        public final void bindSuggest(final String text, final FactSuggest suggest, final SuggestPosition position) {
            final FactSuggest factSuggest = suggest;
            super.bindSuggest(text, factSuggest, position);
            mTitleView.setText(factSuggest.mText);
        }

        @Override
        public final void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider, @NonNull final ViewGroup parent,
                            @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            mTitleView = ViewUtils.findViewById(R.id.suggest_richview_title, mRootView);
            // The fact holder's onViewRecycled reads this tag to get back from a tab's view to its
            // holder, so removing it would break the release of tabs to the pool.
            mRootView.setTag(this);
        }
    }

    /**
     * Shows an omnibox URL with title and subtitle, plus copy, share and insert buttons that
     * report back through the action listener.
     */
    public static class SsdkOmniUrlViewHolder extends BaseSingleViewHolder<OmniUrlSuggest> {

        public SuggestsAttrsProvider mSuggestsAttrsProvider;

        public TextView mTitleView;
        public TextView mSubtitleView;
        public ImageView mCopyView;
        public ImageView mShareView;
        public ImageView mInsertView;

        /**
         * Worked out once in init, so a change in omnibox position after init is not seen by this
         * holder.
         */
        public boolean mIsReversed;

        @Override
        public int provideRootLayoutId() {
            return R.layout.suggest_richview_omniurl_item;
        }

        @Override
        public void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider, @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            mTitleView = ViewUtils.findViewById(R.id.suggest_richview_title, mRootView);
            mSubtitleView = ViewUtils.findViewById(R.id.suggest_richview_subtitle, mRootView);
            mCopyView = ViewUtils.findViewById(R.id.suggest_richview_copy, mRootView);
            mShareView = ViewUtils.findViewById(R.id.suggest_richview_share, mRootView);
            mInsertView = ViewUtils.findViewById(R.id.suggest_richview_insert, mRootView);

            // The listeners read mSuggest when clicked, so after a rebind they act on the
            // suggest bound at that time, not the one bound when init ran.
            mCopyView.setOnClickListener(v -> mActionListener.onCopyOmniUrl(this, mSuggest, mPosition));
            mShareView.setOnClickListener(v -> mActionListener.onShareOmniUrl(this, mSuggest, mPosition));
            mInsertView.setOnClickListener(v -> mActionListener.onAppendToOmnibox(this, mSuggest, mSuggest.mOmniUrl.mUrl, mPosition));

            mSuggestsAttrsProvider = provider;
            // Must run after mSuggestsAttrsProvider is assigned, since getIsReversed returns false
            // while that field is null.
            mIsReversed = getIsReversed();
        }

        @Override
        public void bindSuggest(final String text, final OmniUrlSuggest suggest, final SuggestPosition position) {
            super.bindSuggest(text, suggest, position);

            OmniUrl omniUrl = suggest.mOmniUrl;
            mTitleView.setText(omniUrl.mTitle);
            String subText = omniUrl.mSubtitle;
            // Only a null subtitle falls back to the URL; an empty subtitle string is shown as it
            // is.
            if (subText == null) {
                subText = omniUrl.mUrl;
            }
            mSubtitleView.setText(subText);

            // An empty or null title hides the title view, leaving just the subtitle line.
            ViewUtils.changeVisibility(mTitleView, !TextUtils.isEmpty(omniUrl.mTitle));

            // Flip the insert icon when the omnibox position is reversed
            if (mIsReversed && mInsertView.getScaleY() > 0) {
                // The positive-scale check stops repeated binds from flipping the icon back;
                // nothing here ever sets the scale back to positive.
                mInsertView.setScaleY(-1);
            }
        }

        /**
         * True only when an attributes provider is set and it reports omnibox position 2;
         * otherwise false.
         */
        public boolean getIsReversed() {
            if (mSuggestsAttrsProvider != null) {
                return mSuggestsAttrsProvider.getOmniboxPosition() == 2;
            }
            return false;
        }
    }

    /**
     * App suggest holder; the title view found in init is the only view that bind writes to.
     */
    public static class SsdkSingleApplicationViewHolder extends BaseSingleViewHolder<BaseSuggest> {

        public TextView mTitleView;

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_app_suggest_item;
        }

        @Override
        public final void bindSuggest(final String text, final BaseSuggest suggest, final SuggestPosition position) {
            if (suggest != null) {
                throw new ClassCastException();
            }
            super.bindSuggest(text, suggest, position);
            try {
                mRootView.getContext().getPackageManager();
                throw null;
            } catch (final Exception exception) {
                mTitleView.setText(getHighlightedText(text, suggest));
            }
        }

        @Override
        public final void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider,
                            @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            mTitleView = ViewUtils.findViewById(R.id.suggest_richview_title, mRootView);
            ViewUtils.<ImageView>findViewById(R.id.suggest_richview_app_icon, mRootView);
        }
    }

    /**
     * Shows the short form of a URL suggest in the title view rather than the full address.
     */
    public static class SsdkSingleUrlViewHolder extends BaseSingleViewHolder<UrlSuggest> {

        public TextView mTitleView;

        @Override
        public void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider, @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            mTitleView = ViewUtils.findViewById(R.id.suggest_richview_title, mRootView);
        }

        @Override
        public int provideRootLayoutId() {
            return R.layout.suggest_richview_url_what_you_type_item;
        }

        @Override
        public void bindSuggest(final String text, final UrlSuggest suggest, final SuggestPosition position) {
            super.bindSuggest(text, suggest, position);
            mTitleView.setText(suggest.mShortUrl);
        }
    }

    /**
     * Reuses the URL holder's init and bind unchanged and only swaps the layout to the clipboard
     * one.
     */
    public static class SsdkSingleClipboardUrlViewHolder extends SsdkSingleUrlViewHolder {

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_clipboard_url_suggest_item;
        }
    }

    /**
     * Same text binding as its parent, with T fixed to TextSuggest and the clipboard layout.
     */
    public static class SsdkSingleClipboardTextViewHolder extends SsdkSingleTextViewHolder<TextSuggest> {

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_clipboard_text_suggest_item;
        }
    }

    /**
     * Generic in T so subclasses can narrow the suggest type while sharing the text binding below.
     */
    public static class SsdkSingleTextViewHolder<T extends BaseSuggest> extends BaseSingleViewHolder<T> {

        public TextView mTextView;

        @Override
        public int provideRootLayoutId() {
            return R.layout.suggest_richview_text_suggest_item;
        }

        @Override
        public void bindSuggest(final String text, final T suggest, final SuggestPosition position) {
            super.bindSuggest(text, suggest, position);
            // The base class builds the highlighted text from the typed text and the suggest, so
            // matches show against the query.
            mTextView.setText(getHighlightedText(text, suggest));
        }

        @Override
        public void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider,
                            @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            mTextView = ViewUtils.findViewById(R.id.suggest_richview_title, mRootView);
        }
    }

    /**
     * Header row of a cut group, showing the cut suggest's title.
     */
    public static class SsdkSingleCutStartViewHolder extends BaseSingleViewHolder<CutSuggest> {

        public TextView mTextView;

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_cut_title;
        }

        @Override
        public final void bindSuggest(final String text, final CutSuggest suggest, final SuggestPosition position) {
            final CutSuggest cutSuggest = suggest;
            super.bindSuggest(text, cutSuggest, position);

            final String title = cutSuggest.mTitle;
            // A null title leaves the text view as it was, so a recycled holder keeps the title
            // from its previous bind.
            if (title != null) {
                mTextView.setText(title);
            }
        }

        @Override
        public final void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider,
                            @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            mTextView = ViewUtils.findViewById(R.id.suggest_richview_cut_title, mRootView);
        }
    }

    /**
     * Footer row of a cut group; tapping it asks the listener to collapse the group.
     */
    public static class SsdkSingleCutEndViewHolder extends BaseSingleViewHolder<CutSuggest> {

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_cut_collapse;
        }

        @Override
        public final void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider,
                            @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            final TextView textView = ViewUtils.findViewById(R.id.suggest_richview_cut, mRootView);
        }

        @Override
        public final void bindSuggest(final String text, final CutSuggest suggest, final SuggestPosition position) {
            final CutSuggest cutSuggest = suggest;
            super.bindSuggest(text, cutSuggest, position);

            // A fresh listener is set on every bind and captures this bind's suggest and position,
            // unlike the omni URL buttons, which read the holder's fields at click time.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mActionListener.onCutViewCollapse(SsdkSingleCutEndViewHolder.this, cutSuggest, position);
                }
            });
        }
    }

    /**
     * Fact suggest holder: title and subtitle, an optional coloured rating badge, a reviews count
     * and a row of subfact tabs built from pooled subholders.
     */
    public static class SsdkSingleFactViewHolder extends BaseSingleViewHolderWithNetworkIcon<FactSuggest> {

        /**
         * Used for the subholder pools and to create and classify tab holders by type.
         */
        public final SsdkViewHolderProvider mHolderProvider;

        public String mReviewsSeparator;
        public String mRatingDescriptionTemplate;

        public TextView mTitleView;
        public TextView mSubtitleView;
        public TextView mRatingView;
        public TextView mReviewsView;

        public ViewGroup mTabsContainer;

        /**
         * Line limit for the title when other rows are present; the larger limit below applies
         * when subtitle, rating and reviews are all empty.
         */
        public int mTitleMaxLines;
        public int mTitleMaxLinesIfOtherEmpty;

        public SsdkSingleFactViewHolder(final SsdkViewHolderProvider holderProvider) {
            mHolderProvider = holderProvider;
        }

        @Override
        public final int provideRootLayoutId() {
            return R.layout.suggest_richview_fact_suggest_item;
        }

        @Override
        public final void init(@NonNull final LayoutInflater inflater, @NonNull final SuggestsAttrsProvider provider, @NonNull final ViewGroup parent, @NonNull final SuggestViewActionListener actionListener) {
            super.init(inflater, provider, parent, actionListener);
            mTitleView = ViewUtils.findViewById(R.id.suggest_richview_title, mRootView);
            mTitleMaxLines = provider.getFactTitleMaxLines();
            // Gives the title at least two lines when it stands alone: a provider value of 1
            // becomes 2, while a value of 3 stays 3.
            mTitleMaxLinesIfOtherEmpty = Math.max(2, mTitleMaxLines);
            mSubtitleView = ViewUtils.findViewById(R.id.suggest_richview_subtitle, mRootView);
            mReviewsSeparator = mRootView.getContext().getString(R.string.suggest_richview_views_separator);
            mRatingDescriptionTemplate = mRootView.getContext().getString(R.string.suggest_richview_fact_rating_description_template);
        }

        /**
         * The view holding the description is used as the title and the one holding the suggest
         * text as the subtitle.
         */
        @Override
        public void bindSuggest(final String text, final FactSuggest suggest, final SuggestPosition position) {
            super.bindSuggest(text, suggest, position);

            final String description = suggest.mDescription;
            final List<FactSuggest> subFacts = suggest.mSubfacts;
            final String subtitle = suggest.mText;

            mTitleView.setText(description);
            mSubtitleView.setText(subtitle);

            final boolean isSubtitleEmpty = TextUtils.isEmpty(subtitle);
            final boolean isDescriptionEmpty = TextUtils.isEmpty(description);

            ViewUtils.changeVisibility(mSubtitleView, !isSubtitleEmpty);
            ViewUtils.changeVisibility(mTitleView, !isDescriptionEmpty);

            final FactSuggestMeta meta = suggest.mMeta;
            final Rating rating = meta == null ? null : meta.mRating;
            // A rating counts as present here when its shown text is non-empty, whatever its
            // colour.
            final boolean ratingEmpty = meta == null || rating == null || StringUtils.isNullOrEmpty(rating.shownRating);
            final boolean reviewsEmpty = meta == null || StringUtils.isNullOrEmpty(meta.mReviews);
            // With a subtitle, rating and reviews all empty and a provider limit of 1, the title
            // gets 2 lines; if any of them is present it gets 1.
            mTitleView.setMaxLines(isSubtitleEmpty && ratingEmpty && reviewsEmpty ? mTitleMaxLinesIfOtherEmpty : mTitleMaxLines);
            // The subtitle gets 2 lines only when description, rating and reviews are all empty,
            // and 1 otherwise.
            mSubtitleView.setMaxLines(isDescriptionEmpty && ratingEmpty && reviewsEmpty ? 2 : 1);

            // Stricter than ratingEmpty: the badge also needs a colour, so a rating with text but
            // no colour lets the title keep its shorter limit yet shows no badge.
            final boolean hasRating = rating != null && rating.color != null && !StringUtils.isNullOrEmpty(rating.shownRating);

            if (hasRating) {
                // The ViewStub is inflated once per holder and the resulting view is kept, because
                // after inflation the stub is no longer in the layout to be found again.
                if (mRatingView == null) {
                    final ViewStub ratingViewStub = ViewUtils.findViewById(R.id.suggest_richview_rating, mRootView);
                    mRatingView = (TextView) ratingViewStub.inflate();
                }
                final TextView ratingView = this.mRatingView;
                ratingView.setText(rating.shownRating);
                ratingView.setBackgroundTintList(ColorStateList.valueOf(rating.color));
                // The template from resources is filled with the shown rating to build the spoken
                // description of the badge.
                ratingView.setContentDescription(String.format(mRatingDescriptionTemplate, rating.shownRating));
            }

            ViewUtils.changeVisibility(mRatingView, hasRating);

            String reviewsText = meta == null ? null : meta.mReviews;
            final boolean hasReviews = !TextUtils.isEmpty(reviewsText);
            if (hasReviews) {
                // This reads the visibility set earlier in the same bind, so the separator is
                // added only when a subtitle is shown; moving this above the subtitle visibility
                // step would test the previous bind's state.
                if (mSubtitleView.getVisibility() == View.VISIBLE) {
                    reviewsText = reviewsText + mReviewsSeparator;
                }
                if (mReviewsView == null) {
                    final ViewStub reviewsViewStub = ViewUtils.findViewById(R.id.suggest_richview_reviews, mRootView);
                    mReviewsView = (TextView) reviewsViewStub.inflate();
                }
                final TextView reviewsView = this.mReviewsView;
                reviewsView.setText(reviewsText);
            }

            ViewUtils.changeVisibility(mReviewsView, hasReviews);

            // A non-null but empty subfact list still makes the tabs container visible, with no
            // tabs added.
            final boolean hasSubfacts = subFacts != null;
            if (hasSubfacts) {

                // Like the rating and reviews views, the tabs container is inflated from its stub
                // at most once per holder.
                if (mTabsContainer == null) {
                    final ViewStub bottomRowViewStub = ViewUtils.findViewById(R.id.suggest_richview_tabs_container, mRootView);
                    mTabsContainer = (ViewGroup) bottomRowViewStub.inflate();
                }

                // Running column index for the tabs: the first subfact gets 0, the next 1, and so
                // on.
                int idx = 0;
                for (FactSuggest subFact : subFacts) {
                    final int type = subFact.getType();

                    final ViewGroup tabsContainer = mTabsContainer;
                    final LayoutInflater inflater = this.mInflater;
                    final SuggestsAttrsProvider suggestsAttrsProvider = this.mSuggestsAttrsProvider;
                    final SuggestViewActionListener actionListener = this.mActionListener;
                    final SsdkViewHolderProvider holderProvider = this.mHolderProvider;

                    // Reuse pooled subholders per suggest type
                    SparseArray pools = holderProvider.mSubholdersPools;
                    Pools.Pool pool = (Pools.Pool) pools.get(type);
                    if (pool == null) {
                        // Each new pool keeps up to 20 released holders; acquire returns null when
                        // it is empty.
                        pool = new Pools.SimplePool(20);
                        pools.put(type, pool);
                    }
                    BaseSingleViewHolder holder = (BaseSingleViewHolder) pool.acquire();
                    // A new subholder is created only when the pool is empty and the type is in
                    // category 1, and it is initialised with the tabs container as its parent.
                    if (holder == null && holderProvider.getHolderType(type) == 1) {
                        holder = (BaseSingleViewHolder) holderProvider.provideHolder(type);
                        holder.init(inflater, suggestsAttrsProvider, tabsContainer, actionListener);
                    }
                    // Each tab keeps the parent's position in the container and takes the running
                    // index as its own position.
                    holder.bindSuggest(text, subFact, new SuggestPosition(position.mPositionInContainer, 0, idx++));
                    // Tabs are only removed in onViewRecycled, so that method must run before the
                    // next bind or the new tabs are added after the old ones.
                    mTabsContainer.addView(holder.getRootView());
                }
            }

            ViewUtils.changeVisibility(mTabsContainer, hasSubfacts);
        }

        /**
         * Removes every tab from the container, recycles its holder and returns it to a pool so
         * the next fact bind can reuse it.
         */
        @Override
        public final void onViewRecycled() {
            final ViewGroup tabs = mTabsContainer;

            if (tabs != null) {
                // Walks from the last child to the first so removing one child does not shift the
                // index of those still to visit.
                for (int idx = tabs.getChildCount() - 1; idx >= 0; idx--) {
                    final View view = tabs.getChildAt(idx);
                    tabs.removeViewsInLayout(idx, 1);
                    // Expects each tab view's tag to hold its holder, as the tab holder's init
                    // sets it.
                    final BaseSingleViewHolder holder = (BaseSingleViewHolder) view.getTag();

                    final SsdkViewHolderProvider holderProvider = mHolderProvider;
                    holder.onViewRecycled();
                    // Only the pool stored under key 1 receives released holders; if no pool
                    // exists under that key, the holder is not kept.
                    Pools.Pool pool = (Pools.Pool) holderProvider.mSubholdersPools.get(1);
                    if (pool != null) {
                        pool.release(holder);
                    }
                }
            }
        }
    }
}
