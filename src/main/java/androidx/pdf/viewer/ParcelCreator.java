package androidx.pdf.viewer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.pdf.PdfRect;
import androidx.pdf.view.DocumentSelection;
import androidx.pdf.view.SelectionModel;
import androidx.pdf.view.TextSelection;
import androidx.pdf.view.UiSelectionBoundary;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;

/** Parcelable creator shared by several types; {@code classId} selects the type. */
@SuppressWarnings({"unchecked", "NullAway"})
public final class ParcelCreator implements Parcelable.Creator {
    // Fixed at construction and selects both the array type and the parcel layout read.
    public final int classId;

    public ParcelCreator(int i) {
        this.classId = i;
    }

    // Each id here must name the same type that createFromParcel builds for that id.
    @Override
    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 0:
                return new PaginationModel[size];
            case 1:
                return new SelectionModel[size];
            case 2:
                return new ParcelImpl[size];
            case 3:
                return new MemoryCache.Key[size];
            case 4:
                return new AccessToken[size];
            case 5:
                return new AuthenticationToken[size];
            case 6:
                return new AuthenticationTokenClaims[size];
            case 7:
                return new AuthenticationTokenHeader[size];
            case 8:
                return new FacebookRequestError[size];
            case 9:
                return new GraphRequest.ParcelableResourceWithMimeType[size];
            case 10:
                return new Profile[size];
            case 11:
                return new DrmInitData[size];
            case 12:
                return new AppInfoTable[size];
            case 13:
                return new EventMessage[size];
            case 14:
                return new PictureFrame[size];
            case 15:
                return new VorbisComment[size];
            case 16:
                return new IcyHeaders[size];
            case 17:
                return new IcyInfo[size];
            case 18:
                return new ApicFrame[size];
            case 19:
                return new BinaryFrame[size];
            case 20:
                return new ChapterFrame[size];
            case 21:
                return new ChapterTocFrame[size];
            case 22:
                return new CommentFrame[size];
            case 23:
                return new GeobFrame[size];
            case 24:
                return new InternalFrame[size];
            case 25:
                return new MlltFrame[size];
            case 26:
                return new PrivFrame[size];
            case 27:
                return new TextInformationFrame[size];
            case 28:
                return new UrlLinkFrame[size];
            // Any id above 28, or negative, falls through to MdtaMetadataEntry.
            default:
                return new MdtaMetadataEntry[size];
        }
    }

    // Each case reads fields in the order its type wrote them; a shifted read corrupts every later
    // field.
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Loop counter used only by the MemoryCache.Key case.
        int i = 0;
        switch (this.classId) {
            case 0:
                return new PaginationModel(in);
            case 1:
                // Layout: page count, then per page its number and text count, then per text the
                // sequence, rect count and per rect page number and left, top, right, bottom.
                SparseArray selection = new SparseArray();
                int pageCount = in.readInt();
                for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                    int pageNumber = in.readInt();
                    int textCount = in.readInt();
                    ArrayList selectedText = new ArrayList();
                    for (int textIndex = 0; textIndex < textCount; textIndex++) {
                        CharSequence charSeq = (CharSequence)
                                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                        // A null text stops the read and returns null, leaving the rest of the
                        // parcel unread.
                        if (charSeq == null) {
                            bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
                            return null;
                        }
                        int rectCount = in.readInt();
                        ArrayList selectionRects = new ArrayList();
                        for (int rectIndex = 0; rectIndex < rectCount; rectIndex++) {
                            int pageNum = in.readInt();
                            float left = in.readFloat();
                            float top = in.readFloat();
                            float right = in.readFloat();
                            float bottom = in.readFloat();
                            selectionRects.add(new PdfRect(left, top, right, bottom, pageNum));
                        }
                        List boundingRectF = CollectionsKt.toList(selectionRects);
                        selectedText.add(new TextSelection(charSeq, boundingRectF));
                    }
                    selection.put(pageNumber, selectedText);
                }
                DocumentSelection documentSelection = new DocumentSelection(selection);
                // Both boundaries follow all page data, start before end.
                UiSelectionBoundary startPoint = new UiSelectionBoundary(in);
                UiSelectionBoundary endPoint = new UiSelectionBoundary(in);
                return new SelectionModel(documentSelection, startPoint, endPoint);
            case 2:
                return new ParcelImpl(in);
            case 3:
                String data = in.readString();
                int entryCount = in.readInt();
                // Insertion order keeps entries in the order they were written.
                LinkedHashMap entries = new LinkedHashMap(entryCount);
                while (i < entryCount) {
                    String entryKey = in.readString();
                    String entryValue = in.readString();
                    entries.put(entryKey, entryValue);
                    i++;
                }
                return new MemoryCache.Key(data, entries);
            case 4:
                return new AccessToken(in);
            case 5:
                return new AuthenticationToken(in);
            case 6:
                return new AuthenticationTokenClaims(in);
            case 7:
                return new AuthenticationTokenHeader(in);
            case 8:
                // Three ints then four strings are read; the remaining arguments are always null,
                // null and false.
                return new FacebookRequestError(
                        in.readInt(),
                        in.readInt(),
                        in.readInt(),
                        in.readString(),
                        in.readString(),
                        in.readString(),
                        in.readString(),
                        null,
                        null,
                        false);
            case 9:
                return new GraphRequest.ParcelableResourceWithMimeType<>(in);
            case 10:
                return new Profile(in);
            case 11:
                return new DrmInitData(in);
            case 12:
                String deviceId = in.readString();
                // Throws NullPointerException at once if the string was null.
                deviceId.getClass();
                int controlCode = in.readInt();
                return new AppInfoTable(controlCode, deviceId);
            case 13:
                return new EventMessage(in);
            case 14:
                return new PictureFrame(in);
            case 15:
                return new VorbisComment(in);
            case 16:
                return new IcyHeaders(in);
            case 17:
                return new IcyInfo(in);
            case 18:
                return new ApicFrame(in);
            case 19:
                return new BinaryFrame(in);
            case 20:
                return new ChapterFrame(in);
            case 21:
                return new ChapterTocFrame(in);
            case 22:
                return new CommentFrame(in);
            case 23:
                return new GeobFrame(in);
            case 24:
                return new InternalFrame(in);
            case 25:
                return new MlltFrame(in);
            case 26:
                return new PrivFrame(in);
            case 27:
                String id = in.readString();
                // Both the id and the values array must be non-null or the read throws.
                id.getClass();
                String value = in.readString();
                String[] values = in.createStringArray();
                values.getClass();
                // The values are copied into an immutable list before building the frame.
                ImmutableList valueList = ImmutableList.copyOf(values);
                return new TextInformationFrame(id, value, (RegularImmutableList) valueList);
            case 28:
                return new UrlLinkFrame(in);
            default:
                return new MdtaMetadataEntry(in);
        }
    }
}
