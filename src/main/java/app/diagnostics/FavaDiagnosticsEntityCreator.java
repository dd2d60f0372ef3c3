/*
 * Rebuilds a FavaDiagnosticsEntity from a SafeParcel-encoded Parcel. It walks the field headers up
 * to the object's end position, then passes the collected values to the constructor.
 */
package app.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // The returned position marks where this object's fields stop; the loop reads headers
        // until the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 1 to 3 map to the version code, the string and the int value. Fields absent from
            // the parcel keep 0, null and 0, and unknown ids are skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(versionCode, str, value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
