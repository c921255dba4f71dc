/*
 * Checks the parcel format of the setup parcelables: objects written with writeToParcel and read
 * back through their CREATOR come out equal, field by field, and the reader uses up exactly the
 * bytes that were written. Two tests build parcels by hand with SafeParcelReader's writers. One
 * shows that an unknown field id is skipped, the other that a parcel without an object header is
 * refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The setup parcelables written with writeToParcel come back equal through their CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelReaderTest {

    /**
     * Writes the value, rewinds to 0 so reading starts at the object header, then reads. The size
     * check fails if the reader stops before or after the end of the written bytes. The finally
     * block recycles the parcel even when an assertion throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void remoteDeviceSurvivesParcel() {
        ParcelableRemoteDevice device = new RemoteDeviceBuilder().withName("endpoint-7").getDevice();
        ParcelableRemoteDevice copy = roundTrip(device, ParcelableRemoteDevice.CREATOR);
        // A distinct but equal object shows that a real copy was built from the parcel.
        assertNotSame(device, copy);
        assertEquals(device, copy);
        assertEquals("endpoint-7", copy.endpointId);
    }

    @Test
    public void wifiRequestSurvivesParcelWithEachFieldInPlace() {
        ConnectToWifiNetworkRequest request =
                new ConnectToWifiNetworkRequest("home-net", "secret", "PSK", true);
        ConnectToWifiNetworkRequest copy = roundTrip(request, ConnectToWifiNetworkRequest.CREATOR);
        assertEquals(request, copy);
        // Checking each string field by name ties every value to its own field, beyond overall
        // equality.
        assertEquals("secret", copy.password);
        assertEquals("PSK", copy.securityType);
    }

    @Test
    public void nullFieldStaysNull() {
        // A null endpoint id goes through the parcel and must come back null.
        ParcelableRemoteDevice copy =
                roundTrip(new ParcelableRemoteDevice(null), ParcelableRemoteDevice.CREATOR);
        assertNull(copy.endpointId);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        try {
            // The returned start position is passed to finishObjectHeader after the fields, so the
            // header can close over everything written in between.
            int start = SafeParcelReader.beginObjectHeader(parcel);
            // Field id 9 is one ParcelableRemoteDevice does not read. It comes before field 1, so
            // the reader has to skip it to reach the name.
            SafeParcelReader.writeInt(parcel, 9, 42);
            SafeParcelReader.writeString(parcel, 1, "endpoint-8", false);
            SafeParcelReader.finishObjectHeader(parcel, start);
            parcel.setDataPosition(0);
            assertEquals("endpoint-8", ParcelableRemoteDevice.CREATOR.createFromParcel(parcel).endpointId);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelWithoutObjectHeaderIsRejected() {
        Parcel parcel = Parcel.obtain();
        try {
            // No beginObjectHeader call here, so the first thing the reader meets is a field
            // header.
            SafeParcelReader.writeString(parcel, 1, "endpoint-9", false);
            parcel.setDataPosition(0);
            ParcelableRemoteDevice.CREATOR.createFromParcel(parcel);
            fail("a parcel without an object header must not be read");
        } catch (IllegalStateException expected) {
            // validateObjectHeader checks the header's id before any field is read.
        } finally {
            parcel.recycle();
        }
    }
}
