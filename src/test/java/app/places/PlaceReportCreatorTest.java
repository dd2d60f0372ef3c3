/*
 * Checks that PlaceReportCreator reads back what PlaceReport writes, and that for a hand-built
 * parcel with an extra field it yields the same object as the library's own CREATOR, version code
 * included.
 */
package app.places;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.places.PlaceReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlaceReportCreatorTest {

    @Test
    public void readsWhatTheRealClassWritesAndSkipsAnUnknownField() {
        PlaceReport real = PlaceReport.create("place-1", "tag-1");
        Parcel parcel = Parcel.obtain();
        real.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PlaceReport read = (PlaceReport) new PlaceReportCreator().createFromParcel(parcel);
        assertEquals(real, read);
        assertEquals("place-1", read.getPlaceId());
        assertEquals("tag-1", read.getTag());

        Parcel withUnknown = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(withUnknown);
        // Field 1 holds version code 2, which is checked by reflection at the end.
        SafeParcelWriter.writeInt(withUnknown, 1, 2);
        SafeParcelWriter.writeString(withUnknown, 2, "place-2", false);
        // Field 7 is not among the fields PlaceReport writes, and it sits between known fields, so
        // the creator must skip it mid-object.
        SafeParcelWriter.writeLong(withUnknown, 7, 123L);
        SafeParcelWriter.writeString(withUnknown, 3, "tag-2", false);
        SafeParcelWriter.writeString(withUnknown, 4, "userReported", false);
        SafeParcelWriter.finishObjectHeader(withUnknown, header);
        withUnknown.setDataPosition(0);
        Object own = new PlaceReportCreator().createFromParcel(withUnknown);
        // Rewinds so that CREATOR reads the same bytes the creator just read.
        withUnknown.setDataPosition(0);
        PlaceReport served = PlaceReport.CREATOR.createFromParcel(withUnknown);
        assertEquals(served, own);
        assertEquals(2, (int) ReflectionHelpers.getField(own, "versionCode"));
    }
}
