/*
 * Rebuilds PublisherAdViewOptions from a Parcel by walking tagged fields up to the object's end
 * position. Field 1 is the manual-impressions flag, field 2 the app event listener binder and
 * field 3 the origin binder, and any other id is skipped.
 */
package nativeads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import parcels.ParcelReader;

/**
 * Creator class for {@link PublisherAdViewOptions}.
 */
public final class PublisherAdViewOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int end = ParcelReader.readObjectEnd(in);
    IBinder appEventListener = null;
    IBinder originObject = null;
    boolean manualImpressions = false;

    // Missing fields stay false or null, and a repeated id overwrites the value read before it.
    while (in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          manualImpressions = ParcelReader.readBoolean(in, header);
          break;
        case 2:
          appEventListener = ParcelReader.readBinder(in, header);
          break;
        case 3:
          originObject = ParcelReader.readBinder(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
          break;
      }
    }

    ParcelReader.ensureAtEnd(in, end);
    return new PublisherAdViewOptions(manualImpressions, appEventListener, originObject);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublisherAdViewOptions[size];
  }
}
