package com.jalrivo.movement;

/** Contains helper methods to check for equality between primitives and objects. */
public final class EqualityUtils {

  /**
   * For objects, uses their equals method.
   */
  public static boolean objectsEqual(Object a, Object b) {
    return a.equals(b);
  }

  public static boolean booleansEqual(boolean a, boolean b) {
    return a == b;
  }

  public static boolean doublesEqual(double a, double b) {
    return a == b;
  }

  public static boolean intsEqual(int a, int b) {
    return a == b;
  }

  public static boolean longsEqual(long a, long b) {
    return a == b;
  }

  private static final byte[] hexDigit = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
  };

  private static final byte[] highHexDigit = new byte[256];
  private static final byte[] lowHexDigit = new byte[256];

  // static constructor
  static {
    for (int i = 0; i < 256; i++) {
      highHexDigit[i] = hexDigit[(i >>> 4)];
      lowHexDigit[i] = hexDigit[(i & 0x0F)];
    }
  }
}
