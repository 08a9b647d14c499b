/*
 * Recomputes a filtered downloads list whenever any of four inputs changes: the full list, the
 * chosen category, the search text and an integer value. The changed input arrives as the argument
 * of invoke and the other three are read from the stored sources. All four go in a fixed order to
 * the connection's filter method, and its result is set on the mediator.
 */
package com.yandex.browser.download.manager.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.download.manager.data.category.DownloadCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilteredDownloadsDataSource$special$$inlined$zip$1 implements Function1 {
    /**
     * Tells which of the four filter arguments the incoming value is: 0 the list, 1 the category,
     * 2 the text, and any other value the integer.
     */
    public final int classId;
    public final MediatorLiveData result;
    /**
     * first, second and third hold the three inputs other than the delivered one, in
     * filter-argument order; for case 1 that is list, text, integer, so a wrong order makes the
     * casts fail.
     */
    public final LiveData first;
    public final LiveData second;
    public final LiveData third;
    public final IOSdkClientConnection connection;

    public FilteredDownloadsDataSource$special$$inlined$zip$1(MediatorLiveData mediatorLiveData, MutableLiveData mutableLiveData, MutableLiveData mutableLiveData2, MutableLiveData mutableLiveData3, IOSdkClientConnection connection, int i) {
        this.classId = i;
        this.result = mediatorLiveData;
        this.first = mutableLiveData;
        this.second = mutableLiveData2;
        this.third = mutableLiveData3;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                // A source that has not emitted yet yields null here, and that null goes to the
                // filter unchanged.
                Object firstValue = this.first.getValue();
                Object secondValue = this.second.getValue();
                Object thirdValue = this.third.getValue();
                this.result.setValue(IOSdkClientConnection._access$filterDownloads(this.connection, (List) obj, (DownloadCategory) firstValue, (CharSequence) secondValue, (Integer) thirdValue));
                return Unit.INSTANCE;
            }
            case 1: {
                Object firstValue = this.first.getValue();
                Object secondValue = this.second.getValue();
                Object thirdValue = this.third.getValue();
                this.result.setValue(IOSdkClientConnection._access$filterDownloads(this.connection, (List) firstValue, (DownloadCategory) obj, (CharSequence) secondValue, (Integer) thirdValue));
                return Unit.INSTANCE;
            }
            case 2: {
                Object firstValue = this.first.getValue();
                Object secondValue = this.second.getValue();
                Object thirdValue = this.third.getValue();
                this.result.setValue(IOSdkClientConnection._access$filterDownloads(this.connection, (List) firstValue, (DownloadCategory) secondValue, (CharSequence) obj, (Integer) thirdValue));
                return Unit.INSTANCE;
            }
            default: {
                Object firstValue = this.first.getValue();
                Object secondValue = this.second.getValue();
                Object thirdValue = this.third.getValue();
                this.result.setValue(IOSdkClientConnection._access$filterDownloads(this.connection, (List) firstValue, (DownloadCategory) secondValue, (CharSequence) thirdValue, (Integer) obj));
                return Unit.INSTANCE;
            }
        }
    }
}
