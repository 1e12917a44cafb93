/*
 * A caller first calls readObjectEnd to get the end position. It then loops on readHeader,
 * switching on getFieldId to read each field with readBoolean or readBinder or pass it to
 * skipField, and finally calls ensureAtEnd with that position. Every field reader takes the header
 * already read and consumes the size itself, so each field's header must be read exactly once
 * before its reader is called.
 */
package parcels;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Reads objects written as a header and a run of fields. Every header is one int: the low 16 bits
 * hold the field id, the high 16 bits the payload size in bytes; a size of 0xFFFF means the real
 * size follows as the next int. An object starts with a header of id {@link #OBJECT_HEADER}, whose
 * size covers all its fields.
 */
public final class ParcelReader {
    public static final int OBJECT_HEADER = 0x4F45;

    private ParcelReader() {
    }

    public static int readHeader(Parcel in) {
        return in.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    private static int readSize(Parcel in, int header) {
        // Only a high half of exactly 0xFFFF defers to the next int. For header 0x00080002, the
        // size 8 comes from the header itself.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return in.readInt();
    }

    /**
     * Reads the object header and returns the data position where the object ends.
     */
    public static int readObjectEnd(Parcel in) {
        int header = readHeader(in);
        int size = readSize(in, header);
        // start is taken after the size is read, so with an extended size the end is counted from
        // past the extra int.
        int start = in.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size, and end past dataSize catches a size
        // longer than the parcel.
        if (end < start || end > in.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static boolean readBoolean(Parcel in, int header) {
        int size = readSize(in, header);
        // A boolean is stored as a full int, so any other size means the field is not a boolean.
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size + " for field " + getFieldId(header));
        }
        return in.readInt() != 0;
    }

    /**
     * Returns the binder of the field, or null when the field is empty.
     */
    public static IBinder readBinder(Parcel in, int header) {
        int size = readSize(in, header);
        int position = in.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = in.readStrongBinder();
        // The reader jumps by the declared size rather than by what readStrongBinder consumed, so
        // the next header is read from the right place.
        in.setDataPosition(position + size);
        return binder;
    }

    public static void skipField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    /**
     * Throws when the fields did not end exactly where the object header said.
     */
    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
