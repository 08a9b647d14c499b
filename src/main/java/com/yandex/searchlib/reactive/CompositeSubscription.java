package com.yandex.searchlib.reactive;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds subscriptions to end them together; it takes new ones after that.
 */
public class CompositeSubscription {
    private final List<SimpleSubscription> mSubscriptions = new ArrayList<>();

    public synchronized void add(@NonNull final SimpleSubscription subscription) {
        mSubscriptions.add(subscription);
    }

    public synchronized void unsubscribe() {
        for (SimpleSubscription subscription : mSubscriptions) {
            subscription.unsubscribe();
        }
        mSubscriptions.clear();
    }
}
