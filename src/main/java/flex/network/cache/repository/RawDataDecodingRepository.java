package flex.network.cache.repository;

import flex.network.cache.Decoded;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/**
 * Store of raw data keyed by a string, with a caller-supplied function passed on get and save.
 */
public interface RawDataDecodingRepository {
    Object get__yQr0XY(String str, Function1 function1);

    Decoded save_pHRiou8(String str, InputStream inputStream, Function1 function1);

    void delete_KkSNdwc(String str);

    void clear();
}
