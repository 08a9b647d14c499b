package yads;

/**
 * OcrPreviewTask's failure when an image of a supported type could not be decoded or scaled; the
 * recognition model reports it as a general error (kind 1), apart from invalid images.
 */
public final class CopyBoundsException extends Exception {

    /** OcrPreviewTask passes 11; nothing reads it. */
    public CopyBoundsException(int kind) {
    }
}
