/*
 * Maps wire numbers 0 to 2 to message kinds; DeviceDetailsCallback.findByNumber delegates here.
 */
package unnamed;

public enum OobeMessageType implements ProtoEnum {

	UNKNOWN_OOBE_TYPE(0), 
	SET_OOBE_STATUS_REQUEST(1), 
	SET_OOBE_STATUS_RESPONSE(2), 
	UNRECOGNIZED(-1), 
	;
	
    private final int number;

	@Override
	public final int getNumber() {
		if (this == UNRECOGNIZED)
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		return number;
	}

	public static OobeMessageType forNumber(int value) {
		switch (value) {
		case 0:
			return UNKNOWN_OOBE_TYPE;
		case 1:
			return SET_OOBE_STATUS_REQUEST;
		case 2:
			return SET_OOBE_STATUS_RESPONSE;
		default:
			// Unmatched numbers, -1 included, give null, so UNRECOGNIZED never comes back from
			// here and a round trip through getNumber holds only for the other three.
			return null;
		}
	}
	
	OobeMessageType(int number) {
		this.number = number;
	}

	
}
