/*
 * Holds an ordered list of strings and carries it through an Android Parcel. writeToParcel writes
 * the list, and the Parcel constructor reads it back in the same order.
 */
package com.yandex.voicereader.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.voicereader.ParcelCreator;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PlayerModel implements Parcelable {

    public static final Creator<PlayerModel> CREATOR = new ParcelCreator(11);
    public final List texts;

    public PlayerModel(List<String> list) {
        this.texts = list;
    }

    public PlayerModel(Parcel parcel) {
        List list = parcel.createStringArrayList();
        // A missing list reads back as an immutable empty list, so texts is not null after
        // unparceling. The list constructor, however, stores whatever it is given.
        this.texts = list == null ? Collections.EMPTY_LIST : list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayerModel that = (PlayerModel) obj;
        // Two models are equal when their lists hold equal strings in the same order.
        return this.texts.equals(that.texts);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.texts);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.texts);
    }
}
