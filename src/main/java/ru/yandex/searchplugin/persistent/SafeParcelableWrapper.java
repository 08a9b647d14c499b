/*
 * Defers decoding of parcel data: a wrapper built from a parcel keeps its payload as a byte array
 * and only turns it into an object on the first getValue call, using whatever class loader is set
 * by then. Subclasses define the format for bundles, intents, single parcelables and typed arrays
 * through readFromParcel and the three-argument writeToParcel. Each record is an int marker
 * followed by a byte array marshalled from a temporary parcel. Because of this the outer parcel
 * can still be read past content that fails to decode, and any decode failure is swallowed.
 */
package ru.yandex.searchplugin.persistent;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.android.common.logger.Log;

import java.util.Objects;
import java.util.Set;

public abstract class SafeParcelableWrapper<T> {
    /**
     * Loader for the next getValue decode. Null means this class's own loader is used.
     */
    public ClassLoader mClassLoader;
    /**
     * Undecoded payload, set to null after the first getValue whether or not decoding worked.
     */
    public byte[] mParcelData;
    /**
     * Decoded value or value to write. It stays null if decoding failed and it was never assigned.
     */
    public Object mValue;

    public static class BundleWrapper extends SafeParcelableWrapper<Bundle> {
        public BundleWrapper(Bundle bundle) {
            this.mValue = bundle;
        }

        @Override
        public final Object readFromParcel(Parcel parcel, ClassLoader classLoader) {
            Bundle readBundle = parcel.readBundle(classLoader);
            if (readBundle != null) {
                // keySet() makes the bundle unparcel now, while the loader is set, so failures
                // happen inside getValue's catch rather than later.
                readBundle.keySet();
            }
            return readBundle;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i, Object obj) {
            parcel.writeBundle((Bundle) obj);
        }

        public BundleWrapper(Parcel parcel) {
            super(parcel);
        }
    }

    public static class IntentWrapper extends SafeParcelableWrapper<Intent> {
        @Override
        public final Object readFromParcel(Parcel parcel, ClassLoader classLoader) {
            // A leading 0 marks a null intent, matching the write side.
            if (parcel.readInt() == 0) {
                return null;
            }
            // Fields are read in the order writeToParcel writes them: action, data uri, type,
            // flags, package, component, categories, extras.
            Intent intent = new Intent();
            intent.setAction(parcel.readString());
            Intent data = intent.setDataAndType(Uri.CREATOR.createFromParcel(parcel), parcel.readString());
            data.setFlags(parcel.readInt());
            data.setPackage(parcel.readString());
            String readString = parcel.readString();
            // A null package string means no component was written, so the class name string is
            // read only when a package is present.
            Intent component = data.setComponent(readString == null ? null : new ComponentName(readString, parcel.readString()));
            int readInt = parcel.readInt();
            // readInt is the category count. With 0 or a negative count, no category is added.
            while (readInt > 0) {
                component.addCategory(parcel.readString());
                readInt--;
            }
            // Extras form a nested BundleWrapper record, decoded right away with the same loader.
            // A failed decode adds no extras.
            BundleWrapper bundleWrapper = new BundleWrapper(parcel);
            bundleWrapper.mClassLoader = classLoader;
            Bundle bundle = (Bundle) bundleWrapper.getValue();
            if (bundle != null) {
                component.putExtras(bundle);
            }
            component.setExtrasClassLoader(classLoader);
            if (Log.isEnabled()) {
                component.toString();
            }
            return component;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i, Object obj) {
            Intent intent = (Intent) obj;
            if (Log.isEnabled()) {
                Objects.toString(intent);
            }
            if (intent == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeString(intent.getAction());
            Uri.writeToParcel(parcel, intent.getData());
            parcel.writeString(intent.getType());
            parcel.writeInt(intent.getFlags());
            parcel.writeString(intent.getPackage());
            ComponentName component = intent.getComponent();
            // A missing component is written as a single null string, which tells the reader no
            // class name follows.
            if (component != null) {
                parcel.writeString(component.getPackageName());
                parcel.writeString(component.getClassName());
            } else {
                parcel.writeString(null);
            }
            Set<String> categories = intent.getCategories();
            // A null category set is written as count 0 and reads back as an intent without
            // categories.
            if (categories != null) {
                parcel.writeInt(categories.size());
                for (String category : categories) {
                    parcel.writeString(category);
                }
            } else {
                parcel.writeInt(0);
            }
            // Extras go through their own BundleWrapper, which nests a marker and byte record
            // inside this intent's bytes.
            new BundleWrapper(intent.getExtras()).writeToParcel(parcel, i);
        }

        public IntentWrapper(Parcel parcel) {
            super(parcel);
        }
    }

    public static class ParcelableWrapper<T extends Parcelable> extends SafeParcelableWrapper<T> {
        @Override
        public final Object readFromParcel(Parcel parcel, ClassLoader classLoader) {
            return parcel.readParcelable(classLoader);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i, Object obj) {
            parcel.writeParcelable((Parcelable) obj, i);
        }

        public ParcelableWrapper(Parcel parcel) {
            super(parcel);
        }
    }

    public static class TypedArrayWrapper<T extends Parcelable> extends SafeParcelableWrapper<T[]> {
        /**
         * Creator for the array elements. Without one, reading yields null.
         */
        public final Parcelable.Creator mCreator;

        public TypedArrayWrapper(Parcel parcel, Parcelable.Creator creator) {
            super(parcel);
            this.mCreator = creator;
        }

        @Override
        public final Object readFromParcel(Parcel parcel, ClassLoader classLoader) {
            Parcelable.Creator creator = this.mCreator;
            if (creator == null) {
                return null;
            }
            return (Parcelable[]) parcel.createTypedArray(creator);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i, Object obj) {
            parcel.writeTypedArray((Parcelable[]) obj, i);
        }
    }

    public abstract Object readFromParcel(Parcel parcel, ClassLoader classLoader);

    /**
     * Writes marker 1, then the value marshalled into a temporary parcel and written as a byte
     * array. The temporary parcel is recycled even if writing throws. Only mValue is written, so
     * content read from a parcel is carried forward only after getValue has decoded it.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        if (Log.isEnabled()) {
            Objects.toString(this.mValue);
        }
        parcel.writeInt(1);
        Parcel obtain = Parcel.obtain();
        try {
            writeToParcel(obtain, i, this.mValue);
            byte[] marshall = obtain.marshall();
            parcel.writeByteArray(marshall);
            if (Log.isEnabled()) {
                int length = marshall.length;
            }
        } finally {
            obtain.recycle();
        }
    }

    public SafeParcelableWrapper(Parcel parcel) {
        // The marker int is read and ignored, and the payload stays undecoded until getValue.
        parcel.readInt();
        this.mParcelData = parcel.createByteArray();
    }

    public final Object getValue() {
        if (this.mParcelData != null) {
            if (Log.isEnabled()) {
                int length = this.mParcelData.length;
            }
            Parcel obtain = Parcel.obtain();
            // The bytes are unmarshalled into a fresh parcel and rewound to position 0 before
            // reading.
            try {
                byte[] bArr = this.mParcelData;
                obtain.unmarshall(bArr, 0, bArr.length);
                obtain.setDataPosition(0);
                ClassLoader classLoader = this.mClassLoader;
                if (classLoader == null) {
                    classLoader = SafeParcelableWrapper.class.getClassLoader();
                }
                // Any Throwable during decoding is caught and leaves mValue unchanged, which is
                // null for a wrapper built from a parcel.
                this.mValue = readFromParcel(obtain, classLoader);
            } catch (Throwable unused) {
            }
            obtain.recycle();
            // The bytes are dropped after one attempt. Later calls return the cached result
            // without decoding again, even if mClassLoader has changed.
            this.mParcelData = null;
        }
        if (Log.isEnabled()) {
            Objects.toString(this.mValue);
        }
        return this.mValue;
    }

    public abstract void writeToParcel(Parcel parcel, int i, Object obj);

    /**
     * Used by wrappers built from a value: mParcelData stays null, so getValue returns mValue
     * directly.
     */
    public SafeParcelableWrapper() {
    }
}
