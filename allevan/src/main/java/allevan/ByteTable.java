/*
 * Declares 128 public byte fields and no methods on top of PaddingBase. Each instance of a
 * concrete subclass carries these bytes as plain fields that other code reads and writes directly,
 * with no access control or logic.
 */
package allevan;

public abstract class ByteTable extends PaddingBase {
	public byte b134, b145, b154, b173, b103, b170, b047, b034,
		b117, b167, b023, b051, b140, b163, b155, b027,
		b151, b124, b116, b157, b067, b033, b062, b045,
		b001, b007, b147, b046, b022, b152, b164, b174,
		b153, b110, b021, b123, b126, b066, b052, b074,
		b136, b025, b035, b041, b016, b002, b146, b161,
		b054, b024, b133, b127, b142, b071, b175, b040,
		b012, b073, b036, b122, b160, b061, b130, b004,
		b037, b011, b050, b013, b072, b120, b070, b112,
		b020, b060, b006, b014, b105, b125, b030, b101,
		b010, b176, b100, b166, b005, b043, b077, b135,
		b111, b044, b107, b042, b026, b144, b150, b171,
		b114, b131, b075, b141, b143, b102, b156, b177,
		b063, b132, b057, b104, b064, b003, b165, b053,
		b137, b115, b015, b055, b056, b031, b017, b106,
		b121, b076, b000, b065, b172, b032, b113, b162;
}
