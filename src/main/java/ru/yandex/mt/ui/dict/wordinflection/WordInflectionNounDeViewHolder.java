/*
 * Compose-based holder whose $r8$classId, fixed at construction, chooses which model bind looks
 * for in the item's data. The choices are WordInflectionDe$Noun, WordInflectionDe$Adjective,
 * WordInflectionRomanian$Adjective, WordInflectionRomanian$Noun, WordInflectionDe$Pronoun,
 * WordInflectionEnglish$Pronoun, WordInflectionRomanian$Pronoun, or a verb wrapper for any other
 * value. bind filters the wrappers by type, takes the first match and sets fresh content on the
 * ComposeView. That content is given the match together with this holder, which lets it reach
 * adapterListener. Each later bind replaces the content set by the previous one.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import ru.rustore.sdk.pushclient.y.b$b;
import ru.yandex.mt.ui.dict.MtUiDictAdapter$DictAdapterListener;
import ru.yandex.mt.ui.dict.items.WordInflectionItem;
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapper;
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapperVerb;
import ru.yandex.mt.word_dictionary.models.WordInflectionDe$Adjective;
import ru.yandex.mt.word_dictionary.models.WordInflectionDe$Noun;
import ru.yandex.mt.word_dictionary.models.WordInflectionDe$Pronoun;
import ru.yandex.mt.word_dictionary.models.WordInflectionEnglish$Pronoun;
import ru.yandex.mt.word_dictionary.models.WordInflectionRomanian$Adjective;
import ru.yandex.mt.word_dictionary.models.WordInflectionRomanian$Noun;
import ru.yandex.mt.word_dictionary.models.WordInflectionRomanian$Pronoun;
import ru.yandex.mt.word_dictionary.models.WordInflectionVerb;

public final class WordInflectionNounDeViewHolder extends WordInflectionViewHolder {
    /**
     * Values 0 to 6 each map to one model type in bind. Any other value takes the verb branch.
     */
    public final int $r8$classId;
    public final MtUiDictAdapter$DictAdapterListener adapterListener;
    public final ComposeView view;

    /**
     * No content is set here. The ComposeView gets its content only when bind runs.
     */
    public WordInflectionNounDeViewHolder(ComposeView composeView, MtUiDictAdapter$DictAdapterListener adapterListener, int i) {
        super(composeView);
        this.$r8$classId = i;
        this.view = composeView;
        this.adapterListener = adapterListener;
    }

    @Override // ru.yandex.mt.ui.dict.wordinflection.WordInflectionViewHolder
    public final void bind(WordInflectionItem wordInflectionItem) {
        int i = this.$r8$classId;
        ComposeView composeView = this.view;
        switch (i) {
            case 0:
                ArrayList arrayList = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj = wrapper.getItem();
                    if (obj instanceof WordInflectionDe$Noun) {
                        arrayList.add(obj);
                    }
                }
                // firstOrNull yields null when no noun is present, and the content is still set
                // with that null. Whatever renders it must handle a missing model. Cases 2 to 6
                // work the same way.
                composeView.setContent((Function2) new ComposableLambdaImpl(-1675724301, true, new b$b(8, (WordInflectionDe$Noun) CollectionsKt.firstOrNull(arrayList), this)));
                return;
            case 1:
                ArrayList arrayList2 = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj2 = wrapper.getItem();
                    if (obj2 instanceof WordInflectionDe$Adjective) {
                        arrayList2.add(obj2);
                    }
                }
                WordInflectionDe$Adjective adjective = (WordInflectionDe$Adjective) CollectionsKt.firstOrNull(arrayList2);
                // Here a missing adjective leaves the ComposeView untouched, so it keeps whatever
                // content an earlier bind set.
                if (adjective != null) {
                    composeView.setContent((Function2) new ComposableLambdaImpl(-1488865167, true, new b$b(6, adjective, this)));
                    return;
                }
                return;
            case 2:
                ArrayList arrayList3 = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj3 = wrapper.getItem();
                    if (obj3 instanceof WordInflectionRomanian$Adjective) {
                        arrayList3.add(obj3);
                    }
                }
                composeView.setContent((Function2) new ComposableLambdaImpl(332386929, true, new b$b(7, (WordInflectionRomanian$Adjective) CollectionsKt.firstOrNull(arrayList3), this)));
                return;
            case 3:
                ArrayList arrayList4 = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj4 = wrapper.getItem();
                    if (obj4 instanceof WordInflectionRomanian$Noun) {
                        arrayList4.add(obj4);
                    }
                }
                composeView.setContent((Function2) new ComposableLambdaImpl(-1653438397, true, new b$b(9, (WordInflectionRomanian$Noun) CollectionsKt.firstOrNull(arrayList4), this)));
                return;
            case 4:
                ArrayList arrayList5 = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj5 = wrapper.getItem();
                    if (obj5 instanceof WordInflectionDe$Pronoun) {
                        arrayList5.add(obj5);
                    }
                }
                composeView.setContent((Function2) new ComposableLambdaImpl(1057105713, true, new b$b(10, (WordInflectionDe$Pronoun) CollectionsKt.firstOrNull(arrayList5), this)));
                return;
            case 5:
                ArrayList arrayList6 = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj6 = wrapper.getItem();
                    if (obj6 instanceof WordInflectionEnglish$Pronoun) {
                        arrayList6.add(obj6);
                    }
                }
                composeView.setContent((Function2) new ComposableLambdaImpl(1819286577, true, new b$b(11, (WordInflectionEnglish$Pronoun) CollectionsKt.firstOrNull(arrayList6), this)));
                return;
            case 6:
                ArrayList arrayList7 = new ArrayList();
                for (WordInflectionUiWrapper wrapper : (Iterable<WordInflectionUiWrapper>) wordInflectionItem.data) {
                    Object obj7 = wrapper.getItem();
                    if (obj7 instanceof WordInflectionRomanian$Pronoun) {
                        arrayList7.add(obj7);
                    }
                }
                composeView.setContent((Function2) new ComposableLambdaImpl(-499584847, true, new b$b(12, (WordInflectionRomanian$Pronoun) CollectionsKt.firstOrNull(arrayList7), this)));
                return;
            default:
                WordInflectionUiWrapper wordInflectionUiWrapper = null;
                // The verb branch stops at the first wrapper whose item is a WordInflectionVerb
                // instead of collecting all matches.
                Iterator it = ((Iterable) wordInflectionItem.data).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((WordInflectionUiWrapper) next).getItem() instanceof WordInflectionVerb) {
                        wordInflectionUiWrapper = (WordInflectionUiWrapper) next;
                        break;
                    }
                }
                // Only a WordInflectionUiWrapperVerb is passed on. If the first verb wrapper is of
                // another class, the result is null even when a later wrapper would qualify, and
                // no content is set.
                if (!(wordInflectionUiWrapper instanceof WordInflectionUiWrapperVerb)) {
                    wordInflectionUiWrapper = null;
                }
                WordInflectionUiWrapperVerb wordInflectionUiWrapperVerb = (WordInflectionUiWrapperVerb) wordInflectionUiWrapper;
                if (wordInflectionUiWrapperVerb != null) {
                    composeView.setContent((Function2) new ComposableLambdaImpl(975697169, true, new b$b(14, wordInflectionUiWrapperVerb, this)));
                    return;
                }
                return;
        }
    }
}
