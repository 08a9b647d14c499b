/*
 * Application-scoped view model that holds the chooser's permissions LiveData, which stays null
 * until it is assigned and lives as long as the view model does.
 */
package com.yandex.attachments.chooser;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.yandex.attachments.chooser.permissions.PermissionsLiveData;

public class ChooserModel extends AndroidViewModel {

    public PermissionsLiveData mPermissionsData;

    public ChooserModel(@NonNull Application application) {
        super(application);
    }

}
