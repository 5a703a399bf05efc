/*
 * Declares an abstract Event subtype that adds 128 public byte fields and nothing else. Its only
 * code is a constructor that forwards id and args to Event, so any meaning the fields carry comes
 * from subclasses or other code that reads and writes them directly. The fields are declared in a
 * scrambled order rather than by name, so declaration order says nothing about which field is
 * which.
 */
package allevan;

// 128 byte fields, named in octal from b000 to b177.
public abstract class FontMetrics2 extends Event {
  /**
   * Each field is a signed Java byte holding -128 to 127, so a value over 127 stored through a
   * cast wraps, for example (byte) 200 reads back as -56.
   */
  public byte b062;
  public byte b100;
  public byte b175;
  public byte b052;
  public byte b153;
  public byte b160;
  public byte b154;
  public byte b125;
  public byte b147;
  public byte b105;
  public byte b157;
  public byte b137;
  public byte b177;
  public byte b127;
  public byte b162;
  public byte b032;
  public byte b071;
  public byte b017;
  public byte b124;
  public byte b021;
  public byte b116;
  public byte b031;
  public byte b013;
  public byte b050;
  public byte b042;
  public byte b075;
  public byte b174;
  public byte b063;
  public byte b155;
  public byte b112;
  public byte b061;
  public byte b045;
  public byte b107;
  public byte b163;
  public byte b152;
  public byte b130;
  public byte b156;
  public byte b131;
  public byte b072;
  public byte b166;
  public byte b065;
  public byte b026;
  public byte b055;
  public byte b104;
  public byte b133;
  public byte b046;
  public byte b161;
  public byte b004;
  public byte b136;
  public byte b143;
  public byte b044;
  public byte b064;
  public byte b120;
  public byte b172;
  public byte b051;
  public byte b165;
  public byte b145;
  public byte b025;
  public byte b020;
  public byte b076;
  public byte b146;
  public byte b012;
  public byte b170;
  public byte b115;
  public byte b060;
  public byte b142;
  public byte b066;
  public byte b123;
  public byte b007;
  public byte b150;
  public byte b022;
  public byte b122;
  public byte b043;
  public byte b173;
  public byte b103;
  public byte b015;
  public byte b002;
  public byte b016;
  public byte b073;
  public byte b135;
  public byte b110;
  public byte b176;
  public byte b001;
  public byte b067;
  public byte b030;
  public byte b023;
  public byte b134;
  public byte b070;
  /**
   * b000, the lowest name, sits far down the list, so look fields up by name, not by position.
   */
  public byte b000;
  public byte b054;
  public byte b011;
  public byte b140;
  public byte b047;
  public byte b024;
  public byte b151;
  public byte b037;
  public byte b056;
  public byte b057;
  public byte b117;
  public byte b034;
  public byte b041;
  public byte b035;
  public byte b033;
  public byte b006;
  public byte b113;
  public byte b036;
  public byte b003;
  public byte b167;
  public byte b102;
  public byte b074;
  public byte b053;
  public byte b111;
  public byte b010;
  public byte b005;
  public byte b132;
  public byte b077;
  public byte b014;
  public byte b144;
  public byte b106;
  public byte b171;
  public byte b141;
  public byte b101;
  public byte b114;
  public byte b027;
  public byte b164;
  public byte b126;
  public byte b121;
  public byte b040;

  /**
   * No field is set here, so each one stays 0 until it is written. id and args are passed to
   * Event as given.
   */
  public FontMetrics2(final long id, final Object[] args){
    // Event receives id and args untouched; this class adds no check of its own, so a null args
    // reaches Event as null.
    super(id, args);
  }

}
