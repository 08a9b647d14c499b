/*
 * Downloads an image over the network and turns the response into a Bitmap, with classId choosing
 * the mode. The url, retry limit and request factory go up to NetworkTaskCallable, and this class
 * overrides two of its hooks: buildNetworkRequest and getResultFromResponse. With classId 0 the
 * response body arrives as a byte array in state.tokenStack, and its header is checked before
 * decoding. Any other classId reads the body from an InputStream in state.builder, and only
 * classId 1 also marks the request streamable. Any throwable from the parsing step leaves
 * unchanged through sneakyThrow.
 */
package ru.yandex.searchplugin.translate.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.io.CloseableKt;

import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.network.NetworkTaskCallable;
import ru.yandex.mt.network.NetworkUtils;
import ru.yandex.mt.network.OkNetworkRequest;

import melvirix.parser.exception.ParserState;

import yads.bl0$$ExternalSyntheticLambda0;

public final class DownloadImageTask extends NetworkTaskCallable {
    /**
     * Mode switch fixed at construction: 0 selects the byte-array branch of getResultFromResponse,
     * 1 marks the request streamable, and every value but 0 reads the response as a stream.
     */
    public final int classId;

    public DownloadImageTask(final String url, final int retryLimit, final NetworkRequestFactory requestFactory, final int classId) {
        super(url, retryLimit, requestFactory);
        this.classId = classId;
    }

    @Override
    public OkNetworkRequest buildNetworkRequest() {
        switch (this.classId) {
            default: {
                return super.buildNetworkRequest();
            }
            case 1: {
                final OkNetworkRequest okNetworkRequest = super.buildNetworkRequest();
                // Only classId 1 changes the request; for every other value it comes back exactly
                // as the superclass built it.
                okNetworkRequest.streamable = true;
                return okNetworkRequest;
            }
        }
    }

    @Override
    public final Object getResultFromResponse(final ParserState state) throws IOException {
        try {
            switch (this.classId) {
                default: {
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The cast expects state.builder to hold an InputStream in these modes; a null
                    // value takes the else branch below instead of the read loop.
                    final InputStream inputStream = (InputStream) state.builder;
                    Bitmap decodeByteArray;
                    if (inputStream != null) {
                        try {
                            final byte[] array = new byte[8192];
                            try {
                                // Copies in 8192-byte chunks until read returns -1; the loop also
                                // stops as soon as NetworkUtils.isThreadInterrupted returns true,
                                // leaving only the bytes read so far in the buffer.
                                do {
                                    final int n = inputStream.read(array);
                                    if (n == -1) {
                                        break;
                                    }
                                    byteArrayOutputStream.write(array, 0, n);
                                } while (!NetworkUtils.isThreadInterrupted());
                            } catch (Exception cause) {
                                // Read errors are wrapped in RuntimeException so the outer catch
                                // below can handle them together with any other throwable.
                                throw new RuntimeException(cause);
                            }
                        } catch (Throwable problem) {
                            // closeFinally closes the stream while keeping the original failure as
                            // the one rethrown; on the success path the stream is closed
                            // explicitly after the loop instead.
                            CloseableKt.closeFinally(inputStream, problem);
                            throw problem;
                        }
                        inputStream.close();
                        NetworkUtils.throwIfInterrupted();
                        final byte[] byteArray = byteArrayOutputStream.toByteArray();
                        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode,
                        // so a null Bitmap can reach the caller without any exception.
                        decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        NetworkUtils.throwIfInterrupted();
                    } else {
                        bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
                        decodeByteArray = null;
                    }
                    return decodeByteArray;
                }
                case 0: {
                    // The header checks need at least eight bytes; a shorter array fails at these
                    // index reads, and sneakyThrow passes that exception on.
                    final byte[] bytes = (byte[]) state.tokenStack;
                    final byte b0 = bytes[0];
                    final byte b1 = bytes[1];
                    final byte b2 = bytes[2];
                    final byte b3 = bytes[3];
                    final byte b4 = bytes[4];
                    final byte b5 = bytes[5];
                    final byte b6 = bytes[6];
                    final byte b7 = bytes[7];
                    // Accept only BMP, GIF, PNG or JPEG signatures.
                    validFormat: {
                        if (b0 == 66 && b1 == 77) {
                            break validFormat;
                        }
                        if (b0 == 71 && b1 == 73 && b2 == 70) {
                            break validFormat;
                        }
                        if (b0 == -119 && b1 == 80 && b2 == 78 && b3 == 71 && b4 == 13 && b5 == 10 && b6 == 26 && b7 == 10) {
                            break validFormat;
                        }
                        // This last test is negated, so only a header that matches none of the
                        // four accepted signatures reaches the throw; the plain checked Exception
                        // escapes undeclared through sneakyThrow.
                        if (b0 != -1 || b1 != -40 || b2 != -1) {
                            throw new Exception();
                        }
                    }
                    final BitmapFactory.Options opts = new BitmapFactory.Options();
                    // inMutable makes the decoded Bitmap mutable, so it can be drawn on or altered
                    // after it is returned.
                    opts.inMutable = true;
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                }
            }
        } catch (Throwable undeclared) {
            // Writing throw in front of the call lets the compiler treat this path as ending here,
            // even though sneakyThrow already throws.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable leaves as
        // is, checked or not; the method never returns normally.
        throw (T) thrown;
    }
}
