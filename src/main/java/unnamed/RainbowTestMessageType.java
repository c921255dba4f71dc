/*
 * Maps wire numbers 0 to 4 to rainbow test message kinds and back.
 */
package unnamed;

public enum RainbowTestMessageType implements ProtoEnum {

	UNKNOWN_RAINBOW_HAT_TYPE(0), 
	START_TEST_REQUEST(1), 
	START_TEST_RESPONSE(2), 
	STOP_TEST_REQUEST(3), 
	STOP_TEST_RESPONSE(4), 
	UNRECOGNIZED(-1), 
	;

	private final int number;

	@Override
	public final int getNumber() {
		// Example: STOP_TEST_REQUEST.getNumber() gives 3; UNRECOGNIZED throws rather than giving
		// its stored -1.
		if (this == UNRECOGNIZED)
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		return number;
	}

	public static RainbowTestMessageType forNumber(int value) {
		switch (value) {
		case 0:
			return UNKNOWN_RAINBOW_HAT_TYPE;
		case 1:
			return START_TEST_REQUEST;
		case 2:
			return START_TEST_RESPONSE;
		case 3:
			return STOP_TEST_REQUEST;
		case 4:
			return STOP_TEST_RESPONSE;
		default:
			// Numbers outside 0 to 4 give null; UNRECOGNIZED is never returned here.
			return null;
		}
	}

	RainbowTestMessageType(int number) {
		this.number = number;
	}

	

}
