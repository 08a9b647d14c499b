/*
 * Forwards every adapter call to one wrapped JsonAdapter, which is fixed at construction and also
 * returned by getWrappedAdapter. Results are cast unchecked to T. IOExceptions other than
 * EOFException pass through unchanged.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.yandex.searchlib.informers.WrapperInformersAdapter;

/**
 * JsonAdapter wrapper that implements TypedJsonAdapter on top of a plain JsonAdapter.
 *
 * End of stream and runtime failures of the wrapped adapter are reported as JsonException.
 *
 * @param <T> the model class, i.e. class that gets serialized or deserialized
 */
@Keep
/*package*/ class JsonReaderAdapterWrapper<T> implements TypedJsonAdapter<T>, WrapperInformersAdapter {

    @NonNull
    private final JsonAdapter mWrappedAdapter;

    public JsonReaderAdapterWrapper(@NonNull JsonAdapter jsonAdapter) {
        mWrappedAdapter = jsonAdapter;
    }

    @Override
    public int getVersion() {
        return mWrappedAdapter.getVersion();
    }

    @Override
    @NonNull
    public T fromJson(@NonNull InputStream inputStream) throws IOException, JsonException {
        try {
            // The cast is unchecked, so a wrapped adapter that returns some other type does not
            // fail here; it fails later, where the caller uses the result as T.
            return (T) mWrappedAdapter.fromJson(inputStream);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    @NonNull
    public String toJson(@NonNull T object) throws IOException, JsonException {
        try {
            return mWrappedAdapter.toJson(object);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public void toJson(@NonNull T object, @NonNull OutputStream outputStream)
            throws IOException, JsonException {
        try {
            mWrappedAdapter.toJson(object, outputStream);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    @NonNull
    public T fromJson(@NonNull InputStream inputStream, @NonNull Class<T> clazz)
            throws IOException, JsonException {
        try {
            // If the wrapped adapter does not implement TypedJsonAdapter, this cast throws
            // ClassCastException, which the catch below reports as JsonException.
            return ((TypedJsonAdapter<T>) mWrappedAdapter).fromJson(inputStream, clazz);
        } catch (EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    @NonNull
    public JsonAdapter getWrappedAdapter() {
        return mWrappedAdapter;
    }
}
