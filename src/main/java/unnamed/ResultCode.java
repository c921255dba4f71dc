/*
 * Maps call outcomes to protocol numbers 0 to 3, and CallAttempt resolves numbers through
 * forNumber. Other numbers give null from forNumber, and getNumber throws on UNRECOGNIZED.
 */
package unnamed;

public enum ResultCode implements ProtoEnum {
  UNKNOWN(0),
  SUCCESS(1),
  ALREADY_RUNNING(2),
  NOT_FOUND(3),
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

  public static ResultCode forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return SUCCESS;
      case 2: return ALREADY_RUNNING;
      case 3: return NOT_FOUND;
      default: return null;
    }
  }

  ResultCode(int value) {
    this.number = value;
  }
}
