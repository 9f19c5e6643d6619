/*
 * Four levels, each with a bits value; VALUES is ordered so that VALUES[bits] returns the level
 * with that value.
 */
package app.qrcode;

public enum ErrorCorrectionLevel
{
  L(1),
  M(0),
  Q(3),
  H(2);
  
  public static final ErrorCorrectionLevel[] VALUES = { M, L, H, Q };
  public final int bits;
  
  private ErrorCorrectionLevel(int bits)
  {
    this.bits = bits;
  }
  
  public int getBits()
  {
    return this.bits;
  }
}
