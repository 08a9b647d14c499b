package ru.yandex.speechkit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

/**
 * Tagging request for speech generation.
 * Holds general event tags and experiment tags.
 */
public final class Tags implements Parcelable {
    /**
     * createFromParcel delegates to the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<Tags> CREATOR =
            new Parcelable.Creator<Tags>() {
                public Tags[] newArray(int size) {
                    return new Tags[size];
                }

                @Override
                public Tags createFromParcel(Parcel parcel) {
                    return new Tags(parcel);
                }
            };

    /** General event tags. */
    @NonNull private List<String> tags = new LinkedList<>();

    /** Experiment tags for service-specific logic. */
    @NonNull private List<String> experiments = new LinkedList<>();

    /**
     * Reads tags then experiments, mirroring writeToParcel. Swapping either side would swap the
     * two lists.
     */
    public Tags(Parcel parcel) {
        parcel.readStringList(tags);
        parcel.readStringList(experiments);
    }

    /**
     * The lists are copied, so later changes to the caller's lists, including a Builder reused
     * after build, do not affect this object.
     */
    public Tags(@NonNull List<String> tags, @NonNull List<String> experiments) {
        this.tags.addAll(tags);
        this.experiments.addAll(experiments);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * @return List of experiment tags
     */
    @NonNull
    public List<String> getExperiments() {
        // Returns a copy; changes to it do not reach this object.
        return new LinkedList<>(experiments);
    }

    /**
     * @return List of tags
     */
    @NonNull
    public List<String> getTags() {
        return new LinkedList<>(tags);
    }

    @Override
    public String toString() {
        return "Tags{" + "tags='" + tags + "'experiments=" + experiments + "'}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order must match the Parcel constructor: tags first, then experiments.
        parcel.writeStringList(tags);
        parcel.writeStringList(experiments);
    }

    /**
     * Builder for {@link Tags}.
     */
    public static class Builder {
        @NonNull private List<String> tags = new LinkedList<>();
        @NonNull private List<String> experiments = new LinkedList<>();

        /**
         * Adds experiment tag
         *
         * @param tag Experiment tag
         * @return The same Builder instance
         */
        public Builder addExperiment(String tag) {
            experiments.add(tag);
            return this;
        }

        /**
         * Adds tag.
         *
         * @param tag Tag
         * @return The same Builder instance
         */
        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        /**
         * Creates a Tags object with the data provided for this builder
         *
         * @return An instance of Tags
         */
        public Tags build() {
            return new Tags(tags, experiments);
        }

        @Override
        public String toString() {
            return "Builder{" + "tags=" + tags + ", experiments=" + experiments + '}';
        }
    }
}
