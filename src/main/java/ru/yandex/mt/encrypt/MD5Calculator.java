/*
 * Computes the MD5 digest of a stream or file as a lowercase hex string. getFileMd5 opens the
 * file, delegates to checksum, turns its null result into an exception and closes the stream
 * whatever happens.
 */
package ru.yandex.mt.encrypt;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ru.yandex.mt.io.IoUtils;

public abstract class MD5Calculator {
    /**
     * 2^64 − 1, the largest unsigned 64-bit value.
     */
    public static final BigInteger UINT_64_MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    public static String checksum(BufferedInputStream inputStream) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Null signals that the platform lacks MD5; getFileMd5 converts it into an exception.
            return null;
        }

        //Using MD5
        //Update the current digest
        byte[] bytes = new byte[8192];
        int byteCount;
        // Reads until read returns -1 at end of stream; the stream is left open for the caller.
        while ((byteCount = inputStream.read(bytes)) > 0) {
            digest.update(bytes, 0, byteCount);
        }
        //Get the hash's bytes
        bytes = digest.digest();
        //Convert it to hexadecimal format
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Bytes print as unsigned two-digit hex, so -1 becomes ff and 10 becomes 0a; 16 bytes
            // give 32 characters.
            sb.append(String.format("%1$02x", aByte));
        }
        //return complete hash
        return sb.toString();
    }

    public static String getFileMd5(String filePath) throws IOException {
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(filePath));
            String checksum = checksum(inputStream);
            if (checksum == null) {
                throw sneakyThrow(new Exception("MD5 is not supported!"));
            }
            return checksum;

        } finally {
            IoUtils.close(inputStream);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
