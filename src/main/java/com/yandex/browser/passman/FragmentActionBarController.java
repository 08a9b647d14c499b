/*
 * Contract for a fragment's action bar: menu setup and item clicks, the fragment view's creation
 * and destruction, and setting the title.
 */
package com.yandex.browser.passman;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface FragmentActionBarController {

    void initMenu(Menu menu, MenuInflater menuInflater);

    void onFragmentViewCreated();

    void onFragmentViewDestroyed();

    boolean onMenuItemClicked(MenuItem menuItem);

    void setTitle(String str);
}
