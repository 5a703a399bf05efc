/*
 * Keeps an int id in stateId, a start/end rectangle and a Painter, and issues RenderOps calls for
 * them. The constructor takes its ids, flags and end points from a switch on the key, then calls
 * setTarget. refresh runs apply. apply binds to layer either a fallback id chosen by the key or
 * the lazily allocated stateId, and while dirty it has the Painter apply itself to the owning
 * Scene. initWith and updateIfNeeded wrap refresh with extra RenderOps calls, releaseOnce deletes
 * the id, and interpolate builds a sub-range copy through createTween and assign.
 */
package allevan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Subclasses supply createTween, writeTo and update. Most public methods here only delegate to a
 * private method that takes the same key.
 */
public abstract class Tweener {

	public abstract void writeTo(final int key) throws IOException;

	public abstract void update(final int key) throws IOException;

	/**
	 * interpolateImpl calls this and then overwrites the result through assign, so from the object
	 * returned here only subclass state that copyState does not touch survives.
	 */
	public abstract Tweener createTween(final int key);

	/**
	 * Zero means no id is held yet, and checkedStateId then asks RenderOps.genTextures for one.
	 * Being volatile makes each single read and write visible across threads.
	 */
	public volatile int stateId;
	public String label;
	public String tag;
	public boolean ready;
	public boolean loop;
	/**
	 * The Scene handed to the Painter in apply. The constructor copies its layer into layer once.
	 */
	public Scene owner;
	/**
	 * Gates ensureUpdated, which does its work only while this is false. markDone can set it back.
	 */
	public boolean done;
	public boolean active;
	/**
	 * Divisor for the y offsets in interpolateImpl. A zero count makes those offsets infinite or
	 * NaN instead of throwing.
	 */
	public int count;
	/**
	 * The Painter that apply invokes while dirty is set. Only setTarget and assign replace it.
	 */
	public Painter target;
	/**
	 * When true, the next apply overwrites it from a bit chosen by the key and calls
	 * target.applyTo. setTarget sets it from another bit chosen by the key whenever the Painter
	 * actually changes.
	 */
	public boolean dirty;
	public boolean reverse;
	/**
	 * First argument of every bindTexture and texParameteri call here. It comes from the owning
	 * Scene at construction and from the source in assign.
	 */
	public int layer;
	public float startX;
	public float startY;
	public float endX;
	public float endY;
	public boolean paused;
	/**
	 * Divisor for the x offsets in interpolateImpl, paired with count for y.
	 */
	public int length;
	public boolean enabled;

	// The key picks the constants that are mixed with it below.
	private final Tweener init(final int base, final int key) {
		int unitBase;
		// unitBase depends only on key, so the same key always adds the same offset to base. Keys
		// that are not listed fall to default.
		switch (key) {
			case -279555401:
				unitBase = 0x5d5e532e ^ 0x2516b7f0 ^ 0x669fe5b4 ^ key ^ 0xf181d71d;
				break;
			case -140664242:
				unitBase = 0x60d3ae72 ^ ~998559237 + 1 ^ key ^ 0x5335b907;
				break;
			case -132850383:
				unitBase = 0xa63cd7d7 ^ 0x946748c5 ^ key ^ 0xca4fc6e3;
				break;
			case -61837429:
				unitBase = 0x6ab26d0a ^ ~2039841393 + 1 ^ key ^ 0x1088fbce;
				break;
			case 295757255:
				unitBase = 0xf6e2b722 ^ 0x343b021b ^ ~-104551909 + 1 ^ key ^ 0xd54281db;
				break;
			case 433764902:
				unitBase = 0xb9d4b6e0 ^ 0x4df76eb1 ^ key ^ 0xedf9e6b7;
				break;
			case 582099332:
				unitBase = 0x37e5a2b7 ^ 0xf455a1b0 ^ 0xd0199539 ^ key ^ 0x311b337a;
				break;
			case 685410697:
				unitBase = 0x660f4fe ^ key ^ 0x2ebaf9b7;
				break;
			case 824158668:
				unitBase = 0xe6e6b1bc ^ key ^ 0xd7f99cb0;
				break;
			default:
				unitBase = 0x76a06687 ^ ~628893810 + 1 ^ key ^ 0x78a29f61;
				break;
		}
		// int addition wraps silently, so a sum past Integer.MAX_VALUE raises no error.
		// activeTexture is called before refresh, so whatever refresh binds comes after this call.
		RenderOps.activeTexture(unitBase + base);
		this.refresh(key);

		// Returning this lets a call through initWith be chained on the same tween.
		return this;
	}

	public Tweener initWith(final int base, final int key) {
		return this.init(base, key);
	}

	public Tweener(final Scene scene, final Painter painter, final int key) {
		int idValue;
		int reverseBits;
		int readyBits;
		int loopBits;
		float startXValue;
		float endXValue;
		float startYValue;
		float endYValue;
		int dirtyBits;
		// Every branch, default included, assigns all nine locals, so any key, listed or not,
		// yields a full set of starting values.
		switch (key) {
			case -654244650:
				idValue = 0x4db3c161 ^ ~863830685 + 1 ^ 0x9e122c83 ^ ~211976678 + 1 ^ key ^ 0x357f6a4d;
				reverseBits = 0x17b9db70 ^ key ^ 0xceb8dfa6;
				readyBits = 0xc1da102b ^ ~613772430 + 1 ^ key ^ 0xc3b1878f;
				loopBits = 0xe1ba2434 ^ key ^ 0x38bb20e3;
				// Float.intBitsToFloat reinterprets the bits of the mixed int as an IEEE 754
				// float, so each end point follows from the exact bit pattern, not from a numeric
				// conversion.
				startXValue = Float.intBitsToFloat(0xbb16ba64 ^ 0xbb194069 ^ key ^ 0xd90efedb);
				endXValue = Float.intBitsToFloat(0x3a1a8ab5 ^ ~-970098912 + 1 ^ key ^ 0xe5490683);
				startYValue = Float.intBitsToFloat(0x2dcb915a ^ ~-16069563 + 1 ^ key ^ 0xf43fa637);
				endYValue = Float.intBitsToFloat(0x47f58fb5 ^ key ^ 0xa1748b63);
				dirtyBits = 0xecc87d7c ^ ~-488894407 + 1 ^ key ^ 0x28ea966d;
				break;
			case -279555401:
				idValue = 0xc9ca03ac ^ ~1260730026 + 1 ^ key ^ 0x9246984d;
				reverseBits = 0x49834eb2 ^ 0xcc1010e8 ^ ~-2144728945 + 1 ^ 0x15eff6f1 ^ key ^ 0xff0d6d;
				readyBits = 0xb75b5379 ^ 0x813d0f9 ^ key ^ 0x501ed137;
				loopBits = 0xe78320af ^ 0xc712275f ^ key ^ 0xcfc75546;
				startXValue = Float.intBitsToFloat(0xb5410896 ^ ~855022277 + 1 ^ key ^ 0x971e3f1a);
				endXValue = Float.intBitsToFloat(0xabf67793 ^ 0x57851e3d ^ 0xdf4e7ade ^ key ^ 0xf3eb41c7);
				startYValue = Float.intBitsToFloat(0x178bc443 ^ ~1705894498 + 1 ^ key ^ 0x628f8b6a);
				endYValue = Float.intBitsToFloat(0x508b3ad6 ^ ~-485805784 + 1 ^ key ^ 0x9ca9a6b9);
				dirtyBits = 0x55bb86a4 ^ 0xe959c680 ^ ~-1210129483 + 1 ^ key ^ 0x1b950ed8;
				break;
			case -140664242:
				idValue = 0x5ca53458 ^ 0x8b25c4a6 ^ key ^ 0x201d52b0;
				reverseBits = 0xdd2779b0 ^ ~-1237063933 + 1 ^ key ^ 0x6306c303;
				readyBits = 0xd59c9002 ^ 0x1586a976 ^ 0x1550eb5e ^ key ^ 0x22d77064;
				loopBits = 0xb53f9f0c ^ ~1012806227 + 1 ^ key ^ 0x8103f0ee;
				startXValue = Float.intBitsToFloat(0x3904d850 ^ ~-229033685 + 1 ^ 0x55a514ba ^ key ^ 0x969aa871);
				endXValue = Float.intBitsToFloat(0x2e17f894 ^ key ^ 0xe60a5ada);
				startYValue = Float.intBitsToFloat(0x18e42433 ^ ~514260018 + 1 ^ ~-212613708 + 1 ^ ~2012897557 + 1
						^ key ^ 0x8a892114);
				endYValue = Float.intBitsToFloat(0xa4a1f980 ^ key ^ 0x6cbc5bce);
				dirtyBits = 0x2ec16c1 ^ ~488294634 + 1 ^ key ^ 0x17948399;
				break;
			case -132850383:
				idValue = 0x76be20de ^ key ^ 0x8eaafdef;
				reverseBits = 0x3d1b7fcc ^ ~162748116 + 1 ^ key ^ 0x33430bd1;
				readyBits = 0x5886c74 ^ ~-688327093 + 1 ^ key ^ 0xd49bb8f0;
				loopBits = 0x62203ac1 ^ ~-1188776483 + 1 ^ 0x4325f988 ^ key ^ 0x9fca545a;
				startXValue = Float.intBitsToFloat(0x7aa0494d ^ ~1765479351 + 1 ^ key ^ 0x14707835);
				endXValue = Float.intBitsToFloat(0x14b13ecf ^ ~1798454692 + 1 ^ key ^ 0x47e821a2);
				startYValue = Float.intBitsToFloat(0x4d241033 ^ key ^ 0xb530cd02);
				endYValue = Float.intBitsToFloat(0x85f9620e ^ ~-1742120725 + 1 ^ key ^ 0x25bb182a);
				dirtyBits = 0x15fd9da3 ^ ~-422398224 + 1 ^ key ^ 0xf4c40982;
				break;
			case -61837429:
				idValue = 0xece628ca ^ key ^ 0x10b64741;
				reverseBits = 0x5a8bb029 ^ 0xaf6663c5 ^ key ^ 0x9bdbc67;
				readyBits = 0xed11ab0c ^ ~1176803645 + 1 ^ 0x79287f76 ^ key ^ 0xd1b2dd32;
				loopBits = 0x66506543 ^ key ^ 0x9a000ac9;
				startXValue = Float.intBitsToFloat(0x483d4729 ^ ~1617363468 + 1 ^ 0x71720ae3 ^ key ^ 0x5a87dfb5);
				endXValue = Float.intBitsToFloat(0x4922a5d8 ^ key ^ 0x8af2ca53);
				startYValue = Float.intBitsToFloat(0x2e71e4ad ^ ~-635703197 + 1 ^ key ^ 0xf7c584bb);
				endYValue = Float.intBitsToFloat(0x74c6c67a ^ key ^ 0xb716a9f1);
				dirtyBits = 0x9136cdae ^ ~-644633698 + 1 ^ ~1493850116 + 1 ^ key ^ 0xedff51bb;
				break;
			case 22982960:
				idValue = 0xbb61c77d ^ ~162587312 + 1 ^ 0x6bfed640 ^ key ^ 0x278ebd5d;
				reverseBits = 0x2b9dd70f ^ 0x1d30ed9d ^ key ^ 0x37f38ba2;
				readyBits = 0x1262140 ^ ~-1200729721 + 1 ^ ~307138523 + 1 ^ key ^ 0xaa584e2c;
				loopBits = 0xccae7741 ^ key ^ 0xcdf0c670;
				startXValue = Float.intBitsToFloat(0x5037b88e ^ 0xba341dd5 ^ key ^ 0xeb5d146b);
				endXValue = Float.intBitsToFloat(0x9daee7e ^ 0xfb4e207c ^ key ^ 0xcc4a7f32);
				startYValue = Float.intBitsToFloat(0x8b6a5341 ^ key ^ 0x8a34e271);
				endYValue = Float.intBitsToFloat(0xc47216e1 ^ ~-214384110 + 1 ^ key ^ 0xf66b9a3f);
				dirtyBits = 0xa74aa11e ^ ~-674713210 + 1 ^ ~-1914553337 + 1 ^ ~-1790906850 + 1 ^ key ^ 0x96818c4f;
				break;
			case 151740506:
				idValue = 0xc922c316 ^ key ^ 0xc029a34c;
				reverseBits = 0xc24c794 ^ 0xab4c7dab ^ key ^ 0xae63da65;
				readyBits = 0x29525d80 ^ key ^ 0x20593dda;
				loopBits = 0x5d91352d ^ ~286795755 + 1 ^ key ^ 0xba7d8d63;
				startXValue = Float.intBitsToFloat(0x4a60a352 ^ ~1223715634 + 1 ^ key ^ 0xf46457c6);
				endXValue = Float.intBitsToFloat(0x7199f2b ^ ~2019596988 + 1 ^ key ^ 0xb60d9a35);
				startYValue = Float.intBitsToFloat(0x84315169 ^ ~-480804788 + 1 ^ key ^ 0x91924e87);
				endYValue = Float.intBitsToFloat(0x59f1455e ^ ~1293435074 + 1 ^ ~873770616 + 1 ^ 0x6650b367 ^ key
						^ 0x702678d5);
				dirtyBits = 0x6dc3797 ^ ~-481016231 + 1 ^ key ^ 0x137cee6a;
				break;
			case 295757255:
				idValue = 0x11518821 ^ 0x4c9c2f76 ^ 0x9c9980ff ^ ~-300350519 + 1 ^ key ^ 0xc1123e58;
				reverseBits = 0xb3b8799c ^ 0xe6508625 ^ 0x327f0346 ^ ~-1470702001 + 1 ^ key ^ 0x219e3889;
				readyBits = 0x47032f06 ^ key ^ 0x56a3cac1;
				loopBits = 0x6cca6cab ^ 0x333950ed ^ ~-805729487 + 1 ^ ~-619745191 + 1 ^ key ^ 0x5aa522e8;
				startXValue = Float.intBitsToFloat(0xa64f505c ^ key ^ 0xb7efb59b);
				endXValue = Float.intBitsToFloat(0x5bc9c13b ^ ~-1151105603 + 1 ^ key ^ 0x31755ebf);
				startYValue = Float.intBitsToFloat(0x3516902a ^ key ^ 0x24b675ed);
				endYValue = Float.intBitsToFloat(0x35f3fc78 ^ key ^ 0x1bd319bf);
				dirtyBits = 0x58e903cf ^ ~1626251590 + 1 ^ key ^ 0xd658b8b2;
				break;
			case 370005451:
				idValue = 0xfe4955e5 ^ 0x6f39b218 ^ ~-142770054 + 1 ^ key ^ 0x8fff4db0;
				reverseBits = 0x90435b7a ^ ~1342122128 + 1 ^ ~-754149299 + 1 ^ key ^ 0x1abd3e72;
				readyBits = 0x4ff5aeec ^ ~1589061687 + 1 ^ key ^ 0xf8b0acee;
				loopBits = 0x53e35539 ^ key ^ 0x45ee80f3;
				startXValue = Float.intBitsToFloat(0x4326c44f ^ ~2094227814 + 1 ^ key ^ 0xd6078f1e);
				endXValue = Float.intBitsToFloat(0xed5291a5 ^ ~1033099943 + 1 ^ key ^ 0x6b36137);
				startYValue = Float.intBitsToFloat(0xfa3207dc ^ key ^ 0xec3fd217);
				endYValue = Float.intBitsToFloat(0x32b1af05 ^ 0xa5f800af ^ ~-311348370 + 1 ^ key ^ 0xac4ab6f3);
				dirtyBits = 0xa620a961 ^ ~-1381956335 + 1 ^ key ^ 0xe2738645;
				break;
			case 433764902:
				idValue = 0xb4519dc5 ^ key ^ 0xad8b27e3;
				reverseBits = 0x3e145023 ^ 0x8bf13d52 ^ ~-1058949850 + 1 ^ key ^ 0x93219d8d;
				readyBits = 0x78688317 ^ key ^ 0x61b23931;
				loopBits = 0x9f6b9407 ^ key ^ 0x86b12e20;
				startXValue = Float.intBitsToFloat(0xd8e05f2f ^ key ^ 0xc13ae509);
				endXValue = Float.intBitsToFloat(0x45d7c5df ^ ~-288660775 + 1 ^ key ^ 0x72b9e2de);
				startYValue = Float.intBitsToFloat(0x8815d554 ^ ~1283106712 + 1 ^ ~-1152414658 + 1 ^ key ^ 0x66fa44d8);
				endYValue = Float.intBitsToFloat(0x4a6ea293 ^ ~-19508150 + 1 ^ ~-649211881 + 1 ^ 0xb8bcc95d ^ key
						^ 0xf31355b7);
				dirtyBits = 0x56b73e8c ^ key ^ 0x4f6d84aa;
				break;
			case 582099332:
				idValue = 0x9dd33455 ^ key ^ 0xbf6115d1;
				reverseBits = 0xcd0ffe08 ^ key ^ 0xefbddf8c;
				readyBits = 0xfec61bda ^ ~-897423152 + 1 ^ 0x818871dc ^ key ^ 0x6881dcb2;
				loopBits = 0x4b81407e ^ key ^ 0x693361fb;
				startXValue = Float.intBitsToFloat(0xc52d7019 ^ ~-578582805 + 1 ^ key ^ 0xc5e32888);
				endXValue = Float.intBitsToFloat(0xbfc2d225 ^ key ^ 0xa2f0f3a1);
				startYValue = Float.intBitsToFloat(0x63f4b197 ^ key ^ 0x41469013);
				endYValue = Float.intBitsToFloat(0x38a52897 ^ key ^ 0x25970913);
				dirtyBits = 0xa964608c ^ key ^ 0x8bd64108;
				break;
			case 685410697:
				idValue = 0x5baa7aa0 ^ key ^ 0x7370f329;
				reverseBits = 0x9512637f ^ 0xecb5d912 ^ 0x7e00b7d6 ^ key ^ 0x2f7d8432;
				readyBits = 0x7db28195 ^ 0xccaaa6ea ^ 0x614035d ^ key ^ 0x9fd6adab;
				loopBits = 0xfb960e7f ^ ~-1308802538 + 1 ^ key ^ 0x9d4e3a1d;
				startXValue = Float.intBitsToFloat(0xa5fa5c9c ^ key ^ 0x8d20d515);
				endXValue = Float.intBitsToFloat(0xbd635196 ^ ~-2091904710 + 1 ^ ~-775433314 + 1 ^ key ^ 0xf8ae1abb);
				startYValue = Float.intBitsToFloat(0xb2b837c7 ^ 0x2d7ad4ba ^ 0x78cda2a7 ^ ~335385863 + 1 ^ key
						^ 0x23d7a2aa);
				endYValue = Float.intBitsToFloat(0x73240ed0 ^ key ^ 0x647e8759);
				dirtyBits = 0x8f36fcc3 ^ key ^ 0xa7ec754a;
				break;
			case 824158668:
				idValue = 0x5eb2e05c ^ 0x75d81a5b ^ 0xd407597e ^ key ^ 0xce720ab5;
				reverseBits = 0x1525e1bc ^ 0x7cb688bd ^ ~364844039 + 1 ^ key ^ 0xb2cc2b34;
				readyBits = 0x63691d55 ^ key ^ 0x5276b499;
				loopBits = 0x40f2459b ^ ~1740262625 + 1 ^ ~-1505949631 + 1 ^ key ^ 0xb06aa8f6;
				startXValue = Float.intBitsToFloat(0x7bf265ff ^ key ^ 0x4aedcc33);
				endXValue = Float.intBitsToFloat(0xbda67c03 ^ ~-1998158952 + 1 ^ key ^ 0xc420a9a7);
				startYValue = Float.intBitsToFloat(0xc11eafa0 ^ key ^ 0xf001066c);
				endYValue = Float.intBitsToFloat(0x20f0f3c0 ^ key ^ 0x2e6f5a0c);
				dirtyBits = 0xc9231edb ^ 0x96371fc3 ^ ~-1507925927 + 1 ^ key ^ 0x37eab773;
				break;
			default:
				idValue = 0x38b147ef ^ 0x6533b059 ^ ~-1862693252 + 1 ^ key ^ 0xe6052c9a;
				reverseBits = 0x2e24e3c ^ 0xcfbafacc ^ key ^ 0x19d91e58;
				readyBits = 0x5e0094cd ^ ~1182082321 + 1 ^ ~-538878855 + 1 ^ 0xa82a3216 ^ key ^ 0xbb3f751b;
				loopBits = 0x8856aeb ^ ~-247934462 + 1 ^ 0x4d35d947 ^ key ^ 0x9ff634fb;
				startXValue = Float.intBitsToFloat(0x69342a9b ^ ~-799796000 + 1 ^ key ^ 0x921e6b13);
				endXValue = Float.intBitsToFloat(0x6cb0295f ^ 0xb76b8e6b ^ key ^ 0x30da0d9c);
				startYValue = Float.intBitsToFloat(0xdbc6d448 ^ 0x55999a4c ^ key ^ 0x5adee4ac);
				endYValue = Float.intBitsToFloat(0x338447ae ^ key ^ 0xd885ed06);
				dirtyBits = 0xce2b759e ^ key ^ 0x1aaadf36;
				break;
		}
		this.stateId = idValue;
		// Only the lowest bit of each ...Bits value decides its boolean and higher bits are
		// ignored: 6 gives false, 7 gives true.
		this.reverse = (reverseBits & 1) != 0;
		this.ready = (readyBits & 1) != 0;
		this.loop = (loopBits & 1) != 0;
		this.startX = startXValue;
		this.endX = endXValue;
		this.startY = startYValue;
		this.endY = endYValue;
		// Both always start null. Among the methods here only assign changes them.
		this.label = null;
		this.tag = null;
		this.dirty = (dirtyBits & 1) != 0;
		this.owner = scene;
		// scene must be non-null because its layer is read here. The copy does not follow later
		// changes to scene.layer.
		this.layer = scene.layer;
		// target is still null at this point, so a non-null painter always counts as a change and
		// overwrites dirty with the bit from applyTarget. A null painter leaves the dirty value
		// set just above.
		this.setTarget(painter, key);
	}

	/**
	 * The key is accepted but not read.
	 */
	private final void releaseState(final int key) {
		// Only a positive id is passed to RenderOps.deleteTextures. Zero or a negative id is left
		// unchanged and nothing is deleted.
		if (this.stateId > 0) {
			RenderOps.deleteTextures(this.stateId);
			// The deleted id is not kept, so it is never passed to deleteTextures a second time.
			// Whether a repeat call deletes anything depends on whether this fixed value passes
			// the positive test.
			this.stateId = (0 | 0x6fdfd6dc) ^ 0x90202923;
		}
	}

	public void releaseOnce(final int key) {
		this.releaseState(key);
	}

	/**
	 * A plain store with no other effect, and the key is not read. Storing false makes the next
	 * updateIfNeeded run its steps again.
	 */
	private final void setDone(final boolean value, final int key) {
		this.done = value;
	}

	public void markDone(final boolean value, final int key) {
		this.setDone(value, key);
	}

	private final Tweener ensureUpdated(final int key) {
		// While done is true nothing happens and this is returned unchanged.
		if (!this.done) {
			// done is stored before refresh, so if refresh or either RenderOps call throws, the
			// new value stays and the steps are not retried unless markDone resets it.
			this.done = ((0 | 0x2ddf1f40) ^ 0xce4b1622 ^ 0xbe212cbe ^ 0x5db525dd) != 0;
			this.refresh(key);
			// Both texParameteri calls name layer and come after refresh, so they follow the
			// bindTexture call that apply makes on the same layer.
			RenderOps.texParameteri(this.layer, (0 | 0x2b8e4c37) ^ ~43625406 + 1 ^ 0xd6e83077,
					(0 | 0x7d501447) ^ ~347335196 + 1 ^ 0x961c28a2);
			RenderOps.texParameteri(this.layer, (0 | 0x92e7eac8) ^ ~-282982603 + 1 ^ 0x823a3a00,
					(0 | 0xbacc4a79) ^ ~1074007026 + 1 ^ 0x5379776);
		}

		return this;
	}

	public Tweener updateIfNeeded(final int key) {
		return this.ensureUpdated(key);
	}

	private final void apply(final int key) {
		int fallbackId;
		int dirtyBits;
		// fallbackId and dirtyBits are chosen per key before any field is touched, and default
		// covers every key that is not listed.
		switch (key) {
			case -279555401:
				fallbackId = 0xd69ea19a ^ 0x9b642eb2 ^ key ^ 0xa2acdd9f;
				dirtyBits = 0xd2d293b5 ^ ~-99202453 + 1 ^ key ^ 0x386d7497;
				break;
			case -140664242:
				fallbackId = 0x2cf354e9 ^ ~460713792 + 1 ^ ~-530657931 + 1 ^ key ^ 0x2045d4ec;
				dirtyBits = 0x5a4b4e8e ^ 0x2fa2a3e8 ^ key ^ 0x82744f28;
				break;
			case -132850383:
				fallbackId = 0x5cbdfbca ^ ~877709333 + 1 ^ 0xc798740b ^ 0xf38607e3 ^ key ^ 0x5b1862f8;
				dirtyBits = 0xfd81d63a ^ 0xfc315671 ^ ~1319233349 + 1 ^ key ^ 0x48fa45c1;
				break;
			case -61837429:
				fallbackId = 0xc0bd5679 ^ 0xf4701c14 ^ 0x54207da4 ^ key ^ 0x9cbd5842;
				dirtyBits = 0x72f1f3c8 ^ key ^ 0x8ea19c43;
				break;
			case 295757255:
				fallbackId = 0x5a847138 ^ ~-1291680274 + 1 ^ key ^ 0x7d9eeed;
				dirtyBits = 0x6a147f3 ^ ~406115248 + 1 ^ key ^ 0xf0ca8e64;
				break;
			case 433764902:
				fallbackId = 0x350b4931 ^ 0xc58c87c2 ^ key ^ 0xe95d74d5;
				dirtyBits = 0x860713ac ^ ~1950816059 + 1 ^ key ^ 0x1465414f;
				break;
			case 582099332:
				fallbackId = 0xf168c852 ^ key ^ 0xd3dae9d6;
				dirtyBits = 0xdad89579 ^ 0x8f1d6e48 ^ key ^ 0x7777dab5;
				break;
			case 642735282:
				fallbackId = 0xd268e392 ^ ~-1355938827 + 1 ^ key ^ 0xa4f6432b;
				dirtyBits = 0x20472c2a ^ 0x7d804f7c ^ ~-53865283 + 1 ^ key ^ 0x78bdd4a7;
				break;
			case 685410697:
				fallbackId = 0x2932dee9 ^ key ^ 0x1e85760;
				dirtyBits = 0xa2fcea88 ^ 0x2785e397 ^ key ^ 0xada38096;
				break;
			case 824158668:
				fallbackId = 0xf824cc0c ^ ~1130621511 + 1 ^ key ^ 0x75a77079;
				dirtyBits = 0x7338657f ^ key ^ 0x4227ccb3;
				break;
			default:
				fallbackId = 0x6e53106e ^ ~-1262557575 + 1 ^ key ^ 0xf193a341;
				dirtyBits = 0x7da61881 ^ key ^ 0xa927b229;
				break;
		}

		// checkFlag is evaluated first. When it is true the fallback id is bound and
		// resolveStateId is never called, so no id is allocated. When it is false, resolveStateId
		// may allocate an id and may throw.
		RenderOps.bindTexture(this.layer, this.checkFlag(key) ? fallbackId : this.resolveStateId(key));

		if (this.dirty) {
			// dirty is overwritten before applyTo runs, so the Painter sees the new flag, and if
			// applyTo throws the flag stays updated. A null target only matters while dirty is
			// true.
			this.dirty = (dirtyBits & 1) != 0;
			this.target.applyTo(this.owner, this.loop);
		}
	}

	private final int checkedStateId(final int key) {
		// Zero is the only value treated as unallocated. A negative id is not replaced.
		if (this.stateId == 0) {
			this.stateId = RenderOps.genTextures();
		}

		// The flag is tested after a possible allocation, so an id just returned by
		// RenderOps.genTextures can still make this throw. The new id stays stored when that happens.
		if (this.checkFlag(key)) {
			throw new RuntimeException((String) StringTable.mudilla(new byte[]{-110, 73, 36, -110, -55, -28, -14, 121, -68, 94,
					47, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 25));
		}
		return this.stateId;
	}

	/**
	 * A public hook reached from init and ensureUpdated. A subclass that overrides it replaces the
	 * whole bind-and-paint step of apply.
	 */
	public void refresh(final int key) {
		this.apply(key);
	}

	private final float readEndX(final int key) {
		return this.endX;
	}

	/**
	 * The end-point getters return the raw fields and do not read the key. interpolateImpl reads
	 * startX and startY through their getters, so overriding those moves where a sub-range begins.
	 */
	public float getEndX(final int key) {
		return this.readEndX(key);
	}

	private final float readEndY(final int key) {
		return this.endY;
	}

	public float getEndY(final int key) {
		return this.readEndY(key);
	}

	private final float readStartX(final int key) {
		return this.startX;
	}

	public float getStartX(final int key) {
		return this.readStartX(key);
	}

	private final float readStartY(final int key) {
		return this.startY;
	}

	public float getStartY(final int key) {
		return this.readStartY(key);
	}

	private final void applyTarget(final Painter painter, final int key) {
		int dirtyBits;
		switch (key) {
			case -654244650:
				dirtyBits = 0x9138d90d ^ 0x2a514722 ^ key ^ 0x62689af8;
				break;
			case -279555401:
				dirtyBits = 0xa2a32aed ^ ~-727201320 + 1 ^ 0x6d84f90b ^ ~1799450173 + 1 ^ key ^ 0x9f9726bb;
				break;
			case -140664242:
				dirtyBits = 0xd3fa0e14 ^ key ^ 0x2467ac5b;
				break;
			case -132850383:
				dirtyBits = 0x64b4a6dc ^ 0x10ebe4e6 ^ key ^ 0x8c4b9f0a;
				break;
			case -61837429:
				dirtyBits = 0x575341f9 ^ ~1973974026 + 1 ^ key ^ 0x2154a585;
				break;
			case 22982960:
				dirtyBits = 0x8f0b2f6a ^ ~-609504936 + 1 ^ 0x34f7e7d9 ^ key ^ 0x9ef6372a;
				break;
			case 151740506:
				dirtyBits = 0xfb0fd936 ^ 0x8ca14be0 ^ ~70548364 + 1 ^ ~836242881 + 1 ^ key ^ 0x4b4984c6;
				break;
			case 295757255:
				dirtyBits = 0xe0e3b8ee ^ ~-1076337998 + 1 ^ key ^ 0xb164c066;
				break;
			case 370005451:
				dirtyBits = 0x12813570 ^ key ^ 0x48ce0ba;
				break;
			case 433764902:
				dirtyBits = 0xf3bc6cb2 ^ 0x22a69186 ^ 0x86c9f095 ^ key ^ 0x4e09b786;
				break;
			case 582099332:
				dirtyBits = 0x93fde326 ^ ~943133388 + 1 ^ ~1020136166 + 1 ^ key ^ 0xb5b6da8d;
				break;
			case 685410697:
				dirtyBits = 0xfd8887a6 ^ 0x8d7b7e16 ^ 0xcb9f5cf7 ^ ~-628870335 + 1 ^ key ^ 0xb6cde070;
				break;
			case 824158668:
				dirtyBits = 0x98024611 ^ 0x3a9aa66b ^ key ^ 0x938749b7;
				break;
			default:
				dirtyBits = 0x46b42168 ^ ~1753668728 + 1 ^ key ^ 0x54ca849;
				break;
		}
		// The test is reference identity, not equals, so an equal but distinct Painter still
		// counts as a change. Passing the current Painter again leaves dirty alone.
		if (this.target != painter) {
			this.target = painter;
			this.dirty = (dirtyBits & 1) != 0;
		}
	}

	public void setTarget(final Painter painter, final int key) {
		this.applyTarget(painter, key);
	}

	private final Painter fetchTarget(final int key) {
		return this.target;
	}

	public Painter getTarget(final int key) {
		return this.fetchTarget(key);
	}

	private final String readLabel(final int key) {
		return this.label;
	}

	/**
	 * Returns null unless assign copied a non-null label or the field was set directly.
	 */
	public String getLabel(final int key) {
		return this.readLabel(key);
	}

	private final int readLength(final int key) {
		return this.length;
	}

	public int getLength(final int key) {
		return this.readLength(key);
	}

	// True when the state id equals the value the key selects, otherwise per the other bit.
	private final boolean testFlag(final int key) {
		int expectedId;
		int matchBits;
		int otherBits;
		// Keys that are not listed fall to default, which still supplies all three values.
		switch (key) {
			case -279555401:
				expectedId = 0xc0a8163f ^ 0x948a0d4a ^ ~534531997 + 1 ^ ~-2133143502 + 1 ^ key ^ 0xdb8d2990;
				matchBits = 0xe7b42e84 ^ 0xefcabbc5 ^ ~1426213471 + 1 ^ key ^ 0x4dd57256;
				otherBits = 0x4e02c967 ^ ~-251534783 + 1 ^ 0xe91a73d ^ key ^ 0xa13b2152;
				break;
			case -140664242:
				expectedId = 0xa09f143c ^ 0xee85124e ^ key ^ 0x46785bc3;
				matchBits = 0x7fc17bfd ^ key ^ 0x885cd9b2;
				otherBits = 0x4f71aa86 ^ ~-1332446014 + 1 ^ 0x5267e60e ^ key ^ 0xa5e06df8;
				break;
			case -132850383:
				expectedId = 0xf60f8498 ^ 0xf2a1edad ^ key ^ 0x3454bfb;
				matchBits = 0x981d3cd5 ^ 0xb4c97c22 ^ key ^ 0xd4c09dc7;
				otherBits = 0x9566b524 ^ ~-1999325189 + 1 ^ ~-149297655 + 1 ^ ~-637718935 + 1 ^ key ^ 0x34bde870;
				break;
			case -61837429:
				expectedId = 0xdb9c0c1f ^ ~-1831167310 + 1 ^ key ^ 0xb516f925;
				matchBits = 0xce927149 ^ ~-1707203616 + 1 ^ ~538857559 + 1 ^ key ^ 0x88e26d4a;
				otherBits = 0x206f78d4 ^ 0x2abb8c9f ^ key ^ 0xf6849bc0;
				break;
			case 295757255:
				expectedId = 0x9372a2f4 ^ 0x79929ea1 ^ 0x889fac8f ^ key ^ 0x8c208ae2;
				matchBits = 0x2a5f017d ^ 0x3cd315ff ^ 0x99bea459 ^ 0xcca7174c ^ key ^ 0x52354251;
				otherBits = 0xc7e913dc ^ key ^ 0xd649f61b;
				break;
			case 433764902:
				expectedId = 0xba84b180 ^ ~150878036 + 1 ^ 0x73abfcc5 ^ ~-1976396797 + 1 ^ key ^ 0xadc6abcd;
				matchBits = 0x10a747b7 ^ ~-895967679 + 1 ^ key ^ 0x3c1a9c2f;
				otherBits = 0x5dc42c66 ^ 0x6eb982e6 ^ ~-2031836879 + 1 ^ 0xe7c66755 ^ key ^ 0xb47a2d3c;
				break;
			case 582099332:
				expectedId = 0xda4d56db ^ 0x556fa963 ^ ~897413704 + 1 ^ key ^ 0x98edac7b;
				matchBits = 0xe459103b ^ key ^ 0xc6eb31be;
				otherBits = 0x96f6191a ^ 0x2bd08df4 ^ 0xd01401e4 ^ key ^ 0x4f80b48e;
				break;
			case 592872016:
				expectedId = 0x39b0262d ^ 0xfb69a6ad ^ ~294336568 + 1 ^ key ^ 0xf0043ae7;
				matchBits = 0xdd2e0c88 ^ ~-366175364 + 1 ^ ~452969996 + 1 ^ key ^ 0xeabd3a9;
				otherBits = 0x9fa435c6 ^ 0xe80d94cb ^ key ^ 0x54ff235d;
				break;
			case 642735282:
				expectedId = 0xfb502493 ^ key ^ 0x22e087de;
				matchBits = 0xea7b9fac ^ ~1332089148 + 1 ^ key ^ 0x7cad2ddb;
				otherBits = 0x3aad0fbe ^ key ^ 0x1ce2530c;
				break;
			case 685410697:
				expectedId = 0x948f5f9e ^ key ^ 0x43aa29e8;
				matchBits = 0x966ac252 ^ ~-1204738290 + 1 ^ key ^ 0xf97e9328;
				otherBits = 0x5fe49987 ^ ~-451914558 + 1 ^ key ^ 0x6dd1bb30;
				break;
			case 824158668:
				expectedId = 0xfe76ae8d ^ ~958072424 + 1 ^ ~-938980451 + 1 ^ ~-1733613758 + 1 ^ key ^ 0xa6d16dfb;
				matchBits = 0x2cc7800f ^ ~1385941340 + 1 ^ key ^ 0xb0bc1f66;
				otherBits = 0xdbdb7be ^ ~-1920170395 + 1 ^ key ^ 0x4ed167e9;
				break;
			case 964234741:
				expectedId = 0xe6e72bb2 ^ ~-60355050 + 1 ^ key ^ 0x23f92852;
				matchBits = 0x6bd27d0a ^ 0x5be2381a ^ key ^ 0x94948e4;
				otherBits = 0x15067f4 ^ 0xaeb6c393 ^ ~2027711417 + 1 ^ key ^ 0x11bc3dd5;
				break;
			default:
				expectedId = 0x642804e3 ^ ~1902567510 + 1 ^ 0x927f7bcc ^ key ^ 0x53b035d2;
				matchBits = 0x6ef02e84 ^ key ^ 0xba71842d;
				otherBits = 0x450e8c95 ^ ~-175061646 + 1 ^ ~1064230251 + 1 ^ ~-145706104 + 1 ^ key ^ 0x53de725e;
				break;
		}
		// The result depends on stateId, so it can change once genTextures or releaseState alters
		// the id. That is why checkedStateId tests it again after allocating.
		if (this.stateId == expectedId) {
			return (matchBits & 1) != 0;
		}
		return (otherBits & 1) != 0;
	}

	/**
	 * Used by apply to choose the fallback id and by checkedStateId to reject the id it holds.
	 */
	public boolean checkFlag(final int key) {
		return this.testFlag(key);
	}

	private final boolean isReverseFlag(final int key) {
		return this.reverse;
	}

	public boolean isReverse(final int key) {
		return this.isReverseFlag(key);
	}

	private final boolean isReady(final int key) {
		return this.ready;
	}

	public boolean checkReady(final int key) {
		return this.isReady(key);
	}

	public int getCount(final int key) {
		return this.readCount(key);
	}

	private final int readCount(final int key) {
		return this.count;
	}

	/**
	 * The public route into checkedStateId. The first call on a tween whose stateId is zero
	 * allocates an id.
	 */
	public int resolveStateId(final int key) {
		return this.checkedStateId(key);
	}

	private final void copyState(final Tweener source, final int key) {
		// Both tweens now hold the same id, so releaseOnce on either one passes that id to
		// deleteTextures while the other still stores it.
		this.stateId = source.stateId;
		this.label = source.label;
		this.tag = source.tag;
		this.target = source.target;
		this.dirty = source.dirty;
		// loop, paused, active and enabled are not copied. target and owner are shared references,
		// not copies.
		this.startX = source.startX;
		this.startY = source.startY;
		this.endX = source.endX;
		this.endY = source.endY;
		this.length = source.length;
		this.count = source.count;
		this.reverse = source.reverse;
		this.ready = source.ready;
		this.layer = source.layer;
		this.owner = source.owner;
		// done is copied too, so a copy of an already updated tween skips the steps of
		// ensureUpdated.
		this.done = source.done;
	}

	public void assign(final Tweener source, final int key) {
		this.copyState(source, key);
	}

	private final Tweener interpolateDefault(final float x, final float y, final float width, final float height, final int key) {
		// Passes a fixed flip value, so interpolate4 always uses one orientation.
		return this.interpolate(x, y, width, height, ((0 | 0xa6c0ccfd) ^ ~1142531364 + 1 ^ 0x1d269621) != 0, key);
	}

	public Tweener interpolate4(final float x, final float y, final float width, final float height, final int key) {
		return this.interpolateDefault(x, y, width, height, key);
	}

	// Copies this tween into a new one covering the given part of its range; flip swaps the y ends.
	private final Tweener interpolateImpl(final float x, final float y, final float width, final float height, final boolean flip, final int key) {
		Tweener tween;

		// assign then copies this tween's fields into the new object before its ends are
		// recomputed.
		tween = this.createTween(key);

		tween.assign(this, key);

		// createTween must return an object other than this, or this tween's own ends would be
		// overwritten below.
		double dx = this.endX - this.startX;
		double dy = this.endY - this.startY;
		// x / this.length divides a float by an int, so it is float division. A zero length yields
		// infinity or NaN instead of an ArithmeticException.
		double sx = this.getStartX(key) + x / this.length * dx;
		// With startY 0, endY 1, count 4, y 1 and height 2 this gives dy 1, sy 0.25 and ey 0.25 +
		// 2/4 = 0.75.
		double sy = this.getStartY(key) + y / this.count * dy;
		double ex = sx + width / this.length * dx;
		double ey = sy + height / this.count * dy;

		// With flip set, the example above stores startY 0.75 and endY 0.25. The x ends are stored
		// the same way in both branches.
		if (flip) {
			tween.startX = (float) sx;
			tween.startY = (float) ey;
			tween.endX = (float) ex;
			tween.endY = (float) sy;
			return tween;
		}

		tween.startX = (float) sx;
		tween.startY = (float) sy;
		tween.endX = (float) ex;
		tween.endY = (float) ey;

		return tween;
	}

	/**
	 * The public entry. It returns the tween made by createTween, which is this only if
	 * createTween returns this.
	 */
	public Tweener interpolate(final float x, final float y, final float width, final float height, final boolean flip, final int key) {
		return this.interpolateImpl(x, y, width, height, flip, key);
	}

	private final ByteArrayOutputStream createBuffer(final int key) {
		return null;
	}

	public ByteArrayOutputStream createBufferPublic(final int key) {
		return this.createBuffer(key);
	}
}
