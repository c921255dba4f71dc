/*
 * Maps image formats to protocol numbers in both directions, and getNumber throws for
 * UNRECOGNIZED. For example, forNumber(2) returns null, not UNRECOGNIZED.
 */
package unnamed;

public enum ImageFormat implements ProtoEnum {
  UNKNOWN_FORMAT(0),
  JPEG_FORMAT(1),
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

  public static ImageFormat forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_FORMAT;
      case 1: return JPEG_FORMAT;
      default: return null;
    }
  }

  ImageFormat(int value) {
    this.number = value;
  }
}
