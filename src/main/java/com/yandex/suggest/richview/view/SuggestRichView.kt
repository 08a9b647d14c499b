/*
 * Shows search suggests in a RecyclerView inside a vertical LinearLayout and turns taps on them
 * into presenter, statistics and listener calls. Attributes read in init and early setters fill
 * view fields and a SuggestState shared with the presenter. setProvider then builds the
 * RichViewPresenter, the controller, the image loader chain and the SuggestRecyclerAdapter, and
 * most presenter-backed setters need it to have run first. The presenter sends results back
 * through InnerRichMvpView.showSuggests, which picks a background fill colour, splits type 0
 * suggests into a standalone words view and hands the rest to the adapter. placeChildren rebuilds
 * the child tree, either a frame plus a weighted background or a ConstraintLayout when a container
 * configuration is set, and runs again whenever reverse mode, omnibox position, shadow, word or
 * container settings change.
 */
package com.yandex.suggest.richview.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.SuggestViewConfiguration
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.adapter.SsdkCompatVerticalViewHolderWrapper
import com.yandex.suggest.adapter.SuggestHighlighter
import com.yandex.suggest.adapter.SuggestThemeIconProvider
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestViewHolderProvider
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.ads.AdsConfiguration
import com.yandex.suggest.analitics.ActionSuggestEvent
import com.yandex.suggest.analitics.ClickSuggestEvent
import com.yandex.suggest.analitics.DeleteSuggestEvent
import com.yandex.suggest.decorator.BaseSuggestDecorator
import com.yandex.suggest.decorator.SuggestDecorator
import com.yandex.suggest.div.DivConfiguration
import com.yandex.suggest.enrichmentcontext.EnrichmentContextConfiguration
import com.yandex.suggest.fact.FactConfiguration
import com.yandex.suggest.helpers.SuggestStatisticsHelper
import com.yandex.suggest.helpers.SuggestsContainerHelper
import com.yandex.suggest.image.ssdk.SsdkSuggestImageLoader
import com.yandex.suggest.image.ssdk.adapter.IconProviderImageLoader
import com.yandex.suggest.image.ssdk.adapter.SuggestIconProviderImageLoader
import com.yandex.suggest.image.ssdk.adapter.SuggestThemeIconProviderImageLoader
import com.yandex.suggest.image.ssdk.drawable.SuggestImageLoaderDrawable
import com.yandex.suggest.image.ssdk.resource.SuggestImageLoaderStatic
import com.yandex.suggest.image.ssdk.skip.SuggestImageLoaderSkipStrategyComposite
import com.yandex.suggest.image.ssdk.skip.SuggestImageLoaderSkipStrategyIconProvider
import com.yandex.suggest.image.ssdk.suggest.SuggestImageLoaderApp
import com.yandex.suggest.image.ssdk.suggest.SuggestImageLoaderFact
import com.yandex.suggest.image.ssdk.suggest.SuggestImageLoaderNavigation
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.HiddenSuggest
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.StandaloneWordsSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.mvp.OmniboxMvpView
import com.yandex.suggest.mvp.OmniboxPresenter
import com.yandex.suggest.mvp.RichMvpView
import com.yandex.suggest.mvp.RichViewPresenter
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.mvp.omniurl.OmniUrlProvider
import com.yandex.suggest.mvp.omniurl.OmniUrlSuggestControllerFactory
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.suggest.richnav.RichNavsConfiguration
import com.yandex.suggest.richview.`R$styleable` as styleable
import com.yandex.suggest.richview.adapters.NoHighlightSuggestHighlighter
import com.yandex.suggest.richview.adapters.OnClientBoldQuerySubstringInSuggestHighlighter
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItem
import com.yandex.suggest.richview.adapters.arrowstrategy.ArrowShowForInsertableStrategy
import com.yandex.suggest.richview.adapters.arrowstrategy.CompositeArrowShowStrategy
import com.yandex.suggest.richview.adapters.arrowstrategy.DeletableArrowHideStrategy
import com.yandex.suggest.richview.adapters.arrowstrategy.InsertArrowShowStrategy
import com.yandex.suggest.richview.adapters.arrowstrategy.NoArrowShowStrategy
import com.yandex.suggest.richview.adapters.arrowstrategy.OmniUrlArrowShowStrategy
import com.yandex.suggest.richview.adapters.arrowstrategy.ServerSrcArrowHideStrategy
import com.yandex.suggest.richview.adapters.arrowstrategy.ZeroArrowHideStrategy
import com.yandex.suggest.richview.adapters.holders.CompositeViewHolderProvider
import com.yandex.suggest.richview.adapters.recycler.SourcesItemDecoration
import com.yandex.suggest.richview.adapters.recycler.SuggestDeleteHelper
import com.yandex.suggest.richview.adapters.recycler.SuggestRecyclerAdapter
import com.yandex.suggest.richview.decorations.GroupsSpacingDecoration
import com.yandex.suggest.richview.decorations.InTypesDividerItemDecoration
import com.yandex.suggest.richview.decorations.SuggestRichViewItemDecorationController
import com.yandex.suggest.richview.view.blur.BlurRoundFrameLayout
import com.yandex.suggest.richview.view.floating.FloatingLayoutManager
import com.yandex.suggest.statistics.SessionStatistics
import com.yandex.suggest.turbo.TurboAppConfiguration
import com.yandex.suggest.utils.Assert
import com.yandex.suggest.utils.BitwiseUtils
import com.yandex.suggest.utils.ViewUtils
import com.yandex.suggest.vertical.VerticalViewConfig
import com.yandex.suggest.view.OmniboxController
import com.yandex.suggest.word.WordConfiguration
import com.yandex.yazeka.R
import java.util.Arrays

open class SuggestRichView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.suggest_richViewStyle
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Controller and presenter stay null until setProvider. The controller wraps the same
     * presenter, and most setters treat a non-null controller as proof that the adapter and delete
     * helper already exist.
     */
    private var mSuggestController: RichViewController? = null
    private var mSuggestPresenter: RichViewPresenter? = null
    /**
     * Set only by attachOmnibox. InnerRichMvpView forwards omnibox calls here, and while it is
     * null those calls return early with nothing, null or false.
     */
    private var mOmniboxMvpView: OmniboxMvpView? = null
    /**
     * Style id last applied by updateCustomStyle. It starts at 0, so the first non-zero style
     * always runs the full update, and a repeat of the current value returns at once.
     */
    private var mCustomStyle = 0

    /**
     * Last query passed to the view.
     */
    private var mLastQuery: String? = null

    /**
     * Last [SuggestsContainer] passed to the view.
     */
    private var mLastSuggestsContainer: SuggestsContainer? = null

    /**
     * View state. To maintain it use [mSuggestPresenter] and its generic API.
     */
    private var mSuggestState: SuggestState

    /**
     * Config, that is provided by a client.
     */
    var mSuggestViewConfiguration: SuggestViewConfiguration? = null
    private var mSuggestViewContainerConfiguration: SuggestViewContainerConfiguration? = null

    /**
     * Highest number of text suggests written into the presenter state. A negative value from the
     * attributes is replaced by 5 in init.
     */
    private var mTextSuggestsMaxCount = 5
    private var mIsReverse = false
    /**
     * 0 lets the position follow reverse mode when it is copied to the attrs provider: 2 when
     * reversed, 1 otherwise. isOmniboxUnderRichView treats an explicit 2 as the omnibox lying
     * under the list.
     */
    private var mOmniboxPosition = 0
    private var mIsScrollable = false
    private var mIsMeasurementCacheEnabled = true
    private var mIsAutoScrollOnLayout = true
    /**
     * Bit flags decoded by setInsertArrowShowStrategyType. The 0x40000000 bit marks a strategy
     * supplied directly through setInsertArrowShowStrategy, so decoding leaves that strategy in
     * place.
     */
    private var mInsertArrowShowStrategyType = 0
    private var mInsertArrowShowStrategy: InsertArrowShowStrategy = DEFAULT_ARROW_SHOW_STRATEGY
    private var mShowIcons = false
    private var mShowShadow = true
    private var mAnimateRemoval = false
    /**
     * Flags handed to SuggestDeleteHelper. updateSuggestItemDecorations checks bit 1 to decide
     * whether deletion must be paused while decorations are swapped.
     */
    private var mDeleteMethods = 2
    /**
     * After setHighlightType this holds 0, 1, 2 or 4. Any other requested value is stored as 2,
     * and 4 means a custom highlighter.
     */
    private var mHighlightType = 2
    private var mSuggestHighlighter: SuggestHighlighter = DEFAULT_HIGHLIGHTER
    /**
     * One instance is shared by the layout manager, the adapter, the image loaders and the
     * standalone word view. Density, style, omnibox position and line limits written here
     * therefore reach all of them without further calls.
     */
    private val mSuggestsAttrsProvider: SuggestsAttrsProviderImpl
    /**
     * Holds the divider state and any custom decorations. It is created from the attributes in
     * init and read by updateSuggestItemDecorations, save and restore.
     */
    private val mSuggestRichViewItemDecorationController: SuggestRichViewItemDecorationController
    private var mSuggestConstraintLayout: ConstraintLayout? = null
    /**
     * A reused holder whose list is cleared and refilled on each showSuggests with the type 0
     * suggests split off the container. updateCustomStyle reads it to refill a re-inflated view.
     */
    private val mStandaloneWordsSuggest: StandaloneWordsSuggest
    /**
     * The standalone wrapper, word view, divider and constraint layout are built lazily by the
     * private getters below. They are then kept, so later placeChildren calls reattach the same
     * instances.
     */
    private var mStandaloneWordSuggestWrapper: BlurRoundFrameLayout? = null
    private var mStandaloneWordSuggestsView: WordSuggestsView? = null
    /**
     * Copied from WordConfiguration in setWordConfiguration. placeChildren, the global layout
     * handler and onKeyboardVisibilityChanged read them to decide whether the standalone words
     * view, its corners and its divider appear.
     */
    private var mShowStandaloneWordSuggest = false
    private var mShowSuggestAboveStandaloneWords = false
    private var mHideStandaloneWordsOnKeyboardHide = true
    private var mShowCornersInStandaloneWordSuggest = true
    private var mShowDividerInStandaloneWordSuggest = false
    private var mStandaloneWordSuggestDivider: View? = null

    private val mRecyclerView: RecyclerView
    private val mSuggestsLayoutManager: SuggestsLayoutManager
    private val mSuggestRecyclerAnimator: SuggestRecyclerAnimator
    private val mShadowView: ShadowView
    private val mSuggestsFrameView: RoundFrameLayout
    /**
     * Holds the fill colour map, the default fill colour and the minimum difference from the
     * container configuration. showSuggests chooses backgroundColor, and the global layout handler
     * decides whether that colour is applied.
     */
    private val mBackgroundViewSpecProvider: BackgroundViewSpecProvider
    private val mBackgroundView: BackgroundView

    /**
     * Null until [setProvider] is called.
     */
    private var mSuggestsAdapter: SuggestRecyclerAdapter? = null
    /**
     * Created in setProvider together with the adapter. setDeleteMethods therefore refuses to run
     * before a provider is bound.
     */
    private var mSuggestDeleteHelper: SuggestDeleteHelper? = null

    private var mSuggestViewActionListener: SuggestViewActionListener? = null
    /**
     * Kept by reference. setCustomSourcesColorsBundle compares identity, so passing the same
     * Bundle object again changes nothing even if its contents changed.
     */
    private var mCustomSourcesColorsBundle: Bundle? = null
    private var mSourcesItemDecoration: SourcesItemDecoration? = null
    /**
     * Bottom padding of the inner recycler in pixels, read once from the attributes and never
     * changed afterwards.
     */
    private val mSuggestsBottomPadding: Int
    /**
     * Only one layout change listener is held. Adding a new one first unregisters the previous one
     * from the recycler view.
     */
    private var mLayoutChangeListener: View.OnLayoutChangeListener? = null

    /**
     * Builds every child eagerly so setters can run before setProvider. Order matters here. The
     * attrs provider and SuggestState must exist before the attributes are read, because
     * setShowFactSuggests writes into the state. The layout manager is created only after density
     * and the scroll flag are known.
     */
    init {
        mStandaloneWordsSuggest = StandaloneWordsSuggest()
        mStandaloneWordsSuggest.suggests = ArrayList()
        mStandaloneWordsSuggest.position = SuggestPosition.NO_SUGGEST_POSITION
        mSuggestRecyclerAnimator = SuggestRecyclerAnimator()
        mSuggestsAttrsProvider = SuggestsAttrsProviderImpl()
        mSuggestsAttrsProvider.mDensity = 1f
        mSuggestsAttrsProvider.mWordSuggestMaxLines = 0
        mSuggestsAttrsProvider.mFactTitleMaxLines = 2
        mSuggestsAttrsProvider.mCustomStyle = R.style.Suggest_RichViewColor_Default
        mSuggestState = SuggestState()
        isSaveEnabled = true

        // applyStyle with force false only fills theme attributes the app has not defined. The
        // host theme's own values therefore win over these defaults when the styled attributes are
        // resolved next.
        context.theme.applyStyle(R.style.Suggest_DefaultStyles_SuggestRichView, false)
        val a = context.obtainStyledAttributes(
            attrs, styleable.SuggestRichView, defStyleAttr, R.style.Suggest_Widget_SuggestRichView
        )
        // The typed array is recycled in finally even if reading throws. For example, a
        // non-numeric entry in the dividers list makes toInt throw inside
        // createSuggestRichViewItemDecorationController.
        try {
            mIsReverse = a.getBoolean(5, false)
            mIsScrollable = a.getBoolean(6, false)
            mIsAutoScrollOnLayout = a.getBoolean(0, true)
            mShowIcons = a.getBoolean(9, false)
            // No presenter exists yet, so the factConfiguration setter only stores into
            // mSuggestState. setProvider later pushes the stored configuration to the presenter.
            setShowFactSuggests(a.getBoolean(7, factConfiguration.mIsFactEnabled))
            mTextSuggestsMaxCount = a.getInteger(13, 5)
            mShowShadow = a.getBoolean(10, true)
            mHighlightType = a.getInteger(3, 2)
            mDeleteMethods = a.getInteger(1, 2)
            mInsertArrowShowStrategyType = a.getInteger(4, 0)
            mSuggestsBottomPadding = a.getDimensionPixelSize(12, 0)
            mSuggestState.mWriteSearchHistory = a.getBoolean(15, false)
            mSuggestState.mShowSearchHistory = a.getBoolean(8, true)
            mSuggestRichViewItemDecorationController = createSuggestRichViewItemDecorationController(a)
        } finally {
            a.recycle()
        }
        // The real display density replaces the placeholder 1 once resources are available. Save
        // and restore divide and multiply the floating offset by it.
        mSuggestsAttrsProvider.mDensity = resources.displayMetrics.density
        if (mTextSuggestsMaxCount < 0) {
            mTextSuggestsMaxCount = 5
        }
        // the overridden setOrientation() throws, so the orientation is set through super
        super.setOrientation(LinearLayout.VERTICAL)
        // The layout manager reads the shared attrs provider for its floating layout. Its
        // completion listener starts null until setOnLayoutCompletedListener supplies one.
        mSuggestsLayoutManager = SuggestsLayoutManager(mSuggestsAttrsProvider)
        mSuggestsLayoutManager.mOnLayoutCompletedListener = null
        mSuggestsLayoutManager.mIsScrollable = mIsScrollable
        mSuggestsLayoutManager.setRecycleChildrenOnDetach(true)
        mSuggestsLayoutManager.setMeasurementCacheEnabled(mIsMeasurementCacheEnabled)
        // The inner list is built with this view's attrs and default style, so RecyclerView
        // attributes in the same XML tag apply to it as well.
        mRecyclerView = RecyclerView(context, attrs, defStyleAttr)
        mRecyclerView.id = R.id.suggest_richview_main_recycler_view
        mRecyclerView.layoutManager = mSuggestsLayoutManager
        mRecyclerView.setHasFixedSize(false)
        // Keeps up to ten recycled holders of view type 3 in the pool, instead of the pool's
        // default per-type limit.
        mRecyclerView.recycledViewPool.setMaxRecycledViews(3, 10)
        mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        mRecyclerView.setPadding(0, 0, 0, mSuggestsBottomPadding)
        // One enforcer is registered both as touch listener and as scroll listener, so the two
        // callbacks share its pointer state. It starts at -1, which no pointer id matches.
        val scrollDirectionEnforcer = SingleScrollDirectionEnforcer()
        scrollDirectionEnforcer.scrollPointerId = -1
        mRecyclerView.addOnItemTouchListener(scrollDirectionEnforcer)
        mRecyclerView.addOnScrollListener(scrollDirectionEnforcer)

        // no item animations when the omnibox is under the list
        if (isOmniboxUnderRichView) {
            mRecyclerView.itemAnimator = null
        } else {
            mRecyclerView.itemAnimator = DefaultItemAnimator()
        }
        // Shadow visibility follows the attribute. The frame starts GONE and only becomes visible
        // when showSuggests gets a container that is neither empty nor fully hidden.
        mShadowView = ShadowView(context, attrs, defStyleAttr)
        mShadowView.mIsShow = mShowShadow
        mShadowView.update()
        mSuggestsFrameView = RoundFrameLayout(context, attrs, defStyleAttr)
        mSuggestsFrameView.visibility = View.GONE
        mSuggestsFrameView.id = R.id.suggest_richview_frame_view
        mSuggestsFrameView.setBackgroundColor(Color.TRANSPARENT)
        mBackgroundViewSpecProvider = BackgroundViewSpecProvider(context)
        val backgroundView = BackgroundView(context, attrs, defStyleAttr)

        // A second styled read takes the background type from the BackgroundView styleable. The
        // same force false rule keeps app-defined values.
        context.theme.applyStyle(R.style.Suggest_DefaultStyles_BackgroundView, false)
        val b = context.obtainStyledAttributes(attrs, styleable.BackgroundView)
        try {
            backgroundView.mType = b.getInteger(0, 0)
        } finally {
            b.recycle()
        }
        // Only a ColorDrawable background gives a reusable default colour; any other drawable
        // leaves it transparent. setBackgroundType and updateCustomStyle fall back to this colour
        // when no background resource applies.
        val defaultBackgroundDrawable = backgroundView.background
        backgroundView.mDefaultBackgroundColor = if (defaultBackgroundDrawable is ColorDrawable) {
            defaultBackgroundDrawable.color
        } else {
            Color.TRANSPARENT
        }
        mBackgroundView = backgroundView
        mBackgroundView.id = R.id.suggest_richview_background_view
        mBackgroundView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Attribute-derived values go through the public setters, so init and later calls share
        // one code path. placeChildren runs last because it needs the recycler, frame, shadow and
        // background already built.
        setBackgroundColor(Color.TRANSPARENT)
        updateSuggestItemDecorations()
        setHighlightType(mHighlightType)
        setInsertArrowShowStrategyType(mInsertArrowShowStrategyType)
        placeChildren()
    }

    /**
     * Called after each completed layout pass of the inner list, from
     * SuggestsLayoutManager.onLayoutCompleted.
     */
    fun interface OnLayoutCompletedListener {
        fun onLayoutCompleted()
    }

    /**
     * Layout manager that never scrolls horizontally and scrolls vertically only while
     * mIsScrollable is true. setScrollable keeps that flag in step with the view's own field.
     */
    open class SuggestsLayoutManager(provider: SuggestsAttrsProvider) : FloatingLayoutManager(provider) {
        @JvmField
        var mIsScrollable = false

        @JvmField
        var mOnLayoutCompletedListener: OnLayoutCompletedListener? = null

        final override fun canScrollHorizontally(): Boolean {
            return false
        }

        final override fun canScrollVertically(): Boolean {
            return mIsScrollable
        }

        /**
         * super runs first, so the listener sees the layout already finished. With no listener set
         * the call does nothing extra.
         */
        final override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            val listener = mOnLayoutCompletedListener
            if (listener != null) {
                listener.onLayoutCompleted()
            }
        }
    }

    /**
     * Parcelable snapshot of view settings plus the SuggestState. The Parcel constructor must read
     * fields in exactly the order writeToParcel writes them. Adding a field means inserting it at
     * the same place in both.
     */
    open class SavedState : View.BaseSavedState {
        @JvmField
        val mSuggestState: SuggestState?
        @JvmField
        val mShowIcons: Boolean
        @JvmField
        val mItemDecorationsState: SuggestRichViewItemDecorationController.State?
        @JvmField
        val mDeleteMethods: Int
        @JvmField
        val mCustomSourcesColors: Bundle?
        @JvmField
        val mIsScrollable: Boolean
        @JvmField
        val mIsAutoScrollOnLayout: Boolean
        @JvmField
        val mInsertArrowShowStrategyType: Int
        @JvmField
        val mSuggestsAttrsProviderState: SuggestsAttrsProviderImpl.SuggestsAttrsProviderState?

        constructor(
            superState: Parcelable?, mSuggestState: SuggestState?, mShowIcons: Boolean,
            mItemDecorationsState: SuggestRichViewItemDecorationController.State?,
            mDeleteMethods: Int, mCustomSourcesColors: Bundle?,
            mIsScrollable: Boolean, mIsAutoScrollOnLayout: Boolean, mInsertArrowShowStrategyType: Int,
            mSuggestsAttrsProviderState: SuggestsAttrsProviderImpl.SuggestsAttrsProviderState?
        ) : super(superState) {
            this.mSuggestState = mSuggestState
            this.mShowIcons = mShowIcons
            this.mItemDecorationsState = mItemDecorationsState
            this.mDeleteMethods = mDeleteMethods
            this.mCustomSourcesColors = mCustomSourcesColors
            this.mIsScrollable = mIsScrollable
            this.mIsAutoScrollOnLayout = mIsAutoScrollOnLayout
            this.mInsertArrowShowStrategyType = mInsertArrowShowStrategyType
            this.mSuggestsAttrsProviderState = mSuggestsAttrsProviderState
        }

        /**
         * Booleans return from single bytes, where any non-zero byte means true. Each parcelable
         * field is read with its own class loader so nested types can be rebuilt.
         */
        constructor(source: Parcel) : super(source) {
            mSuggestState = source.readParcelable<SuggestState>(SuggestState::class.java.classLoader)
            mShowIcons = source.readByte().toInt() != 0
            mItemDecorationsState = source.readParcelable<SuggestRichViewItemDecorationController.State>(
                SuggestRichViewItemDecorationController.State::class.java.classLoader
            )
            mDeleteMethods = source.readInt()
            mCustomSourcesColors = source.readBundle()
            mIsScrollable = source.readByte().toInt() != 0
            mIsAutoScrollOnLayout = source.readByte().toInt() != 0
            mInsertArrowShowStrategyType = source.readInt()
            mSuggestsAttrsProviderState = source.readParcelable<SuggestsAttrsProviderImpl.SuggestsAttrsProviderState>(
                SuggestsAttrsProviderImpl.SuggestsAttrsProviderState::class.java.classLoader
            )
        }

        /**
         * The base view state is written first, matching the super(source) call that the Parcel
         * constructor makes before its own reads.
         */
        final override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeParcelable(mSuggestState, flags)
            dest.writeByte((if (mShowIcons) 1 else 0).toByte())
            dest.writeParcelable(mItemDecorationsState, flags)
            dest.writeInt(mDeleteMethods)
            dest.writeBundle(mCustomSourcesColors)
            dest.writeByte((if (mIsScrollable) 1 else 0).toByte())
            dest.writeByte((if (mIsAutoScrollOnLayout) 1 else 0).toByte())
            dest.writeInt(mInsertArrowShowStrategyType)
            dest.writeParcelable(mSuggestsAttrsProviderState, flags)
        }

        /**
         * Android looks up this CREATOR field to rebuild SavedState from a Parcel. newArray
         * returns an array of nulls of the requested size.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The background view is shown only when the height is not `wrap_content`.
     *
     * @param params The new layout parameters of this view.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // With a fixed or match_parent height the background view fills the leftover space; with
        // wrap_content it is hidden. A null argument fails at the !! with a NullPointerException.
        super.setLayoutParams(params)
        val nonDynamicHeight = params!!.height != ViewGroup.LayoutParams.WRAP_CONTENT
        ViewUtils.changeVisibility(mBackgroundView, nonDynamicHeight)
    }

    /**
     * The listener is stored on the layout manager and is called after each layout pass of the
     * inner recycler, not of this view.
     */
    open fun setOnLayoutCompletedListener(onLayoutCompletedListener: OnLayoutCompletedListener?) {
        mSuggestsLayoutManager.mOnLayoutCompletedListener = onLayoutCompletedListener
    }

    /**
     * Listeners attach to the inner recycler rather than to this LinearLayout. A second call
     * replaces the first listener instead of adding to it.
     */
    final override fun addOnLayoutChangeListener(listener: View.OnLayoutChangeListener?) {
        mRecyclerView.removeOnLayoutChangeListener(mLayoutChangeListener)
        mLayoutChangeListener = listener
        mRecyclerView.addOnLayoutChangeListener(listener)
    }

    final override fun removeOnLayoutChangeListener(listener: View.OnLayoutChangeListener?) {
        mRecyclerView.removeOnLayoutChangeListener(mLayoutChangeListener)
    }

    /**
     * Read by showSuggests. When true, each new result scrolls the list back to its first item.
     */
    open fun setAutoScrollOnLayout(autoScrollOnLayout: Boolean) {
        mIsAutoScrollOnLayout = autoScrollOnLayout
    }

    /**
     * Binds the view to a provider. Must be called once for one view.
     *
     * @param suggestProvider A [SuggestProvider].
     */
    open fun setProvider(suggestProvider: SuggestProvider) {
        // A second call reports through assertFail and returns, keeping the first presenter,
        // adapter and listeners.
        if (mSuggestController != null) {
            assertFail("setProvider() must be called once for one view")
            return
        }
        // The presenter receives the same SuggestState object this view holds, so values set in
        // init or by earlier setters are already in its state. InnerRichMvpView is its only path
        // back to the UI.
        val presenter = RichViewPresenter(suggestProvider, mSuggestState, InnerRichMvpView())
        mSuggestPresenter = presenter
        // Copies the view's limit into the presenter state and calls onStateUpdated only on a
        // difference, for example when the attributes asked for 8 and the state held another
        // value.
        val suggestCount = mTextSuggestsMaxCount
        val presenterState = presenter.mSuggestState
        if (presenterState.mTextSuggestsMaxCount != suggestCount) {
            presenterState.mTextSuggestsMaxCount = suggestCount
            presenter.onStateUpdated()
        }
        // Ads, rich nav and fact settings stored while no presenter existed are pushed into it
        // now. setFactConfigurationToPresenter also copies the fact title line limit into the
        // attrs provider.
        presenter.setAdsConfiguration(mSuggestState.mAdsConfiguration)
        presenter.setRichNavsConfiguration(mSuggestState.mRichNavsConfiguration)
        setFactConfigurationToPresenter(mSuggestState.mFactConfiguration)
        mSuggestController = RichViewController(presenter)
        val factory = SuggestViewHolderProviderCompatFactory()
        // Shared by the adapter and the standalone word view. Each action first changes adapter
        // data, then notifies presenter, statistics and listeners. Types 1 and 2 remove a row, 8
        // and 9 toggle a cut range, 3 uses a suggest and 4 inserts one. Types 1, 2, 8 and 9 need a
        // non-null position, or the !! throws.
        mSuggestViewActionListener = object : SuggestViewActionListener {
            override fun onSuggestAction(
                actionType: Int,
                suggest: BaseSuggest?,
                suggestPosition: SuggestPosition?,
                originalIcon: String?
            ) {
                var wrappedSuggest = suggest
                // First, update internal representation of data
                if (actionType == 2 || actionType == 1) {
                    // The height animation runs only when the removed row's holder is bound, an
                    // item animator exists and the list cannot scroll either way, meaning every
                    // row already fits on screen.
                    if (mAnimateRemoval) {
                        // shrink the list height smoothly when it does not scroll
                        val recyclerView = mRecyclerView
                        val holder = recyclerView.findViewHolderForAdapterPosition(suggestPosition!!.mRow)
                        val itemView = holder?.itemView
                        val removedHeight: Int? = itemView?.measuredHeight
                        val itemAnimator = recyclerView.itemAnimator
                        if (removedHeight != null && itemAnimator != null
                            && !recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)
                        ) {
                            // The height is pinned to its current value and animated down by the
                            // removed row's height. It starts after the remove animation and lasts
                            // one move duration. Example: a 600 px list losing a 100 px row
                            // animates 600 to 500, then returns to wrap_content.
                            val measuredHeight = recyclerView.measuredHeight
                            recyclerView.layoutParams.height = measuredHeight
                            val animator = ValueAnimator.ofInt(measuredHeight, measuredHeight - removedHeight)
                            animator.duration = itemAnimator.moveDuration
                            animator.startDelay = itemAnimator.removeDuration
                            animator.addUpdateListener { animation ->
                                recyclerView.layoutParams.height = animation.animatedValue as Int
                                recyclerView.requestLayout()
                            }
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    recyclerView.requestLayout()
                                }
                            })
                            animator.start()
                        }
                        // The row is removed whether or not the animation started. The frame hides
                        // once the adapter has no rows left.
                        mSuggestsAdapter!!.removeItemAt(suggestPosition.mRow)
                    } else {
                        mSuggestsAdapter!!.removeItemAt(suggestPosition!!.mRow)
                    }
                    ViewUtils.changeVisibility(mSuggestsFrameView, mSuggestsAdapter!!.itemCount > 0)
                } else if (actionType == 9) {
                    // Type 9 maps the row to its original position, then scans upward to the
                    // nearest item with dataType -2 and toggles the cut status of that span.
                    // Example: action at 5 and a -2 item at 2 gives switchCutStatus(2, 5). With no
                    // match nothing changes.
                    val adapter = mSuggestsAdapter!!
                    val actionRow = suggestPosition!!.mRow
                    if (adapter.mAdapterItems != null) {
                        val actionPosition = adapter.getOriginalPosition(actionRow)
                        // search the group start above the action row
                        var groupStart = actionPosition
                        while (groupStart >= 0
                            && (adapter.mAdapterItems!![groupStart] as AdapterItem<*>).dataType != -2
                        ) {
                            groupStart--
                        }
                        if (groupStart >= 0) {
                            adapter.switchCutStatus(groupStart, actionPosition)
                        }
                    }
                } else if (actionType == 8) {
                    // Type 8 scans downward from the action's original position to the first item
                    // with dataType 24, stopping at totalItemCount. Example: action at 3, total 10
                    // and no such item gives switchCutStatus(3, 10).
                    val adapter = mSuggestsAdapter!!
                    val actionRow = suggestPosition!!.mRow
                    if (adapter.mAdapterItems != null) {
                        val actionPosition = adapter.getOriginalPosition(actionRow)
                        // search the group end below the action row
                        var groupEnd = actionPosition
                        while (groupEnd < adapter.totalItemCount
                            && (adapter.mAdapterItems!![groupEnd] as AdapterItem<*>).dataType != 24
                        ) {
                            groupEnd++
                        }
                        if (groupEnd >= adapter.totalItemCount) {
                            groupEnd = adapter.totalItemCount
                        }
                        if (groupEnd != -1) {
                            adapter.switchCutStatus(actionPosition, groupEnd)
                        }
                    }
                }

                // Second, notify presenter and external listener
                val actionPresenter = mSuggestPresenter!!
                val reporter = actionPresenter.mSuggestEventReporter
                when (actionType) {
                    1, 2 -> {
                        // Delete reporting, deletion from the source and the external listener
                        // call happen only for an IntentSuggest. Other removed rows just disappear
                        // from the adapter. Action type 1 reports delete type 1, and type 2
                        // reports 2.
                        if (suggest is IntentSuggest) {
                            val deleteType = if (actionType == 1) 1 else 2
                            reporter.reportEvent(
                                DeleteSuggestEvent(
                                    deleteType, suggest as FullSuggest, suggestPosition, actionPresenter.mCurrentQuery
                                )
                            )
                            actionPresenter.mSourceInteractor.deleteSuggest(suggest)
                            actionPresenter.sendActionToExternalListener(suggest, suggestPosition, actionType)
                        }
                    }
                    3 -> {
                        // The used suggest and its position are recorded on the presenter before
                        // the session is finished below.
                        actionPresenter.mUsedSuggest = suggest
                        actionPresenter.mUsedSuggestPosition = suggestPosition
                        if (reporter.enabled()) {
                            reporter.reportEvent(
                                ClickSuggestEvent(
                                    suggest, suggestPosition, actionPresenter.mSuggestState,
                                    "SUGGEST_CLICK_SUGGEST", actionPresenter.mCurrentQuery
                                )
                            )
                        }
                        // The request query prefers a navigation suggest's meta suggestion, else
                        // the suggest text. History sources set the history path, and every use
                        // adds a "use" action. Non-zero suggest types also set the applied suggest
                        // and, while the send type is still "unknown", finalize the result and
                        // mark it "click_by_mouse".
                        val sessionStatistics = actionPresenter.mSessionStatistics
                        if (sessionStatistics != null) {
                            val itemNumber = suggestPosition!!.mPositionInContainer
                            sessionStatistics.mIsSuggestUsed = true
                            if (suggest is NavigationSuggest
                                && suggest.meta != null
                                && suggest.meta!!.mSuggestion != null
                            ) {
                                sessionStatistics.mRequestQuery = suggest.meta!!.mSuggestion
                            } else {
                                sessionStatistics.mRequestQuery = suggest!!.mText
                            }
                            if (SuggestHelper.isHistorySrc(suggest!!.mServerSrc)) {
                                sessionStatistics.mHistoryPath = "nah_used"
                            }
                            sessionStatistics.addAction("use", itemNumber, null, suggest, null, Int.MIN_VALUE)
                            if (suggest.type != 0) {
                                sessionStatistics.mUsedSuggest = suggest
                                sessionStatistics.setApplyType("mouse")
                                if ("unknown" == sessionStatistics.mSendType) {
                                    sessionStatistics.resultForQueryIsFinalized()
                                    sessionStatistics.mSessionRequestsStat.updateCountersByLastResponse()
                                    sessionStatistics.mSendType = "click_by_mouse"
                                }
                            }
                        }
                        // The session is finished before the suggest reaches any listener, so
                        // listeners always act after the session is closed.
                        actionPresenter.finishSession("click_by_mouse")
                        val suggestListener = actionPresenter.mSuggestListener
                        if (suggestListener != null) {
                            // A FullSuggest gets URL decoration first, using the current state
                            // when the decorator is a SuggestDecorator. The external listener may
                            // take the action; otherwise onSuggestForUse gets the decorated
                            // suggest. Without a suggest listener neither call happens.
                            if (suggest is FullSuggest) {
                                val urlDecorator = actionPresenter.mSuggestUrlDecorator
                                wrappedSuggest = if (urlDecorator is SuggestDecorator) {
                                    (urlDecorator as BaseSuggestDecorator)
                                        .decorateSuggestByState(suggest, actionPresenter.mSuggestState)
                                } else {
                                    urlDecorator.decorateSuggest(suggest)
                                }
                            }
                            val isHandledExternally = actionPresenter.sendActionToExternalListener(wrappedSuggest, suggestPosition, 3)
                            if (!isHandledExternally) {
                                suggestListener.onSuggestForUse(wrappedSuggest)
                            }
                        }
                    }
                    // Inserting needs both suggest and position; a null in either makes the !!
                    // throw.
                    4 -> actionPresenter.insertSuggest(suggest!!, suggestPosition!!)
                    // Types 8 and 9 were fully handled by the adapter in the first phase and send
                    // nothing further.
                    8, 9 -> {}
                    else -> {
                        // Any other type becomes an ActionSuggestEvent and goes to the external
                        // listener. Types 10 and 11 also add a session action named from
                        // ACTION_STRING_TYPES_BY_INT_TYPE, or the number itself when the map has
                        // no entry.
                        if (actionType == 10 || actionType == 11) {
                            val sessionStatistics = actionPresenter.mSessionStatistics
                            if (sessionStatistics != null) {
                                val type = SuggestStatisticsHelper.extractSugMetaType(suggest, false)
                                val statisticsType = SessionStatistics.ACTION_STRING_TYPES_BY_INT_TYPE.get(actionType) as String?
                                sessionStatistics.addAction(
                                    statisticsType ?: actionType.toString(),
                                    suggestPosition!!.mPositionInContainer, type, suggest, originalIcon, Int.MIN_VALUE
                                )
                            }
                        }
                        reporter.reportEvent(
                            ActionSuggestEvent(
                                suggest, suggestPosition, actionPresenter.mCurrentQuery, actionPresenter.mSuggestState, actionType
                            )
                        )
                        actionPresenter.sendActionToExternalListener(suggest, suggestPosition, actionType)
                    }
                }
            }
        }
        // The provider must also implement SuggestProviderInternal, or this cast throws a
        // ClassCastException.
        val providerInternal = suggestProvider as SuggestProviderInternal
        val viewConfiguration = mSuggestViewConfiguration
        // Loaders are appended in a fixed order: the client loader, IconProviderImageLoader,
        // navigation, fact and app loaders, the client icon-provider loader, and last the static
        // loader. SsdkSuggestImageLoader receives the list in that order.
        val builder = SsdkSuggestImageLoaderBuilder(context, viewConfiguration, providerInternal)
        val loaders = builder.mLoaders
        if (viewConfiguration != null) {
            val customLoader = viewConfiguration.SuggestImageLoader
            if (customLoader != null) {
                loaders.add(customLoader)
            }
        }
        val skipStrategies = builder.mSkipStrategies
        if (viewConfiguration != null) {
            val customSkipStrategy = viewConfiguration.SuggestImageLoaderSkipStrategy
            if (customSkipStrategy != null) {
                skipStrategies.add(customSkipStrategy)
            }
        }
        loaders.add(IconProviderImageLoader())
        val networkLoader = builder.mDrawableNetworkLoader
        // Without a view configuration, the navigation and fact loaders default to overriding
        // image size.
        loaders.add(SuggestImageLoaderNavigation(networkLoader, viewConfiguration?.ShouldOverrideImageSize ?: true))
        loaders.add(SuggestImageLoaderFact(networkLoader, viewConfiguration?.ShouldOverrideImageSize ?: true))
        loaders.add(SuggestImageLoaderApp())
        val attrsProvider = mSuggestsAttrsProvider
        if (viewConfiguration != null) {
            val iconProvider = viewConfiguration.SuggestIconProvider
            if (iconProvider != null) {
                // A theme-aware icon provider gets a loader bound to the shared attrs provider, so
                // it can follow the current style. Any icon provider also adds a matching skip
                // strategy.
                val iconLoader: SuggestImageLoaderDrawable = if (iconProvider is SuggestThemeIconProvider) {
                    SuggestThemeIconProviderImageLoader(iconProvider, `SsdkSuggestImageLoaderBuilder$$ExternalSyntheticLambda0`(attrsProvider))
                } else {
                    SuggestIconProviderImageLoader(iconProvider)
                }
                loaders.add(iconLoader)
                skipStrategies.add(SuggestImageLoaderSkipStrategyIconProvider(iconProvider))
            }
        }
        val staticLoader = viewConfiguration?.StaticImageLoader
        if (staticLoader != null) {
            loaders.add(staticLoader)
        } else {
            // The default static loader reads the style through a lambda on each call, so a later
            // updateCustomStyle takes effect without rebuilding the loader.
            loaders.add(SuggestImageLoaderStatic(context) { attrsProvider.mCustomStyle })
        }
        // The composite skip strategy is built only when at least one strategy was collected;
        // otherwise the image loader gets null.
        val skipStrategy = if (!skipStrategies.isEmpty()) SuggestImageLoaderSkipStrategyComposite(skipStrategies) else null
        val imageLoader = SsdkSuggestImageLoader(loaders, skipStrategy)

        val fontProvider = providerInternal.providerParameters.mSuggestFontProvider
        val holdersViewConfiguration = mSuggestViewConfiguration
        val viewHolderProvider: SuggestViewHolderProvider
        val ssdkViewHolderProvider = factory.ssdkViewHolderProvider
        // Without a configuration the built-in holders are used. Otherwise the "default" entry of
        // the verticals map, or the provider's own default config, supplies the holders. A compat
        // wrapper is combined with the built-in ones.
        viewHolderProvider = if (holdersViewConfiguration == null) {
            ssdkViewHolderProvider
        } else {
            val verticalConfigProvider = holdersViewConfiguration.VerticalViewConfigProvider
            val defaultConfig = verticalConfigProvider.verticalsMap.get("default") as VerticalViewConfig?
            val configuredProvider = (defaultConfig ?: verticalConfigProvider.defaultVerticalViewConfig).viewHolderProvider
            if (configuredProvider is SsdkCompatVerticalViewHolderWrapper) {
                CompositeViewHolderProvider(ssdkViewHolderProvider, configuredProvider)
            } else {
                configuredProvider
            }
        }
        // The adapter captures the current highlighter, icon flag and arrow strategy. Later
        // setters update these adapter fields directly instead of rebuilding it.
        val adapter = SuggestRecyclerAdapter(
            fontProvider,
            mSuggestHighlighter,
            viewHolderProvider,
            imageLoader,
            mSuggestsAttrsProvider,
            mSuggestViewActionListener,
            mShowIcons,
            mInsertArrowShowStrategy,
            presenter
        )
        mSuggestsAdapter = adapter
        mRecyclerView.adapter = adapter
        // The delete helper binds to the recycler and starts with the stored delete methods,
        // including a value read from the attributes.
        mSuggestDeleteHelper = SuggestDeleteHelper(context, mRecyclerView)
        mSuggestDeleteHelper!!.setDeleteMethods(mDeleteMethods)
        // A search context already present in the shared state starts a session now, but only if
        // the presenter has none running.
        val searchContext = mSuggestState.mSearchContext
        if (searchContext != null && !mSuggestController!!.mSuggestPresenter.isSessionStarted()) {
            val controllerPresenter = mSuggestController!!.mSuggestPresenter
            if (controllerPresenter.isSessionStarted()) {
                controllerPresenter.finishSession("unknown")
            }
            controllerPresenter.startSession(searchContext)
        }
    }

    /**
     * Binds an already created Omnibox view to the controller and presenter of this view.
     *
     * @param omnibox A [Omnibox] to bind.
     */
    fun attachOmnibox(omnibox: Omnibox) {
        // Binding needs both controller and presenter, so setProvider must run first. Otherwise
        // this reports through assertFail and returns.
        if (mSuggestController == null || mSuggestPresenter == null) {
            assertFail("Call setProvider(SuggestProvider) before attachOmnibox(OmniboxView)")
            return
        }
        // The omnibox view gets the controller. The inner view then has a target, so the presenter
        // handed to it is forwarded to the omnibox.
        mOmniboxMvpView = omnibox.omniboxMvpView
        mOmniboxMvpView!!.setController(mSuggestController)
        val presenter = mSuggestPresenter!!
        val mvpView = presenter.mView as RichMvpView?
        if (mvpView != null) {
            (mvpView as InnerRichMvpView).setPresenter(presenter)
        }
    }

    open fun getTurboAppConfiguration(): TurboAppConfiguration? {
        return mSuggestState.mTurboAppConfiguration
    }

    /**
     * Turbo-app suggests.
     *
     * @param turboAppConfiguration config
     */
    open fun setTurboAppConfiguration(turboAppConfiguration: TurboAppConfiguration) {
        // assertNotNull only reports. The !! that follows throws a NullPointerException when no
        // provider is bound. A configuration equal to the current one returns without calling
        // onStateUpdated.
        assertNotNull(mSuggestPresenter)
        val presenter = mSuggestPresenter!!
        if (presenter.mSuggestState.mTurboAppConfiguration.equals(turboAppConfiguration)) {
            return
        }
        presenter.mSuggestState.mTurboAppConfiguration = turboAppConfiguration
        presenter.onStateUpdated()
    }

    /**
     * Enrichment context suggests.
     *
     * @param enrichmentContextConfiguration - config
     */
    open fun setEnrichmentContextConfiguration(enrichmentContextConfiguration: EnrichmentContextConfiguration) {
        // Same pattern as the turbo-app setter: equal configurations are ignored, and a new one
        // triggers onStateUpdated.
        assertNotNull(mSuggestPresenter)
        val presenter = mSuggestPresenter!!
        if (presenter.mSuggestState.mEnrichmentContextConfiguration.equals(enrichmentContextConfiguration)) {
            return
        }
        presenter.mSuggestState.mEnrichmentContextConfiguration = enrichmentContextConfiguration
        presenter.onStateUpdated()
    }

    /**
     * Div suggests.
     *
     * @param divConfiguration config
     */
    open fun setDivConfiguration(divConfiguration: DivConfiguration) {
        // Same pattern: only a configuration that is not equal to the current one is stored and
        // followed by onStateUpdated.
        assertNotNull(mSuggestPresenter)
        val presenter = mSuggestPresenter!!
        if (presenter.mSuggestState.mDivConfiguration.equals(divConfiguration)) {
            return
        }
        presenter.mSuggestState.mDivConfiguration = divConfiguration
        presenter.onStateUpdated()
    }

    /**
     * Returns the controller created in [setProvider].
     */
    open val controller: RichViewController
        get() {
            // Before setProvider this reports through assertFail, and the !! then throws a
            // NullPointerException.
            if (mSuggestController == null) {
                assertFail("Call setProvider(SuggestProvider) before getController()")
            }
            return mSuggestController!!
        }

    /**
     * Swaps the sources decoration: the old one is removed, and a non-null bundle gets a new one
     * while null leaves none. Children are then re-placed and layout is requested. Before
     * setProvider only an assertFail report happens.
     */
    open fun setCustomSourcesColorsBundle(customSourcesColorsBundle: Bundle?) {
        if (mSuggestController != null) {
            if (mCustomSourcesColorsBundle !== customSourcesColorsBundle) {
                if (mSourcesItemDecoration != null) {
                    mRecyclerView.removeItemDecoration(mSourcesItemDecoration!!)
                }
                mCustomSourcesColorsBundle = customSourcesColorsBundle
                if (customSourcesColorsBundle != null) {
                    mSourcesItemDecoration = SourcesItemDecoration(customSourcesColorsBundle)
                    mRecyclerView.addItemDecoration(mSourcesItemDecoration!!)
                }
                placeChildren()
                requestLayout()
            }
        } else {
            assertFail("Call setProvider(SuggestProvider) before")
        }
    }

    /**
     * The flag is kept even before setProvider, so the adapter is created with it. Afterwards all
     * rows are rebound only when the value actually changes.
     */
    open fun setShowIcons(showIcons: Boolean) {
        mShowIcons = showIcons
        if (mSuggestController != null) {
            val adapter = mSuggestsAdapter!!
            if (adapter.mShowIcons != showIcons) {
                adapter.mShowIcons = showIcons
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * @param animateRemoval whether to animate recyclerView height changing when removing view
     */
    open fun setAnimateRemoval(animateRemoval: Boolean) {
        mAnimateRemoval = animateRemoval
    }

    open fun getHighlightType(): Int {
        return mHighlightType
    }

    /**
     * 0 selects no highlighting, 1 and 2 select lazily created shared bold highlighters, and 4
     * keeps whatever custom highlighter is set. Example: setHighlightType(7) stores type 2 with
     * the default highlighter. Every row is rebound only when the adapter's highlighter instance
     * changes.
     */
    open fun setHighlightType(highlightType: Int) {
        mHighlightType = highlightType
        when (highlightType) {
            // custom highlighter is left unchanged
            4 -> return
            0 -> mSuggestHighlighter = NoHighlightSuggestHighlighter.HIGHLIGHTER_NO
            1 -> {
                if (OnClientBoldQuerySubstringInSuggestHighlighter.sSuggestHighlighterEverywhere == null) {
                    OnClientBoldQuerySubstringInSuggestHighlighter.sSuggestHighlighterEverywhere =
                        OnClientBoldQuerySubstringInSuggestHighlighter(false)
                }
                mSuggestHighlighter = OnClientBoldQuerySubstringInSuggestHighlighter.sSuggestHighlighterEverywhere!!
            }
            2 -> {
                if (OnClientBoldQuerySubstringInSuggestHighlighter.sHighlighterFromStartOnly == null) {
                    OnClientBoldQuerySubstringInSuggestHighlighter.sHighlighterFromStartOnly =
                        OnClientBoldQuerySubstringInSuggestHighlighter(true)
                }
                mSuggestHighlighter = OnClientBoldQuerySubstringInSuggestHighlighter.sHighlighterFromStartOnly!!
            }
            else -> {
                mHighlightType = 2
                mSuggestHighlighter = DEFAULT_HIGHLIGHTER
            }
        }
        if (mSuggestController != null) {
            val adapter = mSuggestsAdapter!!
            if (adapter.mSuggestHighlighter !== mSuggestHighlighter) {
                adapter.mSuggestHighlighter = mSuggestHighlighter
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks type 4, so a later setHighlightType(4), as done from init or restore paths, keeps this
     * highlighter instead of replacing it.
     */
    open fun setSuggestHighlighter(suggestHighlighter: SuggestHighlighter) {
        mHighlightType = 4
        mSuggestHighlighter = suggestHighlighter
        if (mSuggestController != null) {
            val adapter = mSuggestsAdapter!!
            if (adapter.mSuggestHighlighter !== suggestHighlighter) {
                adapter.mSuggestHighlighter = suggestHighlighter
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Needs the delete helper from setProvider. The helper is told only about values that differ
     * from the stored one.
     */
    open fun setDeleteMethods(deleteMethods: Int) {
        if (mSuggestController == null) {
            assertFail("Call setProvider(SuggestProvider) before")
            return
        }
        if (deleteMethods != mDeleteMethods) {
            mSuggestDeleteHelper!!.setDeleteMethods(deleteMethods)
            mDeleteMethods = deleteMethods
        }
    }

    open fun getDeleteMethods(): Int {
        return mDeleteMethods
    }

    /**
     * Replaces all item decorations of the recycler view.
     */
    fun updateSuggestItemDecorations() {
        // deletion is switched off while the decorations are replaced
        var isEnabledDeletion = false
        var deleteMethods = 0
        if (mSuggestController != null) {
            isEnabledDeletion = (mDeleteMethods and 1) > 0
        }
        if (isEnabledDeletion) {
            deleteMethods = mDeleteMethods
            setDeleteMethods(0)
        }
        val decorationController = mSuggestRichViewItemDecorationController
        // Removes decorations from index 0 until none remain. That also drops a sources decoration
        // added by setCustomSourcesColorsBundle.
        while (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        // A custom decoration list replaces the default one entirely, in list order. Otherwise
        // exactly one default decoration is added.
        val customItemDecorations = decorationController.customItemDecorations
        if (customItemDecorations != null) {
            for (decoration in customItemDecorations) {
                mRecyclerView.addItemDecoration(decoration)
            }
        } else {
            val state = decorationController.state
            // Dividers take their style from the shared attrs provider; otherwise groups are
            // separated by a fixed spacing dimension.
            val decoration: RecyclerView.ItemDecoration = if (state.isShowSuggestDividers) {
                InTypesDividerItemDecoration(
                    state.isWordSuggestDividersOnly, state.dividersInTypes, mSuggestsAttrsProvider.mCustomStyle
                )
            } else {
                val spacing = mRecyclerView.resources.getDimensionPixelOffset(R.dimen.suggest_richview_groups_spacing)
                GroupsSpacingDecoration(spacing)
            }
            mRecyclerView.addItemDecoration(decoration)
        }
        if (isEnabledDeletion) {
            setDeleteMethods(deleteMethods)
        }
    }

    @Deprecated("")
    open fun setShowFactSuggests(showFactSuggests: Boolean) {
        // Builds a new fact configuration that keeps the current rich-fact flag and changes only
        // the plain fact flag. It then goes through the factConfiguration setter, which is safe to
        // call from init.
        val previousConfiguration = factConfiguration
        val newFactConfigurationBuilder = FactConfiguration.Builder()
        newFactConfigurationBuilder.mIsRichFactEnabled = previousConfiguration.mIsRichFactEnabled
        newFactConfigurationBuilder.mIsFactEnabled = showFactSuggests
        factConfiguration = newFactConfigurationBuilder.build()
    }

    @Deprecated("")
    open fun setShowHistory(showHistory: Boolean) {
        assertNotNull(mSuggestPresenter)
        val presenter = mSuggestPresenter!!
        val presenterState = presenter.mSuggestState
        // The state is changed and onStateUpdated called only on a difference. Both presenter and
        // view read the same state object.
        if (presenterState.mShowSearchHistory != showHistory) {
            presenterState.mShowSearchHistory = showHistory
            presenter.onStateUpdated()
        }
    }

    /**
     * Kept as a no-op. The word line limit is now taken from WordConfiguration.maxLines in
     * setWordConfiguration.
     */
    @Deprecated("")
    open fun setWordSuggestsMaxLines(wordSuggestsMaxLines: Int) {
    }

    @Deprecated("")
    open fun setWordSuggestsScrollable(wordSuggestsScrollable: Boolean) {
    }

    @Deprecated("")
    open fun setWriteHistory(writeSearchHistory: Boolean) {
        assertNotNull(mSuggestPresenter)
        val presenter = mSuggestPresenter!!
        val presenterState = presenter.mSuggestState
        if (presenterState.mWriteSearchHistory != writeSearchHistory) {
            // Same pattern as setShowHistory: the history write flag changes and onStateUpdated
            // runs only when the value differs.
            presenterState.mWriteSearchHistory = writeSearchHistory
            presenter.onStateUpdated()
        }
    }

    /**
     * The getter reads the shared state. The setter ignores equal values and leaves storing and
     * applying the new one to the presenter.
     */
    open var adsConfiguration: AdsConfiguration
        get() = mSuggestState.mAdsConfiguration
        set(adsConfiguration) {
            assertNotNull(mSuggestPresenter)
            if (adsConfiguration == mSuggestState.mAdsConfiguration) {
                return
            }
            mSuggestPresenter!!.setAdsConfiguration(adsConfiguration)
        }
    /**
     * Same pattern as adsConfiguration, delegating storage to setRichNavsConfiguration on the
     * presenter.
     */
    open var richNavsConfiguration: RichNavsConfiguration
        get() = mSuggestState.mRichNavsConfiguration
        set(richNavsConfiguration) {
            assertNotNull(mSuggestPresenter)
            if (richNavsConfiguration == mSuggestState.mRichNavsConfiguration) {
                return
            }
            mSuggestPresenter!!.setRichNavsConfiguration(richNavsConfiguration)
        }

    /**
     * Unlike the other configuration setters, this one works before setProvider by writing
     * straight into the shared state; setProvider then applies it.
     */
    open var factConfiguration: FactConfiguration
        get() = mSuggestState.mFactConfiguration
        set(configuration) {
            if (mSuggestPresenter == null) {
                mSuggestState.mFactConfiguration = configuration
                return
            }
            setFactConfigurationToPresenter(configuration)
        }

    /**
     * The presenter update runs only on a change. The fact title line limit in the attrs provider
     * is refreshed on every call, even when the configuration is equal.
     */
    private fun setFactConfigurationToPresenter(configuration: FactConfiguration) {
        val presenter = mSuggestPresenter!!
        if (!presenter.mSuggestState.mFactConfiguration.equals(configuration)) {
            presenter.mSuggestState.mFactConfiguration = configuration
            presenter.onStateUpdated()
        }
        mSuggestsAttrsProvider.mFactTitleMaxLines = configuration.mTitleMaxLines
    }

    /**
     * Children are re-placed because the shadow view's placement and look depend on this flag.
     */
    open fun setShowShadow(showShadow: Boolean) {
        if (mShowShadow == showShadow) {
            return
        }
        mShowShadow = showShadow
        mShadowView.mIsShow = showShadow
        mShadowView.update()
        placeChildren()
        requestLayout()
    }

    open val contentVisibleHeight: Int
        get() {
            // Adds the shadow height dimension to the frame height. Example: a 400 px frame with
            // an 8 px shadow gives 408. A frame not yet laid out contributes 0.
            val height = resources.getDimensionPixelSize(R.dimen.suggest_richview_shadow_height)
            return mSuggestsFrameView.height + height
        }
    open val topViewInRecycler: View?
        get() {
            // Returns null when the layout manager reports no visible item, for example before the
            // first layout or with an empty adapter.
            val topItemPosition = mSuggestsLayoutManager.findFirstVisibleItemPosition()
            return if (topItemPosition != RecyclerView.NO_POSITION) {
                mSuggestsLayoutManager.findViewByPosition(topItemPosition)
            } else null
        }

    /**
     * Sets whether the layout manager caches item measurements.
     */
    open fun setMeasurementCacheEnabled(enabled: Boolean) {
        // Stored as well, so the field always mirrors the layout manager's setting.
        mIsMeasurementCacheEnabled = enabled
        mSuggestsLayoutManager.setMeasurementCacheEnabled(enabled)
    }

    /**
     * Sets reverse layout of suggests.
     *
     * @param isReverse Whether the suggests are laid out in reverse order.
     */
    open fun setReverse(isReverse: Boolean) {
        // With omnibox position 0 the effective position follows reverse mode. Example: reversed
        // with position 0 writes 2 to the attrs provider, makes isOmniboxUnderRichView true and
        // removes the item animator.
        if (mIsReverse == isReverse) {
            return
        }
        mIsReverse = isReverse

        // an unknown omnibox position follows the reverse mode
        var omniboxPos = mOmniboxPosition
        if (omniboxPos == 0) {
            omniboxPos = if (isReverse) 2 else 1
        }
        mSuggestsAttrsProvider.mOmniboxPosition = omniboxPos

        if (isOmniboxUnderRichView) {
            mRecyclerView.itemAnimator = null
        } else {
            mRecyclerView.itemAnimator = DefaultItemAnimator()
        }
        placeChildren()
        requestLayout()
    }

    open fun setOmniboxPosition(position: Int) {
        if (mOmniboxPosition == position) {
            return
        }
        // An explicit position overrides reverse mode. Example: position 1 keeps the omnibox above
        // the list even when reversed, so the DefaultItemAnimator stays.
        mOmniboxPosition = position

        // an unknown omnibox position follows the reverse mode
        var omniboxPos = position
        if (omniboxPos == 0) {
            omniboxPos = if (mIsReverse) 2 else 1
        }
        mSuggestsAttrsProvider.mOmniboxPosition = omniboxPos

        if (isOmniboxUnderRichView) {
            mRecyclerView.itemAnimator = null
        } else {
            mRecyclerView.itemAnimator = DefaultItemAnimator()
        }
        placeChildren()
        requestLayout()
    }

    /**
     * With position 0 the omnibox counts as under the list when reversed or when suggests sit
     * above standalone words; otherwise only position 2 counts. This decides animator use,
     * constraint directions and corner orientation.
     */
    val isOmniboxUnderRichView: Boolean
        get() = if (mOmniboxPosition == 0) {
            mIsReverse || isSuggestsAboveStandaloneWords
        } else {
            mOmniboxPosition == 2
        }

    /**
     * The offset is in pixels and stored on the shared attrs provider. Layout is requested only on
     * a change.
     */
    open fun setFloatingViewExtraOffset(extraOffset: Int) {
        val attrsProvider = mSuggestsAttrsProvider
        if (attrsProvider.mFloatingViewExtraOffset != extraOffset) {
            attrsProvider.mFloatingViewExtraOffset = extraOffset
            requestLayout()
        }
    }

    /**
     * The new count is pushed into the presenter state, with onStateUpdated only when it differs.
     * Unlike init, no check for negative values happens here.
     */
    open fun setTextSuggestsMaxCount(suggestsMaxCount: Int) {
        assertNotNull(mSuggestPresenter)
        if (mTextSuggestsMaxCount == suggestsMaxCount) {
            return
        }
        mTextSuggestsMaxCount = suggestsMaxCount
        val presenter = mSuggestPresenter!!
        val presenterState = presenter.mSuggestState
        if (presenterState.mTextSuggestsMaxCount != suggestsMaxCount) {
            presenterState.mTextSuggestsMaxCount = suggestsMaxCount
            presenter.onStateUpdated()
        }
    }

    open val textSuggestsMaxCount: Int
        get() = mTextSuggestsMaxCount

    /**
     * Combines the given strategy with the default ones and passes the result to the adapter.
     */
    private fun setInsertArrowShowStrategyInner(insertArrowShowStrategy: InsertArrowShowStrategy) {
        // Always builds a new composite of the shared insertable strategy, a fresh omni-URL
        // strategy and the given one. Because the composite is new, the identity check passes once
        // an adapter exists, and every row is rebound.
        if (ArrowShowForInsertableStrategy.sInstance == null) {
            ArrowShowForInsertableStrategy.sInstance = ArrowShowForInsertableStrategy()
        }
        val urlStrategy = OmniUrlArrowShowStrategy()
        val strategies = Arrays.asList<InsertArrowShowStrategy>(
            ArrowShowForInsertableStrategy.sInstance!!, urlStrategy, insertArrowShowStrategy)
        val compositeStrategy = CompositeArrowShowStrategy(strategies)
        mInsertArrowShowStrategy = compositeStrategy
        if (mSuggestController != null) {
            val adapter = mSuggestsAdapter!!
            if (adapter.mInsertArrowShowStrategy !== compositeStrategy) {
                adapter.mInsertArrowShowStrategy = compositeStrategy
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    open fun setInsertArrowShowStrategy(insertArrowShowStrategy: InsertArrowShowStrategy) {
        // Marks the type with 0x40000000, so later type-based calls carrying that bit leave this
        // strategy untouched.
        mInsertArrowShowStrategyType = 0x40000000
        setInsertArrowShowStrategyInner(insertArrowShowStrategy)
    }

    open fun getInsertArrowShowStrategyType(): Int {
        return mInsertArrowShowStrategyType
    }

    /**
     * Updates insert arrow show strategy of adapter by a set of flags.
     */
    open fun setInsertArrowShowStrategyType(type: Int) {
        // The type is stored even when the custom bit makes the call return early.
        mInsertArrowShowStrategyType = type
        if (BitwiseUtils.contains(type, 0x40000000)) {
            // leave custom strategy unchanged
            return
        }
        // Bit 1 alone selects the insertable strategy and ignores the other bits. Otherwise bits
        // 2, 4 and 8 add shared strategies; the one for bit 4 hides arrows for three history
        // source names. Example: type 6 gives a composite of the zero and source strategies, while
        // type 0 gives NoArrowShowStrategy. The result is then wrapped by
        // setInsertArrowShowStrategyInner.
        val newStrategy: InsertArrowShowStrategy = when {
            BitwiseUtils.contains(type, 1) -> {
                if (ArrowShowForInsertableStrategy.sInstance == null) {
                    ArrowShowForInsertableStrategy.sInstance = ArrowShowForInsertableStrategy()
                }
                ArrowShowForInsertableStrategy.sInstance!!
            }
            else -> {
                val orStrategies = ArrayList<InsertArrowShowStrategy>()
                if (BitwiseUtils.contains(type, 2)) {
                    if (ZeroArrowHideStrategy.sInstance == null) {
                        ZeroArrowHideStrategy.sInstance = ZeroArrowHideStrategy()
                    }
                    orStrategies.add(ZeroArrowHideStrategy.sInstance!!)
                }
                if (BitwiseUtils.contains(type, 4)) {
                    if (ServerSrcArrowHideStrategy.sHistorySrcInstance == null) {
                        val historySources = HashSet(Arrays.asList("Pers", "Pers_local", "Pers_cache"))
                        ServerSrcArrowHideStrategy.sHistorySrcInstance = ServerSrcArrowHideStrategy(historySources)
                    }
                    orStrategies.add(ServerSrcArrowHideStrategy.sHistorySrcInstance!!)
                }
                if (BitwiseUtils.contains(type, 8)) {
                    if (DeletableArrowHideStrategy.sHistorySrcInstance == null) {
                        DeletableArrowHideStrategy.sHistorySrcInstance = DeletableArrowHideStrategy()
                    }
                    orStrategies.add(DeletableArrowHideStrategy.sHistorySrcInstance!!)
                }
                if (orStrategies.isEmpty()) {
                    if (NoArrowShowStrategy.sInstance == null) {
                        NoArrowShowStrategy.sInstance = NoArrowShowStrategy()
                    }
                    NoArrowShowStrategy.sInstance!!
                } else {
                    CompositeArrowShowStrategy(orStrategies)
                }
            }
        }
        setInsertArrowShowStrategyInner(newStrategy)
    }

    open fun setWordConfiguration(configuration: WordConfiguration) {
        // Needs a presenter. The word configuration reaches the presenter only when it differs,
        // but line limit and layout flags are copied every time.
        assertNotNull(mSuggestPresenter)
        val presenter = mSuggestPresenter!!
        if (!presenter.mSuggestState.mWordConfiguration.equals(configuration)) {
            presenter.mSuggestState.mWordConfiguration = configuration
            presenter.onStateUpdated()
        }
        mSuggestsAttrsProvider.mWordSuggestMaxLines = configuration.maxLines
        val showStandalone = configuration.showStandaloneWordSuggest
        // mShowStandaloneWordSuggest must be set before the wrapper getter runs, because that
        // getter asserts the flag. The blur radius is applied only when standalone words switch
        // on.
        if (showStandalone != mShowStandaloneWordSuggest) {
            mShowStandaloneWordSuggest = showStandalone
            if (showStandalone) {
                standaloneWordSuggestWrapper.setBlurRadius(configuration.standaloneBlurRadius)
            }
        }
        mShowSuggestAboveStandaloneWords = configuration.showSuggestsAboveStandaloneWords
        mHideStandaloneWordsOnKeyboardHide = configuration.hideOnKeyboardHide
        mShowCornersInStandaloneWordSuggest = configuration.showCorners
        mShowDividerInStandaloneWordSuggest = configuration.showDivider
        // The remaining flags all affect placement, so children are re-placed and layout is
        // requested on every call.
        placeChildren()
        requestLayout()
    }

    private val suggestConstraintLayout: ConstraintLayout
        get() {
            // Created once with a fixed id used by the ConstraintSet connections. Its global
            // layout listener is registered only at creation, so it is never added twice.
            var layout = mSuggestConstraintLayout
            if (layout == null) {
                layout = ConstraintLayout(context)
                mSuggestConstraintLayout = layout
                layout.setBackgroundColor(Color.TRANSPARENT)
                layout.id = R.id.suggest_richview_constraint_wrapper
                layout.viewTreeObserver.addOnGlobalLayoutListener { onSuggestConstraintLayoutGlobalLayout() }
            }
            return layout
        }
    private val standaloneWordSuggestWrapper: BlurRoundFrameLayout
        get() {
            // Asserts that standalone words are enabled, then creates the non-clickable wrapper
            // once and ties it to the constraint layout.
            Assert.assertTrue(mShowStandaloneWordSuggest)
            var wrapper = mStandaloneWordSuggestWrapper
            if (wrapper == null) {
                wrapper = BlurRoundFrameLayout(context)
                mStandaloneWordSuggestWrapper = wrapper
                wrapper.setBackgroundColor(Color.TRANSPARENT)
                wrapper.id = R.id.suggest_richview_words_item_standalone_wrapper
                wrapper.isClickable = false
                wrapper.setupWith(suggestConstraintLayout)
            }
            return wrapper
        }
    private val standaloneWordSuggestView: WordSuggestsView
        get() {
            var wordSuggestsView = mStandaloneWordSuggestsView
            if (wordSuggestsView == null) {
                val attrsProvider = mSuggestsAttrsProvider
                // Inflated through a ContextThemeWrapper of the current custom style so its
                // colours follow updateCustomStyle. The parent is given only for layout params and
                // the view is not attached. updateCustomStyle clears the field to force a fresh
                // inflate.
                wordSuggestsView = LayoutInflater.from(ContextThemeWrapper(context, attrsProvider.mCustomStyle))
                    .inflate(R.layout.suggest_richview_word_suggests_item, mSuggestConstraintLayout, false) as WordSuggestsView
                mStandaloneWordSuggestsView = wordSuggestsView
                wordSuggestsView.updateAttrs(attrsProvider)
            }
            return wordSuggestsView
        }
    private val standaloneWordSuggestDivider: View
        get() {
            // Created once, GONE at first, and coloured from the current custom style theme. The
            // global layout handler decides later when it becomes visible.
            Assert.assertTrue(mShowStandaloneWordSuggest && mShowDividerInStandaloneWordSuggest)
            var divider = mStandaloneWordSuggestDivider
            if (divider == null) {
                divider = View(context)
                mStandaloneWordSuggestDivider = divider
                divider.id = R.id.suggest_richview_standalone_word_suggest_divider
                divider.setBackgroundColor(ThemeAttrsRetriever.fromCustomStyle(context, mCustomStyle).getColor(34, 0))
                val dividerHeight = resources.getDimensionPixelSize(R.dimen.suggest_richview_standalone_word_suggest_divider_height)
                divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight)
                divider.visibility = View.GONE
            }
            return divider
        }

    /**
     * Updates the background fill and the corners after the constraint wrapper is laid out.
     */
    private fun onSuggestConstraintLayoutGlobalLayout() {
        // Content height is the frame plus the standalone wrapper, with GONE or missing views
        // counted as 0. Example: frame 300, wrapper 100, layout 500 and min diff 50 give 50 + 400
        // < 500, so the background stays transparent.
        val frameHeight = if (mSuggestsFrameView.visibility == View.GONE) 0 else mSuggestsFrameView.height
        val wrapper = mStandaloneWordSuggestWrapper
        val contentHeight = (if (wrapper == null || wrapper.visibility == View.GONE) 0 else wrapper.height) + frameHeight
        val height = suggestConstraintLayout.height
        // -99999 switches the fill off
        if (mSuggestViewContainerConfiguration!!.fillMinDiff != -99999) {
            val specProvider = mBackgroundViewSpecProvider
            val shouldFill = specProvider.colorFillMinDiff + contentHeight >= height
            specProvider.shouldFill = shouldFill
            mBackgroundView.setBackgroundColor(if (shouldFill) specProvider.backgroundColor else Color.TRANSPARENT)
        }
        // Corners are rounded only while content leaves free space. With content 400 in a 400 px
        // layout the corners drop to 0. Frame and word wrapper round opposite edges.
        val hasFreeSpace = contentHeight < height
        val corners = if (!hasFreeSpace) 0f else mSuggestViewContainerConfiguration!!.corners
        mSuggestsFrameView.setCornerRadius(
            corners,
            if (isOmniboxUnderRichView)
                RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.TOP
            else
                RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.BOTTOM)
        if (mShowStandaloneWordSuggest && mShowCornersInStandaloneWordSuggest) {
            standaloneWordSuggestWrapper.setCornerRadius(
                corners,
                if (!isOmniboxUnderRichView)
                    RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.TOP
                else
                    RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.BOTTOM)
        }
        // The divider shows only when the word view is visible and the content fills the whole
        // layout.
        if (mShowDividerInStandaloneWordSuggest && isSuggestsAboveStandaloneWords) {
            val showDivider = standaloneWordSuggestView.visibility == View.VISIBLE && !hasFreeSpace
            standaloneWordSuggestDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
        // Invalidating the wrapper makes it redraw after the sizes of the views behind it changed.
        if (mShowStandaloneWordSuggest) {
            standaloneWordSuggestWrapper.invalidate()
        }
    }

    /**
     * A non-null list replaces the default dividers or spacing; null returns to them.
     */
    open fun setCustomItemDecorations(customItemDecorations: List<RecyclerView.ItemDecoration>?) {
        mSuggestRichViewItemDecorationController.customItemDecorations = customItemDecorations
        updateSuggestItemDecorations()
    }

    open fun setBackgroundTouchListener(listener: View.OnTouchListener?) {
        // Wraps the listener in a new lambda; null clears the background view's touch listener.
        val wrappedListener = if (listener == null) null else View.OnTouchListener { v, event -> listener.onTouch(v, event) }
        mBackgroundView.setOnTouchListener(wrappedListener)
    }

    open fun setBackgroundClickListener(listener: View.OnClickListener?) {
        val wrappedListener = if (listener == null) null else View.OnClickListener { v -> listener.onClick(v) }
        mBackgroundView.setOnClickListener(wrappedListener)
    }

    /**
     * Orientation is fixed to vertical; init uses super.setOrientation to set it.
     */
    override fun setOrientation(orientation: Int) {
        throw IllegalStateException("Custom orientation disabled")
    }

    open fun setBackgroundType(type: Int) {
        val backgroundView = mBackgroundView
        // A background resource of -1 means the type has none, so the default colour is used
        // instead.
        if (backgroundView.mType == type) {
            return
        }
        backgroundView.mType = type
        val backgroundResource = backgroundView.getBackgroundResource()
        if (backgroundResource != -1) {
            backgroundView.setBackgroundResource(backgroundResource)
        } else {
            backgroundView.setBackgroundColor(backgroundView.mDefaultBackgroundColor)
        }
    }

    open fun setSuggestViewContainerConfiguration(configuration: SuggestViewContainerConfiguration) {
        // Setting a container configuration switches placeChildren to the ConstraintLayout branch
        // and fills the spec provider used by showSuggests and the global layout handler.
        mSuggestViewContainerConfiguration = configuration
        val specProvider = mBackgroundViewSpecProvider
        specProvider.specFillColorMap = configuration.fillColorMap
        specProvider.specDefaultFillColor = configuration.defaultFillColor
        specProvider.colorFillMinDiff = configuration.fillMinDiff
        placeChildren()
        requestLayout()
    }

    open fun setOmniUrlProvider(provider: OmniUrlProvider?) {
        assertNotNull(mSuggestPresenter)
        val presenter = mSuggestPresenter!!
        presenter.mOmniUrlSuggestController = OmniUrlSuggestControllerFactory.create(presenter.mSuggestEventReporter)
    }

    open val configuration: SuggestViewConfiguration?
        get() = mSuggestViewConfiguration

    /** Stores the view configuration and applies its custom style. */
    fun setConfiguration(configuration: SuggestViewConfiguration) {
        // setProvider reads this configuration when it builds image loaders and view holders, so
        // it only affects them if called before setProvider. The custom style is applied at once.
        mSuggestViewConfiguration = configuration
        updateCustomStyle(configuration.CustomStyle)
    }

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaches the adapter removed on detach; before setProvider this sets null.
        mRecyclerView.adapter = mSuggestsAdapter
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // remove RecyclerView adapter to release items
        mRecyclerView.adapter = null
        // The adapter is cleared on every detach, and an open session is finished with "unknown"
        // when a controller exists.
        val controller = mSuggestController
        if (controller != null) {
            controller.finishSession("unknown")
        }
    }

    fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        // Only when standalone words are shown and set to hide with the keyboard is the wrapper
        // toggled here.
        if (mShowStandaloneWordSuggest && mHideStandaloneWordsOnKeyboardHide) {
            standaloneWordSuggestWrapper.visibility =
                if (keyboardVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Makes layout for children views: background view and frame view.
     * This layout accounts for [mIsReverse], [mOmniboxPosition] and the container configuration.
     */
    fun placeChildren() {
        // Uses the InLayout removal and add methods, which do not request layout themselves.
        // Callers such as setReverse call requestLayout afterwards.
        removeAllViewsInLayout()
        mSuggestsLayoutManager.setReverseLayout(mIsReverse)
        mRecyclerView.adapter = mSuggestsAdapter
        mSuggestsFrameView.removeAllViewsInLayout()
        mSuggestsFrameView.addView(mRecyclerView)
        mSuggestsFrameView.addView(mShadowView)
        // Constraint branch: the background, the frame and optional standalone words live in one
        // ConstraintLayout that fills this view.
        if (mSuggestViewContainerConfiguration != null) {
            // here - constraint layout case
            suggestConstraintLayout.removeAllViewsInLayout()
            suggestConstraintLayout.addView(mBackgroundView)
            suggestConstraintLayout.addView(mSuggestsFrameView)
            if (mShowStandaloneWordSuggest) {
                standaloneWordSuggestWrapper.removeAllViewsInLayout()
                standaloneWordSuggestWrapper.addView(standaloneWordSuggestView)
                if (mShowDividerInStandaloneWordSuggest && isSuggestsAboveStandaloneWords) {
                    standaloneWordSuggestWrapper.addView(standaloneWordSuggestDivider)
                }
                suggestConstraintLayout.addView(standaloneWordSuggestWrapper, generateDefaultLayoutParams())
                if (mShowCornersInStandaloneWordSuggest) {
                    standaloneWordSuggestWrapper.setCornerRadius(
                        mSuggestViewContainerConfiguration!!.corners,
                        if (isOmniboxUnderRichView)
                            RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.BOTTOM
                        else
                            RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.TOP)
                }
            }
            // The frame is pinned to the top and, depending on the word layout, to the words
            // wrapper or the parent bottom. A vertical bias of 1 or 0 then keeps it against the
            // omnibox side, and constrainedHeight stops it growing past its constraints.
            val constraintSet = ConstraintSet()
            constraintSet.clone(suggestConstraintLayout)
            constraintSet.connect(R.id.suggest_richview_frame_view, ConstraintSet.TOP, R.id.suggest_richview_constraint_wrapper, ConstraintSet.TOP)
            if (mShowStandaloneWordSuggest) {
                constraintSet.connect(R.id.suggest_richview_words_item_standalone_wrapper, ConstraintSet.BOTTOM, R.id.suggest_richview_constraint_wrapper, ConstraintSet.BOTTOM)
            }
            if (isSuggestsAboveStandaloneWords) {
                constraintSet.connect(R.id.suggest_richview_frame_view, ConstraintSet.BOTTOM, R.id.suggest_richview_words_item_standalone_wrapper, ConstraintSet.TOP)
            } else {
                constraintSet.connect(R.id.suggest_richview_frame_view, ConstraintSet.BOTTOM, R.id.suggest_richview_constraint_wrapper, ConstraintSet.BOTTOM)
            }
            // The background fills the side away from the frame: above it when the omnibox is
            // under the list, below it otherwise.
            if (isOmniboxUnderRichView) {
                constraintSet.connect(R.id.suggest_richview_background_view, ConstraintSet.TOP, R.id.suggest_richview_constraint_wrapper, ConstraintSet.TOP)
                constraintSet.connect(R.id.suggest_richview_background_view, ConstraintSet.BOTTOM, R.id.suggest_richview_frame_view, ConstraintSet.TOP)
                constraintSet.getConstraint(R.id.suggest_richview_frame_view).layout.verticalBias = 1f
            } else {
                constraintSet.connect(R.id.suggest_richview_background_view, ConstraintSet.BOTTOM, R.id.suggest_richview_constraint_wrapper, ConstraintSet.BOTTOM)
                constraintSet.connect(R.id.suggest_richview_background_view, ConstraintSet.TOP, R.id.suggest_richview_frame_view, ConstraintSet.BOTTOM)
                constraintSet.getConstraint(R.id.suggest_richview_frame_view).layout.verticalBias = 0f
            }
            constraintSet.getConstraint(R.id.suggest_richview_frame_view).layout.constrainedHeight = true
            constraintSet.applyTo(suggestConstraintLayout)
            // A negative margin equal to the corner radius slides the background under the frame's
            // rounded edge. Example: corners 16 make the margin -16.
            if (mSuggestViewContainerConfiguration != null) {
                val corners = mSuggestViewContainerConfiguration!!.corners
                if (corners > 0) {
                    // the background goes under the rounded corners of the frame
                    val bvLayoutParams = mBackgroundView.layoutParams
                    if (bvLayoutParams != null) {
                        val bvMarginParams = bvLayoutParams as ViewGroup.MarginLayoutParams
                        if (isOmniboxUnderRichView) {
                            bvMarginParams.bottomMargin = (-corners).toInt()
                        } else {
                            bvMarginParams.topMargin = (-corners).toInt()
                        }
                        mBackgroundView.layoutParams = bvLayoutParams
                    }
                }
            }
            addViewInLayout(
                suggestConstraintLayout, childCount, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            mSuggestsFrameView.setCornerRadius(
                mSuggestViewContainerConfiguration!!.corners,
                if (isOmniboxUnderRichView)
                    RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.TOP
                else
                    RoundFrameLayout.FrameLayoutClipPathProvider.Orientation.BOTTOM)
        } else {
            // Plain branch: the frame keeps its default size and the background gets weight 1,
            // filling the rest. The background goes first when the omnibox is under the list,
            // otherwise last. Shadow and background also take the reverse flag for how they draw.
            val frameViewPosition = childCount
            val param = generateDefaultLayoutParams()
            addViewInLayout(mSuggestsFrameView, frameViewPosition, param)
            val backgroundViewPosition = 0

            val newParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
            newParam.weight = 1f
            val isReverseAndOmniboxUnderRichView = isOmniboxUnderRichView
            mShadowView.mIsReverse = isReverseAndOmniboxUnderRichView
            mShadowView.update()
            mBackgroundView.mIsReverse = isReverseAndOmniboxUnderRichView
            val backgroundResource = mBackgroundView.getBackgroundResource()
            if (backgroundResource != -1) {
                mBackgroundView.setBackgroundResource(backgroundResource)
            }
            addViewInLayout(
                mBackgroundView, if (!isReverseAndOmniboxUnderRichView) childCount else backgroundViewPosition,
                newParam)
        }
    }

    /**
     * Only this view's own state is frozen or thawed. Children such as the inner recycler do not
     * save state themselves; everything travels in SavedState.
     */
    final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    public final override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other Parcelable type throws a ClassCastException here, and a missing attrs or
        // decoration state fails at the !!.
        val ss = state as SavedState
        val baseState = ss.superState
        val suggestsAttrsProviderState = ss.mSuggestsAttrsProviderState!!
        super.onRestoreInstanceState(baseState)
        // The restored state object replaces the shared one. An existing presenter is handed the
        // same object through applyState.
        mSuggestState = ss.mSuggestState!!
        val presenter = mSuggestPresenter
        if (presenter != null) {
            presenter.applyState(mSuggestState)
        }
        // set all fields from view state to their views
        setShowIcons(ss.mShowIcons)
        setDeleteMethods(ss.mDeleteMethods)
        setCustomSourcesColorsBundle(ss.mCustomSourcesColors)
        setScrollable(ss.mIsScrollable)
        setAutoScrollOnLayout(ss.mIsAutoScrollOnLayout)
        setInsertArrowShowStrategyType(ss.mInsertArrowShowStrategyType)
        updateCustomStyle(suggestsAttrsProviderState.mCustomStyle)
        val attrsProvider = mSuggestsAttrsProvider
        // the offset is saved in dp
        val extraOffset = (suggestsAttrsProviderState.mFloatingViewExtraOffset * attrsProvider.mDensity).toInt()
        if (attrsProvider.mFloatingViewExtraOffset != extraOffset) {
            attrsProvider.mFloatingViewExtraOffset = extraOffset
        }
        attrsProvider.mOmniboxPosition = suggestsAttrsProviderState.mOmniboxPosition
        attrsProvider.mCustomStyle = suggestsAttrsProviderState.mCustomStyle
        attrsProvider.mWordSuggestMaxLines = suggestsAttrsProviderState.mWordSuggestMaxLines
        attrsProvider.mFactTitleMaxLines = suggestsAttrsProviderState.mFactTitleMaxLines
        val itemDecorationsState = ss.mItemDecorationsState!!
        val decorationController = mSuggestRichViewItemDecorationController
        val currentState = decorationController.state
        // Decorations are rebuilt only when custom decorations exist or any divider field differs.
        // Custom decorations are dropped, since they are not part of the saved state.
        if (decorationController.customItemDecorations == null
            && currentState.isShowSuggestDividers == itemDecorationsState.isShowSuggestDividers
            && currentState.isWordSuggestDividersOnly == itemDecorationsState.isWordSuggestDividersOnly
            && currentState.dividersInTypes == itemDecorationsState.dividersInTypes
        ) {
            return
        }
        decorationController.customItemDecorations = null
        currentState.isShowSuggestDividers = itemDecorationsState.isShowSuggestDividers
        currentState.isWordSuggestDividersOnly = itemDecorationsState.isWordSuggestDividersOnly
        currentState.dividersInTypes = itemDecorationsState.dividersInTypes
        updateSuggestItemDecorations()
    }

    public final override fun onSaveInstanceState(): Parcelable {
        val attrsProvider = mSuggestsAttrsProvider
        // The floating offset is divided by density so restore can scale it for the current
        // screen. The other attrs fields are stored as they are.
        return SavedState(super.onSaveInstanceState(), mSuggestState, mShowIcons, mSuggestRichViewItemDecorationController
            .state, mDeleteMethods, mCustomSourcesColorsBundle, mIsScrollable, mIsAutoScrollOnLayout, mInsertArrowShowStrategyType,
            SuggestsAttrsProviderImpl.SuggestsAttrsProviderState(
                attrsProvider.mFloatingViewExtraOffset / attrsProvider.mDensity,
                attrsProvider.mOmniboxPosition,
                attrsProvider.mCustomStyle,
                attrsProvider.mWordSuggestMaxLines,
                attrsProvider.mFactTitleMaxLines)
        )
    }

    /**
     * True only when standalone words are shown and suggests sit above them. It affects omnibox
     * placement, constraints, divider use and auto-scroll.
     */
    val isSuggestsAboveStandaloneWords: Boolean
        get() = mShowStandaloneWordSuggest && mShowSuggestAboveStandaloneWords

    fun updateCustomStyle(customStyle: Int) {
        if (customStyle == mCustomStyle) {
            return
        }
        mCustomStyle = customStyle
        mSuggestsAttrsProvider.mCustomStyle = customStyle
        // The background and recycler colours come from the new style's theme. The background view
        // only shows it when it has no resource background.
        val color = ThemeAttrsRetriever.fromCustomStyle(context, customStyle).getColor(25, 0)
        mBackgroundView.mDefaultBackgroundColor = color
        if (mBackgroundView.getBackgroundResource() == -1) {
            mBackgroundView.setBackgroundColor(mBackgroundView.mDefaultBackgroundColor)
        }
        mRecyclerView.setBackgroundColor(color)

        // reassigning the adapter redraws the items with the new style
        val parcelable = mSuggestsLayoutManager.onSaveInstanceState()
        mRecyclerView.adapter = mSuggestsAdapter
        mSuggestsLayoutManager.onRestoreInstanceState(parcelable)
        updateSuggestItemDecorations()
        // The standalone word view is re-inflated under the new theme by clearing the field,
        // refilled from the kept word list and reattached. The divider is re-added and recoloured
        // when used.
        if (mShowStandaloneWordSuggest) {
            standaloneWordSuggestWrapper.removeAllViews()
            mStandaloneWordSuggestsView = null
            standaloneWordSuggestView.setSuggests(
                mStandaloneWordsSuggest.suggests, mStandaloneWordsSuggest.position, mSuggestViewActionListener
            )
            standaloneWordSuggestWrapper.addView(standaloneWordSuggestView)
            if (mShowDividerInStandaloneWordSuggest && isSuggestsAboveStandaloneWords) {
                standaloneWordSuggestWrapper.addView(standaloneWordSuggestDivider)
                standaloneWordSuggestDivider.setBackgroundColor(
                    ThemeAttrsRetriever.fromCustomStyle(context, mCustomStyle).getColor(34, 0)
                )
            }
        }
    }

    open fun setScrollable(scrollable: Boolean) {
        // The flag is mirrored on the layout manager; only the recycler is asked to lay out again.
        if (mIsScrollable != scrollable) {
            mIsScrollable = scrollable
            mSuggestsLayoutManager.mIsScrollable = scrollable
            mRecyclerView.requestLayout()
        }
    }
    open val recyclerMeasuredHeight: Int
        /**
         * @return current height of inner recycler view in pixels, measured with an unspecified height
         */
        get() {
            // Measures the recycler right now with this view's width exactly and no height limit,
            // so the result is the full content height. The measure also overwrites the recycler's
            // last measured size.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            mRecyclerView.measure(widthSpec, heightSpec)
            return mRecyclerView.measuredHeight
        }

    /**
     * Forwards omnibox calls to the attached omnibox view, doing nothing, or returning null or
     * false, before attachOmnibox. showSuggests is the one method that renders data into this
     * view.
     */
    open inner class InnerRichMvpView : RichMvpView {
        final override fun setPresenter(presenter: OmniboxPresenter?) {
            val omniboxMvpView = mOmniboxMvpView ?: return
            omniboxMvpView.setPresenter(presenter)
        }

        final override fun setController(controller: OmniboxController?) {
            val omniboxMvpView = mOmniboxMvpView ?: return
            omniboxMvpView.setController(controller)
        }

        final override fun allowKeyboardLearning(allowed: Boolean) {
            val omniboxMvpView = mOmniboxMvpView ?: return
            omniboxMvpView.allowKeyboardLearning(allowed)
        }

        final override fun setText(newText: String?, setCursorAtEnd: Boolean, source: Int, decorationsFlags: Int): OmniboxMvpView.OmniViewUpdates? {
            val omniboxMvpView = mOmniboxMvpView ?: return null
            return omniboxMvpView.setText(newText, setCursorAtEnd, source, decorationsFlags)
        }

        final override fun setSelection(start: Int, end: Int, skipCurrentStartMoving: Boolean): OmniboxMvpView.OmniViewUpdates? {
            val omniboxMvpView = mOmniboxMvpView ?: return null
            return omniboxMvpView.setSelection(start, end, false)
        }

        final override fun showDefaultSuggest(suggest: FullSuggest?) {
            val omniboxMvpView = mOmniboxMvpView ?: return
            omniboxMvpView.showDefaultSuggest(suggest)
        }

        final override fun showBlueLinkSuggest(suggest: NavigationSuggest?): Boolean {
            val omniboxMvpView = mOmniboxMvpView ?: return false
            return omniboxMvpView.showBlueLinkSuggest(suggest)
        }

        final override fun clearInputFocus() {
            val omniboxMvpView = mOmniboxMvpView ?: return
            omniboxMvpView.clearInputFocus()
        }

        /**
         * Needs setProvider, since it writes to the adapter. It runs only when the presenter
         * delivers results.
         */
        final override fun showSuggests(queryText: String?, container: SuggestsContainer?) {
            val standaloneWordsSuggest = mStandaloneWordsSuggest
            val specProvider = mBackgroundViewSpecProvider
            // pick the background fill color by the source of the last visible suggest
            if (specProvider.colorFillMinDiff != -99999) {
                var fillColorSource: BaseSuggest? = null
                if (container != null) {
                    val suggests = container.mSuggests
                    var i = suggests.size - 1
                    while (i >= 0) {
                        val suggest = suggests[i] as BaseSuggest
                        if (suggest.type != 19 && suggest !is HiddenSuggest) {
                            fillColorSource = suggest
                            break
                        }
                        i--
                    }
                }
                val fillColor = specProvider.specFillColorMap.get(fillColorSource?.mServerSrc) as Int?
                specProvider.backgroundColor = ContextCompat.getColor(
                    specProvider.context,
                    fillColor ?: specProvider.specDefaultFillColor
                )
            }
            // The last query and container are kept on every call, before any splitting.
            mLastQuery = queryText
            mLastSuggestsContainer = container
            if (mShowStandaloneWordSuggest) {
                // Works on a copy, so the presenter's container is left unchanged. Example: [w0,
                // t1, w2] with w0 and w2 of type 0 fills the word list with w0 and w2, sets
                // position (0, 0, 0) and puts hidden suggests at rows 0 and 2.
                var splitContainer: SuggestsContainer? = null
                if (container != null) {
                    splitContainer = SuggestsContainer.Builder(container).build()
                }
                val containerSuggests = standaloneWordsSuggest.suggests!!
                containerSuggests.clear()
                val noPosition = SuggestPosition.NO_SUGGEST_POSITION
                standaloneWordsSuggest.position = noPosition
                if (splitContainer != null) {
                    val suggestContainerSuggests = splitContainer.mSuggests
                    val size = suggestContainerSuggests.size
                    for (i in 0 until size) {
                        val suggest = suggestContainerSuggests[i] as BaseSuggest
                        // word suggests move to the standalone view
                        if (suggest.type == 0) {
                            if (standaloneWordsSuggest.position == noPosition) {
                                standaloneWordsSuggest.position = SuggestPosition(i, i, 0)
                            }
                            containerSuggests.add(suggest)
                            splitContainer.replaceSuggest(i, HiddenSuggest(suggest))
                        }
                    }
                }
                standaloneWordSuggestView.setSuggests(standaloneWordsSuggest.suggests, standaloneWordsSuggest.position, mSuggestViewActionListener)
                // The word view is hidden when no type 0 suggests were found, and the adapter gets
                // the container with the words hidden.
                ViewUtils.changeVisibility(standaloneWordSuggestView, !standaloneWordsSuggest.suggests!!.isEmpty())
                mSuggestsAdapter!!.setSuggests(queryText, splitContainer)
                standaloneWordSuggestWrapper.invalidate()
            } else {
                mSuggestsAdapter!!.setSuggests(queryText, container)
            }
            // The frame is judged on the original container, so an all-words result still hides
            // the list frame.
            ViewUtils.changeVisibility(
                mSuggestsFrameView,
                !SuggestsContainerHelper.isEmptyOrHidden(container)
            )

            if (mIsAutoScrollOnLayout) {
                // Reversed with suggests above standalone words and a single row, the list is
                // offset far past its end instead of scrolling to 0. Otherwise the list returns to
                // its first item.
                if (isSuggestsAboveStandaloneWords && mIsReverse && mSuggestsAdapter!!.itemCount == 1) {
                    mSuggestsLayoutManager.scrollToPositionWithOffset(0, -20000)
                    return
                }
                mRecyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Shared defaults: the no-arrow strategy and the from-start bold highlighter. Both are created
     * lazily in their own classes and reused by every instance.
     */
    companion object {
        @JvmField
        val DEFAULT_ARROW_SHOW_STRATEGY: NoArrowShowStrategy
        @JvmField
        val DEFAULT_HIGHLIGHTER: SuggestHighlighter

        init {
            if (NoArrowShowStrategy.sInstance == null) {
                NoArrowShowStrategy.sInstance = NoArrowShowStrategy()
            }
            DEFAULT_ARROW_SHOW_STRATEGY = NoArrowShowStrategy.sInstance!!
            if (OnClientBoldQuerySubstringInSuggestHighlighter.sHighlighterFromStartOnly == null) {
                OnClientBoldQuerySubstringInSuggestHighlighter.sHighlighterFromStartOnly =
                    OnClientBoldQuerySubstringInSuggestHighlighter(true)
            }
            DEFAULT_HIGHLIGHTER = OnClientBoldQuerySubstringInSuggestHighlighter.sHighlighterFromStartOnly!!
        }

        @JvmStatic
        fun assertNotNull(presenter: RichViewPresenter?) {
            if (presenter != null) {
                return
            }
            assertFail("Call setProvider() before")
        }

        /**
         * Creates and returns suggest items decoration controller
         */
        @JvmStatic
        fun createSuggestRichViewItemDecorationController(a: TypedArray): SuggestRichViewItemDecorationController {
            val dividersInTypesString = a.getString(14)
            val dividersInTypes = if (dividersInTypesString == null) setOf() else
                dividersInTypesString.split(",")
                    .map { it.toInt() }
                    .toSet()
            val state = SuggestRichViewItemDecorationController.State(
                a.getBoolean(11, true),
                a.getBoolean(2, false),
                dividersInTypes.toMutableSet<Int?>()
            )
            return SuggestRichViewItemDecorationController(state)
        }

        /**
         * Kotlin's assert throws an AssertionError only when assertions are enabled; otherwise the
         * call does nothing and the caller continues.
         */
        private fun assertFail(message: String) {
            assert(false) { message }
        }
    }
}
