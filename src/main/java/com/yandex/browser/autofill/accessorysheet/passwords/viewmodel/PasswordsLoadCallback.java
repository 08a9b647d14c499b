/*
 * Turns password storage results into the accessory sheet's state, with $r8$classId choosing
 * between two behaviours. Kind 0 takes the initial form list, copies it to an array, queues a
 * kind-1 callback through runAfterFirstUpdate and registers the view model's observer. Any other
 * kind takes a PasswordForm array, builds Password entries, splits them by the active tab's host
 * and sets Loaded on the view model's _dataState. PasswordStorageObserver also creates kind-1
 * callbacks, so the first load and every later update end in the same publish step.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtilApp;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState$Loaded;
import com.yandex.browser.autofill.accessorysheet.passwords.data.FaviconProvider;
import com.yandex.browser.autofill.accessorysheet.passwords.data.FormProvider;
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password;
import com.yandex.browser.autofill.accessorysheet.passwords.data.Passwords;
import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlinx.collections.immutable.ImmutableList;


import org.chromium.base.Callback;
import org.chromium.url.GURL;

import ru.yandex.common.util.Views;

public final class PasswordsLoadCallback implements Callback {
    /**
     * The shown callers pass 0 or 1, and any non-zero value takes the publish branch.
     */
    public final int $r8$classId;
    public final PasswordsAccessorySheetViewModel model;

    public PasswordsLoadCallback(PasswordsAccessorySheetViewModel passwordsAccessorySheetViewModel, int i) {
        this.$r8$classId = i;
        this.model = passwordsAccessorySheetViewModel;
    }

    // 0: initial list loaded, request the forms and start observing; otherwise: publish the forms.
    @Override
    public final void onResult(Object obj) {
        switch ($r8$classId) {
            case 0:
                List list = (List) obj;
                PasswordsAccessorySheetViewModel viewModel = this.model;
                PasswordStorageProvider passwordStorageProvider = viewModel.passwordStorageProvider;
                PasswordStorageImpl passwordStorageImpl = passwordStorageProvider.get();
                // Kind 0 receives a List and must convert it to the PasswordForm array that the
                // kind-1 callback casts its result to.
                PasswordForm[] forms = (PasswordForm[]) ((Collection) list).toArray(new PasswordForm[0]);
                PasswordsLoadCallback passwordsLoadCallback = new PasswordsLoadCallback(viewModel, 1);
                passwordStorageImpl.runAfterFirstUpdate(new DebugUtils$$ExternalSyntheticLambda9(passwordStorageImpl, forms, passwordsLoadCallback, 26));
                // The observer is added only after the initial list has arrived, so updates are
                // observed from the second load onward.
                passwordStorageProvider.get().addObserver(viewModel.passwordStorageObserver);
                return;
            default:
                PasswordForm[] loadedForms = (PasswordForm[]) obj;
                ArrayList passwords = new ArrayList();
                int length = loadedForms.length;
                int i = 0;
                // i2 walks the forms, while i stays zero until the host-split loop below uses it.
                int i2 = 0;
                while (i2 < length) {
                    Password entry = null;
                    PasswordForm form = loadedForms[i2];
                    PasswordsAccessorySheetViewModel formViewModel = this.model;
                    String passwordValue = form.mPasswordValue;
                    // A form whose mPasswordValue is null gets no entry and is left out of both
                    // lists.
                    if (passwordValue != null) {
                        FormProvider formProvider = new FormProvider(form);
                        boolean isSecureNote = form.mIsSecureNote;
                        // Secure notes show mOriginForDisplay, and other forms show
                        // getAuthorityForDisplay.
                        String authorityForDisplay = isSecureNote ? form.mOriginForDisplay : form.getAuthorityForDisplay();
                        String login = form.mLoginForDisplay;
                        // Each entry gets its own FaviconProvider built from the view model and
                        // its form.
                        FaviconProvider reporter = new FaviconProvider(formViewModel, form);
                        entry = new Password(formProvider, authorityForDisplay, login, passwordValue, reporter);
                    } else {
                        DBUtilApp.assertsAreIgnored();
                    }
                    if (entry != null) {
                        passwords.add(entry);
                    }
                    i2++;
                }
                GURL activeUrl = this.model.getActiveUrl();
                String host = activeUrl != null ? UriUtils.decodeFromPunycode(activeUrl.getHost()) : null;
                Object emptyList = CollectionsKt.emptyList();
                // By default the first list is empty and every entry goes in the second, which is
                // the result when there is no active URL.
                Pair pair = new Pair(emptyList, passwords);
                if (host != null) {
                    ArrayList matching = new ArrayList();
                    ArrayList others = new ArrayList();
                    int size = passwords.size();
                    while (i < size) {
                        Object item = passwords.get(i);
                        i++;
                        Password password = (Password) item;
                        // Entries that pass the host check against their origin go to matching and
                        // the rest to others, each keeping storage order. For example, three forms
                        // where one has no password value and one of the other two matches the
                        // host give one matching and one other.
                        if (UriUtils.hostEquals(2, host, password.origin)) {
                            matching.add(password);
                        } else {
                            others.add(password);
                        }
                    }
                    pair = new Pair(matching, others);
                }
                List first = (List) pair.getFirst();
                List second = (List) pair.getSecond();
                // Both lists are copied to immutable lists before they go into Passwords, so later
                // changes to the working lists cannot reach the published state.
                ImmutableList immutableFirst = Views.toImmutableList((Iterable) first);
                ImmutableList immutableSecond = Views.toImmutableList((Iterable) second);
                PasswordsAccessorySheetViewModel targetViewModel = this.model;
                MutableStateFlow stateFlowImpl = targetViewModel._dataState;
                AccessorySheetDataState$Loaded loaded = new AccessorySheetDataState$Loaded(new Passwords(immutableFirst, immutableSecond));
                // Each run overwrites the previous Loaded value instead of merging into it.
                stateFlowImpl.setValue(loaded);
                return;
        }
    }
}
