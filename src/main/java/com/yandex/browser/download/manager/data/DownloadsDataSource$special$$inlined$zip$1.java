/*
 * Combines one changing live value with the current value of a partner source into a mediator,
 * using the stored case number to choose how. Each call receives the new value of the observed
 * source, reads the partner's latest value through getValue and sets the combined result. The
 * combinations are joining two lists, getting a status text resource from a query and a list, and
 * marking the selected category.
 */
package com.yandex.browser.download.manager.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.yandex.bricks.Hooks;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.download.manager.data.category.DownloadCategory;
import com.yandex.browser.download.manager.data.category.DownloadCategoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DownloadsDataSource$special$$inlined$zip$1 implements Function1 {
    /**
     * Picks the branch of invoke: 0, 1 and 2 have their own cases, and any other value takes the
     * category-marking branch.
     */
    public final int classId;
    public final MediatorLiveData result;
    public final LiveData another;

    public DownloadsDataSource$special$$inlined$zip$1(MediatorLiveData mediatorLiveData, MutableLiveData mutableLiveData, int i) {
        this.classId = i;
        this.result = mediatorLiveData;
        this.another = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        Integer computeStatusTextRes;
        switch (this.classId) {
            case 0:
                List existing = (List) this.another.getValue();
                List added = (List) obj;
                MediatorLiveData mediatorLiveData = this.result;
                List base = existing;
                // Null on either side counts as empty, so a partner with no value yet gives just
                // the other list, e.g. null plus [a, b] gives [a, b].
                if (existing == null) {
                    base = CollectionsKt.emptyList();
                }
                Collection addedItems = added;
                if (added == null) {
                    addedItems = CollectionsKt.emptyList();
                }
                mediatorLiveData.setValue(CollectionsKt.plus((Iterable) base, addedItems));
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 mirror each other: the same computation, with the text and list
                // roles swapped between the incoming value and the partner.
                computeStatusTextRes = Hooks.computeStatusTextRes((CharSequence) this.another.getValue(), (List) obj);
                this.result.setValue(computeStatusTextRes);
                return Unit.INSTANCE;
            case 2:
                computeStatusTextRes = Hooks.computeStatusTextRes((CharSequence) obj, (List) this.another.getValue());
                this.result.setValue(computeStatusTextRes);
                return Unit.INSTANCE;
            default:
                DownloadCategory selected = (DownloadCategory) this.another.getValue();
                List categories = (List) obj;
                if (categories != null) {
                    Iterable<DownloadCategory> iterable = categories;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (DownloadCategory category : iterable) {
                        // Identity comparison works because categories are enum constants; with
                        // categories [ALL, IMAGE] and IMAGE selected the result is [(ALL, false),
                        // (IMAGE, true)], and a null selection marks none active.
                        arrayList.add(new DownloadCategoryItem(category, category == selected));
                    }
                    list = arrayList;
                } else {
                    list = CollectionsKt.emptyList();
                }
                this.result.setValue(list);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects case 0, the list concatenation.
     */
    public DownloadsDataSource$special$$inlined$zip$1(MediatorLiveData mediatorLiveData, LiveData liveData, DatasetBuilder builder) {
        this.classId = 0;
        this.result = mediatorLiveData;
        this.another = liveData;
    }
}
