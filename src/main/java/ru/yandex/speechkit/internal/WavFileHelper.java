/*
 * Parses a RIFF/WAVE header from a stream and stops at the data chunk, leaving the stream at its
 * first sample byte. parseWavHeader checks the "RIFF" tag, skips the overall size and checks
 * "WAVE". It then walks the chunks: "fmt " yields a SoundInfo, "data" returns that SoundInfo with
 * the chunk size, and any other chunk is skipped. The little-endian readers and skip throw
 * EOFException at end of stream, so a truncated header fails instead of looping.
 */
package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import ru.yandex.speechkit.SoundFormat;
import ru.yandex.speechkit.SoundInfo;

/** Reads the header of a PCM WAV file. */
public final class WavFileHelper {

    private WavFileHelper() {
    }

    /** What a WAV header tells: the sound's format and the size of its data in bytes. */
    public static final class WavFileInfo {
        @NonNull
        private final SoundInfo info;
        private final int dataSize;

        public WavFileInfo(@NonNull SoundInfo info, int dataSize) {
            this.info = info;
            this.dataSize = dataSize;
        }

        @NonNull
        public SoundInfo getInfo() {
            return info;
        }

        public int getDataSize() {
            return dataSize;
        }
    }

    /**
     * Reads the RIFF header and its chunks up to the start of the "data" chunk, where the stream is
     * left. Throws IOException when the stream is not a PCM WAV file.
     */
    @NonNull
    public static WavFileInfo parseWavHeader(@NonNull InputStream stream) throws IOException {
        if (!"RIFF".equals(readTag(stream))) {
            throw new IOException("No RIFF header");
        }
        // The overall RIFF size is read only to move past it and is not checked.
        readIntLE(stream);
        if (!"WAVE".equals(readTag(stream))) {
            throw new IOException("Not a WAVE file");
        }
        SoundInfo info = null;
        while (true) {
            String tag = readTag(stream);
            int size = readIntLE(stream);
            if ("fmt ".equals(tag)) {
                // The 16 bytes read here are the audio format (2), channels (2), sample rate (4),
                // byte rate (4), block align (2) and bits per sample (2).
                int audioFormat = readShortLE(stream);
                int channels = readShortLE(stream);
                int sampleRate = readIntLE(stream);
                readIntLE(stream); // byte rate
                readShortLE(stream); // block align
                int bitsPerSample = readShortLE(stream);
                if (audioFormat != 1) {
                    throw new IOException("Not PCM: format " + audioFormat);
                }
                // Skips any extension beyond those 16 bytes; an 18-byte fmt chunk, for example,
                // skips 2 bytes.
                skip(stream, size - 16);
                // Bytes per sample is bits / 8, so 16-bit audio gives 2. A second fmt chunk would
                // replace the first.
                info = new SoundInfo(SoundFormat.PCM, channels, sampleRate, bitsPerSample / 8);
            } else if ("data".equals(tag)) {
                if (info == null) {
                    throw new IOException("No fmt chunk before data");
                }
                // The size is the data chunk's declared byte count, and the stream is left exactly
                // at the start of that data.
                return new WavFileInfo(info, size);
            } else {
                // Chunks are padded to an even size.
                skip(stream, size + (size & 1));
            }
        }
    }

    private static String readTag(InputStream stream) throws IOException {
        byte[] bytes = new byte[4];
        readFully(stream, bytes);
        return new String(bytes, "US-ASCII");
    }

    private static int readIntLE(InputStream stream) throws IOException {
        byte[] b = new byte[4];
        readFully(stream, b);
        // Masking with 0xFF stops sign extension. The bytes 44 AC 00 00 give 0xAC44 = 44100, where
        // 0xAC alone would otherwise read as -84.
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    private static int readShortLE(InputStream stream) throws IOException {
        byte[] b = new byte[2];
        readFully(stream, b);
        // The two bytes are combined unsigned, so the result lies in 0..65535.
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8;
    }

    private static void readFully(InputStream stream, byte[] bytes) throws IOException {
        int read = 0;
        while (read < bytes.length) {
            // read may return fewer bytes than requested, so the loop continues until the array is
            // full; -1 means the stream ended early.
            int n = stream.read(bytes, read, bytes.length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
    }

    private static void skip(InputStream stream, long count) throws IOException {
        while (count > 0) {
            // skip may return 0 without having reached the end, so a single read decides: it
            // advances one byte, or it throws EOFException at the real end.
            long n = stream.skip(count);
            if (n <= 0) {
                if (stream.read() < 0) {
                    throw new EOFException();
                }
                n = 1;
            }
            count -= n;
        }
    }
}
