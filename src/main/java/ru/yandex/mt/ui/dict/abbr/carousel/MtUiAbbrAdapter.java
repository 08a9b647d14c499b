/*
 * A single RecyclerView adapter whose constructor fixes a mode number, classId, that every
 * override switches on to decide how the two untyped fields are read and cast. Each constructor
 * pairs a mode with the objects it needs: 0 shows abbreviation and definition rows, 2 shows
 * personal-info field holders driven by FieldViewController, 3 shows story pages as Div2View
 * instances, 4 delegates to an AsyncListDiffer and an AdapterDelegatesManager, 5 shows dialog
 * bubbles, and 6 shows noun inflection variants. Mode 1 is handled in the switches as suggest
 * chips. RecyclerView calls getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder
 * in turn, so all four must agree on what the fields hold for the current mode. Mode 3 also caches
 * each bound Div2View by position, and getViewAt and cleanup read that cache.
 */
package ru.yandex.mt.ui.dict.abbr.carousel;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.evraro.slab.SlabController$$ExternalSyntheticLambda0;
import com.yandex.alice.assistant.OverlayActivity$$ExternalSyntheticLambda1;
import com.yandex.alice.ui.cloud2.content.suggests.SuggestRecyclerItem;
import com.yandex.alice.ui.cloud2.content.suggests.SuggestViewHolder;
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsAdapterDelegate;
import com.yandex.alicekit.core.utils.AnimationUtils;
import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.alicekit.core.utils.animation.AlphaAnimatorDelegate;
import com.yandex.alicekit.core.utils.animation.PressTouchAnimator;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.personaldata.ui.view.EditableTextViewIcons;
import com.yandex.browser.personalinfo.detail.fields.FieldViewController;
import com.yandex.browser.personalinfo.detail.viewholder.AddViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.AddressViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.NameViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.ReadOnlyViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.SingleClickableViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.SingleEditableViewHolder;
import com.yandex.browser.personalinfo.detail.viewholder.TextButtonViewHolder;
import com.yandex.browser.personalinfo.detail.views.ClickableFieldView;
import com.yandex.browser.personalinfo.detail.views.EditableFieldView;
import com.yandex.browser.personalinfo.detail.views.ViewOnlyFieldView;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;
import com.yandex.divpro.stories.story.StoryContentView;
import com.yandex.divpro.utils.ViewUtilsKt;
import com.yandex.music.view.DefaultMusicBarSwitchLambda0;
import com.yandex.passport.javacompat.UserInfoCompat$$ExternalSyntheticLambda0;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2;
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder;
import com.yandex.pay.core.adapterdelegates.AdapterDelegatesManager;
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;

import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory;
import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;
import ru.yandex.mt.translate.dialog.mode.DialogItem;
import ru.yandex.mt.translate.dialog.mode.DialogViewHolder;
import ru.yandex.mt.ui.dict.MtUiDictAdapter$DictAdapterListener;
import ru.yandex.mt.ui.dict.MtUiDictBaseViewHolder;
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrViewHolder;
import ru.yandex.mt.ui.dict.items.AbbrItem;
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionNounAdapter$WordInflectionNounViewHolder;
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem;
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionNounAdapter$WordInflectionNounViewHolder$$ExternalSyntheticLambda0;
import ru.yandex.mt.views.ViewUtils;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.c80;

public final class MtUiAbbrAdapter extends RecyclerView.Adapter {
    // Selects which of the merged adapters this instance acts as.
    public final int classId;
    /**
     * Its content depends on classId: a list of AbbrItem in mode 0, the list of
     * SuggestsAdapterDelegate in mode 1, FieldViewController objects in mode 2, the
     * StoryContentView in mode 3, the AsyncListDiffer in mode 4 and noun inflection items in mode
     * 6; mode 5 never reads it.
     */
    public Object abbrItems;
    /**
     * Its content depends on classId: the abbreviation holder factory in mode 0, the
     * SuggestRecyclerItem list in mode 1, the popup layout in mode 2, a SparseArray from position
     * to Div2View in mode 3, the AdapterDelegatesManager in mode 4, the DialogItem list in mode 5
     * and the dictionary listener in mode 6.
     */
    public Object itemViewHolderFactory;

    /**
     * Only modes 4 and 5 set fields here; any other value leaves both fields null.
     */
    public MtUiAbbrAdapter(int classId) {
        this.classId = classId;
        switch (classId) {
            case 4:
                // The diff callback lets AsyncListDiffer work out item changes between list
                // versions, so updates reach this adapter as fine-grained notifications rather
                // than a full refresh.
                final c80 diffCallback = new c80(12);
                AdapterDelegatesManager adapterDelegates = new AdapterDelegatesManager();
                // Passing this adapter makes the differ send its change notifications here; its
                // current list is the source for count, view types and binding in mode 4.
                this.abbrItems = new AsyncListDiffer(this, diffCallback);
                this.itemViewHolderFactory = adapterDelegates;

                // Five delegates are registered, each built from four parts; the manager picks one
                // per item when it gives a view type, creates a holder and binds it.
                adapterDelegates.addDelegate(new DslViewBindingListAdapterDelegate(new DefaultMusicBarSwitchLambda0(24), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1.INSTANCE$2, new UserInfoCompat$$ExternalSyntheticLambda0(28), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE$2));
                adapterDelegates.addDelegate(new DslViewBindingListAdapterDelegate(new DefaultMusicBarSwitchLambda0(20), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1.INSTANCE, new UserInfoCompat$$ExternalSyntheticLambda0(24), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE));
                adapterDelegates.addDelegate(new DslViewBindingListAdapterDelegate(new DefaultMusicBarSwitchLambda0(21), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1.INSTANCE$4, new UserInfoCompat$$ExternalSyntheticLambda0(25), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE$4));
                adapterDelegates.addDelegate(new DslViewBindingListAdapterDelegate(new DefaultMusicBarSwitchLambda0(23), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1.INSTANCE$3, new UserInfoCompat$$ExternalSyntheticLambda0(27), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE$3));
                adapterDelegates.addDelegate(new DslViewBindingListAdapterDelegate(new DefaultMusicBarSwitchLambda0(22), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1.INSTANCE$1, new UserInfoCompat$$ExternalSyntheticLambda0(26), BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2.INSTANCE$1));
                return;
            case 5:
                // Mode 5 keeps its DialogItem list in this field and starts empty, so getItemCount
                // is 0 until items are added; getItem reads it with bounds checks.
                this.itemViewHolderFactory = new ArrayList();
                return;
            default:
                return;
        }

    }

    /**
     * Mode 0 starts with an immutable empty list, so the adapter shows no rows until the field is
     * replaced with a new list.
     */
    public MtUiAbbrAdapter(MtUiDictAbbrItemViewHolderFactory itemViewHolderFactory) {
        this.classId = 0;
        this.itemViewHolderFactory = itemViewHolderFactory;
        this.abbrItems = Collections.emptyList();
    }

    /**
     * Mode 2 starts with an empty mutable list of field controllers; each controller gives its own
     * view type and binds its own holder.
     */
    public MtUiAbbrAdapter(FabPopupLayout layout) {
        this.classId = 2;
        this.itemViewHolderFactory = layout;
        this.abbrItems = new ArrayList<FieldViewController>();
    }

    /**
     * Mode 6 is handled by the default branch of every switch, so it is the mode that any unlisted
     * classId falls into there.
     */
    public MtUiAbbrAdapter(MtUiDictAdapter$DictAdapterListener dictAdapterListener) {
        this.classId = 6;
        this.itemViewHolderFactory = dictAdapterListener;
        this.abbrItems = new ArrayList<WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem>();
    }

    /**
     * Mode 3 reads its pages from the story view's content list and caches each bound Div2View by
     * position in a new SparseArray.
     */
    public MtUiAbbrAdapter(StoryContentView storyContentView) {
        this.classId = 3;
        this.abbrItems = storyContentView;
        this.itemViewHolderFactory = new SparseArray();
    }

    /**
     * Only mode 4 passes payloads on, so partial updates from the differ reach the delegates;
     * other modes use the base method, which ignores payloads and calls the two-argument bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        switch (this.classId) {
            case 4:
                ((AdapterDelegatesManager) this.itemViewHolderFactory).onBindViewHolder(((AsyncListDiffer) this.abbrItems).getCurrentList(), position, viewHolder, payloads);
                return;
            default:
                super.onBindViewHolder(viewHolder, position, payloads);
                return;
        }
    }

    /**
     * Valid only in mode 3, where the field holds the SparseArray; each cached Div2View is cleaned
     * up and then the cache is emptied, so getViewAt returns null for every position until pages
     * are bound again.
     */
    public void cleanup() {
        final SparseArray views = (SparseArray) this.itemViewHolderFactory;
        final int size = views.size();
        for (int i = 0; i < size; i++) {
            views.keyAt(i);
            ((Div2View) views.valueAt(i)).cleanup();
        }
        // Clearing after the loop keeps the loop's size and indexes valid while the views are
        // cleaned up.
        views.clear();
    }

    /**
     * Used in mode 5; returns null for positions outside the list instead of throwing, e.g. with 3
     * items position 3 or -1 gives null.
     */
    public DialogItem getItem(int position) {
        ArrayList<Object> arrayList = (ArrayList<Object>)this.itemViewHolderFactory;
        if (position >= 0 && position < arrayList.size()) {
            return (DialogItem)arrayList.get(position);
        }
        return null;
    }

    /**
     * Each mode counts the list that its bind step reads by position; in mode 1 that is the
     * suggest items, not the delegate list, and in mode 3 it is the story's content list.
     */
    @Override
    public final int getItemCount() {
        int itemCount;
        switch (this.classId) {
            case 0:
                itemCount = ((List<Object>)this.abbrItems).size();
                break;
            case 1:
                itemCount = ((List<Object>)this.itemViewHolderFactory).size();
                break;
            case 2:
                itemCount = ((ArrayList<Object>)this.abbrItems).size();
                break;
            case 3:
                itemCount = ((List<?>) ((StoryContentView)this.abbrItems).content).size();
                break;
            case 4:
                itemCount = ((AsyncListDiffer<?>)this.abbrItems).getCurrentList().size();
                break;
            case 5:
                itemCount = ((ArrayList<Object>)this.itemViewHolderFactory).size();
                break;
            default:
                itemCount = ((ArrayList<Object>)this.abbrItems).size();
                break;
        }
        return itemCount;
    }

    /**
     * The value returned here comes back to onCreateViewHolder as viewType, so each mode's numbers
     * must match what its create branch expects.
     */
    @Override
    public int getItemViewType(final int position) {
        int viewType = 0;
        switch (this.classId) {
            case 1:
                // Pairing the delegates with their indexes makes the view type the delegate's
                // index, which onCreateViewHolder uses to look the delegate up again.
                final IndexingIterator iterator = new IndexingIterator(((List<Object>)this.abbrItems).iterator());
                if (iterator.hasNext()) {
                    // The first delegate serves every item.
                    final IndexedValue indexedValue = (IndexedValue)iterator.next();
                    final SuggestsAdapterDelegate suggestsAdapterDelegate = (SuggestsAdapterDelegate)indexedValue.getValue();
                    final SuggestRecyclerItem suggestRecyclerItem = (SuggestRecyclerItem)((List<Object>)this.itemViewHolderFactory).get(position);
                    // Since only the first delegate is read, the result is always index 0 when any
                    // delegate exists.
                    return indexedValue.getIndex();
                }
                // Reached only when the delegate list is empty, so no view type can be chosen.
                FileRepositoryImpl$$ExternalSyntheticLambda0.throwRuntime("no suitable delegate for recycler view with delegates");
                return 0;
            case 2:
                // The controller chooses its own type; onCreateViewHolder maps 0 to 5 to specific
                // holders and any other value to a text-button holder.
                viewType = ((FieldViewController)((ArrayList)this.abbrItems).get(position)).getViewType();
                break;
            case 4:
                // The manager resolves the type against the differ's current list, the same list
                // it later binds from.
                viewType = ((AdapterDelegatesManager) this.itemViewHolderFactory).getItemViewType(position, ((AsyncListDiffer) this.abbrItems).getCurrentList());
                break;
            case 5:
                // The item type picks the layout: 0 gives the left bubble and any other value the
                // right one.
                final DialogItem item = this.getItem(position);
                if (item != null) {
                    viewType = item.type;
                    break;
                }
                // For a position with no item this is called with the message, and the view type
                // stays 0.
                bl0$$ExternalSyntheticLambda0.m$1("Invalid position!");
                break;
            default:
                // The base adapter returns 0, so every row in these modes shares a single view
                // type.
                viewType = super.getItemViewType(position);
                break;
        }
        return viewType;
    }

    /**
     * Returns the Div2View last bound at that position in mode 3, or null if none was bound or
     * cleanup has run since.
     */
    public Div2View getViewAt(int position) {
        return (Div2View)((SparseArray)this.itemViewHolderFactory).get(position);
    }

    /**
     * Each branch casts the holder to the type its mode's onCreateViewHolder built, so the mode
     * must not change between creation and binding.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.classId) {
            case 0:
                final MtUiDictAbbrViewHolder mtUiDictAbbrViewHolder = (MtUiDictAbbrViewHolder)viewHolder;
                // Mode 0 fills both text views from the item at this position, overwriting
                // whatever a reused holder showed before.
                final AbbrItem abbrItem = (AbbrItem)((List<Object>)this.abbrItems).get(position);
                mtUiDictAbbrViewHolder.abbrTextView.setText(abbrItem.text);
                mtUiDictAbbrViewHolder.defTextView.setText(abbrItem.definition);
                break;
            case 1:
                // Only the first delegate binds suggests, matching getItemViewType; with no
                // delegate the holder is left as it was.
                final Iterator delegateIterator = ((List<Object>)this.abbrItems).iterator();
                if (delegateIterator.hasNext()) {
                    final SuggestsAdapterDelegate suggestsAdapterDelegate = (SuggestsAdapterDelegate)delegateIterator.next();
                    final SuggestRecyclerItem suggestRecyclerItem = (SuggestRecyclerItem)((List<Object>)this.itemViewHolderFactory).get(position);
                    final SuggestViewHolder suggestViewHolder = (SuggestViewHolder)viewHolder;
                    final Lazy textDelegate = (Lazy)suggestViewHolder.textDelegate;
                    // A new listener is set on each bind so a reused holder always reports the
                    // item now at this position.
                    suggestViewHolder.item.setOnClickListener(new OverlayActivity$$ExternalSyntheticLambda1(3, suggestsAdapterDelegate, suggestRecyclerItem));
                    final String title = suggestRecyclerItem.title;
                    // A title counts as present only when non-empty; an empty title shows a
                    // placeholder stub instead of text.
                    final boolean hasTitle = title.length() > 0;
                    // This stays true when stub animation is disabled, so a titled item hides its
                    // stub at once and an empty one takes the fade-in path.
                    boolean wasSet = true;
                    final Set wasSetItems = suggestsAdapterDelegate.wasSetItems;
                    if (!suggestsAdapterDelegate.disableStubsAnimation) {
                        // The previous state is read before the set is updated, so the animation
                        // choice compares old and new: position 2 first bound empty is absent and
                        // shows a solid stub, then bound with a title it is added and its stub
                        // fades out.
                        wasSet = wasSetItems.contains(position);
                        if (hasTitle) {
                            if (!wasSet) {
                                // Recording the position means a later rebind with a title skips
                                // the fade and hides the stub directly.
                                wasSetItems.add(position);
                            }
                        }
                        else if (wasSet) {
                            // Removing the position lets the stub fade out again the next time a
                            // title arrives there.
                            wasSetItems.remove(position);
                        }
                    }
                    ((TextView)textDelegate.getValue()).setText(title);
                    if (hasTitle) {
                        if (!wasSet) {
                            // The stub starts opaque and fades to transparent over 250 ms, and the
                            // end action receives the holder once the fade ends.
                            suggestViewHolder.getStub().setAlpha(1.0f);
                            suggestViewHolder.getStub().setVisibility(0);
                            suggestViewHolder.getStub().animate().alpha(0.0f).setDuration(250L)
                                    .withEndAction(new SlabController$$ExternalSyntheticLambda0(suggestViewHolder, 12))
                                    .start();
                        }
                        else {
                            // The title was already shown here, so the stub is hidden without
                            // animation.
                            suggestViewHolder.getStub().setVisibility(8);
                        }
                        ((TextView)textDelegate.getValue()).getLayoutParams().width = -2;
                    }
                    else {
                        // A position that had a title and is now empty fades its stub back in from
                        // transparent over 250 ms.
                        if (wasSet) {
                            suggestViewHolder.getStub().setAlpha(0.0f);
                            suggestViewHolder.getStub().setVisibility(0);
                            suggestViewHolder.getStub().animate().alpha(1.0f).setDuration(250L).start();
                        }
                        else {
                            // An empty position that never had a title shows the stub fully opaque
                            // with no animation.
                            suggestViewHolder.getStub().setVisibility(0);
                            suggestViewHolder.getStub().setAlpha(1.0f);
                        }
                        // Empty suggests show a placeholder whose width cycles through the stub widths.
                        final ViewGroup.LayoutParams layoutParams = ((TextView)textDelegate.getValue()).getLayoutParams();
                        // For example, position 6 gives 6 % 4 = 2, so the third stub width is
                        // converted from dp to pixels, and neighbours get different widths.
                        layoutParams.width = SizeKt.dpToPx(SuggestsAdapterDelegate.STUB_WIDTHS_DP[position % 4].intValue());
                    }
                }
                break;
            case 2:
                final BaseFieldViewHolder baseFieldViewHolder = (BaseFieldViewHolder)viewHolder;
                final FieldViewController fieldViewController = ((ArrayList<FieldViewController>)this.abbrItems).get(position);
                // Storing the controller on the holder lets onViewRecycled hand the holder back to
                // the same controller later.
                baseFieldViewHolder.fieldViewController = fieldViewController;
                fieldViewController.onBind(baseFieldViewHolder);
                break;
            case 3:
                // The view for this position replaces any view cached earlier under the same
                // index, so getViewAt and cleanup see the newest binding.
                final Div2View view = ((StoryContentView.StoryPagerAdapter.ViewHolder)viewHolder).view;
                ((SparseArray)this.itemViewHolderFactory).put(position, view);
                // A new random tag is made on every bind, so the same data bound twice is tagged
                // as a different data set each time.
                final DivDataTag divDataTag = new DivDataTag(UUID.randomUUID().toString());
                final StoryContentView storyContentView = (StoryContentView)this.abbrItems;
                final DivData divData = (DivData)((List<?>) storyContentView.content).get(position);
                view.setData(divDataTag, divData);
                // When the pager is fully visible, any player found in the new page is paused;
                // otherwise the page's media is released.
                if (ViewUtilsKt.isFullyVisible(storyContentView.viewPager)) {
                    final DivPlayer divPlayer = ViewUtilsKt.findDivPlayer(view);
                    if (divPlayer != null) {
                        divPlayer.pause();
                    }
                }
                else {
                    view.releaseMedia();
                }
                break;
            case 4:
                ((AdapterDelegatesManager) this.itemViewHolderFactory).onBindViewHolder(((AsyncListDiffer) this.abbrItems).getCurrentList(), position, viewHolder, null);
                break;
            case 5:
                // For a position with no item nothing is bound, and the holder keeps its previous
                // content.
                final DialogViewHolder dialogViewHolder = (DialogViewHolder)viewHolder;
                final DialogItem item = this.getItem(position);
                if (item != null) {
                    // A reused holder may carry a horizontal offset, so it is reset before the new
                    // item is shown.
                    dialogViewHolder.contentView.setTranslationX(0.0f);
                    // The retry button is shown only for failed items and removed from layout
                    // otherwise.
                    boolean failed;
                    if (item.failed) {
                        failed = true;
                    }
                    else {
                        failed = false;
                    }
                    if (failed) {
                        ViewUtils.setVisible(dialogViewHolder.retryButton);
                    }
                    else {
                        ViewUtils.setGone(dialogViewHolder.retryButton);
                    }
                    // The progress view is shown only while the item is loading.
                    boolean loading = false;
                    if (item.loading) {
                        loading = true;
                    }
                    if (loading) {
                        ViewUtils.setVisible(dialogViewHolder.progressView);
                    }
                    else {
                        ViewUtils.setGone(dialogViewHolder.progressView);
                    }
                    dialogViewHolder.textView.setText(item.text);
                    dialogViewHolder.translationView.setText(item.translation);
                    // A speakable item shows the play button; otherwise the button is made
                    // invisible (4), which keeps its space so the bubble layout does not shift.
                    if (item.speakable) {
                        ViewUtils.setVisible(dialogViewHolder.playButton);
                        break;
                    }
                    final View playButton = dialogViewHolder.playButton;
                    if (playButton != null) {
                        playButton.setVisibility(4);
                        break;
                    }
                    break;
                }
                break;
            default:
                // Noun variant binding: header and both examples are always set, and each
                // description is shown only when it is non-null.
                final WordInflectionNounAdapter$WordInflectionNounViewHolder wordInflectionNounViewHolder = (WordInflectionNounAdapter$WordInflectionNounViewHolder)viewHolder;
                final WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem wordInflectionNounItem = ((ArrayList<WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem>)this.abbrItems).get(position);
                final String multiDescription = wordInflectionNounItem.multiDescription;
                ((TextView)((Lazy)wordInflectionNounViewHolder.header$delegate).getValue()).setText(wordInflectionNounItem.header);
                ((TextView)((Lazy)wordInflectionNounViewHolder.exampleSingle$delegate).getValue()).setText(wordInflectionNounItem.singleExample);
                ((TextView)((Lazy)wordInflectionNounViewHolder.exampleMulti$delegate).getValue()).setText(wordInflectionNounItem.multiExample);
                final TextView textView = (TextView)((Lazy)wordInflectionNounViewHolder.singleDescription$delegate).getValue();
                final String singleDescription = wordInflectionNounItem.singleDescription;
                int visibility;
                // Visibility 0 is VISIBLE and 8 is GONE, so a null description takes no space.
                if (singleDescription != null) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                textView.setVisibility(visibility);
                textView.setText(singleDescription);
                final TextView textView2 = (TextView)((Lazy)wordInflectionNounViewHolder.multiDescription$delegate).getValue();
                int visibility2;
                if (multiDescription != null) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                textView2.setVisibility(visibility2);
                textView2.setText(multiDescription);
                ((TextView)((Lazy)wordInflectionNounViewHolder.exampleSingle$delegate).getValue()).setOnClickListener(new WordInflectionNounAdapter$WordInflectionNounViewHolder$$ExternalSyntheticLambda0(wordInflectionNounViewHolder, wordInflectionNounItem, 0));
                ((TextView)((Lazy)wordInflectionNounViewHolder.exampleMulti$delegate).getValue()).setOnClickListener(new WordInflectionNounAdapter$WordInflectionNounViewHolder$$ExternalSyntheticLambda0(wordInflectionNounViewHolder, wordInflectionNounItem, 1));
                // The last number passed to each click lambda tells the single example (0) from
                // the multiple example (1).
                break;
        }
    }

    /**
     * Every branch must return the holder type its bind branch casts to; the viewType values come
     * from getItemViewType of the same mode.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        switch (this.classId) {
            case 0:
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mt_ui_dict_abbr_item_new, viewGroup, false);
                return new MtUiDictAbbrViewHolder(inflate);
            case 1:
                ((SuggestsAdapterDelegate)((List)this.abbrItems).get(viewType)).getClass();
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alice_cloud2_suggest, viewGroup, false);
                final FastOutSlowInInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
                // The press animator gives touch feedback by animating the chip as it is pressed
                // and released.
                inflate2.setOnTouchListener(new PressTouchAnimator(inflate2, 1.0f, AlphaAnimatorDelegate.SCALE_INSTANCE));
                return new SuggestViewHolder(inflate2);
            case 2:
                BaseFieldViewHolder baseFieldViewHolder = null;
                // Mode 2 maps the controller's view type to a holder: 0 address, 1 editable, 2
                // add, 3 name, 4 read-only, 5 clickable, and any other value a text button.
                switch (viewType) {
                    default:
                        final DivErrorsReporterImpl divErrorsReporter = new DivErrorsReporterImpl(viewGroup);
                        baseFieldViewHolder = new TextButtonViewHolder(divErrorsReporter);
                        break;
                    case 5:
                        final ClickableFieldView clickableFieldView = new ClickableFieldView(viewGroup);
                        baseFieldViewHolder = new SingleClickableViewHolder(clickableFieldView);
                        break;
                    case 4:
                        final ViewOnlyFieldView viewOnlyFieldView = new ViewOnlyFieldView(viewGroup);
                        // The read-only field gets no background, a visible description and a copy
                        // icon, and its input cannot take focus or be edited.
                        viewOnlyFieldView.setHeight();
                        viewOnlyFieldView.view.setBackground(null);
                        viewOnlyFieldView.descriptionView.setVisibility(0);
                        final View textInputView = viewOnlyFieldView.textInputView;
                        textInputView.setFocusable(false);
                        textInputView.setFocusableInTouchMode(false);
                        textInputView.setEnabled(false);
                        viewOnlyFieldView.setViewIcons(Collections.singletonList(EditableTextViewIcons.COPY));
                        baseFieldViewHolder = new ReadOnlyViewHolder(viewOnlyFieldView);
                        break;
                    case 3:
                        final Context context2 = viewGroup.getContext();
                        final LinearLayout linearLayout = new LinearLayout(context2);
                        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, and
                        // orientation 1 is vertical, so the sub-fields stack in full-width rows.
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        linearLayout.setOrientation(1);
                        baseFieldViewHolder = new NameViewHolder(linearLayout);
                        break;
                    case 2:
                        final BarrierHolder barrierHolder = new BarrierHolder(viewGroup);
                        baseFieldViewHolder = new AddViewHolder(barrierHolder);
                        break;
                    case 1:
                        final EditableFieldView editableFieldView = new EditableFieldView(viewGroup);
                        baseFieldViewHolder = new SingleEditableViewHolder(editableFieldView);
                        break;
                    case 0:
                        final Context context3 = viewGroup.getContext();
                        final LinearLayout linearLayout2 = new LinearLayout(context3);
                        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        linearLayout2.setOrientation(1);
                        baseFieldViewHolder = new AddressViewHolder(linearLayout2);
                        break;
                }
                return baseFieldViewHolder;
            case 3:
                // Each page is a new Div2View made with the story's Div2Context, sized to fill the
                // pager with MATCH_PARENT on both sides.
                final Div2Context context4 = ((StoryContentView)this.abbrItems).context;
                final Div2View div2View = new Div2View(context4);
                div2View.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new StoryContentView.StoryPagerAdapter.ViewHolder(div2View);
            case 4:
                return ((AdapterDelegatesManager) this.itemViewHolderFactory).onCreateViewHolder(viewGroup, viewType);
            case 5:
                final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                View view;
                // View type 0 inflates the left bubble layout; any other value inflates the right
                // one.
                if (viewType == 0) {
                    view = from.inflate(R.layout.mt_dialog_viewholder_left, viewGroup, false);
                }
                else {
                    view = from.inflate(R.layout.mt_dialog_viewholder_right, viewGroup, false);
                }
                // The holder receives this adapter as well as its view.
                return new DialogViewHolder(view, this);
            default:
                final MtUiDictAdapter$DictAdapterListener dictAdapterListener = (MtUiDictAdapter$DictAdapterListener)this.itemViewHolderFactory;
                // The inflated noun variant layout is given the dictionary listener stored by the
                // mode 6 constructor.
                return new WordInflectionNounAdapter$WordInflectionNounViewHolder(MtUiDictBaseViewHolder.inflateView(viewGroup, R.layout.mt_ui_word_inflection_item_noun_variant), dictAdapterListener);
        }
    }

    /**
     * Returning false tells RecyclerView not to reuse a holder it could not recycle, for example
     * one with transient state.
     */
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        switch (this.classId) {
            case 4:
                AdapterDelegatesManager adapterDelegatesManager = (AdapterDelegatesManager) this.itemViewHolderFactory;
                adapterDelegatesManager.getDelegateForViewType(viewHolder.getItemViewType());
                final AdapterDelegateViewBindingViewHolder bindingViewHolder = (AdapterDelegateViewBindingViewHolder) viewHolder;
                return false;
            default:
                return super.onFailedToRecycleView(viewHolder);
        }
    }

    /**
     * No mode changes anything here; mode 4 only looks up the delegate for the holder's view type
     * and casts the holder.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.classId) {
            case 4:
                AdapterDelegatesManager adapterDelegatesManager = (AdapterDelegatesManager) this.itemViewHolderFactory;
                adapterDelegatesManager.getDelegateForViewType(viewHolder.getItemViewType());
                final AdapterDelegateViewBindingViewHolder bindingViewHolder = (AdapterDelegateViewBindingViewHolder) viewHolder;
                return;
            default:
                return;
        }
    }

    /**
     * Mode 2 hides the soft keyboard when a focused field leaves the screen, so the keyboard does
     * not stay up for an input the user can no longer see.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.classId) {
            case 2:
                final View itemView = ((BaseFieldViewHolder)viewHolder).itemView;
                if (itemView.hasFocus()) {
                    ((InputMethodManager)itemView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(itemView.getWindowToken(), 0);
                }
                return;
            case 4:
                AdapterDelegatesManager adapterDelegatesManager = (AdapterDelegatesManager) this.itemViewHolderFactory;
                adapterDelegatesManager.getDelegateForViewType(viewHolder.getItemViewType());
                final AdapterDelegateViewBindingViewHolder bindingViewHolder = (AdapterDelegateViewBindingViewHolder) viewHolder;
                return;
            default:
                return;
        }
    }

    /**
     * Mode 2 lets the bound controller release the holder, then drops the link so a reused holder
     * cannot report to its old controller.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.classId) {
            case 2:
                final BaseFieldViewHolder baseFieldViewHolder = (BaseFieldViewHolder)viewHolder;
                final FieldViewController fieldViewController = baseFieldViewHolder.fieldViewController;
                if (fieldViewController != null) {
                    fieldViewController.onViewRecycled(baseFieldViewHolder);
                }
                baseFieldViewHolder.fieldViewController = null;
                break;
            case 4:
                AdapterDelegatesManager adapterDelegatesManager = (AdapterDelegatesManager) this.itemViewHolderFactory;
                adapterDelegatesManager.getDelegateForViewType(viewHolder.getItemViewType());
                final AdapterDelegateViewBindingViewHolder bindingViewHolder = (AdapterDelegateViewBindingViewHolder) viewHolder;
                return;
            default:
                break;
        }
    }
}
