/*
 * Checks that FavaDiagnosticsEntityCreator reads a parcel into an entity that writes the same
 * bytes as the library's own object, both from a parcel that object wrote and from one with an
 * extra field.
 */
package app.diagnostics;

import static org.junit.Assert.assertArrayEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavaDiagnosticsEntityCreatorTest {

    /**
     * Marshals a parcelable to bytes, so two entities are compared by what they write.
     */
    private static byte[] bytesOf(Object parcelable) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) parcelable).writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @Test
    public void readsWhatTheRealClassWritesAndSkipsAnUnknownField() {
        FavaDiagnosticsEntity real = new FavaDiagnosticsEntity(1, "ctx", 7);
        Parcel parcel = Parcel.obtain();
        real.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start.
        parcel.setDataPosition(0);
        assertArrayEquals(bytesOf(real), bytesOf(new FavaDiagnosticsEntityCreator().createFromParcel(parcel)));

        Parcel withUnknown = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(withUnknown);
        SafeParcelWriter.writeInt(withUnknown, 1, 1);
        // Field 9 is not one the entity writes, so the creator must skip it by the size in its
        // header and still read fields 2 and 3.
        SafeParcelWriter.writeLong(withUnknown, 9, 123L);
        SafeParcelWriter.writeString(withUnknown, 2, "ctx", false);
        SafeParcelWriter.writeInt(withUnknown, 3, 7);
        SafeParcelWriter.finishObjectHeader(withUnknown, header);
        withUnknown.setDataPosition(0);
        assertArrayEquals(bytesOf(real), bytesOf(new FavaDiagnosticsEntityCreator().createFromParcel(withUnknown)));
    }
}
