/*
 * Combines bottom-edge heights reported by several UI sources (players, bottom navigation bars,
 * omniboxes) into one offset for each consumer that must sit above them, and pushes each result to
 * that consumer's listeners. Sources report through updateOffsetSource, which stores the value and
 * recomputes every consumer only when the value changed. updateCalculatedOffsets picks which
 * sources to add up from the consumer and the current environment. The constructor subscribes to
 * the source providers, seeds the tab bar height, registers the snackbar anchor on the window, and
 * ends with a full recompute so every consumer starts with a value.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.yazeka.R;

import java.util.EnumMap;
import java.util.Iterator;

import okio.PriorityQueue;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.navigation.BottomNavigationToolbarOffsetObserver;
import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;
import ru.yandex.searchplugin.utils.Device;

import yads.bl0$$ExternalSyntheticLambda0;

public final class BottomOffsetObserver {
    /**
     * Last reported height per source; a source that never reported is read as 0 by getOffset.
     */
    public final EnumMap offsetsSourcesValues = new EnumMap(BottomOffsetObserver$OffsetSource.class);
    /**
     * Last computed offset per consumer; Integer.MIN_VALUE marks a consumer with no offset in the
     * current environment.
     */
    public final EnumMap calculatedOffset = new EnumMap(BottomOffsetObserver$OffsetConsumer.class);
    /**
     * Read on every recompute; passed through the ordinal helper for most consumers, but compared
     * directly by MORDA_CONTENT_PADDING and START_INFO_BAR. With the starting value 4,
     * MORDA_CONTENT_PADDING gets no offset.
     */
    public int currentEnvironment = 4;
    /**
     * Listener lists per consumer, created on the first subscription and kept in the map even
     * after every listener has been removed.
     */
    public final EnumMap listeners = new EnumMap(BottomOffsetObserver$OffsetConsumer.class);

    /**
     * Before the first recompute, and in environments where the consumer has no offset, this
     * returns Integer.MIN_VALUE. Listeners must treat it as "no offset", not as a height.
     */
    public final int getCalculatedOffset(BottomOffsetObserver$OffsetConsumer consumer) {
        Integer num = (Integer) this.calculatedOffset.get(consumer);
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    public final int getOffset(BottomOffsetObserver$OffsetSource source) {
        Integer num = (Integer) this.offsetsSourcesValues.get(source);
        return num != null ? num.intValue() : 0;
    }

    public final Disposable subscribeAndNotify(final BottomOffsetObserver$OffsetConsumer consumer, final BottomOffsetObserver$BottomOffsetListener listener) {
        // The listener gets the current value before it is registered, so it never waits for the
        // next source change to learn its starting offset.
        listener.onOffsetChanged(getCalculatedOffset(consumer));
        ObserverList observerList = (ObserverList) this.listeners.get(consumer);
        if (observerList == null) {
            observerList = new SingleIteratorObserverList();
            observerList.addObserver(listener);
            this.listeners.put(consumer, observerList);
        } else {
            observerList.addObserver(listener);
        }
        // Closing looks the list up again by consumer and removes only this listener; the list
        // itself stays in the map.
        return new Disposable() {
            public final void close() {
                ObserverList list = (ObserverList) BottomOffsetObserver.this.listeners.get(consumer);
                if (list != null) {
                    list.removeObserver(listener);
                }
            }
        };
    }

    /**
     * Recomputes every consumer in enum order and notifies its listeners even when the value is
     * unchanged. For example, with ordinal 3, BNT_TAB 56 and MUSIC_PLAYER 64, BOOK_PLAYER gets 120
     * and MUSIC_PLAYER gets 56.
     */
    public final void updateCalculatedOffsets() {
        BottomOffsetObserver$OffsetSource bookPlayer = BottomOffsetObserver$OffsetSource.BOOK_PLAYER;
        BottomOffsetObserver$OffsetSource musicPlayer = BottomOffsetObserver$OffsetSource.MUSIC_PLAYER;
        BottomOffsetObserver$OffsetSource bntMorda = BottomOffsetObserver$OffsetSource.BNT_MORDA;
        BottomOffsetObserver$OffsetSource bntTab = BottomOffsetObserver$OffsetSource.BNT_TAB;
        BottomOffsetObserver$OffsetSource startAppOmnibox = BottomOffsetObserver$OffsetSource.START_APP_OMNIBOX;
        for (BottomOffsetObserver$OffsetConsumer consumer : BottomOffsetObserver$OffsetConsumer.values()) {
            // Integer.MIN_VALUE means the consumer has no offset in the current environment
            int offset = Integer.MIN_VALUE;
            switch (consumer) {
                case BOOK_PLAYER: {
                    // Ordinals 0 to 3 choose which sources to add. Any other result calls
                    // bl0$$ExternalSyntheticLambda0.m() and returns from the whole method, so
                    // consumers later in the loop keep their previous values and are not notified.
                    int environment = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.currentEnvironment);
                    if (environment == 0) {
                        // With SEARCHAPP_GREY_ALICE enabled at ordinal 0, the BNT_MORDA height is
                        // left out of the sum.
                        if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
                            offset = getOffset(musicPlayer);
                        } else {
                            offset = getOffset(bntMorda) + getOffset(musicPlayer);
                        }
                    } else if (environment == 1 || environment == 2) {
                        offset = getOffset(musicPlayer);
                    } else if (environment == 3) {
                        offset = getOffset(bntTab) + getOffset(musicPlayer);
                    } else {
                        bl0$$ExternalSyntheticLambda0.m();
                        return;
                    }
                    break;
                }
                case MUSIC_PLAYER: {
                    int environment = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.currentEnvironment);
                    if (environment == 0) {
                        if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
                            // Ordinal 0 with the flag enabled, and ordinals 1 and 2, place the
                            // music player at the very bottom with offset 0.
                            offset = 0;
                        } else {
                            offset = getOffset(bntMorda);
                        }
                    } else if (environment == 1 || environment == 2) {
                        offset = 0;
                    } else if (environment == 3) {
                        offset = getOffset(bntTab);
                    } else {
                        bl0$$ExternalSyntheticLambda0.m();
                        return;
                    }
                    break;
                }
                case SNACKBARS: {
                    int environment = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.currentEnvironment);
                    if (environment == 0) {
                        // Only ordinal 1 adds START_APP_OMNIBOX. Ordinals 2 and 3 match no branch
                        // and keep Integer.MIN_VALUE.
                        offset = getOffset(bntMorda) + getOffset(bookPlayer) + getOffset(musicPlayer);
                    } else if (environment == 1) {
                        offset = getOffset(bntMorda) + getOffset(startAppOmnibox) + getOffset(bookPlayer) + getOffset(musicPlayer);
                    } else if (environment != 2 && environment != 3) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return;
                    }
                    break;
                }
                case SERVICES:
                case PROFILE: {
                    int environment = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.currentEnvironment);
                    // Ordinal 2 keeps Integer.MIN_VALUE for both SERVICES and PROFILE.
                    if (environment == 0) {
                        if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
                            offset = getOffset(bookPlayer) + getOffset(musicPlayer);
                        } else {
                            offset = getOffset(bntMorda) + getOffset(bookPlayer) + getOffset(musicPlayer);
                        }
                    } else if (environment == 1) {
                        offset = getOffset(bookPlayer) + getOffset(musicPlayer);
                    } else if (environment == 3) {
                        offset = getOffset(bntTab) + getOffset(bookPlayer) + getOffset(musicPlayer);
                    } else if (environment != 2) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return;
                    }
                    break;
                }
                case MORDA_CONTENT_PADDING:
                    // Compares the raw environment value, not its ordinal, and adds only
                    // BNT_MORDA.
                    if (this.currentEnvironment != 4) {
                        offset = getOffset(bntMorda);
                    }
                    break;
                case FAB_NTP: {
                    int environment = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.currentEnvironment);
                    // Ordinal 0 is the only case that adds BOTTOM_OMNIBOX. Ordinal 3 keeps
                    // Integer.MIN_VALUE.
                    if (environment == 0) {
                        offset = getOffset(bntMorda) + getOffset(bookPlayer) + getOffset(musicPlayer)
                                + getOffset(BottomOffsetObserver$OffsetSource.BOTTOM_OMNIBOX);
                    } else if (environment == 1) {
                        offset = getOffset(bntMorda) + getOffset(startAppOmnibox) + getOffset(musicPlayer) + getOffset(bookPlayer);
                    } else if (environment == 2) {
                        offset = getOffset(bookPlayer) + getOffset(musicPlayer);
                    } else if (environment != 3) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return;
                    }
                    break;
                }
                case START_INFO_BAR:
                    // Raw value 2 is the only environment that gives START_INFO_BAR an offset. In
                    // every other environment it keeps Integer.MIN_VALUE.
                    if (this.currentEnvironment == 2) {
                        offset = getOffset(bntMorda) + getOffset(startAppOmnibox) + getOffset(bookPlayer) + getOffset(musicPlayer);
                    }
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
            }
            // The value is stored before listeners run, so a listener that calls
            // getCalculatedOffset during notification sees the new value.
            this.calculatedOffset.put(consumer, Integer.valueOf(offset));
            ObserverList observerList = (ObserverList) this.listeners.get(consumer);
            if (observerList != null) {
                Iterator it = observerList.iterator();
                while (((ObserverList$ObserverListIterator) it).hasNext()) {
                    ((BottomOffsetObserver$BottomOffsetListener) ((ObserverList$ObserverListIterator) it).next()).onOffsetChanged(offset);
                }
            }
            consumer.name();
        }
    }

    /**
     * Reporting 0 for a source that never reported matches the default and triggers nothing, not
     * even storing the entry.
     */
    public final void updateOffsetSource(BottomOffsetObserver$OffsetSource source, int i) {
        if (getOffset(source) != i) {
            this.offsetsSourcesValues.put(source, Integer.valueOf(i));
            source.name();
            updateCalculatedOffsets();
        }
    }

    public BottomOffsetObserver(YandexBrowserMainActivity yandexBrowserMainActivity, BottomNavigationProxy bottomNavigationProxy, PriorityQueue priorityQueue, ShowImageSearchObservable
            showImageSearchObservable) {
        // The proxy may not have built its real callbacks yet. In that case the pending offset
        // observer held by the lazy wrapper is used, so the BNT height subscription is made either
        // way.
        NtpBottomNavigationToolbarCallbacks bottomNavigationToolbarCallbacks = bottomNavigationProxy.getBottomNavigationToolbarCallbacks();
        if (bottomNavigationToolbarCallbacks != null) {
            NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks lazyCallbacks =
                    (NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks) bottomNavigationToolbarCallbacks;
            NtpBottomNavigationToolbarCallbacksImpl toolbarCallbacks = lazyCallbacks.proxy.mBottomNavigationToolbarCallbacks;
            BottomNavigationToolbarOffsetObserver offsetObserver;
            if (toolbarCallbacks == null) {
                offsetObserver = lazyCallbacks.mPendingBntOffsetObserver;
            } else {
                offsetObserver = toolbarCallbacks.mBottomNavigationToolbarOffsetObserver;
            }
            if (offsetObserver != null) {
                offsetObserver.subscribe(new ForwardingCallbacks(this));
            }
        }

        BottomMenuBookPlayerViewHolderSyntheticLambda0 tabHeightListener = new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 25);
        // The queue's size and array fields are read as the bar height and its
        // OmniboxCollapseController. The visible tab bar height is size minus the collapse offset:
        // size 120 with mOffset 40 seeds BNT_TAB as 80.
        int size = priorityQueue.size;
        OmniboxCollapseController omniboxCollapseController = (OmniboxCollapseController) priorityQueue.array;
        updateOffsetSource(BottomOffsetObserver$OffsetSource.BNT_TAB, size - omniboxCollapseController.mOffset);
        // Later collapse changes reach this observer through tabHeightListener, which holds a
        // reference to this instance.
        omniboxCollapseController.addOmniboxCollapseListener(new TabBottomBarHeightObserverImpl$subscribeAndNotify$1(tabHeightListener, priorityQueue));

        BottomOffsetObserver$3 anonymousClass3 = new BottomOffsetObserver$3(this);
        View decorView = yandexBrowserMainActivity.getWindow().getDecorView();
        // Marks the decor view as a snackbar anchor parent and attaches the anchor object, so this
        // observer is tied to the activity's window.
        decorView.setTag(R.id.snackbar_anchor_parent, Device.TAG_MARKER);
        decorView.setTag(R.id.snackbar_anchor_view, anonymousClass3);

        BottomOffsetObserver$5 anonymousClass5 = new BottomOffsetObserver$5(this, 0);
        // After registering, the observer is called once with the current shown state so it starts
        // in sync rather than waiting for the next toggle.
        showImageSearchObservable.addObserver(anonymousClass5);
        if (showImageSearchObservable.isShown) {
            anonymousClass5.onShowImageSearchShown();
        } else {
            anonymousClass5.onShowImageSearchHidden();
        }
        // Needed because updateOffsetSource recomputes only on change. If every source still reads
        // 0, calculatedOffset would otherwise stay empty and listeners would see Integer.MIN_VALUE
        // for every consumer.
        updateCalculatedOffsets();
    }
}
