/*
 * Rebuilds a PlaceReport from a SafeParcel-encoded parcel. createFromParcel reads field headers up
 * to the object's declared end, keeps fields 1 to 4 and skips any other ID. It then checks that
 * reading stopped exactly at that end before calling the report's four-argument constructor by
 * reflection. newArray supplies typed arrays for the Parcelable machinery.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceReport;

import java.lang.reflect.Constructor;

public final class PlaceReportCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String placeId = null;
        String tag = null;
        String source = null;
        // Reads the object header and returns the absolute parcel position where this object's
        // data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        while (true) {
            // Fields may arrive in any order, and a field missing from the parcel keeps its
            // initial 0 or null.
            if (parcel.dataPosition() >= end)
                break;
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    placeId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    source = SafeParcelReader.createString(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than end, so a wrong length is not accepted
        // silently.
        SafeParcelReader.ensureAtEnd(parcel, end);
        try {
            // The served class keeps this constructor package-private; create() would drop the
            // read versionCode and source.
            Constructor<PlaceReport> constructor = PlaceReport.class.getDeclaredConstructor(
                    int.class, String.class, String.class, String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(versionCode, placeId, tag, source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceReport[size];
    }
}
