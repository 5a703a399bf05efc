/*
 * Abstract Event subtype that adds 56 public, mutable byte slots to whatever an Event already
 * carries; it defines no behaviour of its own, so subclasses or callers read and write the slots
 * directly.
 */
package allevan;

public abstract class ByteSlotTable extends Event {

    /**
     * Slot suffixes come in groups of eight that use only the digits 0 to 7 (000 to 007, 010 to
     * 017, and so on up to 060 to 067).
     */
    public byte slot000;

    public byte slot001;

    public byte slot002;

    public byte slot003;

    public byte slot004;

    public byte slot005;

    public byte slot006;

    public byte slot007;

    public byte slot010;

    public byte slot011;

    public byte slot012;

    public byte slot013;

    public byte slot014;

    public byte slot015;

    public byte slot016;

    public byte slot017;

    public byte slot020;

    public byte slot021;

    public byte slot022;

    public byte slot023;

    public byte slot024;

    public byte slot025;

    public byte slot026;

    public byte slot027;

    public byte slot030;

    public byte slot031;

    public byte slot032;

    public byte slot033;

    public byte slot034;

    public byte slot035;

    public byte slot036;

    public byte slot037;

    public byte slot040;

    public byte slot041;

    public byte slot042;

    public byte slot043;

    public byte slot044;

    public byte slot045;

    public byte slot046;

    public byte slot047;

    public byte slot050;

    public byte slot051;

    public byte slot052;

    public byte slot053;

    public byte slot054;

    public byte slot055;

    public byte slot056;

    public byte slot057;

    public byte slot060;

    public byte slot061;

    public byte slot062;

    public byte slot063;

    public byte slot064;

    public byte slot065;

    public byte slot066;

    public byte slot067;

    /**
     * Passes ts and data straight to Event; every slot keeps the byte default of zero until
     * something assigns it.
     */
    public ByteSlotTable(long ts, Object[] data) {
        super(ts, data);
    }
}
