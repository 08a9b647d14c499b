/*
 * View holder with three modes chosen by $r8$classId. Mode 0 fills a RecyclerView of noun rows
 * through MtUiAbbrAdapter. Mode 1 feeds the first row of a WordInflectionEnglish$Adjective into an
 * AdjectiveView. Mode 2 is set only by the ComposeView constructor and pushes verb data into a
 * MutableStateFlow; the content built in that constructor is handed this holder. header and
 * nounDetailsAdapter are typed Object because each mode stores different things in them: a title
 * view and an adapter, a title view and an AdjectiveView, or the listener and the flow. bind casts
 * them back by mode, so the mode must match the constructor used.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import kotlin.jvm.functions.Function2;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.yandex.common.util.Views;
import ru.yandex.mt.ui.dict.MtUiDictAdapter$DictAdapterListener;
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;
import ru.yandex.mt.ui.dict.items.WordInflectionItem;
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapper;
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapperVerb;
import ru.yandex.mt.word_dictionary.models.WordInflectionEnglish$Adjective;
import ru.yandex.mt.word_dictionary.models.WordInflectionEnglish$Noun;
import ru.yandex.mt.word_dictionary.models.WordInflectionVerb;

import yads.dl3;

public final class WordInflectionNounViewHolder extends WordInflectionViewHolder {
    public final int $r8$classId;
    public final Object header;
    public final Object nounDetailsAdapter;

    public WordInflectionNounViewHolder(ComposeView composeView, MtUiDictAdapter$DictAdapterListener adapterListener) {
        super(composeView);
        // The Compose constructor fixes mode 2, which selects the verb branch of bind.
        this.$r8$classId = 2;
        this.header = adapterListener;
        // The flow starts with selectedTab 0 and two empty lists, so the content has a state
        // before the first bind. setContent runs once here, and later binds change only the flow's
        // value.
        this.nounDetailsAdapter = StateFlowKt.MutableStateFlow(new WordInflectionVerbDeUiState(0, ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf()));
        composeView.setContent((Function2) new ComposableLambdaImpl(-1879975446, true, new dl3(this, 11)));
    }

    /**
     * Any i other than 1 builds the noun layout, but bind treats 2 as the verb case and casts
     * nounDetailsAdapter to MutableStateFlow. Pass only 0 or 1 here.
     */
    public WordInflectionNounViewHolder(View view, MtUiDictAdapter$DictAdapterListener adapterListener, int i) {
        super(view);
        this.$r8$classId = i;
        switch (i) {
            case 1:
                // requireViewById throws IllegalArgumentException when an id is absent, so the
                // layout for mode 1 must contain both adjective ids. The listener is handed to the
                // AdjectiveView once, here.
                AdjectiveView adjectiveView = (AdjectiveView) (View) ViewCompat.requireViewById(view, R.id.adjective_expamples);
                this.nounDetailsAdapter = adjectiveView;
                this.header = (View) ViewCompat.requireViewById(view, R.id.inflection_item_adjectives_title);
                adjectiveView.setAdapterListener(adapterListener);
                return;
            default:
                // Mode 0 sets up the nested list once: a vertical LinearLayoutManager, the
                // MtUiAbbrAdapter that bind refills, and nested scrolling turned off so the list
                // does not join nested scrolling with its parent.
                RecyclerView recyclerView = (RecyclerView) (View) ViewCompat.requireViewById(view, R.id.inflection_item_noun_variants);
                this.header = (View) ViewCompat.requireViewById(view, R.id.inflection_item_noun_title);
                MtUiAbbrAdapter mtUiAbbrAdapter = new MtUiAbbrAdapter(adapterListener);
                this.nounDetailsAdapter = mtUiAbbrAdapter;
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(mtUiAbbrAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                return;
        }
    }

    @Override // ru.yandex.mt.ui.dict.wordinflection.WordInflectionViewHolder
    public final void bind(WordInflectionItem wordInflectionItem) {
        switch (this.$r8$classId) {
            case 0:
                ArrayList arrayList = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj = wrapper.getItem();
                    if (obj instanceof WordInflectionEnglish$Noun) {
                        arrayList.add(obj);
                    }
                }
                // The title is marked as an accessibility heading on every bind.
                ViewCompat.setAccessibilityHeading((View) this.header, true);
                WordInflectionEnglish$Noun noun = (WordInflectionEnglish$Noun) CollectionsKt.firstOrNull(arrayList);
                if (noun != null) {
                    List list = noun.rowComments;
                    ArrayList arrayList2 = new ArrayList();
                    int i = 0;
                    // The loop walks headers with a running index i. Each header pairs with
                    // rows[i], whose cells 0 and 1 become the two examples. rows therefore needs
                    // at least as many entries as headers, each with two cells, or get throws.
                    for (Object obj2 : noun.headers) {
                        int i2 = i + 1;
                        // i starts at 0 and grows by one each pass, so it can only go negative if
                        // the int counter overflows. throwIndexOverflow reports that case.
                        if (i >= 0) {
                            String str2 = (String) obj2;
                            String str3 = (String) ((List) noun.rows.get(i)).get(0);
                            String str4 = (String) ((List) noun.rows.get(i)).get(1);
                            List list2 = (List) CollectionsKt.getOrNull(list, i);
                            // rowComments is read leniently: getOrNull gives null when there is no
                            // entry i or the entry lacks cell 0 or 1. For example, with three
                            // headers and rowComments holding one two-cell list, row 0 gets both
                            // descriptions and rows 1 and 2 get null.
                            arrayList2.add(new WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem(str2, str3, str4, list2 != null ? (String) CollectionsKt.getOrNull(list2, 0) : null, (list2 = (List) CollectionsKt.getOrNull(list, i)) != null ? (String) CollectionsKt.getOrNull(list2, 1) : null));
                            i = i2;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // The adapter's whole list is replaced and notifyDataSetChanged redraws every
                    // row. If no noun was found, the adapter keeps its previous rows.
                    MtUiAbbrAdapter mtUiAbbrAdapter = (MtUiAbbrAdapter) this.nounDetailsAdapter;
                    mtUiAbbrAdapter.abbrItems = arrayList2;
                    mtUiAbbrAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                ArrayList arrayList3 = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj3 = wrapper.getItem();
                    if (obj3 instanceof WordInflectionEnglish$Adjective) {
                        arrayList3.add(obj3);
                    }
                }
                ViewCompat.setAccessibilityHeading((View) this.header, true);
                ((AdjectiveView) this.nounDetailsAdapter).setData((List) ((WordInflectionEnglish$Adjective) arrayList3.get(0)).rows.get(0));
                return;
            default:
                Object found = null;
                Iterator it = ((Iterable) wordInflectionItem.data).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((WordInflectionUiWrapper) next).getItem() instanceof WordInflectionVerb) {
                        found = next;
                        break;
                    }
                }
                // As in WordInflectionNounDeViewHolder, only a WordInflectionUiWrapperVerb found
                // as the first verb wrapper counts. Otherwise the flow keeps its last value.
                if (!(found instanceof WordInflectionUiWrapperVerb)) {
                    found = null;
                }
                WordInflectionUiWrapperVerb wordInflectionUiWrapperVerb = (WordInflectionUiWrapperVerb) found;
                if (wordInflectionUiWrapperVerb != null) {
                    WordInflectionVerb wordInflectionVerb = wordInflectionUiWrapperVerb.item;
                    MutableStateFlow stateFlowImpl = (MutableStateFlow) this.nounDetailsAdapter;
                    // Setting a new WordInflectionVerbDeUiState is how a rebind reaches the
                    // content built in the constructor. selectedTab comes from the wrapper, and
                    // the verb's data and tabs go through Views.toImmutableList. A value equal to
                    // the current one is not emitted again.
                    stateFlowImpl.setValue(new WordInflectionVerbDeUiState(wordInflectionUiWrapperVerb.selectedTab, Views.toImmutableList(wordInflectionVerb.data), Views.toImmutableList(wordInflectionVerb.tabs)));
                    return;
                }
                return;
        }
    }
}
