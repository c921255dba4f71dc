/*
 * Maps lookup outcomes to protocol numbers 0 to 2, and DeviceInfoCallback exposes forNumber
 * through findByNumber. Other numbers give null from forNumber, and getNumber throws on
 * UNRECOGNIZED.
 */
package unnamed;

public enum LookupResult implements ProtoEnum {
  UNKNOWN(0),
  SUCCESS(1),
  NOT_FOUND(2),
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

  public static LookupResult forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return SUCCESS;
      case 2: return NOT_FOUND;
      default: return null;
    }
  }

  LookupResult(int value) {
    this.number = value;
  }
}
