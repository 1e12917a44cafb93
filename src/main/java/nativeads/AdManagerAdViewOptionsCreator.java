/*
 * Rebuilds AdManagerAdViewOptions from a Parcel. It reads the object's end position, then walks
 * tagged fields up to that position, taking field 1 as the manual-impressions flag and field 2 as
 * a binder. The options are built from these values, and newArray gives typed arrays for the
 * Parcelable framework.
 */
package nativeads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;

import parcels.ParcelReader;

public final class AdManagerAdViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readObjectEnd(in);
        IBinder originObject = null;
        boolean manualImpressions = false;

        // Absent fields keep false and null, unknown ids are skipped, and if an id repeats, the
        // last value read wins.
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    manualImpressions = ParcelReader.readBoolean(in, header);
                    break;
                case 2:
                    originObject = ParcelReader.readBinder(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(in, end);
        return new AdManagerAdViewOptions(manualImpressions, originObject);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdManagerAdViewOptions[size];
    }
}
