/*
 * Binds a dictionary verb-conjugation card. The constructor finds the tab strip, the title and the
 * variant list inside the item view, then connects a PageInfoAdapter to that list. bind then takes
 * the verb entry from an inflection item, shows its tab labels as Compose toggle buttons and loads
 * the forms of the selected tab into the adapter. Both methods share the adapter and view fields,
 * so bind relies on the setup done in the constructor.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.ViewCompat;
import androidx.navigation.compose.DialogHostKt$DialogHost$1$2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.protect.PageInfoAdapter;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.yandex.mt.compose.components.common.ComposeTextResource;
import ru.yandex.mt.compose.components.toggle.ButtonToggleConfig;
import ru.yandex.mt.ui.UiUtils;
import ru.yandex.mt.ui.dict.MtUiDictAdapter$DictAdapterListener;
import ru.yandex.mt.ui.dict.items.WordInflectionItem;
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapper;
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapperVerb;
import ru.yandex.mt.word_dictionary.models.VerbData;
import ru.yandex.mt.word_dictionary.models.WordInflectionVerb;

public final class WordInflectionVerbViewHolder extends WordInflectionViewHolder {
    public final PageInfoAdapter verbAdapter;
    public final ComposeView tabs;
    public final MultiRoleAdapter eventReporter;
    public final View verbTitle;
    public final View view;

    public WordInflectionVerbViewHolder(View view, MultiRoleAdapter eventReporter, MtUiDictAdapter$DictAdapterListener dictAdapterListener) {
        super(view);
        this.view = view;
        this.eventReporter = eventReporter;
        // requireViewById throws if the id is missing, so the item layout must contain all three
        // views.
        this.tabs = (ComposeView) ViewCompat.requireViewById(view, R.id.materialButtonToggleGroup);
        this.verbTitle = ViewCompat.requireViewById(view, R.id.conjugation_item_title_tv);
        RecyclerView recyclerView = (RecyclerView) ViewCompat.requireViewById(view, R.id.conjugation_item_variants_rv);
        Context context = view.getContext();
        this.verbAdapter = new PageInfoAdapter(context, dictAdapterListener);
        ViewCompat.setAccessibilityHeading(this.verbTitle, true);
        recyclerView.getContext();
        // With only a context, LinearLayoutManager uses its default vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        recyclerView.setAdapter(this.verbAdapter);
        // Scrolling is turned off so that the inner list moves with the enclosing scrolling
        // container.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override // ru.yandex.mt.ui.dict.wordinflection.WordInflectionViewHolder
    public void bind(WordInflectionItem wordInflectionItem) {
        // First wrapper whose item is a verb inflection
        Object found;
        // The search stops at the first match, so later verb entries in the same item are ignored.
        Iterator it = ((Iterable) wordInflectionItem.data).iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (((WordInflectionUiWrapper) next).getItem() instanceof WordInflectionVerb) {
                found = next;
                break;
            }
        }
        // If no verb entry is found, or it is some other wrapper type, bind returns and the views
        // keep whatever they showed before.
        WordInflectionUiWrapperVerb wordInflectionUiWrapperVerb = found instanceof WordInflectionUiWrapperVerb ? (WordInflectionUiWrapperVerb) found : null;
        if (wordInflectionUiWrapperVerb == null) {
            return;
        }
        WordInflectionVerb wordInflectionVerb = wordInflectionUiWrapperVerb.item;
        // The flow starts at the stored tab index and is shared with the Compose content, so tab
        // changes made there can be seen through it.
        MutableStateFlow selectedTabFlow = StateFlowKt.MutableStateFlow(wordInflectionUiWrapperVerb.selectedTab);
        List<String> list = wordInflectionVerb.tabs;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object obj : list) {
            // Each label gets two colour pairs from theme attributes: a ghost background and text,
            // and a primary background and text.
            arrayList.add(new ButtonToggleConfig(new ComposeTextResource.ValueResource((String) obj), ColorKt.Color(UiUtils.requireAttrValue(this.view.getContext(), R.attr.mt_ui_control_ghost_bg)), ColorKt.Color(UiUtils.requireAttrValue(this.view.getContext(), R.attr.mt_ui_control_primary_bg)), ColorKt.Color(UiUtils.requireAttrValue(this.view.getContext(), R.attr.mt_ui_control_ghost_text)), ColorKt.Color(UiUtils.requireAttrValue(this.view.getContext(), R.attr.mt_ui_control_primary_text))));
        }
        this.tabs.setContent((Function2) new ComposableLambdaImpl(674008555, true, new DialogHostKt$DialogHost$1$2(selectedTabFlow, arrayList, wordInflectionUiWrapperVerb, this, wordInflectionVerb, 4)));
        // The selected tab value is used directly as an index into data. For example, with two
        // tabs and selectedTab 1 this loads data.get(1), while an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        this.verbAdapter.setData((VerbData) wordInflectionVerb.data.get(((Number) selectedTabFlow.getValue()).intValue()));
    }
}
