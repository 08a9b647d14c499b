/*
 * Callback for a load that ends either with data passed as an Object or with an error; EMPTY
 * discards both.
 */
package ru.yandex.searchlib.network;

public interface BlobLoaderConsumer {

    EmptyBlobLoaderConsumer EMPTY = new EmptyBlobLoaderConsumer();

    void onData(Object string);

    void onError();
}
