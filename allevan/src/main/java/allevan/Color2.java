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
	private final static double shadeFactor = .7;
	public float alpha = 1f;
	public float blue;
	public float green;
	public float red;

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
		// These use the 0..255 int constructor, so 200 is stored as 200 / 255f.
		MAGENTA = new Color2(255, 0, 255, 255, 0);
		ORANGE = new Color2(255, 200, 0, 255, 0);
		PINK = new Color2(255, 175, 175, 255, 0);
		RED = new Color2(1f, 0f, 0f, 1f, 0);
		TRANSPARENT = new Color2(0f, 0f, 0f, 0f, 0);
		WHITE = new Color2(1f, 1f, 1f, 1f, 0);
		YELLOW = new Color2(1f, 1f, 0f, 1f, 0);
	}

	/** @return a darker copy, each channel scaled by the shade factor */
	public Color2 getClamped(int __) {
		return clampedCopy(__);
	}

	/**
	 * Works on the 0..255 ints, so the result snaps to steps of 1/255. For example, red 200
	 * becomes (int) 140.0 = 140. Alpha is kept.
	 */
	private final Color2 clampedCopy(int __) {
		return new Color2(Math.max((int) (getRedInt(__) * shadeFactor), 000), Math.max(
				(int) (getGreenInt(__) * shadeFactor), 000), Math.max((int) (getBlueInt(__) * shadeFactor), 000),
				getAlphaInt(__), __);
	}

	public static Color2 fromHue(float hue, int __) {
		return hsvToColor(hue, __);
	}

	public Color asAwtColor(int __) {
		return buildAwt(__);
	}

	private final Color buildAwt(int __) {
		return new Color(getRedInt(__), getGreenInt(__), getBlueInt(__), getAlphaInt(__));
	}

	public float getAlpha(int $) {
		return alphaValue($);
	}

	public float getGreen(int $) {
		return greenValue($);
	}

	/**
	 * Needs at least three entries. The fourth, if present, is alpha, and any later ones are
	 * ignored.
	 */
	public Color2(float[] frgba, int __) {
		this.alpha = 1f;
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
	private static final Color2 hsvToColor(float hue, int __) {
		Color2 color;

		float sat = 1f;
		float value = 1f;
		// Hue is expected in [0, 1]. 1.0 gives hi 6, which wraps to case 0 (red). A negative hue
		// gives a negative remainder, so no case matches and the result stays black.
		int hi = (int) (hue * 6);
		// For example, hue .25 gives hi 1 and f .5, so q = .5 and the color is (.5, 1, 0).
		float f = hue * 6 - hi;
		float p = value * (1 - sat);
		float q = value * (1 - f * sat);
		float t = value * (1 - (1 - f) * sat);

		float r, g, b;

		r = g = b = 0;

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
		color = new Color2(r, g, b, 1f, __);
		return color;
	}

	public Color2 copy(int __) {
		return duplicate(__);
	}

	private final Color2 duplicate(int __) {
		return new Color2(this, __);
	}

	public Color2(Color2 other, int $) {
		this.red = other.red;
		this.green = other.green;
		this.blue = other.blue;
		this.alpha = other.alpha;
	}

	private float redValue(int __) {
		return this.red;
	}

	public float getRed(int $) {
		return redValue($);
	}

	private final float greenValue(int __) {
		return green;
	}

	private float alphaValue(int $) {
		return alpha;
	}

	private float blueValue(int $) {
		return blue;
	}

	/**
	 * constructs a color from a packed ARGB int
	 */
	public Color2(int packed, int $) {
		// The mask drops the sign bits that >> copies in when alpha is 128 or more.
		this.alpha = ((packed >> 24) & (0x000000ff)) / 255f;

		this.red = ((packed >> 16) & (0x000000ff)) / 255f;
		this.green = ((packed >> 8) & (0x000000ff)) / 255f;
		this.blue = ((packed) & (0x000000ff)) / 255f;

	}

	public Color2(float gray, int $) {
		this(gray, gray, gray, 1f, $);
	}

	public Color2(float red, float green, float blue, int $) {
		this.alpha = 1;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public Color2(float red, float green, float blue, float alpha, int $) {
		this.alpha = 1;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public static float[] toFloatArray(List<Color2> list, int __) {
		return flattenColors(list, __);
	}

	/**
	 * Four floats per color, in RGBA order. A null entry leaves four zeros, which is transparent
	 * black.
	 */
	private final static float[] flattenColors(List<Color2> list, int __) {
		Color2 color, objectof;

		int size = list.size();

		float[] arr = new float[size * 4];

		for (int i = 0, n = size; i < n; i++) {
			if ((color = list.get(i)) != null) {
				objectof = color;
				arr[i * 4] = objectof.getRed(0);
				arr[i * 4 + 1] = objectof.getGreen(0);
				arr[i * 4 + 2] = objectof.getBlue(0);
				arr[i * 4 + 3] = objectof.getAlpha(0);
			}
		}
		return arr;
	}

	@Override
	public boolean equals(Object other) {
		return sameAs(other);
	}

	/**
	 * Compares bit patterns, so NaN equals NaN but 0f and -0f differ. A subclass instance is never
	 * equal to a Color2.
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
	public Color2 scale(double scale, int $) {
		return scaleChannels(scale, $);
	}

	/**
	 * Black cannot be brightened by division, so it becomes gray j; nonzero channels below j are
	 * raised to j first. With scale .7, j = (int) 3.33 = 3.
	 */
	private final Color2 scaleChannels(double scale, int $) {
		int r = getRedInt($);
		int g = getGreenInt($);
		int b = getBlueInt($);

		int i = getAlphaInt($);
		// Assumes scale is in (0, 1); at 1 the division is by zero.
		int j = (int) (1.0 / (1.0 - scale));

		if (r == 0 && g == 0 && b == 0) {
			return new Color2(j, j, j, i, $);
		}
		if (r > 0 && r < j)
			r = j;
		if (g > 0 && g < j)
			g = j;
		if (b > 0 && b < j)
			b = j;

		// For example, 100 / .7 gives 142; anything past 255 is capped. The ints go through the
		// 0..255 constructor.
		int rr = Math.min((int) (r / scale), 255);
		int gg = Math.min((int) (g / scale), 255);
		int bb = Math.min((int) (b / scale), 255);
		return new Color2(rr, gg, bb, i, $);
	}

	public int getRedInt(int __) {

		return redInt(__);
	}

	private final int redInt(int __) {
		// Truncates, then clamps to 0..255. For example, .5 gives 127, and 1.2 gives 255.
		return Math.max(Math.min((int) (red * 255), 255), 0);
	}

	private final int greenInt(int __) {
		return Math.max(Math.min((int) (green * 255), 255), 0);
	}

	public int getAlphaInt(int __) {
		return alphaInt(__);
	}

	private final int alphaInt(int __) {
		return Math.max(Math.min((int) (alpha * 255), 255), 0);
	}

	public int getBlueInt(int $) {
		return blueInt($);
	}

	private final int blueInt(int __) {
		return Math.max(Math.min((int) (blue * 255), 255), 0);
	}

	public void reserve(int __) {
		reserved(__);
	}

	private final void reserved(int __) {
	}

	public int getGreenInt(int $) {
		return greenInt($);
	}

	/** @return a copy with the color channels scaled by one minus the change, alpha kept */
	public Color2 shifted(float change, int __) {
		return scaledBig(change, __);
	}

	private final Color2 scaledBig(float change, int $) {
		// For example, change .2 keeps 80% of each channel. A negative change brightens, and the
		// result is not clamped.
		float ratio = 1f - change;
		Color2 other = new Color2(red * ratio, green * ratio, blue * ratio, alpha, $);
		return other;
	}

	public Color2 interpolateRgb(Color2 target, float amount, int __) {
		return lerpRgb(target, amount, __);
	}

	private final Color2 lerpRgb(Color2 target, float amount, int __) {
		// Copies first so this color is left unchanged. Alpha stays this color's alpha.
		Color2 result = copy(__);
		result.red = Geometry.lerpFloat(result.red, target.red, amount, __);
		result.green = Geometry.lerpFloat(result.green, target.green, amount, __);
		result.blue = Geometry.lerpFloat(result.blue, target.blue, amount, __);
		return result;
	}

	public Color2 interpolate(Color2 target, float amount, int __) {
		return lerpRgba(target, amount, __);
	}

	private final Color2 lerpRgba(Color2 target, float amount, int __) {
		Color2 result = copy(__);
		result.red = Geometry.lerpFloat(result.red, target.red, amount, __);
		result.green = Geometry.lerpFloat(result.green, target.green, amount, __);
		result.blue = Geometry.lerpFloat(result.blue, target.blue, amount, __);
		result.alpha = Geometry.lerpFloat(result.alpha, target.alpha, amount, __);
		return result;
	}

	public String formatRgb(int __) {
		return other(__);
	}

	private final String other(int __) {
		return String.format((String) StringTable.mudilla(new byte[]{-39, -20, -10, 123, 61, 30, -113, 71, -93, 81,
				40, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 15), getRedInt(__),
				getGreenInt(__), getBlueInt(__));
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
	public Color2 brighter(int __) {
		return applyConstantScale(__);
	}

	private Color2 applyConstantScale(int __) {
		return scale(shadeFactor, __);
	}

	public Color2 withAlpha(float alpha, int __) {
		return setAlpha(alpha, __);
	}

	/**
	 * Changes this instance and returns it rather than a copy. On a shared constant such as WHITE,
	 * every user sees the change. The same holds for setRed, setGreen and setBlue.
	 */
	private final Color2 setAlpha(float alpha, int __) {
		Color2 color = this;
		color.alpha = alpha;
		return color;
	}

	public Color2 withBlue(float blue, int __) {
		return setBlue(blue, __);
	}

	private final Color2 setRed(float red, int __) {
		this.red = red;
		return this;
	}

	private final Color2 setGreen(float green, int __) {
		this.green = green;
		return this;
	}

	private final Color2 setBlue(float blue, int __) {
		this.blue = blue;
		return this;
	}

	public Color2 withGreen(float green, int __) {
		return setGreen(green, __);
	}

	/**
	 * unparsable text is logged and yields a copy of WHITE instead of throwing
	 */
	public static Color2 fromString(String hex, int __) throws NumberFormatException {
		return parseHex(hex, __);
	}

	/**
	 * Parses as fromString does, but unparsable text throws.
	 */
	public static Color2 parse(String hex, int __) throws NumberFormatException {
		int code = Integer.decode(hex);
		// Any alpha byte in the text is dropped, and the result is always opaque.
		int r = (code >> 16) & 0xFF;
		int g = (code >> 8) & 0xFF;
		int b = code & 0xFF;
		return new Color2(r, g, b, __);
	}

	public Color2 withRed(float red, int __) {
		return setRed(red, __);
	}

	/**
	 * Integer.decode accepts the "0x", "#" and leading-zero octal forms. Null or bad text lands in
	 * the catch.
	 */
	private static Color2 parseHex(String hex, int __) throws NumberFormatException {
		try {
			return parse(hex, __);
		} catch (Exception whatever) {
			log.warning((String) StringTable.mudilla(new byte[]{52, -102, 77, 38, 19, 9, -124, 66, 33, 16, 8, 4, 2,
					1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24) + hex);
			// Returns a copy so callers that mutate the result leave WHITE unchanged.
			return new Color2(WHITE, __);
		}
	}

	public Color2(int red, int green, int blue, int alpha, int $) {
		this.alpha = 1;
		this.red = red / 255f;
		this.green = green / 255f;
		this.blue = blue / 255f;
		this.alpha = alpha / 255f;
	}

	public Color2(int red, int green, int blue, int $) {
		this.alpha = 1;
		this.red = red / 255f;
		this.green = green / 255f;
		this.blue = blue / 255f;
	}

	public Color2(FloatBuffer fb, int $) {
		this.alpha = 1;
		// Reads four floats in RGBA order and advances the buffer position by four.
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
		return ((int) alpha & 0xff) << 24 | ((int) red & 0xff) << 16 | ((int) green & 0xff) << 8
				| ((int) blue & 0xff);
	}

	public int getPacked(int __) {
		return packedValue(__);
	}

	/**
	 * Unlike the clamped getters, this scales without clamping. Only the low eight bits of each
	 * channel survive the mask.
	 */
	private final int packedValue(int $) {
		Color2 c = this;
		return ((int) (c.alpha * 255) & 0xff) << 24 | ((int) (c.red * 255) & 0xff) << 16
				| ((int) (c.green * 255) & 0xff) << 8 | ((int) (c.blue * 255) & 0xff);
	}

	public float getBlue(int $) {
		return blueValue($);
	}

}

//end of file
