/*
 * Checks the options creators against parcels built by hand. Every field starts with an int whose
 * low 16 bits are its id and whose high 16 bits are its size, or 0xFFFF with the real size in the
 * next int, which begin and end write and patch. The tests read objects with extra and reordered
 * fields and require the position to land on the object's end. They also feed a missing object
 * header and an overrunning field.
 */
package nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcels.ParcelReader;

@RunWith(RobolectricTestRunner.class)
public class OptionsCreatorTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty parcel.
     */
    private final Parcel parcel = Parcel.obtain();
    private final IBinder first = new Binder();
    private final IBinder second = new Binder();

    @Test
    public void creatorsReadTheirFieldsAndSkipUnknownOnes() {
        int object = begin(ParcelReader.OBJECT_HEADER);
        writeBoolean(1, true);
        // Field 7 must be passed over by its declared size for the position check at the end to
        // hold.
        writeBoolean(7, false);
        int binder = begin(2);
        parcel.writeStrongBinder(first);
        end(binder);
        end(object);
        int objectEnd = parcel.dataPosition();
        parcel.setDataPosition(0);
        assertTrue(new AdManagerAdViewOptionsCreator().createFromParcel(parcel) instanceof AdManagerAdViewOptions);
        // Equal positions show the creator consumed the whole object, neither stopping short nor
        // reading past it.
        assertEquals(objectEnd, parcel.dataPosition());

        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        object = begin(ParcelReader.OBJECT_HEADER);
        // Field 3 comes before field 2, so the creator must take fields in whatever order they
        // arrive.
        binder = begin(3);
        parcel.writeStrongBinder(second);
        end(binder);
        binder = begin(2);
        parcel.writeStrongBinder(first);
        end(binder);
        end(object);
        objectEnd = parcel.dataPosition();
        parcel.setDataPosition(0);
        assertTrue(new PublisherAdViewOptionsCreator().createFromParcel(parcel) instanceof PublisherAdViewOptions);
        assertEquals(objectEnd, parcel.dataPosition());
    }

    @Test
    public void badObjectHeaderAndOverrunAreRejected() {
        writeBoolean(1, true);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class,
                () -> new AdManagerAdViewOptionsCreator().createFromParcel(parcel));

        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        // An object header declaring 4 bytes, followed by an 8-byte field (header plus value), so
        // the field runs 4 bytes past the object's end.
        parcel.writeInt((4 << 16) | ParcelReader.OBJECT_HEADER);
        writeBoolean(1, true);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class,
                () -> new PublisherAdViewOptionsCreator().createFromParcel(parcel));
    }

    @Test
    public void eachAdChoicesCornerIsBuiltAsItsOwnPlacement() {
        int[] corners = {AdOptions.PLACEMENT_TOP_LEFT, AdOptions.PLACEMENT_TOP_RIGHT,
                AdOptions.PLACEMENT_BOTTOM_RIGHT, AdOptions.PLACEMENT_BOTTOM_LEFT};
        assertEquals(4, java.util.Arrays.stream(corners).map(corner -> new AdOptions.AdOptionsBuilder()
                .setAdChoicesPlacement(corner).build().getAdChoicesPlacement()).distinct().count());
    }

    /** Writes a header whose size follows as an int, filled in by end(). */
    private int begin(int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // For example, begin at 0 writes the header at 0 and a zero size at 4, then returns 8;
        // end() with content ending at 20 writes 12 at position 4.
        return parcel.dataPosition();
    }

    private void end(int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private void writeBoolean(int id, boolean value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value ? 1 : 0);
    }
}
