/*
 * Wraps a LinearLayout root and a LinearLayout menu for several layouts. Every branch of getRoot
 * returns rootView, so the class id does not change the result.
 */
package com.yandex.browser.books.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LibraryMenuBinding implements ViewBinding {
  // Selects which merged layout this binding represents.
  public final int $r8$classId;

  public final LinearLayout rootView;

  public final LinearLayout libraryMenu;

  public LibraryMenuBinding(LinearLayout rootView, LinearLayout container,
      LinearLayout libraryMenu, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.libraryMenu = libraryMenu;
  }

  /**
   * Any id is accepted, since getRoot returns rootView for every value.
   */
  public LibraryMenuBinding(LinearLayout rootView, LinearLayout libraryMenu, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.libraryMenu = libraryMenu;
  }

  /**
   * Fixes the id at 0; only the root and the menu are kept in fields.
   */
  public LibraryMenuBinding(LinearLayout rootView, AppCompatTextView firstItem,
      AppCompatTextView secondItem, LinearLayout libraryMenu) {
    $r8$classId = 0;
    this.rootView = rootView;
    this.libraryMenu = libraryMenu;
  }

  @Override
  public final View getRoot() {
    // Each case, and the default, returns rootView without a cast.
    switch ($r8$classId) {
    case 0:
      return rootView;
    case 1:
      return rootView;
    case 2:
      return rootView;
    case 3:
      return rootView;
    case 4:
      return rootView;
    default:
      return rootView;
  }}
}
