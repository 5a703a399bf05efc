/*
 * Holds a mutable RGBA color as four floats, normally in 0..1, and converts it to and from 0..255
 * integers, packed ARGB ints, hex text, AWT colors, float arrays and float buffers. The integer
 * views multiply each channel by 255, truncate and clamp, and darker, brighter, shifted and
 * interpolated colors are built from those views or from the floats and returned as new objects.
 * The with-setters instead change this object and return it, so chained calls modify one instance.
 * The public static named colors are shared mutable instances, and copy gives an independent one
 * to change.
 */
package allevan;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.logging.Logger;

/*
 * Color2 is mutable.
 */
public class Color2 {

	private final static Logger log = Logger.getLogger(Color2.class.getName());
	/**
	 * Used by darker as a multiplier and by brighter as the scale divisor; with .7 a channel of
	 * 200 darkens to 140 and brightens to 285, capped at 255.
	 */
	private final static double shadeFactor = .7;
	public float alpha = 1f;
	public float blue;
	public float green;
	public float red;

	/**
	 * These run in textual order before the static block; BLACK, BACKGROUND and BLUE use float
	 * literals, so their channels are given in 0..1.
	 */
	public static Color2 BLACK = new Color2(0f, 0f, 0f, 1f, 0);
	public static Color2 BACKGROUND = new Color2(0f, 0f, 0f, 0f, 0);
	public static Color2 BLUE = new Color2(0f, 0f, 1f, 1f, 0);

	public static Color2 CYAN;
	public static Color2 DEFAULT;
	public static Color2 DARK_GRAY;
	public static Color2 LIGHT_RED;
	public static Color2 GREEN;
	public static Color2 LIGHT_GRAY;
	public static Color2 MAGENTA;
	public static Color2 ORANGE;
	public static Color2 PINK;
	public static Color2 RED;
	public static Color2 TRANSPARENT;
	public static Color2 WHITE; // also the fallback for unparsable text
	public static Color2 YELLOW;

	static {
		CYAN = new Color2(0f, 1f, 1f, 1f, 0);
		DEFAULT = new Color2(1f, 1f, 1f, 1f, 0);
		DARK_GRAY = new Color2(.3f, .3f, .3f, 1f, 0);
		LIGHT_RED = new Color2(1f, .5f, .5f, 1f, 0);
		GREEN = new Color2(0f, 1f, 0f, 1f, 0);
		LIGHT_GRAY = new Color2(.7f, .7f, .7f, 1f, 0);
		// Int literals select the 0..255 int constructor, so each value is divided by 255; ORANGE
		// becomes roughly 1, .784, 0.
		MAGENTA = new Color2(255, 0, 255, 255, 0);
		ORANGE = new Color2(255, 200, 0, 255, 0);
		PINK = new Color2(255, 175, 175, 255, 0);
		RED = new Color2(1f, 0f, 0f, 1f, 0);
		TRANSPARENT = new Color2(0f, 0f, 0f, 0f, 0);
		WHITE = new Color2(1f, 1f, 1f, 1f, 0);
		YELLOW = new Color2(1f, 1f, 0f, 1f, 0);
	}

	/** @return a darker copy, each channel scaled by the shade factor */
	public Color2 darker(int key) {
		// Works on the clamped 0..255 ints and truncates after multiplying; red 1.0 becomes 255,
		// then 178, and is stored as about .698. Alpha is passed as its clamped int, so an alpha
		// above 1 comes back as 1.
		return darkerCopy(key);
	}

	private final Color2 darkerCopy(int key) {
		return new Color2(Math.max((int) (getRedInt(key) * shadeFactor), 000), Math.max(
				(int) (getGreenInt(key) * shadeFactor), 000), Math.max((int) (getBlueInt(key) * shadeFactor), 000),
				getAlphaInt(key), key);
	}

	public static Color2 fromHue(float hue, int key) {
		return hsvToColor(hue, key);
	}

	public Color asAwtColor(int key) {
		return buildAwt(key);
	}

	/**
	 * AWT Color requires each argument in 0..255, which the clamping int getters guarantee even
	 * for out-of-range floats.
	 */
	private final Color buildAwt(int key) {
		return new Color(getRedInt(key), getGreenInt(key), getBlueInt(key), getAlphaInt(key));
	}

	public float getAlpha(int key) {
		return alphaValue(key);
	}

	public float getGreen(int key) {
		return greenValue(key);
	}

	public Color2(float[] frgba, int key) {
		this.alpha = 1f;
		// Fewer than three entries throw ArrayIndexOutOfBoundsException; three entries give an
		// opaque color; four or more take alpha from index 3 and ignore the rest.
		if (frgba.length == 3) {
			this.red = frgba[0];
			this.green = frgba[1];
			this.blue = frgba[2];
			this.alpha = 1f;
		} else {
			this.red = frgba[0];
			this.green = frgba[1];
			this.blue = frgba[2];
			if (frgba.length > 3) {
				this.alpha = frgba[3];
			} else
				this.alpha = 1f;
		}
	}

	/** full saturation and full value, only the hue varies */
	private static final Color2 hsvToColor(float hue, int key) {
		// Hue is expected in 0..1 and selects one of six sectors; for hue .25, hi is 1 and f is
		// .5, so p is 0 and q is .5, giving r .5, g 1, b 0. Hue 1.0 gives hi 6, which wraps to
		// sector 0 with f 0, pure red.
		Color2 color;

		float sat = 1f;
		float value = 1f;
		int hi = (int) (hue * 6);
		float f = hue * 6 - hi;
		float p = value * (1 - sat);
		float q = value * (1 - f * sat);
		float t = value * (1 - (1 - f) * sat);

		float r, g, b;

		r = g = b = 0;

		// A hue below -1/6 makes hi negative, its remainder matches no case, and r, g and b stay
		// 0, giving black.
		switch (hi % 6) {
		case 0:
			r = value;
			g = t;
			b = p;
			break;

		case 1:
			r = q;
			g = value;
			b = p;
			break;

		case 2:
			r = p;
			g = value;
			b = t;
			break;

		case 3:
			r = p;
			g = q;
			b = value;
			break;

		case 4:
			r = t;
			g = p;
			b = value;
			break;

		case 5:
			r = value;
			g = p;
			b = q;
			break;
		}
		color = new Color2(r, g, b, 1f, key);
		return color;
	}

	public Color2 copy(int key) {
		return duplicate(key);
	}

	private final Color2 duplicate(int key) {
		return new Color2(this, key);
	}

	public Color2(Color2 other, int key) {
		// Copies the four floats into a new object, so later changes to either color leave the
		// other unchanged.
		this.red = other.red;
		this.green = other.green;
		this.blue = other.blue;
		this.alpha = other.alpha;
	}

	private float redValue(int key) {
		return this.red;
	}

	public float getRed(int key) {
		return redValue(key);
	}

	private final float greenValue(int key) {
		return green;
	}

	private float alphaValue(int key) {
		return alpha;
	}

	private float blueValue(int key) {
		return blue;
	}

	/**
	 * constructs a color from a packed ARGB int
	 */
	public Color2(int packed, int key) {
		// Reads ARGB order with alpha in the top byte; 0x80FF0000 gives alpha 128/255, about .502,
		// red 1, green and blue 0. A call with an int and a key, such as new Color2(5, 0),
		// resolves here rather than to the gray constructor, so gray needs a float argument.
		this.alpha = ((packed >> 24) & (0x000000ff)) / 255f;

		this.red = ((packed >> 16) & (0x000000ff)) / 255f;
		this.green = ((packed >> 8) & (0x000000ff)) / 255f;
		this.blue = ((packed) & (0x000000ff)) / 255f;

	}

	public Color2(float gray, int key) {
		// Puts the same value in all three color channels and makes the color opaque.
		this(gray, gray, gray, 1f, key);
	}

	public Color2(float red, float green, float blue, int key) {
		this.alpha = 1;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public Color2(float red, float green, float blue, float alpha, int key) {
		this.alpha = 1;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public static float[] toFloatArray(List<Color2> list, int key) {
		return flattenColors(list, key);
	}

	/**
	 * Writes four floats per entry in red, green, blue, alpha order, so entry i starts at index
	 * i*4; a null entry leaves its four slots at 0, and an empty list yields an empty array.
	 */
	private final static float[] flattenColors(List<Color2> list, int key) {
		Color2 color;

		int size = list.size();

		float[] arr = new float[size * 4];

		for (int i = 0, n = size; i < n; i++) {
			if ((color = list.get(i)) != null) {
				arr[i * 4] = color.getRed(0);
				arr[i * 4 + 1] = color.getGreen(0);
				arr[i * 4 + 2] = color.getBlue(0);
				arr[i * 4 + 3] = color.getAlpha(0);
			}
		}
		return arr;
	}

	@Override
	public boolean equals(Object other) {
		return sameAs(other);
	}

	/**
	 * Compares raw float bits, so 0f and -0f differ while identical NaN bits count as equal;
	 * classes must match exactly, so a subclass instance never equals a plain Color2.
	 */
	private final boolean sameAs(Object other) {
		Color2 c, o;

		c = this;
		if (c == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (c.getClass() != other.getClass()) {
			return false;
		}
		o = (Color2) other;
		if (Float.floatToIntBits(c.red) != Float.floatToIntBits(o.red)) {
			return false;
		}
		if (Float.floatToIntBits(c.green) != Float.floatToIntBits(o.green)) {
			return false;
		}
		if (Float.floatToIntBits(c.blue) != Float.floatToIntBits(o.blue)) {
			return false;
		}
		if (Float.floatToIntBits(c.alpha) != Float.floatToIntBits(o.alpha)) {
			return false;
		}

		return true;
	}

	/**
	 * @return a brighter copy; channels are divided by the scale, dark channels are first raised to a minimum
	 */
	public Color2 scale(double scale, int key) {
		return scaleChannels(scale, key);
	}

	private final Color2 scaleChannels(double scale, int key) {
		// Works on the clamped 0..255 ints. With scale .7, 1/(1-.7) is about 3.33, so j is 3; pure
		// black returns 3/255 in every channel instead of staying black.
		int r = getRedInt(key);
		int g = getGreenInt(key);
		int b = getBlueInt(key);

		int i = getAlphaInt(key);
		int j = (int) (1.0 / (1.0 - scale));

		if (r == 0 && g == 0 && b == 0) {
			return new Color2(j, j, j, i, key);
		}
		// Only nonzero channels below j are raised to j; zero channels stay 0 and remain 0 after
		// division. Red 100 becomes 142, and anything past 255 is capped, while alpha keeps its
		// int value.
		if (r > 0 && r < j)
			r = j;
		if (g > 0 && g < j)
			g = j;
		if (b > 0 && b < j)
			b = j;

		int rr = Math.min((int) (r / scale), 255);
		int gg = Math.min((int) (g / scale), 255);
		int bb = Math.min((int) (b / scale), 255);
		return new Color2(rr, gg, bb, i, key);
	}

	public int getRedInt(int key) {

		return redInt(key);
	}

	private final int redInt(int key) {
		// Truncates rather than rounds and clamps to 0..255: .5 gives 127, 1.2 gives 255 and -.1
		// gives 0.
		return Math.max(Math.min((int) (red * 255), 255), 0);
	}

	private final int greenInt(int key) {
		return Math.max(Math.min((int) (green * 255), 255), 0);
	}

	public int getAlphaInt(int key) {
		return alphaInt(key);
	}

	private final int alphaInt(int key) {
		return Math.max(Math.min((int) (alpha * 255), 255), 0);
	}

	public int getBlueInt(int key) {
		return blueInt(key);
	}

	private final int blueInt(int key) {
		return Math.max(Math.min((int) (blue * 255), 255), 0);
	}

	public void reserve(int key) {
		reserved(key);
	}

	private final void reserved(int key) {
	}

	public int getGreenInt(int key) {
		return greenInt(key);
	}

	/** @return a copy with the color channels scaled by one minus the change, alpha kept */
	public Color2 shifted(float change, int key) {
		return shiftedCopy(change, key);
	}

	private final Color2 shiftedCopy(float change, int key) {
		// A change of .25 gives ratio .75, so red .8 becomes .6; alpha is kept, and nothing is
		// clamped, so a change above 1 yields negative channels that the int getters later read as
		// 0.
		float ratio = 1f - change;
		Color2 other = new Color2(red * ratio, green * ratio, blue * ratio, alpha, key);
		return other;
	}

	public Color2 interpolateRgb(Color2 target, float amount, int key) {
		return lerpRgb(target, amount, key);
	}

	private final Color2 lerpRgb(Color2 target, float amount, int key) {
		// Starts from a copy, so this color is left unchanged, and alpha stays this color's,
		// unlike lerpRgba, which also blends alpha.
		Color2 result = copy(key);
		result.red = Geometry.lerpFloat(result.red, target.red, amount, key);
		result.green = Geometry.lerpFloat(result.green, target.green, amount, key);
		result.blue = Geometry.lerpFloat(result.blue, target.blue, amount, key);
		return result;
	}

	public Color2 interpolate(Color2 target, float amount, int key) {
		return lerpRgba(target, amount, key);
	}

	private final Color2 lerpRgba(Color2 target, float amount, int key) {
		Color2 result = copy(key);
		result.red = Geometry.lerpFloat(result.red, target.red, amount, key);
		result.green = Geometry.lerpFloat(result.green, target.green, amount, key);
		result.blue = Geometry.lerpFloat(result.blue, target.blue, amount, key);
		result.alpha = Geometry.lerpFloat(result.alpha, target.alpha, amount, key);
		return result;
	}

	public String formatRgb(int key) {
		return rgbCode(key);
	}

	private final String rgbCode(int key) {
		// Formats the three clamped 0..255 ints through a format string taken from StringTable.
		return String.format((String) StringTable.mudilla(new byte[]{-39, -20, -10, 123, 61, 30, -113, 71, -93, 81,
				40, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 15), getRedInt(key),
				getGreenInt(key), getBlueInt(key));
	}

	private final String describe() {
		return (String) StringTable.mudilla(new byte[]{-104, 76, -90, 83, 41, -108, 74, -91, -46, 105, 52, 26, 13,
				6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 8) + red
				+ (String) StringTable.mudilla(new byte[]{22, 11, 5, 2, 1, -128, 64, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4) + green
				+ (String) StringTable.mudilla(new byte[]{-33, -17, 119, -69, 93, -82, -41, 107, -75, 90, 45, 22, 11,
						5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4) + blue
				+ (String) StringTable.mudilla(new byte[]{-22, -11, -6, -3, 126, 63, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4) + alpha
				+ (char) ((0 | 0x75c83c76) ^ 0x79d7f72b ^ 0xdce65021 ^ 0xd0f99b01);
	}

	/** @return a brighter copy using the default shade factor */
	public Color2 brighter(int key) {
		return applyConstantScale(key);
	}

	private Color2 applyConstantScale(int key) {
		// brighter is scale with the shade factor, so dark channels are raised to 3 and black
		// turns into 3/255 gray.
		return scale(shadeFactor, key);
	}

	public Color2 withAlpha(float alpha, int key) {
		return setAlpha(alpha, key);
	}

	private final Color2 setAlpha(float alpha, int key) {
		// Changes this instance and returns it rather than a copy; calling it on a shared constant
		// such as WHITE changes that constant for every user.
		this.alpha = alpha;
		return this;
	}

	public Color2 withBlue(float blue, int key) {
		return setBlue(blue, key);
	}

	private final Color2 setRed(float red, int key) {
		this.red = red;
		return this;
	}

	private final Color2 setGreen(float green, int key) {
		this.green = green;
		return this;
	}

	private final Color2 setBlue(float blue, int key) {
		this.blue = blue;
		return this;
	}

	public Color2 withGreen(float green, int key) {
		return setGreen(green, key);
	}

	/**
	 * unparsable text is logged and yields a copy of WHITE instead of throwing
	 */
	public static Color2 fromString(String hex, int key) throws NumberFormatException {
		return parseHex(hex, key);
	}

	/**
	 * Parses as fromString does, but unparsable text throws.
	 */
	public static Color2 parse(String hex, int key) throws NumberFormatException {
		// Integer.decode accepts 0x, 0X and # hex prefixes, a leading 0 as octal, plain decimal
		// and a sign. Only the low 24 bits are used and the result is always opaque; "#FF8000"
		// gives 255, 128, 0, while "#FFFFFFFF" throws NumberFormatException because decode reads
		// it as a positive int.
		int code = Integer.decode(hex);
		int r = (code >> 16) & 0xFF;
		int g = (code >> 8) & 0xFF;
		int b = code & 0xFF;
		return new Color2(r, g, b, key);
	}

	public Color2 withRed(float red, int key) {
		return setRed(red, key);
	}

	private static Color2 parseHex(String hex, int key) throws NumberFormatException {
		try {
			// Any exception from parse is caught, logged with the text appended, and answered with
			// a fresh copy of WHITE so callers can change the result without altering the shared
			// constant.
			return parse(hex, key);
		} catch (Exception whatever) {
			log.warning((String) StringTable.mudilla(new byte[]{52, -102, 77, 38, 19, 9, -124, 66, 33, 16, 8, 4, 2,
					1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24) + hex);
			return new Color2(WHITE, key);
		}
	}

	public Color2(int red, int green, int blue, int alpha, int key) {
		this.alpha = 1;
		// Divides by 255 with no clamp, so 510 is stored as 2; the int getters clamp such values,
		// but the packed value wraps.
		this.red = red / 255f;
		this.green = green / 255f;
		this.blue = blue / 255f;
		this.alpha = alpha / 255f;
	}

	public Color2(int red, int green, int blue, int key) {
		this.alpha = 1;
		this.red = red / 255f;
		this.green = green / 255f;
		this.blue = blue / 255f;
	}

	public Color2(FloatBuffer fb, int key) {
		this.alpha = 1;
		// Reads four relative floats and advances the buffer position by four; fewer than four
		// remaining throws BufferUnderflowException.
		this.red = fb.get();
		this.green = fb.get();
		this.blue = fb.get();
		this.alpha = fb.get();
	}

	@Override
	public int hashCode() {
		return hashPacked();
	}

	/** packs the truncated float channels, not scaled to 0..255 */
	private final int hashPacked() {
		// Channels in 0..1 truncate to 0 or 1, so opaque .3 gray and .7 gray share the hash
		// 0x01000000; equals still tells them apart.
		return ((int) alpha & 0xff) << 24 | ((int) red & 0xff) << 16 | ((int) green & 0xff) << 8
				| ((int) blue & 0xff);
	}

	public int getPacked(int key) {
		return packedValue(key);
	}

	private final int packedValue(int key) {
		// Unlike the int getters this does not clamp: each channel times 255 is truncated and
		// masked, so 1.0 gives 255, 1.2 gives 306 masked to 50, and -.1 gives -25 masked to 231.
		return ((int) (alpha * 255) & 0xff) << 24 | ((int) (red * 255) & 0xff) << 16
				| ((int) (green * 255) & 0xff) << 8 | ((int) (blue * 255) & 0xff);
	}

	public float getBlue(int key) {
		return blueValue(key);
	}

}

//end of file
