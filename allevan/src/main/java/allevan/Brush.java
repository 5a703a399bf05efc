/*
 * Holds the attributes of a Paintable item: caption, title, count, bounds, alignment, three
 * colors, opacity, mode, two flags and a variant. Every constructor chains down to the
 * five-argument one, which sets defaults and then applies caption, title, count and position. Each
 * public setter hands off to a private apply method that assigns a field and returns this, so
 * calls can be chained; each getter reads its field the same way. Left and top are the one shared
 * state: they are sent to Paintable and also stored in bounds, and getLeft and getTop read them
 * back from bounds.
 */
package allevan;

public class Brush
    extends Paintable
{
    public String title;
    /**
     * Also stores left and top: applyLeft and applyTop write into it and getLeft and getTop read
     * from it, so replacing it through setBounds changes what those getters return.
     */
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
    /**
     * Set only in the five-argument constructor; the shorter constructors pass 0, because a value
     * XORed with itself is 0.
     */
    public int variant;

    public Brush(int n)
    {
        // Supplies a caption decoded from StringTable and forwards the integer as the trailing
        // argument that every later set and apply call receives.
        this((String) StringTable.decode(new byte[] {108, -74, -37, 109, -74, 91, -83, -42, 107, 53, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0), n);
    }

    public Brush(String str, int n)
    {
        // Keeps the caller's caption and supplies a fixed count.
        this(str, (0 | 93917132) ^ 93917126, n);
    }

    public Brush(String str, int n, int n2)
    {
        // Supplies a title decoded from StringTable and a variant of 0.
        this(str, (String) StringTable.decode(new byte[] {-110, -55, 100, 50, -103, -52, 102, 51, -103, 76, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 38), n, (0 | 93917132) ^ 93917132, n2);
    }

    public Brush(String str, String str2, int n, int n2)
    {
        this(str, str2, n, (0 | -948945525) ^ -948945525, n2);
    }

    public Brush(String str, String str2, int n, int n2, int n3)
    {
        super(null, n3);
        // Must be created before setTop and setLeft below, because those write into bounds.top and
        // bounds.left.
        bounds = new RgbaColor(Float.intBitsToFloat(0), Float.intBitsToFloat(0), Float.intBitsToFloat(0), Float.intBitsToFloat(0), n3);
        mode = Mode.DEFAULT;
        alignment = Alignment.NW;
        fill = Color2.BACKGROUND;
        foreground = null;
        shadow = null;
        opacity = Float.intBitsToFloat(1084227584);
        // Both flags start false, since each expression XORs a value with itself to 0.
        visible = ((0 | -756140950) ^ -756140950) != 0;
        focusable = ((0 | 106029251) ^ 106029251) != 0;
        // These are public overridable setters, so a subclass override runs here, before that
        // subclass's own field initializers.
        setCaption(str, n3);
        setTitle(str2, n3);
        setCount(n, n3);
        // Each call sends the value to Paintable and overwrites the 0 that bounds was created
        // with.
        setTop(Float.intBitsToFloat(-1082130432), n3);
        setLeft(Float.intBitsToFloat(-1082130432), n3);
        variant = n2;
        // Paintable's view starts hidden through its own setter; the visible field above is set
        // separately.
        view.setVisible(((0 | 63987894) ^ 63987894) != 0, n3);
        // Each new Brush gets one Slot appended to the inherited slots collection.
        slots.add(new Slot(n3));
    }

    public Brush setOpacity(float f, int n)
    {
        return applyOpacity(f, n);
    }

    public Brush setMode(Mode mode, int n)
    {
        return applyMode(mode, n);
    }

    public Brush setColors(Color2 anchor, Color2 anchor2, int n)
    {
        return applyForegroundAndShadow(anchor, anchor2, n);
    }

    public Brush setColors(String x, String x2, int n)
    {
        return applyColorNames(x, x2, n);
    }

    public Brush setCount(int n, int n2)
    {
        return applyCount(n, n2);
    }

    public Brush setBounds(RgbaColor yb, int n)
    {
        return applyBounds(yb, n);
    }

    public Brush setFill(Color2 jd, int n)
    {
        return applyFill(jd, n);
    }

    public Brush setFill(String f, int n)
    {
        return applyFillName(f, n);
    }

    public Brush setShadow(Color2 jd, int n)
    {
        return applyShadow(jd, n);
    }

    public Brush setShadow(String f, int n)
    {
        return applyShadowName(f, n);
    }

    public Brush setForeground(Color2 jd, int n)
    {
        return applyForeground(jd, n);
    }

    public Brush setAlignment(Alignment nc, int n)
    {
        return applyAlignment(nc, n);
    }

    public Brush setVisible(boolean b, int n)
    {
        return applyVisible(b, n);
    }

    public Brush setFocusable(boolean b, int n)
    {
        return applyFocusable(b, n);
    }

    public Brush setTitle(String x, int n)
    {
        return applyTitle(x, n);
    }

    public Brush setCaption(String x, int n)
    {
        return applyCaption(x, n);
    }

    public Brush setForeground(String c, int n)
    {
        return applyForegroundName(c, n);
    }

    public Mode getMode(int n)
    {
        return readMode(n);
    }

    public float getOpacity(int n)
    {
        return readOpacity(n);
    }

    public Alignment getAlignment(int n)
    {
        return readAlignment(n);
    }

    public RgbaColor getBounds(int n)
    {
        return readBounds(n);
    }

    public Color2 getFill(int n)
    {
        return readFill(n);
    }

    public Color2 getForeground(int n)
    {
        return readForeground(n);
    }

    public Color2 getShadow(int n)
    {
        return readShadow(n);
    }

    public String getTitle(int n)
    {
        return readTitle(n);
    }

    public String getCaption(int n)
    {
        return readCaption(n);
    }

    public int getCount(int n)
    {
        return readCount(n);
    }

    public boolean isVisible(int n)
    {
        return readVisible(n);
    }

    public boolean isFocusable(int n)
    {
        return readFocusable(n);
    }

    @Override
    public void setLeft(float f, int n)
    {
        applyLeft(f, n);
    }

    @Override
    public void setTop(float f, int n)
    {
        applyTop(f, n);
    }

    private Brush applyTitle(String x, int n)
    {
        title = x;
        return this;
    }

    private Brush applyOpacity(float f, int n)
    {
        opacity = f;
        return this;
    }

    private Brush applyMode(Mode mode, int n)
    {
        this.mode = mode;
        return this;
    }

    private Brush applyForegroundAndShadow(Color2 anchor, Color2 anchor2, int n)
    {
        foreground = anchor;
        shadow = anchor2;
        return this;
    }

    private Brush applyColorNames(String str, String c, int n)
    {
        // Both names are parsed before anything is assigned, so if either parse throws, neither
        // color changes; the result then goes through the public setColors overload, so an
        // override of it is reached.
        setColors(Color2.parse(str, n), Color2.parse(c, n), n);
        return this;
    }

    private Brush applyCount(int n, int n2)
    {
        count = n;
        return this;
    }

    private RgbaColor readBounds(int n)
    {
        return bounds;
    }

    private Brush applyBounds(RgbaColor yb, int n)
    {
        bounds = yb;
        return this;
    }

    private Brush applyForegroundName(String f, int n)
    {
        // Goes through setForeground(Color2, int), so an override of that overload applies, unlike
        // applyFillName.
        setForeground(Color2.parse(f, n), n);
        return this;
    }

    private Brush applyFill(Color2 jd, int n)
    {
        fill = jd;
        return this;
    }

    private Brush applyFillName(String f, int n)
    {
        // Assigns the field directly rather than through setFill(Color2, int), so an override of
        // that method is not reached from here.
        fill = Color2.parse(f, n);
        return this;
    }

    private Brush applyShadowName(String f, int n)
    {
        // Goes through setShadow(Color2, int), so an override of that overload applies.
        setShadow(Color2.parse(f, n), n);
        return this;
    }

    private Brush applyAlignment(Alignment nc, int n)
    {
        alignment = nc;
        return this;
    }

    private Brush applyVisible(boolean b, int n)
    {
        visible = b;
        return this;
    }

    private Brush applyFocusable(boolean b, int n)
    {
        focusable = b;
        return this;
    }

    private Brush applyCaption(String x, int n)
    {
        caption = x;
        return this;
    }

    private void applyLeft(float f, int n)
    {
        // Paintable is updated first; if bounds was set to null through setBounds, that update has
        // already run when bounds.left throws NullPointerException.
        super.setLeft(f, n);
        bounds.left = f;
    }

    private void applyTop(float f, int n)
    {
        super.setTop(f, n);
        bounds.top = f;
    }

    private Mode readMode(int n)
    {
        return mode;
    }

    private float readOpacity(int n)
    {
        return opacity;
    }

    private String readTitle(int n)
    {
        return title;
    }

    private Alignment readAlignment(int n)
    {
        return alignment;
    }

    private String readCaption(int n)
    {
        return caption;
    }

    private float readLeft(int n)
    {
        return bounds.left;
    }

    private float readTop(int n)
    {
        return bounds.top;
    }

    private int readCount(int n)
    {
        return count;
    }

    private boolean readVisible(int n)
    {
        return visible;
    }

    private boolean readFocusable(int n)
    {
        return focusable;
    }

    private Color2 readFill(int n)
    {
        return fill;
    }

    private Color2 readForeground(int n)
    {
        return foreground;
    }

    private Color2 readShadow(int n)
    {
        return shadow;
    }

    private Brush applyShadow(Color2 jd, int n)
    {
        shadow = jd;
        return this;
    }

    @Override
    public float getLeft(int n)
    {
        // Reads bounds rather than Paintable: after setLeft(3) then setBounds(b) with b.left of 7,
        // this returns 7 while Paintable still holds 3.
        return readLeft(n);
    }

    @Override
    public float getTop(int n)
    {
        return readTop(n);
    }

    private Brush applyForeground(Color2 jd, int n)
    {
        foreground = jd;
        return this;
    }
}
