package allevan;

/**
 * Setters return this so that calls can be chained, and left and top are kept in bounds as well as
 * in the superclass.
 */
public class Brush
    extends Paintable
{
    public String title;
    public RgbaColor bounds;
    public Alignment alignment;
    public Color2 fill;
    public Color2 foreground;
    public Color2 shadow;
    public String caption;
    public int count;
    public float opacity;
    public Mode mode;
    public boolean visible;
    public boolean focusable;
    public int variant;

    public Brush(int key)
    {
        // The caption comes from the string table, and the count defaults to 10 through the
        // two-argument constructor.
        this((String) StringTable.decode(new byte[] {108, -74, -37, 109, -74, 91, -83, -42, 107, 53, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0), key);
    }

    public Brush(String caption, int key)
    {
        // The default count is 93917132 ^ 93917126, which is 10.
        this(caption, (0 | 93917132) ^ 93917126, key);
    }

    public Brush(String caption, int count, int key)
    {
        // The title comes from the string table, and the variant is 0 because a value XORed with
        // itself is 0.
        this(caption, (String) StringTable.decode(new byte[] {-110, -55, 100, 50, -103, -52, 102, 51, -103, 76, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 38), count, (0 | 93917132) ^ 93917132, key);
    }

    public Brush(String caption, String title, int count, int key)
    {
        this(caption, title, count, (0 | -948945525) ^ -948945525, key);
    }

    public Brush(String caption, String title, int count, int variant, int key)
    {
        super(null, key);
        // bounds must exist before the setTop and setLeft calls below, because those write
        // bounds.top and bounds.left. Moving this assignment after them would throw
        // NullPointerException.
        bounds = new RgbaColor(Float.intBitsToFloat(0), Float.intBitsToFloat(0), Float.intBitsToFloat(0), Float.intBitsToFloat(0), key);
        mode = Mode.DEFAULT;
        alignment = Alignment.NW;
        fill = Color2.BACKGROUND;
        foreground = null;
        shadow = null;
        // Bit pattern 0x40A00000 is 5.0f, the initial opacity.
        opacity = Float.intBitsToFloat(1084227584);
        // Each XOR here cancels to 0, so visible and focusable both start false.
        visible = ((0 | -756140950) ^ -756140950) != 0;
        focusable = ((0 | 106029251) ^ 106029251) != 0;
        setCaption(caption, key);
        setTitle(title, key);
        setCount(count, key);
        // Bit pattern 0xBF800000 is -1.0f, used as the initial top and left in both the superclass
        // and bounds.
        setTop(Float.intBitsToFloat(-1082130432), key);
        setLeft(Float.intBitsToFloat(-1082130432), key);
        this.variant = variant;
        // The view also starts hidden, because this argument cancels to false.
        view.setVisible(((0 | 63987894) ^ 63987894) != 0, key);
        slots.add(new Slot(key));
    }

    public Brush setOpacity(float opacity, int key)
    {
        return applyOpacity(opacity, key);
    }

    public Brush setMode(Mode mode, int key)
    {
        return applyMode(mode, key);
    }

    public Brush setColors(Color2 foreground, Color2 shadow, int key)
    {
        return applyForegroundAndShadow(foreground, shadow, key);
    }

    public Brush setColors(String foregroundName, String shadowName, int key)
    {
        return applyColorNames(foregroundName, shadowName, key);
    }

    public Brush setCount(int count, int key)
    {
        return applyCount(count, key);
    }

    public Brush setBounds(RgbaColor bounds, int key)
    {
        return applyBounds(bounds, key);
    }

    public Brush setFill(Color2 fill, int key)
    {
        return applyFill(fill, key);
    }

    public Brush setFill(String name, int key)
    {
        return applyFillName(name, key);
    }

    public Brush setShadow(Color2 shadow, int key)
    {
        return applyShadow(shadow, key);
    }

    public Brush setShadow(String name, int key)
    {
        return applyShadowName(name, key);
    }

    public Brush setForeground(Color2 foreground, int key)
    {
        return applyForeground(foreground, key);
    }

    public Brush setAlignment(Alignment alignment, int key)
    {
        return applyAlignment(alignment, key);
    }

    public Brush setVisible(boolean visible, int key)
    {
        return applyVisible(visible, key);
    }

    public Brush setFocusable(boolean focusable, int key)
    {
        return applyFocusable(focusable, key);
    }

    public Brush setTitle(String title, int key)
    {
        return applyTitle(title, key);
    }

    public Brush setCaption(String caption, int key)
    {
        return applyCaption(caption, key);
    }

    public Brush setForeground(String name, int key)
    {
        return applyForegroundName(name, key);
    }

    public Mode getMode(int key)
    {
        return readMode(key);
    }

    public float getOpacity(int key)
    {
        return readOpacity(key);
    }

    public Alignment getAlignment(int key)
    {
        return readAlignment(key);
    }

    public RgbaColor getBounds(int key)
    {
        return readBounds(key);
    }

    public Color2 getFill(int key)
    {
        return readFill(key);
    }

    public Color2 getForeground(int key)
    {
        return readForeground(key);
    }

    public Color2 getShadow(int key)
    {
        return readShadow(key);
    }

    public String getTitle(int key)
    {
        return readTitle(key);
    }

    public String getCaption(int key)
    {
        return readCaption(key);
    }

    public int getCount(int key)
    {
        return readCount(key);
    }

    public boolean isVisible(int key)
    {
        return readVisible(key);
    }

    public boolean isFocusable(int key)
    {
        return readFocusable(key);
    }

    @Override
    public void setLeft(float left, int key)
    {
        applyLeft(left, key);
    }

    @Override
    public void setTop(float top, int key)
    {
        applyTop(top, key);
    }

    private Brush applyTitle(String title, int key)
    {
        this.title = title;
        return this;
    }

    private Brush applyOpacity(float opacity, int key)
    {
        this.opacity = opacity;
        return this;
    }

    private Brush applyMode(Mode mode, int key)
    {
        this.mode = mode;
        return this;
    }

    private Brush applyForegroundAndShadow(Color2 foreground, Color2 shadow, int key)
    {
        this.foreground = foreground;
        this.shadow = shadow;
        return this;
    }

    private Brush applyColorNames(String foregroundName, String shadowName, int key)
    {
        // Both names are parsed before setColors runs, so if parsing either name throws,
        // foreground and shadow both stay unchanged.
        setColors(Color2.parse(foregroundName, key), Color2.parse(shadowName, key), key);
        return this;
    }

    private Brush applyCount(int count, int key)
    {
        this.count = count;
        return this;
    }

    private RgbaColor readBounds(int key)
    {
        return bounds;
    }

    /**
     * Replacing bounds also changes what getLeft and getTop report, while the superclass keeps its
     * own values until setLeft or setTop runs again. A null here makes those getters and setters
     * throw NullPointerException.
     */
    private Brush applyBounds(RgbaColor bounds, int key)
    {
        this.bounds = bounds;
        return this;
    }

    private Brush applyForegroundName(String name, int key)
    {
        setForeground(Color2.parse(name, key), key);
        return this;
    }

    private Brush applyFill(Color2 fill, int key)
    {
        this.fill = fill;
        return this;
    }

    private Brush applyFillName(String name, int key)
    {
        // Assigns the field directly rather than through setFill(Color2, int), so an override of
        // that method is not reached from here.
        fill = Color2.parse(name, key);
        return this;
    }

    private Brush applyShadowName(String name, int key)
    {
        setShadow(Color2.parse(name, key), key);
        return this;
    }

    private Brush applyAlignment(Alignment alignment, int key)
    {
        this.alignment = alignment;
        return this;
    }

    private Brush applyVisible(boolean visible, int key)
    {
        this.visible = visible;
        return this;
    }

    private Brush applyFocusable(boolean focusable, int key)
    {
        this.focusable = focusable;
        return this;
    }

    private Brush applyCaption(String caption, int key)
    {
        this.caption = caption;
        return this;
    }

    /**
     * The superclass is updated before bounds, so if bounds is null the superclass value has
     * already changed when the NullPointerException is thrown.
     */
    private void applyLeft(float left, int key)
    {
        super.setLeft(left, key);
        bounds.left = left;
    }

    private void applyTop(float top, int key)
    {
        super.setTop(top, key);
        bounds.top = top;
    }

    private Mode readMode(int key)
    {
        return mode;
    }

    private float readOpacity(int key)
    {
        return opacity;
    }

    private String readTitle(int key)
    {
        return title;
    }

    private Alignment readAlignment(int key)
    {
        return alignment;
    }

    private String readCaption(int key)
    {
        return caption;
    }

    private float readLeft(int key)
    {
        return bounds.left;
    }

    private float readTop(int key)
    {
        return bounds.top;
    }

    private int readCount(int key)
    {
        return count;
    }

    private boolean readVisible(int key)
    {
        return visible;
    }

    private boolean readFocusable(int key)
    {
        return focusable;
    }

    private Color2 readFill(int key)
    {
        return fill;
    }

    private Color2 readForeground(int key)
    {
        return foreground;
    }

    private Color2 readShadow(int key)
    {
        return shadow;
    }

    private Brush applyShadow(Color2 shadow, int key)
    {
        this.shadow = shadow;
        return this;
    }

    @Override
    public float getLeft(int key)
    {
        return readLeft(key);
    }

    @Override
    public float getTop(int key)
    {
        return readTop(key);
    }

    private Brush applyForeground(Color2 foreground, int key)
    {
        this.foreground = foreground;
        return this;
    }
}
