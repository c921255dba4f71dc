/*
 * Maps wire numbers 0 to 6 to peripheral kinds and back; DiscoveredDeviceCallback.findByNumber
 * delegates its lookups here.
 */
package unnamed;

public enum PeripheralType implements ProtoEnum {



	UNKNOWN_PERIPHERAL(0), 
	DISPLAY(1), 
	TOUCHSCREEN_DISPLAY(2), 
	RAINBOW_HAT(3), 
	CAMERA(4), 
	WIFI_ANTENNA(5), 
	AUDIO_OUTPUT(6), 
	UNRECOGNIZED(-1), 
	;

	private final int number;

	@Override
	public final int getNumber() {
		// Example: CAMERA.getNumber() gives 4, while UNRECOGNIZED.getNumber() throws instead of
		// returning its stored -1.
		if (this == UNRECOGNIZED)
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		return number;
	}

	public static PeripheralType forNumber(int value) {
		switch (value) {
		case 0:
			return UNKNOWN_PERIPHERAL;
		case 1:
			return DISPLAY;
		case 2:
			return TOUCHSCREEN_DISPLAY;
		case 3:
			return RAINBOW_HAT;
		case 4:
			return CAMERA;
		case 5:
			return WIFI_ANTENNA;
		case 6:
			return AUDIO_OUTPUT;
		default:
			// Any number outside 0 to 6 gives null, never UNRECOGNIZED.
			return null;
		}
	}

	PeripheralType(int number) {
		this.number = number;
	}

	
}
