/*
 * Relays incognito-state changes to a single target fixed at construction, with classId deciding
 * how the target is cast and what is called. Selector 0 writes the current incognito flag into a
 * state flow held by an adapter delegate. Selectors 1 and 2 ask a chat fragment to redo its system
 * bar override. Any other value updates a hint background controller's visibility.
 */
package com.yandex.chatlist.data.storage;

import com.yandex.browser.incognito.IncognitoStateHelper$StateObserver;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.chatlist.presentation.allchats.AllChatsFragment;
import com.yandex.chatlist.presentation.chatlist.ChatListFragment;

import just.adapter.JustAdapterDelegate;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.yandex.searchplugin.navigation.suggest.background.yazeka.YazekaIncognitoHintBackgroundController;

public final class IncognitoStateDataStorageListener implements IncognitoStateHelper$StateObserver {

   /**
    * Must match the type of target, or the cast throws ClassCastException on the first
    * notification.
    */
   public final int classId;
   public final Object target;


   public IncognitoStateDataStorageListener( Object target, int classId ) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public final void onIncognitoStateChanged() {
      // classId selects which kind of target this observer notifies
      switch( this.classId ) {
         case 0: {
            JustAdapterDelegate delegate = (JustAdapterDelegate) this.target;
            MutableStateFlow state = (MutableStateFlow) delegate.plugins;
            Object current;
            // Replaces the stored flag with the current incognito state
            do {
               // The compare-and-set loop retries when another writer changes the value between
               // the read and the set.
               current = state.getValue();
            } while( !state.compareAndSet( current,
                  ((IncognitoStateHelperImpl) delegate.itemAdapterManager).isIncognito() ) );
            return;
         }
         case 1:
            ((AllChatsFragment) this.target).configureSystemBarsOverride();
            return;
         case 2:
            ((ChatListFragment) this.target).configureSystemBarsOverride$1();
            return;
         default: {
            ((YazekaIncognitoHintBackgroundController) this.target).updateVisibility();
            return;
         }
      }
   }
}
