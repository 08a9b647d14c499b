/*
 * One ListAdapter class serves five unrelated lists, and the constructor picks which one by
 * setting variant. variableMutator holds that list's collaborator, and each callback casts it
 * according to variant. The lists are: editable variable rows (0), a tracker popup with a summary
 * row and domain rows (1), feedback attachments (2), rows delegated to an AdapterDelegatesManager
 * (3), and action menu items (4). Every RecyclerView callback switches on variant, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree per variant on which view
 * type maps to which holder class. Only variant 2 overrides item ids and hooks attach/detach to
 * keep attachment rows in step with the dark theme.
 */
package com.yandex.div.core.view2.errors;

import J.N;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.galraro.slab.SlabSlot$attachToWrapper$2;
import com.galraro.visum.ViewSwipeKt$onSwipe$1;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.tabs.TabIconHelperLambda;
import com.yandex.browser.theme.dark.DarkTheme$Observer;
import com.yandex.browser.ytp.YtpController$Tracker;
import com.yandex.browser.ytp.ui.DomainsList$DomainViewHolder;
import com.yandex.browser.ytp.ui.DomainsList$Entry;
import com.yandex.browser.ytp.ui.DomainsList$SummaryViewHolder;
import com.yandex.browser.ytp.ui.TrackerUiPolicy;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem;
import com.yandex.feedback.dialog.attachments.holders.AddItemViewHolderFactory;
import com.yandex.feedback.dialog.attachments.holders.FeedbackAttachViewHolder;
import com.yandex.feedback.dialog.attachments.holders.ImageViewHolderFactory;
import com.yandex.browser.ytp.ui.TrackerPopupListener$SummaryClickTarget;
import com.yandex.omnibarmenu.MenuAdapter$$ExternalSyntheticLambda0;
import com.yandex.pay.core.adapterdelegates.AdapterDelegatesManager;
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.searchplugin.log.ViewLogHelper;
import ru.yandex.turboapp.bottomsheet.TurboAppActionMenuAdapter$ItemViewHolder;
import ru.yandex.turboapp.bottomsheet.TurboAppActionMenuItem;

import yads.ClickListeners$$ExternalSyntheticLambda0;
import yads.Failures$$ExternalSyntheticLambda0;
import yads.ItemCallbackFactory;
import yads.TrackerSummary;

public class VariableAdapter extends ListAdapter {
    // Selects which of the merged adapters this instance acts as.
    public final int variant;
    /**
     * Its runtime type depends on variant: the observer (0), TrackerPopupListener$SummaryClickTarget (1), AdvanceViewPool (2),
     * AdapterDelegatesManager (3) or the item select listener (4).
     */
    public final Object variableMutator;

    /**
     * Variant 2. Stable ids are turned on only when accessibility is enabled, and getItemId then
     * supplies them. RecyclerView rejects setHasStableIds once the adapter has observers, so it
     * has to be set here, before any attach.
     */
    public VariableAdapter(AdvanceViewPool viewPool) {
        super(new ItemCallbackFactory(11));
        this.variant = 2;
        this.variableMutator = viewPool;
        if (CompositeConditions.isAccessibilityEnabled()) {
            setHasStableIds(true);
        }
    }

    /**
     * Binding without payloads. Every variant reads from the current list; getItem(i) in variants
     * 1 and 4 reads the same list.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.variant) {
            case 0: {
                VariableAdapter$VariableViewHolder variableViewHolder = (VariableAdapter$VariableViewHolder) viewHolder;
                VariableModel getItem = (VariableModel) getCurrentList().get(i);
                VariableView variableView = variableViewHolder.root;
                TextView nameText = variableView.nameText;
                TextView typeText = variableView.typeText;
                TextView valueText = variableView.valueText;
                String str = getItem.path;
                String componentName = getItem.name;
                // A non-empty path qualifies the name: path "a", name "b" shows "a/b", while an
                // empty path shows just "b".
                nameText.setText(str.length() <= 0 ? componentName : getItem.path + "/" + componentName);
                String componentType = getItem.type;
                typeText.setText(componentType);
                valueText.setText(getItem.value);
                // Uses the android.text.InputType constants: "number" and "integer" variables get
                // TYPE_CLASS_NUMBER (2), and every other type gets TYPE_CLASS_TEXT (1).
                valueText.setInputType(componentType.equals("number") || componentType.equals("integer") ? 2 : 1);
                // A new callback capturing this holder and item replaces the one from the previous
                // bind, so a recycled row never reports for an item it no longer shows.
                variableView.onEnterAction = new ViewSwipeKt$onSwipe$1(22, variableViewHolder, getItem);
                return;
            }
            case 1: {
                TrackerPopupListener$SummaryClickTarget parsers = (TrackerPopupListener$SummaryClickTarget) this.variableMutator;
                DomainsList$Entry entry = (DomainsList$Entry) getItem(i);
                // Position 0 is always the summary. getItemViewType maps it to the summary layout,
                // which is the only thing that makes the cast below valid.
                if (i == 0) {
                    DomainsList$SummaryViewHolder summaryHolder = (DomainsList$SummaryViewHolder) viewHolder;
                    TrackerSummary summary = entry.mSummary;
                    TextView title = summaryHolder.mTitle;
                    TextView action = summaryHolder.mAction;
                    // Four outcomes: disabled shows the disabled title and an enable action.
                    // Enabled with blockedCount 3 formats the plural with 3 and shows unblock.
                    // Zero blocked but trackers present shows the no-trackers text and hides the
                    // action. Otherwise the no-trackers-on-page text shows.
                    if (!summary.enabled) {
                        title.setText(R.string.bro_ytp_popup_summary_disabled);
                        action.setText(R.string.bro_ytp_popup_summary_enable);
                        action.setVisibility(View.VISIBLE);
                    } else {
                        int blockedCount = summary.blockedCount;
                        if (blockedCount != 0) {
                            title.setText(title.getResources()
                                    .getQuantityString(R.plurals.bro_ytp_popup_summary_plural, blockedCount,
                                            Integer.valueOf(blockedCount)));
                            action.setText(R.string.bro_ytp_popup_summary_unblock);
                            action.setVisibility(View.VISIBLE);
                        } else if (summary.trackerCount != 0) {
                            title.setText(R.string.bro_ytp_popup_summary_no_trackers);
                            action.setVisibility(View.GONE);
                        } else {
                            title.setText(R.string.bro_ytp_popup_summary_no_trackers_on_page);
                            action.setVisibility(View.GONE);
                        }
                    }
                    // The listener is replaced on every bind so a click always carries the summary
                    // currently shown.
                    summaryHolder.itemView.setOnClickListener(new MenuAdapter$$ExternalSyntheticLambda0(4, parsers, summary));
                    return;
                } else {
                    DomainsList$DomainViewHolder domainHolder = (DomainsList$DomainViewHolder) viewHolder;
                    UserFeedbackPopup$1 domain = entry.mDomain;
                    View itemView = domainHolder.itemView;
                    TrackerUiPolicy policy = (TrackerUiPolicy) domain.this$0;
                    YtpController$Tracker tracker = (YtpController$Tracker) domain.val$okButton;
                    // Only trackers with allowed actions open a subview on click.
                    boolean clickable = policy.getAllowedActions(tracker.status).length != 0;
                    domainHolder.mTitle.setText((String) N.MkUtKTRE(tracker.domain));
                    domainHolder.mStatusIcon.setImageResource(policy.getStatusIcon(tracker.status));
                    TextView statusText = domainHolder.mStatusText;
                    statusText.setText(policy.getStatusText(tracker, statusText.getContext()));
                    domainHolder.mSubviewIcon.setVisibility(clickable ? View.VISIBLE : View.GONE);
                    // The tracker status is stored on the row view as an Integer tag.
                    itemView.setTag(Integer.valueOf(tracker.status));
                    if (clickable) {
                        itemView.setOnClickListener(new MenuAdapter$$ExternalSyntheticLambda0(3, parsers, domain));
                    } else {
                        // Holders are recycled, so a row that earlier showed a clickable tracker
                        // would otherwise keep its old listener.
                        itemView.setOnClickListener(null);
                    }
                    return;
                }
            }
            // attachItem is assigned before onBind. The theme is then re-applied so freshly bound
            // content matches the current theme.
            case 2: {
                FeedbackAttachViewHolder feedbackAttachViewHolder = (FeedbackAttachViewHolder) viewHolder;
                FeedbackAttachItem item = (FeedbackAttachItem) getCurrentList().get(i);
                feedbackAttachViewHolder.attachItem = item;
                feedbackAttachViewHolder.onBind(item);
                feedbackAttachViewHolder.onThemeChanged(feedbackAttachViewHolder.getThemedContext());
                return;
            }
            // All work is forwarded to the delegates manager with its shared empty payload list.
            case 3:
                ((AdapterDelegatesManager) this.variableMutator).onBindViewHolder(getCurrentList(), i, viewHolder, AdapterDelegatesManager.PAYLOADS_EMPTY_LIST);
                return;
            // Only variant 4 reaches here, since the constructors set variant to 0 through 4.
            default: {
                TurboAppActionMenuAdapter$ItemViewHolder itemViewHolder = (TurboAppActionMenuAdapter$ItemViewHolder) viewHolder;
                TurboAppActionMenuItem model = (TurboAppActionMenuItem) getItem(i);
                View view = itemViewHolder.view;
                VariableAdapter adapter = itemViewHolder.this$0;
                // The click goes through AsmOnClick.wrapClickListener and captures this adapter
                // and the bound model.
                view.setOnClickListener(AsmOnClick.wrapClickListener(new ClickListeners$$ExternalSyntheticLambda0(7, adapter, model)));
                // The explicit logging name is set only for a non-null logId. For example, "share"
                // becomes "turbo_app_menu_item_share".
                String id = model.logId;
                if (id != null) {
                    View view2 = itemViewHolder.itemView;
                    // Touches ViewLogHelper so that its static state is initialized.
                    ArrayList typeNameResolvers = ViewLogHelper.sTypeNameResolvers;
                    view2.setTag(R.id.clicks_logger_explicit_name, "turbo_app_menu_item_" + id);
                }
                itemViewHolder.title.setText(model.title);
                itemViewHolder.icon.setImageResource(model.icon);
                // Disabled items are not clickable and drawn at half opacity. Both branches set
                // both values, so a recycled view never keeps the other state.
                if (model.enabled) {
                    view.setEnabled(true);
                    view.setAlpha(1.0f);
                } else {
                    view.setEnabled(false);
                    view.setAlpha(0.5f);
                }
                new WeakReference<>(itemViewHolder.updateStateCallback);
                return;
            }
        }
    }

    /**
     * Variant 2 ignores payloads and always does a full rebind. The other variants call super,
     * which falls through to the two-argument overload above.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        switch (this.variant) {
            case 2: {
                FeedbackAttachViewHolder feedbackAttachViewHolder = (FeedbackAttachViewHolder) viewHolder;
                FeedbackAttachItem item = (FeedbackAttachItem) getCurrentList().get(i);
                feedbackAttachViewHolder.attachItem = item;
                feedbackAttachViewHolder.onBind(item);
                feedbackAttachViewHolder.onThemeChanged(feedbackAttachViewHolder.getThemedContext());
                return;
            }
            default:
                super.onBindViewHolder(viewHolder, i, list);
                return;
        }
    }

    /**
     * The view type is a layout resource id, and onCreateViewHolder inflates or compares it
     * directly. Variant 1 gives position 0 the summary layout, and variant 3 asks the delegates
     * manager. Variants 0 and 4 use super and so share one type.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.variant) {
            case 1:
                return i == 0 ? R.layout.bro_ytp_popup_summary : R.layout.bro_ytp_popup_item;
            // The Add singleton and Image items each get their own layout. Any other item calls
            // failNoBranch, and 0 is returned only if that call comes back.
            case 2: {
                FeedbackAttachItem currentItem = (FeedbackAttachItem) getCurrentList().get(i);
                if (currentItem.equals(FeedbackAttachItem.Add.INSTANCE)) {
                    return R.layout.feedback_form_attachments_add_item;
                }
                if (currentItem instanceof FeedbackAttachItem.OptionalItem.Image) {
                    return R.layout.feedback_form_attachments_image_item;
                }
                Failures$$ExternalSyntheticLambda0.failNoBranch();
                return 0;
            }
            case 3:
                return ((AdapterDelegatesManager) this.variableMutator).getItemViewType(i, getCurrentList());
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Only variant 2 supplies its own ids. An Image uses the hashCode of its id, and the Add item
     * uses the add layout's resource id.
     */
    @Override
    public long getItemId(int i) {
        if (this.variant != 2) {
            return super.getItemId(i);
        }
        FeedbackAttachItem item = (FeedbackAttachItem) getCurrentList().get(i);
        if (item instanceof FeedbackAttachItem.OptionalItem.Image) {
            return ((FeedbackAttachItem.OptionalItem.Image) item).id.hashCode();
        }
        if (item.equals(FeedbackAttachItem.Add.INSTANCE)) {
            return R.layout.feedback_form_attachments_add_item;
        }
        if (!(item instanceof FeedbackAttachItem.OptionalItem.Image)) {
            Failures$$ExternalSyntheticLambda0.failNoBranch();
            return 0L;
        }
        return R.layout.feedback_form_attachments_image_item;
    }

    /**
     * Builds the holder matching the view type from getItemViewType. Variant 1 chooses summary or
     * domain by comparing the layout id, and variant 3 defers to the delegates manager.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.variant) {
            case 0:
                // The row view is built in code, not inflated. Every holder receives the observer
                // stored by the variant-0 constructor.
                return new VariableAdapter$VariableViewHolder(new VariableView(parent.getContext()), (SlabSlot$attachToWrapper$2) this.variableMutator);
            case 1: {
                View inflater = LogLevel$EnumUnboxingLocalUtility.m(parent, i, parent, false);
                return i == R.layout.bro_ytp_popup_summary ? new DomainsList$SummaryViewHolder(inflater) : new DomainsList$DomainViewHolder(inflater);
            }
            // The view type itself is inflated as the layout. The add and image holder factories
            // come from two fields of the pool. An unsupported type reports a failure and yields
            // null.
            case 2: {
                AdvanceViewPool advanceViewPool = (AdvanceViewPool) this.variableMutator;
                View view = LayoutInflater.from(parent.getContext()).inflate(i, parent, false);
                FeedbackAttachViewHolder holder;
                if (i == R.layout.feedback_form_attachments_add_item) {
                    holder = ((AddItemViewHolderFactory) advanceViewPool.viewCreator).create_2(view);
                } else if (i == R.layout.feedback_form_attachments_image_item) {
                    holder = ((ImageViewHolderFactory) advanceViewPool.channels).create(view);
                } else {
                    Failures$$ExternalSyntheticLambda0.failWithMessage("Not supported feedback adapter item");
                    holder = null;
                }
                return holder;
            }
            case 3:
                return ((AdapterDelegatesManager) this.variableMutator).onCreateViewHolder(parent, i);
            // The view type is ignored: every menu row uses the same layout, and the holder keeps
            // a reference to this adapter.
            default: {
                View view = LogLevel$EnumUnboxingLocalUtility.m(parent, R.layout.turboapp_action_menu_item, parent, false);
                return new TurboAppActionMenuAdapter$ItemViewHolder(this, view);
            }
        }
    }

    /**
     * Only variant 2 reacts. The holder registers its dark-theme observer and immediately
     * re-applies the theme, so changes made while it was off screen show up.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (this.variant != 2) {
            return;
        }
        FeedbackAttachViewHolder feedbackAttachViewHolder = (FeedbackAttachViewHolder) holder;
        feedbackAttachViewHolder.darkThemeStateController.addObserver((DarkTheme$Observer) feedbackAttachViewHolder.observer$delegate.getValue());
        feedbackAttachViewHolder.onThemeChanged(feedbackAttachViewHolder.getThemedContext());
    }

    /**
     * This pairs with the attach hook above: removal uses the same delegate-provided observer, so
     * detached rows stop receiving theme changes.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (this.variant != 2) {
            return;
        }
        FeedbackAttachViewHolder feedbackAttachViewHolder = (FeedbackAttachViewHolder) holder;
        feedbackAttachViewHolder.darkThemeStateController.removeObserver((DarkTheme$Observer) feedbackAttachViewHolder.observer$delegate.getValue());
    }

    /**
     * Variant 0: rows are diffed with ItemCallbackFactory(10), and the observer goes to every
     * holder.
     */
    public VariableAdapter(SlabSlot$attachToWrapper$2 observer) {
        super(new ItemCallbackFactory(10));
        this.variant = 0;
        this.variableMutator = observer;
    }

    /**
     * Variant 4: the listener is stored but never read by this class's shown code.
     */
    public VariableAdapter(TabIconHelperLambda itemSelectListener) {
        super(new ItemCallbackFactory(23));
        this.variant = 4;
        this.variableMutator = itemSelectListener;
    }

    /**
     * Variant 1: this target receives the summary and domain row clicks.
     */
    public VariableAdapter(TrackerPopupListener$SummaryClickTarget jsParsers) {
        super(new ItemCallbackFactory(9));
        this.variant = 1;
        this.variableMutator = jsParsers;
    }

    /**
     * Variant 3: the caller supplies the diff callback, and the delegates are copied into a new
     * AdapterDelegatesManager.
     */
    public VariableAdapter(DslViewBindingListAdapterDelegate[] delegates, DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
        this.variant = 3;
        this.variableMutator = new AdapterDelegatesManager(Arrays.copyOf(delegates, delegates.length));
        Arrays.asList(delegates);
    }
}
