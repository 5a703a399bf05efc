/*
 * Builds a square table of Gaussian weights and hands it to the shader filter inherited from
 * ImageFilter, together with a few integer values, each time the filter syncs. The constructor
 * loads the filter's sources, bind assigns three attribute slots, and sync runs build, which first
 * runs the parent sync and then sets the uniforms. Each instance keeps its own kernel buffer and
 * radius, but the static dirty flag is shared by every instance, so one instance's rebuild decides
 * whether the others rebuild too. Every constant comes from a switch on the int key that is passed
 * down through each call.
 */
package allevan;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;

public class GaussianKernel extends ImageFilter {

    /**
     * Flattened weight table with (2r+1)² entries for radius r, written column by column. It stays
     * null until the first build, and each rebuild replaces it with a new buffer.
     */
    private FloatBuffer kernel;
    /**
     * Half-width of the kernel grid, so the grid side is 2 * radius + 1. It is 0 until the first
     * build, and it keeps its last value when a build reuses the old kernel.
     */
    private int radius;
    /**
     * Static and volatile, so it is shared by all instances and visible across threads. When it is
     * true at build time, the kernel is rebuilt even if one already exists.
     */
    public static volatile boolean dirty = ((0 | 0x3cdf336a) ^ ~-945776697 + 1 ^ 0x4805b53) != 0;

    private static final float gaussian(float x, float sigma, int key) {
        double divisor;
        double base;
        // The constants are decoded from the call key.
        switch (key) {
            // Within each listed case the key is a fixed constant, so each case always yields one
            // fixed pair of values. Only the default branch produces values that vary with the
            // key.
            case -279555401:
                while (true) {
                    if (0 == 0) {
                        base = Double.longBitsToDouble(0xbee60b05e8ece273L
                                ^ ~-2039539009817085041L + 1L ^ ~-8291505392427569536L + 1L ^ key ^ 0x91a5492f0ee82535L);
                        divisor = Double.longBitsToDouble(0xf3e0d6e0dcd113ecL ^ 0x8bbc0328c53a0c53L ^ key
                                ^ 0xc7ba0bcca2f96010L);
                        break;
                    }
                }
                break;
            case -140664242:
                base = Double.longBitsToDouble(0x61c6f9bfabe5f0d8L ^ key ^ 0x21d906405c785296L);
                divisor = Double.longBitsToDouble(0xc2edbb523de1b536L ^ key ^ 0x7d0b65569e383a60L);
                break;
            case -132850383:
                base = Double.longBitsToDouble(0xdac1733cf0dca447L ^ 0x43053493e89e6dc7L ^ key
                        ^ 0xd9dbb850e05614b1L);
                divisor = Double.longBitsToDouble(0x660cef2c386cbf31L ^ ~-4427048828714579166L + 1L ^ key
                        ^ 0xe49a385cd2eb3bc6L);
                break;
            case -61837429:
                base = Double.longBitsToDouble(0xfbd3da15f756756L ^ 0x2a4c2c1410df5957L ^ key
                        ^ 0x65eeee4ab3fa518aL);
                divisor = Double.longBitsToDouble(0x851ff9f8c7c7de92L ^ 0x6206ba8593bcbd8dL
                        ^ ~5960213883696552883L + 1L ^ key ^ 0xf5b68c74d88545c1L);
                break;
            case 295757255:
                base = Double.longBitsToDouble(0x3d960f53a1c92a08L ^ key ^ 0x82760f53b069cfcfL);
                divisor = Double.longBitsToDouble(0x5b043adb0d0ad616L ^ ~2467141676497226874L + 1L
                        ^ 0xa12cc749d5da3b61L ^ key ^ 0x67f32fdee4e6162eL);
                break;
            case 433764902:
                base = Double.longBitsToDouble(0xc65513d723307bbcL ^ 0x3b1d38fb3470a8eeL
                        ^ ~-3320717283873211621L + 1L ^ key ^ 0x6cbda5ea96592d91L);
                divisor = Double.longBitsToDouble(0xdd4bc96f81386d52L ^ 0x21c368ec638cc39fL
                        ^ ~-288023330360765124L + 1L ^ ~-3287628619124474701L + 1L ^ key ^ 0x92cec306b655107aL);
                break;
            case 582099332:
                base = Double.longBitsToDouble(0x8b11767f9e25272eL ^ ~4550144731415349345L + 1L
                        ^ ~-5158445206964507750L + 1L ^ key ^ 0xb3bdaf9301a7e553L);
                divisor = Double.longBitsToDouble(0x244ad2872aced04bL ^ key ^ 0x6453f37c5c38dcd7L);
                break;
            case 685410697:
                base = Double.longBitsToDouble(0x8712fcdd642ae6a3L ^ 0xfe560e78ff475da1L ^ key
                        ^ 0xc6a4f2a5b3b7328bL);
                divisor = Double.longBitsToDouble(0x7774457aab02cd96L ^ key ^ 0x376d6481d79c6907L);
                break;
            case 824158668:
                base = Double.longBitsToDouble(0x9dd698effb918c17L ^ ~-2941529039904555424L + 1L
                        ^ key ^ 0xae4f1fc7a8fe47bL);
                divisor = Double.longBitsToDouble(0xb733daffb2293dcfL ^ ~774830560111280417L + 1L
                        ^ 0x2245f0c7fd1f8270L ^ key ^ 0x20503476dd1e05b4L);
                break;
            // Any key not listed above lands here, so every key yields some base and divisor
            // rather than an error.
            default:
                base = Double.longBitsToDouble(0x1ba00a33601203beL ^ 0x6b78dc8ecd5c3a50L ^ key
                        ^ 0x30c7294279cf9346L);
                divisor = Double.longBitsToDouble(0x26d973d7d6d76157L ^ ~-5445834060614562686L + 1L
                        ^ ~5359687171813003679L + 1L ^ 0x34c7589eea9fea82L ^ key ^ 0x53f5189e2cf4517aL);
                break;
        }
        // Evaluates exp(base * x² / σ²) / (divisor * σ²) in double and narrows the result to
        // float. At x = 0 the exponential is 1, so the centre weight is 1 / (divisor * σ²). A zero
        // sigma gives non-finite values instead of an exception, because the division happens in
        // double.
        return (float)((Math.exp((base * x * x) / (sigma * sigma))) /
                       (divisor * sigma * sigma));
    }

    /**
     * Public entry used by build. It forwards unchanged to the private formula, so both produce
     * the same value for the same arguments.
     */
    public static float gaussianAt(float x, float sigma, int key) {
        return gaussian(x, sigma, key);
    }

    private static final float length(float xa, float ya, int key) {
        // Euclidean length of (xa, ya). For example, (3, 4) gives sqrt(9 + 16) = 5, and (1, 1)
        // gives about 1.414. The squares are taken in float before sqrt runs in double.
        return (float)Math.sqrt(xa * xa +
                                ya * ya);
    }

    /**
     * Public entry used by build to turn a grid offset into a distance from the kernel centre.
     */
    public static float magnitude(float xa, float ya, int key) {
        return length(xa, ya, key);
    }

    @Override
    public void bind(int key) {
        // Binding only sets the attribute slots; uniforms and the kernel are handled later, by
        // sync.
        bindKernelAttributes(key);
    }

    private final void bindKernelAttributes(int key) {
        int firstAttribute;
        int secondAttribute;
        int thirdAttribute;
        // The attribute indices are decoded from the call key.
        switch (key) {
            case -279555401:
                while (true) {
                    if (0 == 0) {
                        // Each case fixes three attribute indices, and the default branch again
                        // covers any key not listed.
                        firstAttribute = 0xc1f099a4 ^ 0xb03a1d7b ^ 0xfe328253 ^ key ^ 0x60ae543b;
                        secondAttribute = 0x78d87234 ^ 0x4461b511 ^ ~-346263479 + 1 ^ key ^ 0xc74c1a24;
                        thirdAttribute = 0x4488e321 ^ ~1015897773 + 1 ^ key ^ 0x68ac10c7;
                        break;
                    }
                }
                break;
            case -140664242:
                firstAttribute = 0x42e7fc68 ^ ~-1550929146 + 1 ^ ~2016107533 + 1 ^ key ^ 0x6edfb12f;
                secondAttribute = 0xb7e12041 ^ ~639839463 + 1 ^ 0x56ea372c ^ key ^ 0xcf4a663b;
                thirdAttribute = 0x8dea1bca ^ 0xf4b34a77 ^ key ^ 0x8ec4f3f1;
                break;
            case -132850383:
                firstAttribute = 0x21c2838 ^ 0x1b899973 ^ key ^ 0xe1816c7a;
                secondAttribute = 0x1852e725 ^ ~-1743152426 + 1 ^ key ^ 0x87a05f3f;
                thirdAttribute = 0x19866887 ^ 0x7b92bfdf ^ 0x5405b9c4 ^ key ^ 0xce05b3af;
                break;
            case -61837429:
                firstAttribute = 0x3465a19f ^ 0xd850aa83 ^ ~-2084165254 + 1 ^ key ^ 0x6c5cb211;
                secondAttribute = 0x4f4e533a ^ ~-1095271282 + 1 ^ key ^ 0xf256bfc2;
                thirdAttribute = 0x56dc33c7 ^ key ^ 0xaa8c5c4e;
                break;
            case 295757255:
                firstAttribute = 0x3bac154a ^ key ^ 0x2a0cf08d;
                secondAttribute = 0x3966a3d5 ^ 0x4554d546 ^ key ^ 0x6d929355;
                thirdAttribute = 0xdefcf79 ^ 0x594af84c ^ ~-1205690959 + 1 ^ key ^ 0x2d8b0bf;
                break;
            case 370005451:
                firstAttribute = 0x3c3c2608 ^ ~1560538421 + 1 ^ key ^ 0x88cde108;
                secondAttribute = 0xb2241249 ^ 0xd2198bc3 ^ 0x6ddad9b8 ^ key ^ 0x1bea95f8;
                thirdAttribute = 0xee34a02c ^ key ^ 0xf83975e5;
                break;
            case 433764902:
                firstAttribute = 0xbe73e542 ^ ~440052328 + 1 ^ key ^ 0x426c0afc;
                secondAttribute = 0x7879f65b ^ key ^ 0x61a34c7c;
                thirdAttribute = 0x291c6f86 ^ key ^ 0x30c6d5a2;
                break;
            case 582099332:
                firstAttribute = 0x9d9b39bd ^ ~-300786223 + 1 ^ key ^ 0xaec4ba16;
                secondAttribute = 0x64a533de ^ key ^ 0x4617125b;
                thirdAttribute = 0x817506b4 ^ ~1777998266 + 1 ^ ~-1743768152 + 1 ^ key ^ 0x522d0b2c;
                break;
            case 685410697:
                firstAttribute = 0xeaa5c61a ^ ~-136351955 + 1 ^ 0x2612707f ^ 0x2a736a86 ^ key ^ 0xc63ec5b9;
                secondAttribute = 0x538d7e4c ^ key ^ 0x7b57f7c4;
                thirdAttribute = 0xafa606bb ^ ~-1408482507 + 1 ^ 0xec8dbff7 ^ 0xfb85bd7d ^ key ^ 0xc3873171;
                break;
            case 824158668:
                firstAttribute = 0xa9311368 ^ ~-1140574650 + 1 ^ key ^ 0xdbd5731e;
                secondAttribute = 0x725720d8 ^ 0x31f8d0bc ^ 0xd309063d ^ key ^ 0xa1b95f94;
                thirdAttribute = 0x3cb6cfa3 ^ key ^ 0xda9666d;
                break;
            default:
                firstAttribute = 0x6e6f3281 ^ 0xec364e0a ^ ~-437326155 + 1 ^ 0x148cbf95 ^ key ^ 0x584578fd;
                secondAttribute = 0x2e90cbc3 ^ 0xc2e4d5a7 ^ 0x4cb62f4e ^ key ^ 0x74439b83;
                thirdAttribute = 0xb3075e9f ^ ~-1883299821 + 1 ^ 0x404bee3e ^ key ^ 0x578dc5e6;
                break;
        }
        // The three names are bound in a fixed order: first, second, then third index. Each one
        // pairs a decoded index with a name taken from StringTable using that call's own byte
        // array and second argument.
        super.setByIndex(firstAttribute,
                (String) StringTable.mudilla(new byte[]{-102, -51, -26, -13, 121, 60, -98, -49, 103, 51, 25, 12, 6,
                3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4), key);
        super.setByIndex(secondAttribute,
                (String) StringTable.mudilla(new byte[]{-127, 64, 32, -112, 72, 36, 18, 9, -124, 66, 33, 16, 8, 4,
                2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), key);
        super.setByIndex(thirdAttribute,
                (String) StringTable.mudilla(new byte[]{-29, -15, 120, -68, 94, -81, 87, -85, -43, 106, 53, 26, 13,
                6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 10), key);
    }

    private final void build(int key) {
        int uniformValue;
        float sigma;
        float radiusScale;
        double radiusFactor;
        double radiusOffset;
        int sizeFactor;
        int sizeOffset;
        double sizeExponent;
        int rebuildBits;
        // The kernel parameters are decoded from the call key.
        switch (key) {
            // Each case fixes one set of kernel parameters: the int value, sigma, the radius
            // terms, the size terms and the rebuild bits. The default branch serves every other
            // key.
            case -279555401:
                while (true) {
                    if (0 == 0) {
                        uniformValue = 0xd0af65d ^ key ^ 0xe25ca4ea;
                        sigma = Float.intBitsToFloat(0x75ba08d9 ^ 0x287a7189 ^ ~-1005059352 + 1 ^ key
                                ^ 0xc851d6ff);
                        radiusScale = Float.intBitsToFloat(0xf1844d4f ^ ~7341946 + 1 ^ key ^ 0xa1fb8118);
                        radiusFactor = Double.longBitsToDouble(0x4476b1ad8f8f4c19L ^ ~884959987429419312L + 1L ^ key
                                ^ 0x83eb3c6e40cc87eL);
                        radiusOffset = Double.longBitsToDouble(0x20630941d18b294cL ^ ~-1554330974464127498L + 1L
                                ^ 0x64c9c3651313ee53L ^ key ^ 0x91272212119ca7a2L);
                        sizeFactor = 0xffc811de ^ 0x39038561 ^ ~1459825245 + 1 ^ key ^ 0x816113a9;
                        sizeOffset = 0x77801a39 ^ ~-100544565 + 1 ^ key ^ 0x9d2878ba;
                        sizeExponent = Double.longBitsToDouble(0xe09261922b50c822L ^ 0x5a1ccbc4973e54d5L ^ key
                                ^ 0x57155a95338ce40L);
                        rebuildBits = 0x864e2558 ^ ~267295407 + 1 ^ 0xb32d5944 ^ key ^ 0x2a244bfa;
                        break;
                    }
                }
                break;
            case -140664242:
                uniformValue = 0x7bd69a5a ^ 0x6d3c8153 ^ ~739285031 + 1 ^ key ^ 0x3298de9e;
                sigma = Float.intBitsToFloat(0x84559264 ^ ~2134856911 + 1 ^ key ^ 0xb2289b1b);
                radiusScale = Float.intBitsToFloat(0x58a5cfa2 ^ ~-1049880380 + 1 ^ 0x49574f04 ^ key ^ 0x985aa3b2);
                radiusFactor = Double.longBitsToDouble(0x3bdad0a46e25e1b0L ^ 0x48dec40897f8e3d3L ^ key
                        ^ 0xccfbeb530e40a02dL);
                radiusOffset = Double.longBitsToDouble(0x3964a946633102dcL ^ 0x6800d774c580921cL ^ key
                        ^ 0x917b81cd512c328eL);
                sizeFactor = 0xdb18a6af ^ key ^ 0x2c8504e3;
                sizeOffset = 0xecf99ba7 ^ 0x46418b07 ^ key ^ 0x5d25b2ef;
                sizeExponent = Double.longBitsToDouble(0x692f2317d35c0cbfL ^ ~-2587373281065700635L + 1L ^ key
                        ^ 0xf538eea24383a3eaL);
                rebuildBits = 0xf05fa7da ^ ~2107345438 + 1 ^ ~-982054239 + 1 ^ key ^ 0xbf2e8529;
                break;
            case -132850383:
                uniformValue = 0x5e077f0b ^ key ^ 0xa613a23a;
                sigma = Float.intBitsToFloat(0xc18a057f ^ ~1890683825 + 1 ^ key ^ 0xf7f0ac01);
                radiusScale = Float.intBitsToFloat(0xf8e2d683 ^ ~-1236330651 + 1 ^ key ^ 0x9e0854f);
                radiusFactor = Double.longBitsToDouble(0x57852cf28dd9d8c9L ^ key ^ 0xe87ad30d75cd05f8L);
                radiusOffset = Double.longBitsToDouble(0x9fe72b7fcd84cbb2L ^ ~-135731689671300072L + 1L ^ key
                        ^ 0x5e1ae3c09e0f056bL);
                sizeFactor = 0xe11a389c ^ 0x2f37c5bc ^ 0xa9890a43 ^ 0x53857bc8 ^ key ^ 0xcc355198;
                sizeOffset = 0x4920cad5 ^ ~1690201908 + 1 ^ key ^ 0x2a758729;
                sizeExponent = Double.longBitsToDouble(0x26666b88d6190e3eL ^ 0xd44197912f781a01L ^ key
                        ^ 0x4dd803e60175c90eL);
                rebuildBits = 0x8f8f1b39 ^ 0x5373cf23 ^ key ^ 0x24e8092b;
                break;
            case -61837429:
                uniformValue = 0x74d328de ^ ~-77334909 + 1 ^ key ^ 0x8c1f4e28;
                sigma = Float.intBitsToFloat(0xac90ea9e ^ 0xcb001244 ^ ~547903301 + 1 ^ key ^ 0x5b73fea);
                radiusScale = Float.intBitsToFloat(0x2185f692 ^ ~-502015645 + 1 ^ key ^ 0x809fd9e2);
                radiusFactor = Double.longBitsToDouble(0x97086532d7f01b14L ^ key ^ 0x28f79acd2ba0749fL);
                radiusOffset = Double.longBitsToDouble(0xde8dbd1726533bebL ^ ~-1153920734344575962L + 1L
                        ^ ~-3191961937589892485L + 1L ^ ~-1253458874385412898L + 1L ^ key ^ 0x33b8c06f6142e91dL);
                sizeFactor = 0xe3a90346 ^ 0xa464b8c1 ^ 0x53fd649e ^ key ^ 0xe860b090;
                sizeOffset = 0x74bd9486 ^ key ^ 0x88edfb0c;
                sizeExponent = Double.longBitsToDouble(0x750dfa37f176b14fL ^ 0xc08672bcc347f0c7L
                        ^ ~-478273268599777326L + 1L ^ key ^ 0xcd75c743615462dL);
                rebuildBits = 0xd4d1266 ^ ~-1917843624 + 1 ^ ~-772188798 + 1 ^ key ^ 0xad542f3b;
                break;
            case 295757255:
                uniformValue = 0x938b0252 ^ 0x5a37916c ^ key ^ 0xd81c76f9;
                sigma = Float.intBitsToFloat(0x4aea5900 ^ ~2107455856 + 1 ^ key ^ 0x98087a57);
                radiusScale = Float.intBitsToFloat(0x2b63ea99 ^ 0x1c4de649 ^ 0x67557de6 ^ ~-1520913047 + 1 ^ key
                        ^ 0x5bdab800);
                radiusFactor = Double.longBitsToDouble(0x93d30774ee85eac9L ^ 0x6ed5c0973aa66ef9L ^ key
                        ^ 0xbd06c7e3c58361f7L);
                radiusOffset = Double.longBitsToDouble(0xb6d1a4705ef235eeL ^ 0x1dfc4bd6cccef688L ^ key
                        ^ 0x94cdefa6839c26a1L);
                sizeFactor = 0xc48dfd5d ^ 0xacb2801f ^ 0xec6d32f7 ^ key ^ 0x95f2aa70;
                sizeOffset = 0xcef6ec3e ^ 0xbee4ca3 ^ 0x36319ece ^ key ^ 0xe289db95;
                sizeExponent = Double.longBitsToDouble(0x44d2a303a0b0ddfL ^ ~5684602028631182080L + 1L
                        ^ 0xdad7219ad01b6ccfL ^ key ^ 0x2f8637383a49b1d7L);
                rebuildBits = 0x570ea261 ^ 0xde10505c ^ key ^ 0x98be17fa;
                break;
            case 433764902:
                uniformValue = 0xe3f86a59 ^ 0x3a11d96 ^ 0xdd7f920a ^ key ^ 0x24fc5fe3;
                sigma = Float.intBitsToFloat(0xa2adaaeb ^ key ^ 0xfa5710cd);
                radiusScale = Float.intBitsToFloat(0x8479ea00 ^ ~741124765 + 1 ^ 0xb52ffa55 ^ key ^ 0xbbf99976);
                radiusFactor = Double.longBitsToDouble(0x911822fb96fcc3a8L ^ 0x72c276b58c9b111cL ^ key
                        ^ 0xa3da544e03bd6892L);
                radiusOffset = Double.longBitsToDouble(0x8bb6848365d3f50eL ^ 0xc52c608a6f02364fL
                        ^ 0x8cc71974e539f55dL ^ key ^ 0xfdbdfd7df6328c3aL);
                sizeFactor = 0x91343169 ^ key ^ 0x88ee8b4d;
                sizeOffset = 0x2e1b4913 ^ 0xc416e916 ^ key ^ 0xf3d71a22;
                sizeExponent = Double.longBitsToDouble(0x42954165617c8cfbL ^ ~-6823747987069656228L + 1L
                        ^ 0x877192a80fb95f47L ^ key ^ 0xdb56016e810db53eL);
                rebuildBits = 0xdb221345 ^ 0x6439998d ^ key ^ 0xa6c130ee;
                break;
            case 582099332:
                uniformValue = 0xaa8ae575 ^ 0xa217b7a7 ^ key ^ 0x2a2f7356;
                sigma = Float.intBitsToFloat(0xf36a7bde ^ ~-899106278 + 1 ^ 0x95a351b8 ^ key ^ 0x30cc4e04);
                radiusScale = Float.intBitsToFloat(0x78b6292d ^ key ^ 0x1aa26ecf);
                radiusFactor = Double.longBitsToDouble(0x4db560bfa6b4caedL ^ key ^ 0xdb560bf8406eb69L);
                radiusOffset = Double.longBitsToDouble(0x8e8807c40f666892L ^ ~1527035586775032044L + 1L
                        ^ 0x44f4b403438ae954L ^ key ^ 0x1f5252fe1cba7f56L);
                sizeFactor = 0x6771923d ^ key ^ 0x45c3b3bb;
                sizeOffset = 0xb3bcd8f8 ^ ~2138726348 + 1 ^ ~-1194880021 + 1 ^ key ^ 0x56b3355c;
                sizeExponent = Double.longBitsToDouble(0x4749f5023a43610aL ^ ~-4591485135257244597L + 1L ^ key
                        ^ 0x38f1ce65468fd33bL);
                rebuildBits = 0x998b6203 ^ ~-262446008 + 1 ^ ~-2108075583 + 1 ^ key ^ 0xc93b7600;
                break;
            case 685410697:
                uniformValue = 0x552cd189 ^ ~1421678532 + 1 ^ key ^ 0xd6b4b03c;
                sigma = Float.intBitsToFloat(0xa403867d ^ 0xf6ed74fb ^ ~-965049237 + 1 ^ key ^ 0x291009a);
                radiusScale = Float.intBitsToFloat(0x8e4f82a2 ^ key ^ 0xe6336d4d);
                radiusFactor = Double.longBitsToDouble(0xc2a5aabd12fb1ad5L ^ ~3704748772257048073L + 1L ^ key
                        ^ 0x4e33bc23fdac4aabL);
                radiusOffset = Double.longBitsToDouble(0xbabb5c1b9c1a19L ^ 0xbe89fe62f8db0f1L ^ key
                        ^ 0x34b224ba1ccb2361L);
                sizeFactor = 0x9e9262ed ^ ~1994352504 + 1 ^ key ^ 0x3f6873ee;
                sizeOffset = 0x44f6e735 ^ 0x8b09faaf ^ key ^ 0xe7259412;
                sizeExponent = Double.longBitsToDouble(0x1385eba434ffb197L ^ ~8206450254997073892L + 1L ^ key
                        ^ 0xdd993f5d1fd96802L);
                rebuildBits = 0xb1ad19d ^ 0x8085b81e ^ key ^ 0xa345e00a;
                break;
            case 824158668:
                uniformValue = 0x404c6b3b ^ ~789240846 + 1 ^ 0x35f50925 ^ key ^ 0x9453e820;
                sigma = Float.intBitsToFloat(0xee8dfea2 ^ 0x7cadc056 ^ key ^ 0xe21f9738);
                radiusScale = Float.intBitsToFloat(0x170be02f ^ 0x49bbe7cf ^ key ^ 0x2f09c84a);
                radiusFactor = Double.longBitsToDouble(0xefde0767ba92c550L ^ ~3456541628169655488L + 1L
                        ^ 0x50d1e8c32c7bfdL ^ 0xa6908013302b05e4L ^ key ^ 0xd919b32f9d12f9c5L);
                radiusOffset = Double.longBitsToDouble(0x5360f53b8dbb0e8L ^ ~9155240245511197634L + 1L ^ key
                        ^ 0xba2402d35d35f51aL);
                sizeFactor = 0x9ee7afb7 ^ key ^ 0xaff80679;
                sizeOffset = 0x9acce941 ^ key ^ 0xabd3408c;
                sizeExponent = Double.longBitsToDouble(0xcdf55163550a8b92L ^ 0x534e947dbd9159b0L ^ key
                        ^ 0xdebbc51ed9847beeL);
                rebuildBits = 0x6320b0ae ^ 0xa3798dce ^ 0x58da5ae4 ^ key ^ 0xa99cce48;
                break;
            default:
                uniformValue = 0xc14fe97d ^ 0x850f55c7 ^ 0xf1843bdc ^ ~-528626667 + 1 ^ key ^ 0x7ec71e25;
                sigma = Float.intBitsToFloat(0x9ca63824 ^ 0x77f7b513 ^ key ^ 0x7ef0279f);
                radiusScale = Float.intBitsToFloat(0x768c4975 ^ ~95415009 + 1 ^ ~1907071825 + 1 ^ key ^ 0x96aff40b);
                radiusFactor = Double.longBitsToDouble(0x71f8a5d7ce733fb1L ^ ~-5118272320061123943L + 1L ^ key
                        ^ 0x89009ba6b607b87eL);
                radiusOffset = Double.longBitsToDouble(0x9aa2e1858e16d099L ^ 0xc5c3923fb9a01220L
                        ^ 0xc0275cf82d2e676eL ^ key ^ 0x5f59d0bdce190f7fL);
                sizeFactor = 0x68be1042 ^ 0xef51f985 ^ ~1982313757 + 1 ^ key ^ 0xdab6098e;
                sizeOffset = 0xbf924989 ^ 0xfa1e4edc ^ key ^ 0x910dadfc;
                sizeExponent = Double.longBitsToDouble(0xfc8224ced76686edL ^ key ^ 0x437ddb3103e72c45L);
                rebuildBits = 0x27fd2c92 ^ 0xad8abad4 ^ 0x639238a0 ^ 0x4e0471c0 ^ key ^ 0x7360758e;
                break;
        }
        // This calls the parent's sync, not this class's override, because this.sync would call
        // build again and never return. The parent sync runs before any uniform is set here.
        super.sync(key);
        // The integer value is sent on every build, whether or not the kernel is rebuilt.
        super.setIntValue((String) StringTable.mudilla(new byte[]{28, 14, -121, 67, 33, 16, 8, 4, 2, 1, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7), uniformValue, key);
        // The kernel is rebuilt on the first build of an instance, when kernel is null, or
        // whenever the shared flag is set. Otherwise the previous buffer and radius are reused as
        // they are.
        if (dirty || kernel == null) {
            // The cast truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0. A negative
            // result leaves both loops below empty, because -radius is then greater than radius.
            this.radius = (int)(radiusFactor * radiusScale + radiusOffset);
            // The buffer capacity is computed on its own terms. It must be at least (2r+1)²,
            // because the loops below put exactly that many floats and FloatBuffer.put throws
            // BufferOverflowException once the buffer is full. For example, a radius of 2 needs
            // 25.
            int size =
                (int)Math.pow(sizeFactor * this.radius + sizeOffset, sizeExponent);
            // Prints the capacity to standard output on every rebuild.
            System.out.println(size);
            // LWJGL's BufferUtils allocates a direct buffer in native byte order, which is the
            // form the native side reads from.
            kernel = BufferUtils.createFloatBuffer(size);
            // The outer loop walks columns and the inner loop walks rows. The weight for (col,
            // row) therefore lands at index (col + r) * (2r + 1) + (row + r). For r = 1 that is 9
            // entries, and the centre (0, 0) sits at index 4.
            for (int col = -radius; col <= radius; col++) {
                for (int row = -radius; row <= radius; row++) {
                    // Each weight depends only on the distance from the centre, so the table is
                    // symmetric. Swapping the loop order would give the same values.
                    float g = gaussianAt(magnitude(col, row, key), sigma, key);
                    kernel.put(g);
                }
            }
            // The puts leave the position at the end of the data, and rewind moves it back to 0 so
            // later reads begin at the first weight.
            kernel.rewind();
            // Only the lowest bit of rebuildBits decides whether the next build of any instance
            // rebuilds again. An even value lets later builds reuse their existing kernels.
            dirty = (rebuildBits & 1) != 0;
        }
        // The radius is sent after the rebuild check, so a reused kernel is paired with the radius
        // it was built with.
        this.setIntValue((String) StringTable.mudilla(new byte[]{-22, 117, -70, -35, -18, 119, -69, -35, 110, 55,
                27, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), radius, key);
        // Looks up a location by a decoded name and uploads the whole kernel buffer to it on every
        // build, even when nothing was rebuilt.
        RenderOps.uniform1fv(
            this.locate((String) StringTable.mudilla(new byte[]{102, 51, 25, 12, 6, 3, -127, -64, 96,
                    48, 24, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7), key),
            this.kernel);
    }

    public GaussianKernel(int key) throws RuntimeException {
        // The parent constructor runs with the same key before load, so whatever it sets up exists
        // before the sources are loaded.
        super(key);
        // Two decoded strings are passed to load, and both are decoded with the same second
        // argument.
        this.load((String) StringTable.mudilla(new byte[]{85, -86, 85, 42, 21, -118, 69, -94, 81, 40, 20,
                        10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 55),
                (String) StringTable.mudilla(new byte[]{-47, -24, -12, -6, 125, -66, 95, -81, -41, 107, 53, 26, 13,
                        6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 55),
                key);
    }

    /**
     * Every sync goes through build, so the uniforms are refreshed each time the filter is used.
     */
    @Override
    public void sync(int key) {
        // Routing sync through build means callers never invoke build directly. A single sync both
        // refreshes the parent's state and uploads this filter's uniforms.
        build(key);
    }
}
