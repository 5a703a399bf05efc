/*
 * Updates and draws a NumericField's caret through the BoxRenderer callbacks. The background
 * callback leads to updateState, which fills in text, caret and flags for a visible editable field
 * or resets it. The foreground callback leads to drawState, which positions the field inside a
 * LayoutBox parent and fills the caret rectangle. Both callbacks swap in a fixed key before
 * branching. The listener's field is the shared state: updateState writes it and drawState reads
 * it.
 */
package allevan;

/**
 * Draws and updates a NumericField. The key passed to the constructor is never stored.
 */
public class FieldListener implements BoxRenderer {

	/**
	 * drawState and updateState read and write this field even when the widget argument is a
	 * different NumericField.
	 */
	public final NumericField field;

	public FieldListener(NumericField field, int key){
		this.field = field;
	}

	@Override
	public void renderBackground(Box2 widget, Painter painter, int key) {
		updateBox(widget, painter, key);
	}

	@Override
	public void renderForeground(Box2 widget, Painter painter, int key) {
		drawBox(widget, painter, key);
	}

	private void updateBox(Box2 widget, Painter painter, int key) {
		// The caller's key is replaced by a fixed one, so updateState always receives the same
		// value.
		refresh((NumericField) widget, painter, (0 | 0x44e58a39) ^ 0x8de8588 ^ 0xfa89e033 ^ 0xb0e2647d);
	}

	private void drawBox(Box2 widget, Painter painter, int key) {
		// Likewise the draw path always passes render one fixed key, whatever key came in.
		render((NumericField) widget, painter, (0 | 0x630af103) ^ 0xd52033c ^ 0x84619ceb);
	}

	/**
	 * Unlike renderForeground, this uses the key it is given, so the caller chooses which branch
	 * of drawState runs.
	 */
	public void render(NumericField widget, Painter painter, int key) {
		drawState(widget, painter, key);
	}

	/**
	 * Likewise passes the caller's key straight to updateState.
	 */
	public void refresh(NumericField widget, Painter painter, int key) {
		updateState(widget, painter, key);
	}

	/**
	 * Caret state comes from this listener's field, while widget supplies only the box coordinates.
	 */
	private void drawState(NumericField widget, Painter painter, int key) {
		int spareKey = -420457307;
		float spareX = 0.45919198F;
		float spareY = 0.60086954F;
		float spareWidth = 0.014605403F;
		float spareHeight = 0.18753725F;
		float spareScale = 0.98332155F;
		float spareInset = 0.83952653F;
		float spareGap = 0.8874994F;
		int regionMode;
		float scaleFactor;
		float cursorOffsetY;
		float cursorWidth;
		float cursorHeight;
		float plainOffsetY;
		float plainWidth;
		float plainHeight;

		// the drawing values are derived from the caller's key
		switch (key) {
			case -614148460:
				// The body runs once: the inner condition always holds and its break leaves the
				// while, then the case break leaves the switch.
				while (true) {
					if (0 == 0) {
						regionMode = 0x4bc8de6f ^ 0xcaa97cd4 ^ 0x93cd983d ^ 0x903eed55 ^ key ^ 0x59f60147;
						scaleFactor = Float.intBitsToFloat(0x6d230e9a ^ 0xc5907d5e ^ ~-1229553369 + 1
								^ ~166354237 + 1 ^ key ^ 0xf30b794a);
						cursorOffsetY = Float.intBitsToFloat(0x2ec1244a ^ 0x27816439 ^ ~-306436689 + 1
								^ ~-1417803641 + 1 ^ key ^ 0xd4e6bbcf);
						cursorWidth = Float.intBitsToFloat(0xb6a04ce0 ^ key ^ 0x2dc49a74);
						cursorHeight = Float.intBitsToFloat(0x32f5b52b ^ ~575561978 + 1 ^ 0x7eeeab26 ^ key ^ 0xb5e579f);
						plainOffsetY = Float.intBitsToFloat(0x4a0fd309 ^ 0x39512329 ^ key ^ 0xe83a26b4);
						plainWidth = Float.intBitsToFloat(0x892f78f9 ^ ~-718153018 + 1 ^ 0xc7e313ac ^ key
								^ 0xff6698fb);
						plainHeight = Float.intBitsToFloat(0xefe8c9c1 ^ key ^ 0x751c1f55);
						break;
					}
				}
				break;
			case -365334828:
				regionMode = 0xc5a7e9d ^ key ^ 0xe6631049;
				scaleFactor = Float.intBitsToFloat(0x3e9e9d2d ^ ~456079255 + 1 ^ key ^ 0xff73b90);
				cursorOffsetY = Float.intBitsToFloat(0x44ab6b95 ^ 0x6b6bb83c ^ 0xda83f777 ^ ~838691546 + 1 ^ key
						^ 0x9178df2c);
				cursorWidth = Float.intBitsToFloat(0x57963bf9 ^ 0x5508e3d3 ^ ~-476930963 + 1 ^ key ^ 0xb4cad56d);
				cursorHeight = Float.intBitsToFloat(0x12de41f6 ^ 0xd700ca7c ^ 0x5c1d23e2 ^ key ^ 0x326ac6bc);
				plainOffsetY = Float.intBitsToFloat(0x5f4a27ab ^ 0xcbcb68b ^ ~322924807 + 1 ^ key ^ 0x150f710d);
				plainWidth = Float.intBitsToFloat(0x4a2967f3 ^ 0xd228050b ^ key ^ 0x32380c2c);
				plainHeight = Float.intBitsToFloat(0x6d73fdae ^ key ^ 0xc6da937a);
				break;
			// No key is rejected: any other key still yields values, just different ones.
			default:
				regionMode = 0xe2fb1072 ^ 0x3b2ed98c ^ key ^ 0x1e189b4b;
				scaleFactor = Float.intBitsToFloat(0xded29605 ^ 0xa64abd0a ^ 0xd1cd8721 ^ key ^ 0x5118fe9b);
				cursorOffsetY = Float.intBitsToFloat(0x7ccffe4a ^ 0x1fa56dc ^ key ^ 0xfaf8fa23);
				cursorWidth = Float.intBitsToFloat(0xa58ada2 ^ ~185777594 + 1 ^ key ^ 0x7978bd51);
				cursorHeight = Float.intBitsToFloat(0x1334ad3a ^ 0x28a6407b ^ key ^ 0xbdcfbff4);
				plainOffsetY = Float.intBitsToFloat(0x5d6bf3fd ^ ~911018195 + 1 ^ 0xa732c28f ^ ~88249025 + 1 ^ key
						^ 0x4e9bf9d5);
				plainWidth = Float.intBitsToFloat(0x7306d61b ^ 0x5d71400e ^ 0x1f89c1be ^ ~-587081815 + 1 ^ key
						^ 0x94cd2d49);
				plainHeight = Float.intBitsToFloat(0xb7c77fad ^ ~1593487906 + 1 ^ ~1233263326 + 1 ^ key ^ 0x26e285e4);
				break;
		}

		// The field is refreshed before its position and its caret flags are read below.
		field.refresh(key);
		// Only a LayoutBox parent moves the field. A region of the box's width and height in
		// regionMode is offset by the inset and the painter-scaled scaleFactor, then made local
		// for field.x.
		if (NumericField.parentOf(field) instanceof LayoutBox) {
			LayoutBox box = (LayoutBox) NumericField.frameOf(field);
			Region region = painter.region(box.getWidth(key), box.getHeight(key), regionMode, key);
			field.x = painter.toLocal(region.offset(box.getInset(key), painter.scale(scaleFactor, key), key), key);
		}
		// The caret is filled, in the highlight colour, only while both editing and negative are
		// set.
		if (field.editing && field.negative) {
			painter.setColor(Palette.highlight, key);
			if (NumericField.ownerOf(field) instanceof LayoutBox) {
				LayoutBox host = (LayoutBox) NumericField.holderOf(field);
				// Under a LayoutBox host the caret sits after the text up to caret,
				// measured in the painter's font. The return keeps the plain caret from being
				// drawn as well.
				painter.fillRect(widget.getLayoutX(key) + TextMetrics.widthOf(field.text, field.caret, painter.getFont(key), key),
						widget.getLayoutY(key) + cursorOffsetY, cursorWidth, cursorHeight, key);
				return;
			}
			// Otherwise the caret is a plainWidth by plainHeight rectangle at the left padding,
			// offset by plainOffsetY from the layout Y.
			painter.fillRect(widget.getLayoutX(key) + widget.getPaddingLeft(key), widget.getLayoutY(key) + plainOffsetY, plainWidth,
					plainHeight, key);
		}
	}

	private void updateState(NumericField widget, Painter painter, int key) {
		int spareKey = -1598637912;
		int spareLow = -1522548992;
		int spareHigh = 1019537439;
		int caretValue;
		int focusBits;
		int blinkBits;

		// the state values are derived from the caller's key
		switch (key) {
			case 105942015:
				while (true) {
					if (0 == 0) {
						caretValue = 0xfea424a9 ^ ~2084937490 + 1 ^ key ^ 0x7b4ecfb8;
						focusBits = 0xac401c6e ^ 0x4db200e5 ^ key ^ 0xe7a29775;
						blinkBits = 0xe2905419 ^ 0xf41f079f ^ 0x76bd4668 ^ ~1200937192 + 1 ^ key ^ 0xde09b908;
						break;
					}
				}
				break;
			default:
				caretValue = 0x41209ad8 ^ ~-511180971 + 1 ^ ~-549097029 + 1 ^ ~1133491243 + 1 ^ key ^ 0xc5c2d41c;
				focusBits = 0x3d8df4fc ^ 0x7cd4f2f9 ^ key ^ 0x47098dfb;
				blinkBits = 0xe38aacb4 ^ 0x27b03bde ^ ~-1384684052 + 1 ^ ~-479290222 + 1 ^ key ^ 0x8c73e5ee;
				break;
		}

		// Read once, visibility both marks the painter and chooses between filling and resetting
		// the field.
		boolean visible = field.isVisible(key);
		if(visible){
			painter.markDrawn(key);
		}

		// A field that is neither editing nor selectable is left unchanged.
		if(field.editing || field.selectable) {

			if(visible) {
				// Text becomes the string StringTable.mudilla builds from this byte array.
				field.text = (String) StringTable.mudilla(new byte[]{98, -79, 88, 44, -106, 75, 37, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0);
				field.caret = caretValue;

				// These two flags gate the caret drawing in drawState.
				field.editing = (focusBits & 1) != 0;
				field.negative = (blinkBits & 1) != 0;
				return;
			}
			// An editable field that is not visible is reset instead.
			field.reset(key);
		}
	}
}
