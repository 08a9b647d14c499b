/*
 * Activity hooks forwarded to a password list controller; the back and menu handlers return an int
 * result to the activity.
 */
package com.yandex.browser.passman.passwordlist;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface PasswordsListActivityController {
    int onBackPressed();

    void onCreateBeforeFragmentsRestored();

    int onCreateOptionsMenu(Menu menu, MenuInflater menuInflater);

    int onOptionsItemSelected(MenuItem menuItem);
}
