/*
 * One observer class serves several owners, and the kind code passed to the constructor decides
 * how the owner is cast and what each callback does. Kind 0 relays every start or end in the
 * manager to the listeners of a CriticalSectionsHolderBrowser. Kinds 1 and 2 ask a
 * NativeUITasksController or an OfflinePageSaver to refresh their state. Any other kind calls a
 * native method with a flag. Both callbacks ignore their status argument.
 */
package ru.yandex.searchplugin.idle;

import J.N;

import com.yandex.browser.NativeUITasksController;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager$Observer;
import com.yandex.browser.offline.OfflinePageSaver;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class CriticalSectionsHolderBrowser$1 implements CriticalSectionsManager$Observer {
    /**
     * Chooses both the owner's type and the branch taken; CriticalSectionsHolderBrowser registers
     * itself with kind 0.
     */
    public final int kind;
    public final Object owner;

    public CriticalSectionsHolderBrowser$1(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // com.yandex.browser.base.criticalsections.CriticalSectionsManager$Observer
    public final void onSectionStarted(int status) {
        switch (this.kind) {
            case 0:
                // Listeners receive Integer.MAX_VALUE instead of a section number, so they learn
                // only that some manager section started, not which one.
                Iterator it = ((CriticalSectionsHolderBrowser) this.owner).mListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) it;
                    if (!observerIterator.hasNext()) {
                        return;
                    } else {
                        ((CriticalSectionsHolder$Listener) observerIterator.next()).onSectionStarted(Integer.MAX_VALUE);
                    }
                }
            case 1:
                ((NativeUITasksController) this.owner).updateState$8();
                return;
            case 2:
                ((OfflinePageSaver) this.owner).updateTakingSnapshots();
                return;
            default:
                // On start the flag passed is always false.
                N.MI9nGGuK(false);
                return;
        }
    }

    @Override // com.yandex.browser.base.criticalsections.CriticalSectionsManager$Observer
    public final void onSectionEnded(int status) {
        switch (this.kind) {
            case 0:
                // Same relay as on start, again passing Integer.MAX_VALUE as the section number.
                Iterator it = ((CriticalSectionsHolderBrowser) this.owner).mListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) it;
                    if (!observerIterator.hasNext()) {
                        return;
                    } else {
                        ((CriticalSectionsHolder$Listener) observerIterator.next()).onSectionEnded(Integer.MAX_VALUE);
                    }
                }
            case 1:
                ((NativeUITasksController) this.owner).updateState$8();
                return;
            case 2:
                ((OfflinePageSaver) this.owner).updateTakingSnapshots();
                return;
            default:
                // For this kind the owner is the manager itself, and the flag is true only when
                // the manager no longer reports being in a critical section, for example after its
                // last section ends.
                N.MI9nGGuK(!((CriticalSectionsManager) this.owner).isInCriticalSection$2());
                return;
        }
    }
}
