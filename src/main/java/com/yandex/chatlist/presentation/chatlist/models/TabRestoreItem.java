/*
 * Value object for one list position. Equality and hash use position alone, so items with equal
 * positions are interchangeable as map keys, and for position 3 toString gives
 * TabRestoreItem(position=3).
 */
package com.yandex.chatlist.presentation.chatlist.models;

public final class TabRestoreItem {

   public final int position;


   public TabRestoreItem( int position ) {
      this.position = position;
   }

   @Override
   public String toString() {
      return "TabRestoreItem(position=" + this.position + ')';
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.position);
   }

   @Override
   public boolean equals( Object other ) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TabRestoreItem)) {
         return false;
      } else {
         TabRestoreItem item = (TabRestoreItem)other;
         return this.position == item.position;
      }
   }
}
