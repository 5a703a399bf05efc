/*
 * Computes a square table of Gaussian weights over integer offsets from a centre and hands it,
 * with several int settings, to the ImageFilter base class and to RenderOps. The constructor
 * passes two fixed strings to load. bind goes to bindParams, which sets three ints by index. sync
 * goes to buildKernel, which runs the base sync, sets one int, rebuilds the table only when the
 * static ready flag is set or no table exists yet, records radius and uploads the table. Every
 * numeric parameter comes from a switch on iid; ready is shared by all instances, while radius and
 * kernel belong to each one.
 */
package allevan;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;

/**
 * Each instance keeps its own table and radius. gaussian and distance are static and read no
 * instance state, so they can be called without an instance.
 */
public class GaussianKernel2 extends ImageFilter {

    /**
     * Half-width of the last built table, so the table spans 2 * radius + 1 offsets on each axis;
     * it stays 0, the field default, until the first build.
     */
    private int radius;
    /**
     * Holds the weights row by row. It is null until the first sync, and that null forces the
     * first build whatever ready holds. Each rebuild replaces it with a new buffer instead of
     * clearing the old one.
     */
    private FloatBuffer kernel;
    /**
     * There is one flag for all instances, and volatile makes each write visible across threads.
     */
    public static volatile boolean ready;

    /**
     * Delegates straight to gaussianCore, so outside callers get the same iid-selected constants
     * that buildKernel uses for its table.
     */
    public static float gaussian(float n, float theta, int iid) {
        return gaussianCore(n, theta, iid);
    }

    /**
     * Evaluates exp(a * n² / θ²) / (b * θ²), with a and b chosen by iid; any iid not listed falls
     * to default. theta * theta is a float product before it widens, so at extremes it can
     * overflow to infinity or underflow to zero. A zero theta throws nothing and yields infinity
     * or NaN; at n = 0 it is NaN.
     */
    private static final float gaussianCore(float n, float theta, int iid) {
        // a multiplies the exponent and b the denominator; every switch branch assigns both, so
        // both are definitely assigned before the formula below.
        double a;
        double b;
        // In each listed case iid is a fixed constant, so that case always yields the same a and
        // b. In the default branch the caller's iid is XORed into the bits, so different unlisted
        // iids give different a and b. Because + binds tighter than ^, each ~k + 1 term is just
        // -k.
        switch (iid) {
            case -279555401:
                a = Double.longBitsToDouble(0x211b8de09654416eL ^ 0x7ff62f0f47b7b383L ^ iid ^ 0x1ef25d103eb5a05aL);
                b = Double.longBitsToDouble(0xa6b3623cb8ef15dcL ^ 0xb9d5f437699ad6bdL ^ 0x251836aacc55e495L ^ 0x3478bd58e4cea55cL ^ iid ^ 0xb1e0c3fd42fcfd07L);
                break;
            case -140664242:
                a = Double.longBitsToDouble(0x548cbd08aae0e814L ^ iid ^ 0x149342f75d7d4a5aL);
                b = Double.longBitsToDouble(0x5b4cd78398cf3383L ^ iid ^ 0xe4aa09873b16bcd5L);
                break;
            case -132850383:
                a = Double.longBitsToDouble(0xb3a6c7ea79318a8L ^ ~-4851042229153510651L + 1L ^ 0x529b69fb081f7271L ^ iid ^ 0x5aeca74ecc858313L);
                b = Double.longBitsToDouble(0x1bb3a4685c8904a9L ^ ~-6496553373866746641L + 1L ^ iid ^ 0xfe7d1eb361689791L);
                break;
            case -61837429:
                a = Double.longBitsToDouble(0x31c8038f79834314L ^ ~-8173613323678671266L + 1L ^ iid ^ 0xb97e73a4974d3dL);
                b = Double.longBitsToDouble(0x3f41dc3c5f783695L ^ iid ^ 0x80a70238f76c7406L);
                break;
            case 295757255:
                a = Double.longBitsToDouble(0x6ab5db4c9f7af778L ^ 0x419bb2465c70b2d4L ^ ~-7364785763827369030L + 1L ^ iid ^ 0xf2fa90ab1162642dL);
                b = Double.longBitsToDouble(0xd9bc15131a91cec6L ^ iid ^ 0x99a534e85f750619L);
                break;
            case 433764902:
                a = Double.longBitsToDouble(0xd47f56b7862c5feaL ^ iid ^ 0x6b9f56b79ff6e5ccL);
                b = Double.longBitsToDouble(0x9d7fae75885607cL ^ 0x733ef0cb2f0178fbL ^ iid ^ 0x3af02bd73a1a8fb9L);
                break;
            case 582099332:
                a = Double.longBitsToDouble(0x3fd55d13877d0bdL ^ ~3773031417810565913L + 1L ^ iid ^ 0x77be2a3b6dc6b5deL);
                b = Double.longBitsToDouble(0x20cd964e0b97b739L ^ iid ^ 0x60d4b7b57d61bba5L);
                break;
            case 685410697:
                a = Double.longBitsToDouble(0xba5bea617e513bceL ^ 0xe6f3eeee172eb2deL ^ 0x5ce7be74ce08141bL ^ iid ^ 0xbfafbafb8fad1482L);
                b = Double.longBitsToDouble(0x1da0fb2a760f1357L ^ iid ^ 0x5db9dad10a91b7c6L);
                break;
            case 824158668:
                a = Double.longBitsToDouble(0x72cefee911c70bd1L ^ 0x7238ff8de4f71c33L ^ ~-1898591850132979335L + 1L ^ iid ^ 0xa54f265e448f00a9L);
                b = Double.longBitsToDouble(0xd542559765eacbccL ^ ~-7668554102505429144L + 1L ^ iid ^ 0xff37593f94021780L);
                break;
            default:
                a = Double.longBitsToDouble(0x3f43a2d7e9052206L ^ 0xf4c4f9617255f4a1L ^ iid ^ 0x8b98a4494fd17c0fL);
                b = Double.longBitsToDouble(0x657087bde8dd3cbdL ^ 0x1a1b9d79dcfdd1dbL ^ ~2285655600545820660L + 1L ^ iid ^ 0x20ca7c97ee70fadaL);
                break;
        }
        // a is double, so a * n * n is evaluated in double. For any a, n = 0 with a nonzero theta
        // gives exp(0) = 1, so the centre entry is 1 / (b * θ²). Math.exp returns infinity once
        // its argument passes about 709.
        double x1 = Math.exp(a * n * n / (theta * theta));
        // b * theta widens theta to double first, so unlike the square in the exponent, this
        // product is formed in double.
        double x2 = b * theta * theta;
        // Narrowing the double quotient to float turns values beyond float range into infinity and
        // very small ones into zero or a subnormal.
        return (float) (x1 / x2);
    }

    /**
     * This is the distance from the kernel centre that buildKernel passes to gaussian.
     */
    public static float distance(float x, float y, int iid) {
        return length(x, y, iid);
    }

    //returned by distance
    private static final float length(float x, float y, int iid) {
        // The squares and their sum are computed in float, so very large coordinates overflow to
        // infinity. Example: (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The upload at the end runs on every call, so an unchanged table is sent again on each sync,
     * while the expensive loop runs only when a rebuild is due.
     */
    private final void buildKernel(int iid) {
        int rebuildBits, uniformValue;
        int factor, bias;
        int x, y;
        int size;
        // theta is passed unchanged to gaussian for every entry, so one width applies across the
        // whole table.
        float theta;
        float base;
        // scale * base widens base to double before offset is added; with scale 2, base 1.5 and
        // offset 0.4 the sum is 3.4, which truncates to radius 3.
        double scale;
        double offset;
        // exponent is the power applied to factor * radius + bias. With factor 2, bias 1 and
        // exponent 2, radius 3 gives 7² = 49, exactly the 7 × 7 entries the loops write.
        double exponent;
        float n;
        // The case labels match gaussianCore's exactly, so theta here and the a and b there come
        // from the same iid. A listed iid fixes all nine values, and the default branch folds the
        // caller's iid into each of them. As in gaussianCore, each ~k + 1 term equals -k.
        switch (iid) {
            case -279555401:
                uniformValue = 0x59e26f3e ^ iid ^ 0xb6b43d89;
                theta = Float.intBitsToFloat(0xf6405bc4 ^ ~-2112898932 + 1 ^ iid ^ 0x25c64e07);
                base = Float.intBitsToFloat(0xe8ab5b38 ^ ~-1513307865 + 1 ^ ~-2091285414 + 1 ^ iid ^ 0x61684cf0);
                scale = Double.longBitsToDouble(0xc5ca18a4f893fa2eL ^ 0x24a2e278911c6ff6L ^ ~7320862002517345754L + 1L ^ iid ^ 0xc4f017e85c95bd49L);
                offset = Double.longBitsToDouble(0xaa4a815aedb2a9f3L ^ 0x48ca27eb55c2f23dL ^ iid ^ 0x229f594e57260979L);
                factor = 0x7b25bdb ^ 0x4aba9a0e ^ iid ^ 0xa25e9360;
                bias = 0xa8617c5c ^ ~1221118005 + 1 ^ iid ^ 0xf0001921;
                exponent = Double.longBitsToDouble(0xd1236ea6f16c4d00L ^ 0xff951c1a764c4ba2L ^ 0x33f9ea6e61363528L ^ iid ^ 0xa2b0672d0940613dL);
                rebuildBits = 0xadef77a8 ^ ~-1578301803 + 1 ^ iid ^ 0x1cabdc74;
                break;
            case -140664242:
                uniformValue = 0x443cf418 ^ 0x12c663a9 ^ 0x76293d1c ^ iid ^ 0xd74e08e3;
                theta = Float.intBitsToFloat(0x2f040eea ^ iid ^ 0x99b9aca4);
                base = Float.intBitsToFloat(0xd660cce5 ^ ~1344657581 + 1 ^ ~-1161837386 + 1 ^ ~-1756515668 + 1 ^ iid ^ 0xe3d53fe6);
                scale = Double.longBitsToDouble(0xf7e3b56b0a0737c7L ^ ~2034477261062092599L + 1L ^ 0xfcb06835d2bacf94L ^ iid ^ 0x57683714e1e892d4L);
                offset = Double.longBitsToDouble(0xa27285665e582c8cL ^ 0x9328a4e89025f140L ^ iid ^ 0xf145de7139e07f82L);
                factor = 0xb31092c1 ^ 0x4c6e2ab7 ^ ~1340342742 + 1 ^ 0xe2e32e69 ^ iid ^ 0x5a1bca79;
                bias = 0x98b176f5 ^ ~630101135 + 1 ^ ~1071495687 + 1 ^ iid ^ 0x757ffa32;
                exponent = Double.longBitsToDouble(0xc5d91b2c4e4d7650L ^ 0xebe2db4f422c5685L ^ 0xe4eb7732baa37773L ^ iid ^ 0x752f48ae415ff5e8L);
                rebuildBits = 0xa62be63f ^ 0x66cfdc7f ^ 0x6fc039a9 ^ iid ^ 0x58b9a1a7;
                break;
            case -132850383:
                uniformValue = 0x4f01b876 ^ ~1095240290 + 1 ^ iid ^ 0x9a290d9;
                theta = Float.intBitsToFloat(0x512312c7 ^ iid ^ 0xe817cff6);
                base = Float.intBitsToFloat(0x892e9f0a ^ ~693408274 + 1 ^ ~-891055653 + 1 ^ iid ^ 0xd28d41f0);
                scale = Double.longBitsToDouble(0x74af8de865cde9f2L ^ iid ^ 0xcb5072179dd934c3L);
                offset = Double.longBitsToDouble(0x389eba0c90680ec8L ^ iid ^ 0xf88145f3687cd3f9L);
                factor = 0x1e29d016 ^ ~-521135824 + 1 ^ iid ^ 0xf932ebf5;
                bias = 0x18a918e8 ^ 0xabcdccf1 ^ iid ^ 0x4b700929;
                exponent = Double.longBitsToDouble(0xf789636852736082L ^ ~-910102206885742277L + 1L ^ ~-2456317752977132723L + 1L ^ iid ^ 0x66c15e4e456ef7c5L);
                rebuildBits = 0xce5a22b ^ iid ^ 0xf4f17f1a;
                break;
            case -61837429:
                uniformValue = 0x10423aa7 ^ ~-640068404 + 1 ^ iid ^ 0xca34fe18;
                theta = Float.intBitsToFloat(0x6b0a7c9c ^ ~877954526 + 1 ^ iid ^ 0x1dd16935);
                base = Float.intBitsToFloat(0xd1fa9090 ^ 0x39e3107e ^ 0x8734f875 ^ iid ^ 0xd37d1710);
                scale = Double.longBitsToDouble(0xbf7d3488ca41ba68L ^ ~8192152010069668845L + 1L ^ ~8345436551719837768L + 1L ^ iid ^ 0x2e267fdb4f7c648L);
                offset = Double.longBitsToDouble(0x25277d4aad34b26dL ^ 0xba5ef75916309fL ^ iid ^ 0xe582dc420872ed79L);
                factor = 0xe607c7ba ^ ~1092631553 + 1 ^ 0x5202b189 ^ iid ^ 0xf68ada45;
                bias = 0xb9b3eb7c ^ 0x1dd673dc ^ 0xf5be7493 ^ iid ^ 0xad8b83b9;
                exponent = Double.longBitsToDouble(0x45bcb26d99a5a0feL ^ iid ^ 0xfa434d9265f5cf75L);
                rebuildBits = 0x4b6c6024 ^ 0xb6ad3200 ^ iid ^ 0x1913daf;
                break;
            case 295757255:
                uniformValue = 0xcf7359f9 ^ 0xf8f19da3 ^ iid ^ 0x2622219d;
                theta = Float.intBitsToFloat(0xd582a151 ^ iid ^ 0x85024496);
                base = Float.intBitsToFloat(0xdfad8af6 ^ iid ^ 0x8e0d6f31);
                scale = Double.longBitsToDouble(0xbd30758c711c8808L ^ iid ^ 0xfd30758c60bc6dcfL);
                offset = Double.longBitsToDouble(0x5aa065a95bb5e7d4L ^ ~1047861212833447756L + 1L ^ ~-1887731229653992379L + 1L ^ ~1321728328678317766L + 1L ^ iid ^ 0x63af8cf5504ce026L);
                factor = 0xb456e2bd ^ 0x4eb0336b ^ iid ^ 0xeb463413;
                bias = 0x54327142 ^ 0xa3aeb1e ^ iid ^ 0x4fa87f9a;
                exponent = Double.longBitsToDouble(0x8e6303f9c8c0ce26L ^ ~-959438559266734348L + 1L ^ 0x383315a36d9ba68eL ^ iid ^ 0xfb008a13f8138c63L);
                rebuildBits = 0x4db512d7 ^ iid ^ 0x5c15f710;
                break;
            case 433764902:
                uniformValue = 0xb00e70ec ^ iid ^ 0xa9d4caca;
                theta = Float.intBitsToFloat(0x9d83f3a5 ^ 0x2252c69d ^ iid ^ 0xe72b8f1e);
                base = Float.intBitsToFloat(0x193ada72 ^ 0x39944c8a ^ iid ^ 0x79742cde);
                scale = Double.longBitsToDouble(0xaec6403c5b00b323L ^ iid ^ 0xeec6403c42da0905L);
                offset = Double.longBitsToDouble(0x3967736c5e030c4bL ^ ~-2784470550303327494L + 1L ^ iid ^ 0x20231e5a3184736bL);
                factor = 0xc4ce73d3 ^ iid ^ 0xdd14c9f7;
                bias = 0x274174de ^ 0xeecc9e ^ ~320940105 + 1 ^ iid ^ 0xd2abd5d0;
                exponent = Double.longBitsToDouble(0x523caa1d7360b617L ^ iid ^ 0x123caa1d6aba0c31L);
                rebuildBits = 0x74fd23c2 ^ ~-1579235233 + 1 ^ 0x62154659 ^ iid ^ 0x5113e81c;
                break;
            case 582099332:
                uniformValue = 0x423c1eec ^ 0xe11d7d31 ^ iid ^ 0x81934259;
                theta = Float.intBitsToFloat(0xf29ef3de ^ ~-613173405 + 1 ^ iid ^ 0xb5809ac7);
                base = Float.intBitsToFloat(0x88500a06 ^ 0xd01b9217 ^ iid ^ 0x3af9b995);
                scale = Double.longBitsToDouble(0xcf17ea525414b0eL ^ 0x565ec1c6324f3ec4L ^ ~-7126396550294667607L + 1L ^ iid ^ 0x7849b484895e5519L);
                offset = Double.longBitsToDouble(0xabc8c337cecd14cL ^ 0x6e0b12b5b358b16dL ^ iid ^ 0x5b579e86ed0641a5L);
                factor = 0x6e91907a ^ 0xcfb1ee14 ^ ~892952704 + 1 ^ 0xacffd3b1 ^ iid ^ 0xe5ab13d9;
                bias = 0x9f4c6dc5 ^ iid ^ 0xbdfe4c40;
                exponent = Double.longBitsToDouble(0xc3829f786cda2159L ^ iid ^ 0x83829f784e6800ddL);
                rebuildBits = 0x11287c89 ^ ~802535265 + 1 ^ ~-2038624851 + 1 ^ iid ^ 0x9a32e7c1;
                break;
            case 685410697:
                uniformValue = 0x35212961 ^ ~-2010551174 + 1 ^ iid ^ 0x6a2d336e;
                theta = Float.intBitsToFloat(0x7498804d ^ iid ^ 0x1d6209c4);
                base = Float.intBitsToFloat(0x3f03154f ^ 0x8fea378d ^ 0x8763ccf ^ iid ^ 0xd0459784);
                scale = Double.longBitsToDouble(0x4127b2be5d3abf89L ^ ~-7719365700598719505L + 1L ^ iid ^ 0x6a07008ade655211L);
                offset = Double.longBitsToDouble(0x8f93df0110faeaa0L ^ 0x66fac6cd5f4b7e44L ^ iid ^ 0xd68919cc676b1d6dL);
                factor = 0xb43dab35 ^ ~-1200995950 + 1 ^ 0x79edb229 ^ iid ^ 0xa29f2ef9;
                bias = 0xd85340e2 ^ ~636032853 + 1 ^ ~863297372 + 1 ^ iid ^ 0xe6140165;
                exponent = Double.longBitsToDouble(0x5781febc371e2545L ^ iid ^ 0x1781febc1fc4acccL);
                rebuildBits = 0xf632b75 ^ ~411679180 + 1 ^ iid ^ 0xc0cfe4c8;
                break;
            case 824158668:
                uniformValue = 0x6c0e5135 ^ ~-2063570397 + 1 ^ 0xc6bb7108 ^ iid ^ 0xe1551c2c;
                theta = Float.intBitsToFloat(0x46e63157 ^ iid ^ 0x36d9989b);
                base = Float.intBitsToFloat(0xc4de3653 ^ ~-435695302 + 1 ^ iid ^ 0xac39b159);
                scale = Double.longBitsToDouble(0x3451b4e163f168bcL ^ 0xc23a7b340ea1aab4L ^ ~5249688273379521131L + 1L ^ iid ^ 0x14e93810fe16651L);
                offset = Double.longBitsToDouble(0x25c86dc2a78e0644L ^ iid ^ 0x1a286dc29691af88L);
                factor = 0x3511e067 ^ iid ^ 0x40e49a9;
                bias = 0xad083744 ^ 0xd10490e5 ^ 0x9119c4d0 ^ ~-248682628 + 1 ^ iid ^ 0xd2d85238;
                exponent = Double.longBitsToDouble(0x2525c53517dc5fcaL ^ 0xac58314f59ebce7cL ^ ~2638709025176522862L + 1L ^ iid ^ 0x121c98653f9457e8L);
                rebuildBits = 0x17b89b00 ^ 0xf8c46c45 ^ iid ^ 0xde635e89;
                break;
            default:
                uniformValue = 0x8ac09929 ^ 0x9b50fafd ^ ~385504304 + 1 ^ iid ^ 0x2c1462ac;
                theta = Float.intBitsToFloat(0x451a28b ^ iid ^ 0x91f00823);
                base = Float.intBitsToFloat(0x78596f83 ^ 0x61e6bab4 ^ iid ^ 0x8d3e7f9f);
                scale = Double.longBitsToDouble(0xa8ed661be193bea1L ^ 0x5b86fa7c76a77237L ^ iid ^ 0x4c94639843b5663eL);
                offset = Double.longBitsToDouble(0x2a9f11986a601a29L ^ ~5660294241091280673L + 1L ^ ~-1380918773399922955L + 1L ^ ~-2956584505711942037L + 1L ^ iid ^ 0x61df91b88e38e0c0L);
                factor = 0x19f46dbc ^ ~1746955864 + 1 ^ iid ^ 0x5aaa56be;
                bias = 0xb065fad1 ^ iid ^ 0x64e45078;
                exponent = Double.longBitsToDouble(0x7cfcabfcaac71f08L ^ iid ^ 0xc30354037e46b5a0L);
                rebuildBits = 0xc40109f4 ^ ~-763568539 + 1 ^ iid ^ 0x3d0382c7;
                break;
        }
        // This must stay super.sync. sync is overridden to call buildKernel, so an
        // unqualified call would recurse until the stack overflows. The base step runs before any
        // kernel work.
        super.sync(iid);
        // Sets the switch's uniformValue under a name from StringTable.mudilla on every sync,
        // whether or not the rebuild below runs.
        super.setIntValue((String) StringTable.mudilla(new byte[]{-53, 101, -78, -39, -20, -10, -5, -3, 126, 63, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7), uniformValue, iid);
        // rebuild when flagged or not yet built
        if (ready || kernel == null) {
            // The double-to-int cast truncates toward zero, turns NaN into 0 and clamps
            // out-of-range values to Integer.MIN_VALUE or MAX_VALUE. A negative radius makes the
            // loops below run zero times.
            radius = (int) (scale * base + offset);

            // The loops below write (2 * radius + 1)² floats, so size must reach that count or put
            // throws BufferOverflowException; radius 3 needs 49 entries. factor * radius is int
            // arithmetic and wraps silently on overflow before pow sees it.
            size = (int) Math.pow(factor * radius + bias, exponent);
            // Prints the computed capacity to standard output on each rebuild.
            System.out.println(size);
            // A negative size makes the allocation throw IllegalArgumentException before any entry
            // is written. The previous buffer is dropped rather than reused, so each rebuild
            // allocates new direct memory.
            kernel = BufferUtils.createFloatBuffer(size);
            // The traversal is row-major with y innermost, so the entry for (x, y) sits at index
            // (x + radius) * (2 * radius + 1) + (y + radius). Corners are included, which makes
            // the kernel a full square rather than a disc.
            for (x = -radius; x <= radius; x++) {
                // Example: radius 1 visits nine points, from (-1,-1) through (1,1). The centre
                // (0,0) lands at index (0+1)*3 + (0+1) = 4.
                for (y = -radius; y <= radius; y++) {
                    // The int offsets widen to float. For radius 1 the distances are 0 at the
                    // centre, 1 at the four edge neighbours and √2 ≈ 1.414 at the four corners.
                    n = distance(x, y, iid);
                    // Each weight is stored exactly as gaussian returns it. This method has no
                    // step that sums or rescales the entries, so their total depends only on the
                    // constants chosen.
                    kernel.put(gaussian(n, theta, iid));
                }
            }
            // The puts leave the position after the last written value, and rewinding lets the
            // upload read from the first entry. The limit stays at capacity, so any slots past (2
            // * radius + 1)² are uploaded as well.
            kernel.rewind();
            // Only the low bit of rebuildBits counts. An odd value keeps the flag set so the next
            // sync builds again; an even one stops rebuilds for every instance that already
            // holds a kernel.
            ready = (rebuildBits & 1) != 0;
        }
        // radius is recorded even when no rebuild happened, and then it holds the value from the
        // last build.
        setIntValue((String) StringTable.mudilla(new byte[]{-70, 93, 46, 23, 11, 5, -126, 65, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), radius, iid);
        //upload kernel
        RenderOps.uniform1fv(locate((String) StringTable.mudilla(new byte[]{-64, 96, 48, -104, 76, 38, -109, 73, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7), iid), kernel);
    }

    /**
     * Binds three ints under three fixed names on each bind. 370005451 has a case here but none
     * in buildKernel or gaussianCore, which give it their default values.
     */
    private final void bindParams(int iid) {
        // All three are assigned on every switch branch and are passed to setByIndex in the order
        // they are declared.
        int firstAttribute, secondAttribute, thirdAttribute;

        // A listed iid yields three fixed values. The default branch XORs the caller's iid into
        // all three, so different unlisted iids give different ints.
        switch (iid) {
            case -279555401:
                firstAttribute = 0x23fb00cc ^ ~-745098492 + 1 ^ 0xcc08f5aa ^ iid ^ 0x2ccceb2d;
                secondAttribute = 0x4ee8e2cb ^ 0x8bb87743 ^ ~1554807401 + 1 ^ iid ^ 0x895542a9;
                thirdAttribute = 0xd768a49e ^ ~-1646619572 + 1 ^ ~-1050060991 + 1 ^ iid ^ 0x648d3520;
                break;
            case -140664242:
                firstAttribute = 0xb84a5ea8 ^ 0xef77909e ^ 0x5f137ff4 ^ iid ^ 0xffb3138c;
                secondAttribute = 0xa8ae54a6 ^ 0x9d559454 ^ iid ^ 0xc26662bd;
                thirdAttribute = 0xc220934d ^ iid ^ 0x35bd3101;
                break;
            case -132850383:
                firstAttribute = 0x6ea23959 ^ 0x2567e3 ^ ~-2102168400 + 1 ^ iid ^ 0xebdf08db;
                secondAttribute = 0x5c5b14de ^ 0x77370d51 ^ iid ^ 0xd378c4bf;
                thirdAttribute = 0x139ecdff ^ 0xdbb83f8 ^ ~-681130276 + 1 ^ iid ^ 0xcea8aa10;
                break;
            case -61837429:
                firstAttribute = 0xfba51897 ^ iid ^ 0x7f5771c;
                secondAttribute = 0x73ebb190 ^ ~-1295286488 + 1 ^ iid ^ 0xc28f5ec2;
                thirdAttribute = 0x73cfdbea ^ 0x5e94e822 ^ 0x99b589ca ^ iid ^ 0x48bed58b;
                break;
            case 295757255:
                firstAttribute = 0x79237f6a ^ ~-1453970773 + 1 ^ iid ^ 0x3e2a4ff8;
                secondAttribute = 0x90cf90bd ^ ~581778097 + 1 ^ ~-1715444377 + 1 ^ iid ^ 0x3a022aad;
                thirdAttribute = 0x36117f3c ^ iid ^ 0x27b19af9;
                break;
            case 370005451:
                firstAttribute = 0x6660cd9 ^ ~1647076433 + 1 ^ 0x1534d37f ^ iid ^ 0x988c91c2;
                secondAttribute = 0xd4562a28 ^ 0xdc37b1d5 ^ iid ^ 0x1e6c4e37;
                thirdAttribute = 0x57b2e0e7 ^ 0xe299584d ^ iid ^ 0xa3266d63;
                break;
            case 433764902:
                firstAttribute = 0x25165430 ^ iid ^ 0x3cccee16;
                secondAttribute = 0x9acce9cb ^ iid ^ 0x831653ec;
                thirdAttribute = 0xeddb2b20 ^ iid ^ 0xf4019104;
                break;
            case 582099332:
                firstAttribute = 0xe4a86ab2 ^ 0x9d4135b ^ iid ^ 0xcfce586d;
                secondAttribute = 0x447e6b4 ^ ~2016562112 + 1 ^ ~-945960001 + 1 ^ iid ^ 0x995a4730;
                thirdAttribute = 0xbf1d538c ^ 0xe9ba8255 ^ iid ^ 0x7415f05f;
                break;
            case 685410697:
                firstAttribute = 0x847d71f5 ^ iid ^ 0xaca7f87c;
                secondAttribute = 0x9cdf73df ^ iid ^ 0xb405fa57;
                thirdAttribute = 0x49b0b0dd ^ ~-1506636714 + 1 ^ iid ^ 0x38a74afc;
                break;
            case 824158668:
                firstAttribute = 0x946700b2 ^ 0x7f82e25e ^ ~1674477182 + 1 ^ iid ^ 0x46cbcaa2;
                secondAttribute = 0x5bcf3520 ^ ~-1433079856 + 1 ^ 0x6c20486e ^ iid ^ 0x539bc4b3;
                thirdAttribute = 0xfad102de ^ 0x18e1c655 ^ iid ^ 0xd32f6d45;
                break;
            default:
                firstAttribute = 0x7fb99732 ^ iid ^ 0xab383d9a;
                secondAttribute = 0x1d3aa61f ^ ~-56530165 + 1 ^ 0x56e46aac ^ iid ^ 0x9c01f2ef;
                thirdAttribute = 0xafad24eb ^ ~-170588500 + 1 ^ iid ^ 0x71067715;
                break;
        }

        // Here the int comes first and the name second, the reverse of the setIntValue calls in
        // buildKernel. Each name is produced by StringTable.mudilla from its byte array and int
        // argument.
        super.setByIndex(firstAttribute, (String) StringTable.mudilla(new byte[]{68, -94, 81, 40, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4), iid);
        super.setByIndex(secondAttribute, (String) StringTable.mudilla(new byte[]{63, 31, 15, 7, 3, 1, -128, -64, 96, 48, 24, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), iid);
        super.setByIndex(thirdAttribute, (String) StringTable.mudilla(new byte[]{13, 6, 3, -127, 64, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 10), iid);

    }

    /**
     * bind only binds the per-iid parameters; the kernel itself is built and uploaded in sync.
     */
    @Override
    public void bind(int iid) {
        bindParams(iid);
    }

    /**
     * sync defers entirely to buildKernel. The base class's own sync still runs, through the
     * super.sync call inside buildKernel.
     */
    @Override
    public void sync(int iid) {
        buildKernel(iid);
    }

    /**
     * RuntimeException is unchecked, so this throws clause obliges no caller to handle it.
     */
    public GaussianKernel2(int iid) throws RuntimeException {
        // super(iid) must come first, so the base class is initialised for this iid before load
        // receives the two strings from StringTable.mudilla.
        super(iid);
        load((String) StringTable.mudilla(new byte[]{-39, 108, -74, 91, -83, 86, -85, 85, 42, 21, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 47), (String) StringTable.mudilla(new byte[]{-37, 109, -74, -37, 109, 54, 27, -115, -58, 99, 49, 24, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 47), iid);
    }

    static {
        // Only whether the three-way XOR is nonzero is kept, as ready's starting value. The first
        // build happens either way, because kernel starts null.
        int a, b, c;
        // The static initialiser runs once, when the class initialises, and before any constructor
        // or static method here, so every later write to ready in buildKernel replaces the value
        // set here.
        a = 0xb934b788;
        b = 0x5ef6af60;
        c = 0xe7c218e8;
        ready = ((a ^ b) ^ c) != 0;
    }
}
