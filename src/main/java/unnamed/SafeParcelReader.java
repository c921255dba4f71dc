/*
 * Every object starts with a header whose field id is OBJECT_HEADER and whose size covers all its
 * fields. A creator calls validateObjectHeader to get the end position, loops over field headers
 * dispatching on getFieldId, skips ids it does not know, and finishes with ensureAtEnd. Writers do
 * the reverse: beginObjectHeader, one write call per field, then finishObjectHeader with the start
 * it returned. A size lives either in the header's high 16 bits, for small fixed values, or in the
 * int that follows when those bits are all ones.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads and writes the safe-parcel layout of the setup parcelables: an object header, then one
 * header per field (id in the low 16 bits, the size in the next int), then the value. Also holds
 * the small hash, equality, base64 and stream helpers the setup service shares.
 */
public class SafeParcelReader {
    /** Field id of the object header that wraps every safe parcelable. */
    private static final int OBJECT_HEADER = 20293;

    protected SafeParcelReader() {}

    // ---- reading ----

    /** Reads a field header. Its low 16 bits are the field id. */
    public static int readHeader(Parcel parcel) {
        // Leaves the parcel just after the header; a size stored separately is read later by
        // readSize.
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // e.g. header 0x00040002 gives field id 2.
        return header & 0xFFFF;
    }

    /** The size follows the header in its own int unless the header's high bits carry it. */
    private static int readSize(Parcel parcel, int header) {
        // High bits of 0xFFFF mean a separate size int follows; anything else is the size itself.
        // E.g. 0x00040002 is a 4-byte field 2, 0xFFFF0003 takes field 3's size from the next int,
        // and a bare id such as 0x00000002 has size 0.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        // The size is read before start is taken, so start is where the first field begins.
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // A size large enough to overflow makes end wrap below start, which is caught here along
        // with a size that runs past the data.
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Jumps over the value without interpreting it, so fields this reader does not know do not
        // break reading.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Fails when the fields read did not end exactly where the object header said. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Catches field readers that consumed more or less than the object's size allowed.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        // Size 0 is how writeNull marks a null; nothing follows the header then.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // The position comes from the recorded size rather than from where readString stopped, so
        // padding or extra bytes inside the field are skipped.
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The nested creator reads its own object header; the field's size still decides where
        // reading resumes.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> T[] readParcelableArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Only size 0 gives null; an empty array written by writeTypedArray still has a nonzero
        // size for its length int.
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        // The size is read only to move past it when stored separately; the value is taken to be
        // the next int.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any nonzero int reads as true, not just 1.
        return readInt(parcel, header) != 0;
    }

    // ---- writing ----

    /** Writes a header with a placeholder size and returns where the value starts. */
    private static int beginField(Parcel parcel, int id) {
        // All-ones high bits force the size into the next int, because the real size is not known
        // yet.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned start lies just past the placeholder, which endField relies on.
        return parcel.dataPosition();
    }

    /** Goes back to the size placeholder in front of start and fills in the size written since. */
    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder's position, because that int was the last thing beginField
        // wrote.
        parcel.setDataPosition(start - 4);
        // e.g. a value that runs from position 108 to 132 fills in 24.
        parcel.writeInt(end - start);
        // Restores the write position so the next field follows this one.
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        // The object header is a field like any other, whose value is everything written until
        // finishObjectHeader.
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        endField(parcel, start);
    }

    /** A null value is an empty field when writeNull is set and no field at all otherwise. */
    private static void writeNull(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            // A bare id has zero high bits, which readSize takes as size 0 and the readers turn
            // into null.
            parcel.writeInt(id);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        endField(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        endField(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStrongBinder(value);
        endField(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeByteArray(value);
        endField(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(
            Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeTypedArray(value, flags);
        endField(parcel, start);
    }

    /** An int or boolean takes 4 bytes, which fits in the header's high bits. */
    public static void writeInt(Parcel parcel, int id, int value) {
        // 0x40000 is 4 << 16, putting size 4 in the high bits, so no separate size int is written;
        // e.g. id 3 gives header 0x00040003.
        parcel.writeInt(0x40000 | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // Stored as 1 or 0 in an int field.
        writeInt(parcel, id, value ? 1 : 0);
    }

    // ---- shared helpers ----

    public static int hash(Object... values) {
        // Arrays.hashCode over the varargs array, so equal values in the same order give equal
        // hashes; a null entry counts as 0.
        return Arrays.hashCode(values);
    }

    public static boolean equal(Object a, Object b) {
        // Identity comes first, so two nulls are equal; a null a is unequal to a non-null b
        // without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Endpoint names carry the advertising packet. NO_WRAP keeps a long packet on one line;
     * encodeToString uses the same flags. Throws IllegalArgumentException on bad input.
     */
    public static byte[] decodeBase64(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }

    public static String encodeToString(byte[] value) {
        return Base64.encodeToString(value, Base64.NO_WRAP);
    }

    /** Reads the stream to its end; the caller closes it. */
    public static byte[] readStreamBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The buffer only sets the chunk size per read; the output grows as needed, so stream
        // length is not limited by it.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static String getStatusCodeString(int statusCode) {
        // Gives the name CommonStatusCodes has for a numeric code, for logs and messages.
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }
}
