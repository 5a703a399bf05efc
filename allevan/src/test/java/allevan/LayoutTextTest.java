/*
 * Covers the layout and text-input layer without a GL context. A box tree is laid out, painted
 * into a recording painter and hit-tested by mouse position. Edit buffers are driven through
 * typing, selection, clipboard, filters and length limits. Numeric fields, lengths, cells,
 * system-property config, tweens and a strip renderer are checked at fixed values. One test sets a
 * static Box2 flag and restores it in a finally block.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LayoutTextTest {
    static final int K = 433764902;

    /** Keeps what the boxes draw instead of calling GL. */
    static class RecordingPainter extends Painter {
        final List<String> drawn = new ArrayList<>();

        @Override
        public void fillRect(float x, float y, float w, float h, int key) {
            drawn.add("fill " + x + "," + y + " " + w + "x" + h);
        }

        @Override
        public void drawText(String text, float x, float y, Color2 color, boolean shadow, int key) {
            drawn.add("text " + text + " " + x + "," + y);
        }
    }

    /**
     * Holds clipboard text in memory so cut, copy and paste can be checked.
     */
    static class MemoryClipboard implements Clipboard {
        String text;

        public void set(String text, int key) {
            this.text = text;
        }

        public String get(int key) {
            return text;
        }
    }

    /**
     * Minimal Tweener with no output; createTween returns a fresh Tex on the same scene.
     */
    static class Tex extends Tweener {
        Tex(Scene scene) {
            super(scene, null, K);
        }

        public void writeTo(int key) {
        }

        public void update(int key) {
        }

        public Tweener createTween(int key) {
            return new Tex(owner);
        }
    }

    @Test
    void boxTreeIsLaidOutPaintedAndHit() {
        Box2 root = new Box2(K).setPadding(10, 10, 5, 5, K).setSize(200, 100, K);
        Box2 label = new Box2("hi", K).setSize(50, 20, K).setMargins(4, 0, 2, 0, K).setAlignment(Alignment.CENTER, K);
        Box2 corner = new Box2("c", K).setSize(30, 30, K).setAlignmentAndMode(Alignment.RIGHT, Mode.BOTTOM, K);
        // Aligned right and bottom, the corner lands at 200 − 10 − 30 = 160 and 100 − 5 − 30 = 65.
        root.addChild(label, K).addChild(corner, K);
        RecordingPainter painter = new RecordingPainter();
        root.paint(painter, K);

        assertEquals(77.0f, label.getLayoutX(K));
        assertEquals(7.0f, label.getLayoutY(K));
        assertEquals(160.0f, corner.getLayoutX(K));
        assertEquals(65.0f, corner.getLayoutY(K));
        // Only each box's text reaches the painter, at its layout position.
        assertEquals(Arrays.asList("text hi 77.0,7.0", "text c 160.0,65.0"), painter.drawn);

        // (80, 10) lies in the label's 77–127 by 7–27 area, and (189, 94) in the corner's 160–190
        // by 65–95 area.
        painter.mouseX = 80;
        painter.mouseY = 10;
        assertTrue(label.isMouseOver(painter, K));
        assertFalse(corner.isMouseOver(painter, K));
        painter.mouseX = 189;
        painter.mouseY = 94;
        assertTrue(corner.isMouseOver(painter, K));
        assertFalse(label.isMouseOver(painter, K));
    }

    @Test
    void editBufferEditsThroughLimitAndFiltersAndReportsChanges() {
        List<String> changes = new ArrayList<>();
        MemoryClipboard clipboard = new MemoryClipboard();
        EditBuffer buffer = new EditBuffer("hello", clipboard, (text, key) -> changes.add(text), K);
        buffer.setMaxLength(8, K);
        buffer.moveCursorEnd(K);
        // With a maximum of 8, typing " world" after "hello" keeps only "hello wo".
        buffer.type(" world", K);
        buffer.homeCursor(K);
        buffer.anchorCursor(K);
        for (int i = 0; i < 5; i++) {
            buffer.moveRight(K);
        }
        assertEquals("hello", buffer.getSelectedText(K).toString());
        // Cut moves "hello" to the clipboard and leaves " wo". The '§' is refused and records no
        // change. Paste puts "hello" back, and backspace removes its last letter, leaving the
        // cursor at 4.
        buffer.cut(K);
        buffer.inputChar((char) 167, K);
        buffer.paste(K);
        buffer.backspace(K);

        assertEquals("hello", clipboard.text);
        assertEquals("hell wo", buffer.text(K).toString());
        assertEquals(4, buffer.getCursor(K));
        assertEquals(Arrays.asList("hello wo", " wo", "hello wo", "hell wo"), changes);
    }

    @Test
    void editKeysAndTypedDigitsChangeTheNumberOnlyWhenItParses() {
        EditLimits input = new EditLimits("name", K);
        List<Object> handled = new ArrayList<>();
        input.withChangeHandlerPublic(handled::add, K);
        input.setText("12", K);
        input.getBuffer(K).moveCursorEnd(K);
        // handleKey ignores keys and returns false until enable is called.
        assertFalse(input.handleKey(EditKey.BACKSPACE, K));
        input.enable(K);
        assertTrue(input.handleKey(EditKey.BACKSPACE, K));
        // Backspace then space turn "12" into "1 ", two changes, and HOME then SELECTION_END
        // selects both characters.
        input.handleKey(EditKey.SPACE, K);
        input.handleKey(EditKey.HOME, K);
        input.handleKey(EditKey.SELECTION_END, K);
        assertEquals("1 ", input.getText(K));
        assertEquals(2, input.getBuffer(K).getSelectionLength(K));
        assertEquals(2, handled.size());
        input.handleKey(EditKey.SELECTION_LEFT, K);
        input.handleKey(EditKey.HOME, K);
        input.handleKey(EditKey.SELECTION_NEXT, K);
        input.handleKey(EditKey.SELECTION_NEXT, K);
        assertEquals("1 ", input.getBuffer(K).getSelectedText(K).toString());

        NumericField field = new NumericField(5, 10, 1000, K);
        List<Object> committed = new ArrayList<>();
        field.setListener(committed::add, K);
        field.editing = true;
        field.text = "";
        // Typing is filtered to digits, so "4x2" leaves "42"; the event with code 257 and no
        // character commits it.
        for (char c : "4x2".toCharArray()) {
            field.handleEvent(new KeyEvent(0, c, K), K);
        }
        assertEquals("42", field.text);
        field.handleEvent(new KeyEvent(257, (char) 0, K), K);
        assertEquals(42, field.readValue(K));
        // 4200 is above the limit of 1000, so parsing keeps 42.
        field.text = "4200";
        field.parse(K);
        assertEquals(42, field.readValue(K));
        assertEquals(2, committed.size());
    }

    @Test
    void lengthParsesFormatsAndRejects() {
        // A px suffix gives a pixel length that resolves to its own value whatever the parent
        // size; a bare number parses to the PLAIN unit.
        Length pixels = new Length("12.5px", K);
        assertTrue(pixels.isPixel(K));
        assertEquals("12.5px", pixels.format(K));
        assertEquals(12.5f, pixels.resolve(300, K));
        assertEquals(new Length(7, LengthUnit.PLAIN, K), new Length("7", K));
        // initial(50) resolves as a share of the parent: 50% of 200 is 100.
        assertEquals(100.0f, Length.initial(50, K).resolve(200, K));
        assertEquals(-1.0f, Length.nil(K).resolve(200, K));
        // Text without a number, a number followed by "initial", a unit with no number, and FIXED
        // without a value are all rejected.
        assertThrows(IllegalArgumentException.class, () -> new Length("abc", K));
        assertThrows(IllegalArgumentException.class, () -> new Length("3initial", K));
        assertThrows(IllegalArgumentException.class, () -> new Length("pt", K));
        assertThrows(IllegalArgumentException.class, () -> new Length(LengthUnit.FIXED, K));
    }

    @Test
    void cellsOrderLargestFirst() {
        List<Cell> cells = new ArrayList<>();
        String[][] boxes = {{"b", "10", "20"}, {"a", "10", "20"}, {"c", "30", "20"}, {"d", "5", "40"}};
        for (String[] b : boxes) {
            cells.add(new Cell(new Box2(b[0], K).setSize(Float.parseFloat(b[1]), Float.parseFloat(b[2]), K), 0, K));
        }
        // The natural order puts the larger long side first (d 40, then c 30) and breaks ties by
        // box key, a before b.
        cells.sort(null);
        StringBuilder order = new StringBuilder();
        cells.forEach(c -> order.append(c.getBox(K).keyAt(K)));
        assertEquals("dcab", order.toString());

        // Whatever the input order, a box without a key sorts before an equal-sized keyed one.
        for (boolean keyedFirst : new boolean[]{true, false}) {
            Cell keyed = new Cell(new Box2("a", K).setSize(10, 20, K), 0, K);
            Cell missing = new Cell(new Box2(K).setSize(10, 20, K), 0, K);
            List<Cell> pair = new ArrayList<>(keyedFirst ? Arrays.asList(keyed, missing) : Arrays.asList(missing, keyed));
            pair.sort(null);
            assertEquals(Arrays.asList(missing, keyed), pair);
        }
    }

    @Test
    void propertyConfigParsesWithDefaults() {
        System.setProperty("allevan.h8.int", " 42 ");
        System.setProperty("allevan.h8.long", "2147483648");
        System.setProperty("allevan.h8.bad", "4x");
        System.setProperty("allevan.h8.empty", "");
        // Values are trimmed. 2147483648 fits a long but not an int, so getInt falls back to the
        // default, as it does for "4x" and an unset key.
        assertEquals(42, PropertyConfig.getInt("allevan.h8.int", 1));
        assertEquals(2147483648L, PropertyConfig.getLong("allevan.h8.long", 1));
        assertEquals(1, PropertyConfig.getInt("allevan.h8.long", 1));
        assertEquals(7, PropertyConfig.getInt("allevan.h8.bad", 7));
        assertEquals(7, PropertyConfig.getInt("allevan.h8.none", 7));
        // An empty value counts as present: get returns it rather than the default.
        assertTrue(PropertyConfig.getBoolean("allevan.h8.empty", true));
        assertEquals("", PropertyConfig.get("allevan.h8.empty", "d"));
        assertTrue(PropertyConfig.contains("allevan.h8.empty"));
        assertNull(PropertyConfig.get("allevan.h8.none"));
        // An empty key is an error rather than a missing property.
        assertThrows(IllegalArgumentException.class, () -> PropertyConfig.get("", "d"));
    }

    @Test
    void tweenerMovesFromStartToEndOverItsFrames() {
        Scene scene = new Scene();
        scene.layer = 0x0DE1;
        Tex tween = new Tex(scene);
        tween.startX = 0;
        tween.endX = 100;
        tween.startY = 0;
        tween.endY = 40;
        tween.length = 50;
        tween.count = 8;
        float[] xs = new float[5];
        for (int frame = 0; frame < 5; frame++) {
            // Over a length of 50, times 0 to 40 in steps of 10 move startX from 0 to 80, that is
            // 100 × time / 50.
            xs[frame] = tween.interpolate(frame * 10, 0, 10, 8, false, K).getStartX(K);
        }
        assertArrayEquals(new float[]{0, 20, 40, 60, 80}, xs, 1e-4f);
        Tweener last = tween.interpolate(40, 2, 10, 4, true, K);
        assertEquals(100.0f, last.getEndX(K));
        assertEquals(30.0f, last.getStartY(K));
        assertEquals(10.0f, last.getEndY(K));
        // The interpolated tweener carries the scene's layer value.
        assertEquals(0x0DE1, last.layer);

        Tex copy = new Tex(scene);
        copy.assign(tween, K);
        assertArrayEquals(new float[]{0, 0, 100, 40},
                new float[]{copy.getStartX(K), copy.getStartY(K), copy.getEndX(K), copy.getEndY(K)});
    }
    @Test
    void boxSizesFollowParentAndClampAndTransitionFadesOut() {
        Box2 root = new Box2(K).setSize(200, 100, K);
        // initial(25) of the 200-wide parent gives 50, and a height of 500 is cut to its maximum
        // of 60.
        Box2 child = new Box2("x", K).setWidthLength(Length.initial(25, K), K);
        child.setMaxHeight(60, K);
        child.setHeight(500, K);
        root.addChild(child, K);
        assertEquals(50.0f, child.getWidth(K));
        assertEquals(60.0f, child.getHeight(K));

        // A 4-unit transition keeps the child visible at time 2 and hides it at time 4. Across
        // four paints its text is drawn twice and two transition steps are counted.
        child.startTransition(4, K);
        RecordingPainter painter = new RecordingPainter();
        root.paint(painter, K);
        painter.time = 2;
        root.paint(painter, K);
        assertTrue(child.isVisible(K));
        painter.time = 4;
        root.paint(painter, K);
        assertFalse(child.isVisible(K));
        root.paint(painter, K);
        assertEquals(2, painter.drawn.size());
        assertEquals(2, painter.transitions);

        // While the static flag is set, hit tests fail; the finally block clears it so later tests
        // are unaffected.
        Box2.suppressed = true;
        try {
            assertFalse(root.isMouseOver(painter, K));
        } finally {
            Box2.suppressed = false;
        }
        assertTrue(root.isMouseOver(painter, K));
    }

    @Test
    void editBufferRefusalsTruncationAndMasking() {
        List<String> changes = new ArrayList<>();
        MemoryClipboard clipboard = new MemoryClipboard();
        EditBuffer buffer = new EditBuffer("abcdef", clipboard, (text, key) -> changes.add(text), K);
        buffer.moveCursorEnd(K);
        // A delete filter returning false blocks both backspace and deleting a selection, leaving
        // the text and the selection as they were.
        buffer.changeDeleteFilter((text, start, end, key) -> false, K);
        buffer.backspace(K);
        buffer.selectAll(K);
        buffer.deleteNext(K);
        assertEquals("abcdef", buffer.text(K).toString());
        assertTrue(buffer.hasSelection(K));
        buffer.changeDeleteFilter(null, K);

        // With a masking formatter, copy puts the masked text on the clipboard and charAt reports
        // the mask; removing the formatter makes charAt null.
        buffer.applyFormatter(new CharAtFormatter() {
            public Character charAt(int key) {
                return '*';
            }

            public CharSequence format(CharSequence text, int start, int end, int key) {
                return "*".repeat(end - start);
            }
        }, K);
        buffer.copy(K);
        assertEquals("******", clipboard.text);
        assertEquals('*', buffer.charAt(K));
        buffer.applyFormatter(null, K);
        assertNull(buffer.charAt(K));

        buffer.clearSelection(K);
        // Lowering the limit to 3 cuts "abcdef" to "abc" and pulls the cursor to 3; at the limit,
        // typing 'd' adds nothing.
        buffer.setMaxLength(3, K);
        assertEquals("abc", buffer.getFormattedText(K).toString());
        assertEquals(3, buffer.getCursor(K));
        buffer.inputChar('d', K);
        buffer.setMaxLength(LengthLimit.UNLIMITED, K);
        // From cursor 1, selecting to the end and then back one step leaves "b" selected, which
        // 'Z' then replaces.
        buffer.setCursorPosition(1, K);
        buffer.selectEnd(K);
        buffer.selectPrevious(K);
        assertEquals("b", buffer.getSelectedText(K).toString());
        buffer.inputChar('Z', K);
        assertEquals(Arrays.asList("abcdef", "abc", "aZc"), changes);

        EditBuffer longer = new EditBuffer("abcdefghij", clipboard, (text, key) -> { }, K);
        longer.setCursorPosition(8, K);
        longer.anchorCursor(K);
        longer.setCursorPosition(2, K);
        // Truncating to 5 also trims the 2–8 selection to 2–5, so cut takes "cde" and leaves "ab".
        longer.setMaxLength(5, K);
        assertEquals("cde", longer.getSelectedText(K).toString());
        longer.cut(K);
        assertEquals("cde", clipboard.text);
        assertEquals("ab", longer.text(K).toString());
    }

    @Test
    void editLimitsMapsXToCharactersAndScrolls() {
        // Every glyph is 5 wide except 'z', which is 0.
        GlyphRenderer glyphs = (GlyphRenderer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GlyphRenderer.class}, (proxy, method, args) -> args[0].equals((int) 'z') ? 0.0f : 5.0f);
        // x -1 lies before the text and gives -1, x 5 still maps to index 0, x 7 in "azbc" falls
        // on 'b' at index 2 after the zero-width 'z', and x past the end gives the length; a width
        // of 12 fits two glyphs.
        assertEquals(-1, EditLimits.indexAtX(glyphs, "abc", -1, 1, K));
        assertEquals(0, EditLimits.indexAtX(glyphs, "abc", 5, 1, K));
        assertEquals(2, EditLimits.indexAtX(glyphs, "azbc", 7, 1, K));
        assertEquals(3, EditLimits.indexAtX(glyphs, "abc", 100, 1, K));
        assertEquals(2, EditLimits.fitCount(glyphs, "abcdef", 12, 1, K));

        EditLimits input = new EditLimits(K);
        input.visibleStart = 2;
        input.visibleEnd = 10;
        // With an 8-character window from 2 to 10, clamping against 13 moves the start to 5, and
        // clamping against 1 moves it to 1.
        input.clampStart(13, K);
        assertEquals(5, input.visibleStart);
        input.clampStart(1, K);
        assertEquals(1, input.visibleStart);
    }

    @Test
    void numericFieldReadsItsRadixAndLimit() {
        NumericField field = new NumericField(5, 8, 100, K);
        field.editing = true;
        field.text = "";
        for (char c : "-17".toCharArray()) {
            field.handleEvent(new KeyEvent(0, c, K), K);
        }
        field.handleEvent(new KeyEvent(257, (char) 0, K), K);
        // Read in base 8, "-17" commits as -15.
        assertEquals(-15, field.readValue(K));
        // A non-octal digit, 200 (octal for 128, above 100), empty text and a 16-digit number all
        // fail to parse and leave -15.
        for (String text : new String[]{"19", "200", "", "1234567890123456"}) {
            field.text = text;
            field.parse(K);
            assertEquals(-15, field.readValue(K));
        }
        // Typing stops at 14 characters, so only '4' is added.
        field.text = "1234567890123";
        field.editing = true;
        field.handleEvent(new KeyEvent(0, '4', K), K);
        field.handleEvent(new KeyEvent(0, '5', K), K);
        assertEquals("12345678901234", field.text);
        // reset restores the committed value's text and leaves editing mode.
        field.reset(K);
        assertEquals("-15", field.text);
        assertFalse(field.editing);
    }

    @Test
    void lengthUnitKindsDecideWhatIsAccepted() {
        // An unset pixel length resolves to -1 and a set one to its value; format gives only the
        // unit.
        assertFalse(Length.pixel(K).isSet(K));
        assertEquals(-1.0f, Length.pixel(K).resolve(200, K));
        assertEquals(30.0f, Length.pixel(30, K).resolve(200, K));
        assertEquals("px", Length.pixel(30, K).format(K));
        // 33% of 150 is 49.5, rounded to 50.
        assertEquals(50, Length.ordinal(33, K).resolveRounded(150, K));
        assertTrue(new Length("nil", K).isNil(K));
        assertThrows(IllegalArgumentException.class, () -> new Length(5, LengthUnit.NIL, K));
        assertThrows(IllegalArgumentException.class, () -> new Length(LengthUnit.FIXED, 5, K));
        assertFalse(Length.yard(3, K).isSupported(K));
    }

    @Test
    void verticalStripFillsExactlyItsHeight() {
        List<float[]> quads = new ArrayList<>();
        Painter painter = new Painter() {
            @Override
            public void drawImage(ImageSource image, float x, float y, float w, float h, int key) {
                quads.add(new float[]{y, h});
            }
        };
        // Drawn at y 10 with height h, the middle quad runs from 30 to h − 10 and the bottom quad
        // from h − 10 to h + 10, so the pieces end exactly at y + h for both 60 and 100.
        painter.images.put("strip", new ImageSource(1, 16, 64, K));
        for (float h : new float[]{60, 100}) {
            quads.clear();
            BoxRenderer.paint(painter, "strip", 0, 10, 16, h, K);
            assertArrayEquals(new float[]{30, h - 40}, quads.get(1));
            assertArrayEquals(new float[]{h - 10, 20}, quads.get(2));
        }
    }

    @Test
    void cellRotatesAndPads() {
        // sizeOf gives 20, the long side of a 10×20 box. After rotate it gives the other side, and
        // padding by 2 adds 2 to each side: 12 and 22.
        Cell cell = new Cell(new Box2("a", K).setSize(10, 20, K), 0, K);
        assertEquals(20, cell.sizeOf(K));
        cell.rotate(K);
        assertTrue(cell.isSwapped(K));
        cell.pad(2, K);
        assertEquals(12, cell.sizeOf(K));
        assertEquals(22, cell.otherSize(K));
    }
}
