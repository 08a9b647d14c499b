/*
 * Holds the four import choices. Each starts true, so every data type is selected by default.
 */
package com.yandex.browser.lib.dataimport.ui;

import androidx.lifecycle.ViewModel;

public final class ImportGoogleDataViewModel extends ViewModel {
    public boolean copyPasswords = true;
    public boolean copyAutocomplete = true;
    public boolean copyBookmark = true;
    public boolean copyHistory = true;
}
