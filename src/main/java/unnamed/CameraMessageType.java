/*
 * Maps camera message types to their protocol numbers in both directions. forNumber returns null
 * for any number without a constant, and UNRECOGNIZED, which holds -1, refuses to report a number,
 * so callers must handle both cases.
 */
package unnamed;

public enum CameraMessageType implements ProtoEnum {
  UNKNOWN_CAMERA_TYPE(0),
  GET_PICTURE_REQUEST(1),
  GET_PICTURE_RESPONSE(2),
  GET_PICTURE_PROGRESS(3),
  UNRECOGNIZED(-1);

  private final int number;

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return number;
  }

  public static CameraMessageType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_CAMERA_TYPE;
      case 1: return GET_PICTURE_REQUEST;
      case 2: return GET_PICTURE_RESPONSE;
      case 3: return GET_PICTURE_PROGRESS;
      default: return null;
    }
  }

  CameraMessageType(int value) {
    this.number = value;
  }
}
