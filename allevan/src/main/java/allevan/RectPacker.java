/*
 * Packs rectangular boxes into one growing area bounded by limitX and limitY. addBox wraps each
 * box in a Cell, and pack sorts the cells and places them one at a time. Each cell first goes into
 * an existing Partition, as it is or rotated; otherwise a new strip opens to the right of or below
 * the used extent held in cursorX and cursorY. Every constant a method needs comes from a switch
 * on the machineId argument and is XORed with that same value, so the same key must flow through
 * each call. After pack, getWidth and getHeight report the extent and getBoxes writes each filled
 * partition's bounds back into its box.
 */
package allevan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds mutable packing state: the cell set filled by addBox, the partition list built by pack,
 * and the two cursors. An instance is meant to be used in the order addBox calls, then pack, then
 * the getters.
 */
public class RectPacker
{
	/**
	 * Partitions in creation order. placeInPartitions scans them first-fit from a derived start
	 * index, placeCell appends each new strip, and buildBoxes walks them to collect results.
	 */
	private final List partitions;
	/**
	 * Cells waiting to be packed. Because this is a HashSet, a cell equal to one already present
	 * is dropped, and insertion order does not matter since finish sorts a copy before placing.
	 */
	private final Set cells;
	/**
	 * Extra padding applied to a cell only when it is greater than zero.
	 */
	private final int gap;
	/**
	 * Margin handed to every Cell built in addCell.
	 */
	private final int cellMargin;
	/**
	 * Horizontal bound that placeCell compares the grown width against, rounded or plain depending
	 * on bothAxes.
	 */
	private final int limitX;
	/**
	 * Vertical bound compared in the same way for the grown height.
	 */
	private final int limitY;
	/**
	 * When true, placeCell compares extents after roundUp, and finish rounds both cursors at the
	 * end. When false, raw sums are compared and the cursors are left as they are.
	 */
	private final boolean bothAxes;
	/**
	 * Current used width, starting at the int default of zero. It grows by a cell's otherSize each
	 * time a strip is opened to the right.
	 */
	private int cursorX;
	/**
	 * Current used height, starting at zero. It grows by a cell's sizeOf when a strip is opened
	 * below, and both cursors being zero is what placeCell treats as an empty packer.
	 */
	private int cursorY;
	
	// Every constant below is derived from the caller's key, so it is computed per call.
	private static final int gapFor(int machineId) {
		// The three listed keys and the default branch each yield a different expression. Every
		// branch XORs the key itself into the result, so the returned gap depends on both the
		// branch taken and the exact key value.
		switch(machineId) {
			case 370005451:
				return 0x56458e90 ^ ~24844995 + 1 ^ 0xad005f27 ^ 0xa6f08b3b ^ machineId ^ 0xb53c6a7a;
			case 433764902:
				return 0x26bddb84 ^ ~1208551955 + 1 ^ 0x27a52ce ^ 0xb3b70021 ^ machineId ^ 0x395cc6a0;
			case 824158668:
				return 0x20ec7db6 ^ machineId ^ 0x11f3d47a;
			default:
				// Any key not listed above lands here.
				return 0xae2054bf ^ ~480195397 + 1 ^ ~53456131 + 1 ^ machineId ^ 0x4dc0a572;
		}
	}

	/**
	 * Short constructor that takes the gap from gapFor instead of the caller. The allowResize
	 * argument is passed on unchanged as bothAxes.
	 */
	public RectPacker(int limitX, int limitY, boolean allowResize,
			int cellMargin, int machineId) {
		// The arguments are forwarded in the order the six-argument constructor expects, with the
		// derived gap placed before cellMargin.
		this(limitX, limitY, allowResize, RectPacker.gapFor(machineId), cellMargin, 
				machineId);
	}

	/**
	 * Main constructor. It sizes the cell set and the partition list with initial capacities
	 * derived from the key; these only affect how much room is allocated at the start. The cursors
	 * are not assigned here, so they start at zero and a new packer counts as empty.
	 */
	public RectPacker(int limitX, int limitY, boolean bothAxes, int gap, int cellMargin, int machineId) {
		int cellCapacity;
		int partitionCapacity;
		// Each branch derives both capacities from the key. A negative result would make the
		// HashSet or ArrayList constructor throw IllegalArgumentException.
		switch(machineId) {
			case 370005451:
				cellCapacity = 0x43420907 ^ 0xccbb1998 ^ machineId ^ 0x99f4c454;
				partitionCapacity = 0x901054e6 ^ 0x6cd93820 ^ ~1017129653 + 1 ^ machineId ^ 0x299b6d46;
				break;
			case 433764902:
				cellCapacity = 0xb16fa0f0 ^ ~1524390686 + 1 ^ machineId ^ 0xd96bf34;
				partitionCapacity = 0x55ad0a81 ^ 0x4ad15527 ^ machineId ^ 0x6a6e480;
				break;
			case 824158668:
				cellCapacity = 0xfdc7aced ^ 0x3fcc1e7 ^ machineId ^ 0xcf24c5c6;
				partitionCapacity = 0x9ba1abf7 ^ ~207974345 + 1 ^ machineId ^ 0x5924930c;
				break;
			default:
				cellCapacity = 0xc663badf ^ 0x24d86f30 ^ 0xe6a242dd ^ ~-1918834675 + 1 ^ machineId ^ 0x8a16ee4a;
				partitionCapacity = 0x8f692910 ^ machineId ^ 0x7339479b;
				break;
		}
		// The raw HashSet holds Cell objects; finish later copies them into a Cell array.
		this.cells = new HashSet(cellCapacity);
		this.partitions = new ArrayList(partitionCapacity);
		this.limitX = limitX;
		this.limitY = limitY;

		this.bothAxes = bothAxes;
		this.gap = gap;
		this.cellMargin = cellMargin;
	}
	
	/**
	 * Only records the box. No placement or bounds check happens until pack runs.
	 */
	public void addBox(Box box, int machineId) {
		this.addCell(box, machineId);
	}

	/**
	 * Runs the whole placement. It throws LayoutException if a cell fits neither an existing
	 * partition nor a new strip.
	 */
	public void pack(int machineId) {
		this.finish(machineId);
	}

	/**
	 * Returns cursorX. After pack with bothAxes set, this is the value already rounded by roundUp
	 * in finish.
	 */
	public int getWidth(int machineId) {
		return getCursorX(machineId);
	}

	/**
	 * Returns cursorY, rounded in the same way as the width when bothAxes is set.
	 */
	public int getHeight(int machineId) {
		return getCursorY(machineId);
	}

	/**
	 * Builds a fresh list on each call. Its boxes only have meaningful bounds after pack has
	 * created the partitions.
	 */
	public List getBoxes(int machineId) {
		return buildBoxes(machineId);
	}

	/**
	 * The key is ignored; the field is read directly.
	 */
	private int getCursorX(int machineId) {
		return this.cursorX;
	}

	/**
	 * The key is ignored here as well.
	 */
	private int getCursorY(int machineId) {
		return this.cursorY;
	}

	/**
	 * Wraps the box with the configured margin. The wrapper, not the box, is what gets sorted,
	 * rotated and stored in a partition.
	 */
	private void addCell(Box box, int machineId) {
		Cell cell = new Cell(box, this.cellMargin, machineId);
		// A zero or negative gap skips padding entirely, so the cell keeps only its margin.
		if (this.gap > 0) {
			cell.pad(this.gap, machineId);
		}
		// If an equal cell is already in the set, this add has no effect and that box is never
		// placed.
		this.cells.add(cell);
	}

	/**
	 * Sorts the cells, places each in turn through canPlace, and stops with an exception at the
	 * first cell that cannot be placed. Cells placed before that point stay in partitions, and the
	 * cursors keep the growth they caused.
	 */
	private void finish(int machineId) {
		int start;
		int argCount;
		int xSlot;
		int ySlot;
		int descSlot;
		// Each key selects five derived values: the first index to place, the length of the
		// message argument array, and the three positions inside that array for x, y and
		// description.
		switch(machineId) {
			case -279555401:
				start = 0xb03dc5f2 ^ ~-795003425 + 1 ^ machineId ^ 0x70095d64;
				argCount = 0xfff3e591 ^ machineId ^ 0x10a5b725;
				xSlot = 0xb1d6da9 ^ machineId ^ 0xe44b3f1e;
				ySlot = 0x845c0480 ^ 0x978359ca ^ machineId ^ 0xfc890ffc;
				descSlot = 0x7ca5ad6a ^ 0xb6229fbe ^ ~-1468892389 + 1 ^ machineId ^ 0x725ce484;
				break;
			case -140664242:
				start = 0x3485309 ^ 0x2c46671b ^ machineId ^ 0xd893965c;
				argCount = 0x242b8d80 ^ 0x9bafd461 ^ 0x90a8eb35 ^ machineId ^ 0xd8b11099;
				xSlot = 0x491bd351 ^ 0x644ac9bd ^ machineId ^ 0xdaccb8a2;
				ySlot = 0x34a50357 ^ ~1661129888 + 1 ^ machineId ^ 0x5fc58a78;
				descSlot = 0x6953893e ^ ~-1780826340 + 1 ^ machineId ^ 0xf4eb6b96;
				break;
			case -132850383:
				start = 0xbda702c5 ^ machineId ^ 0x45b3dff4;
				argCount = 0x2a25cd9f ^ ~-954166432 + 1 ^ 0xbf8a487b ^ machineId ^ 0x55643476;
				xSlot = 0xc8aec6f0 ^ 0x95ff424b ^ ~-774137246 + 1 ^ machineId ^ 0x8b613c14;
				ySlot = 0xa86bd431 ^ 0x45b7ee53 ^ machineId ^ 0x15c8e752;
				descSlot = 0x1ba3e5e8 ^ 0xaa02d3d4 ^ machineId ^ 0x49b5eb0f;
				break;
			case -61837429:
				start = 0x15152aee ^ ~-1921421853 + 1 ^ machineId ^ 0x9bc3d778;
				argCount = 0xa8503d86 ^ machineId ^ 0x5400520e;
				xSlot = 0x72783f21 ^ machineId ^ 0x8e2850aa;
				ySlot = 0xeea5bd09 ^ 0xfdd153e9 ^ machineId ^ 0xef24816a;
				descSlot = 0xc289ca05 ^ 0xba188766 ^ 0xca30f884 ^ machineId ^ 0x4ef1da6e;
				break;
			case 295757255:
				start = 0xa2200a72 ^ ~-1210658100 + 1 ^ 0x33da78e2 ^ machineId ^ 0xc873ba63;
				argCount = 0x1dd41394 ^ 0xe9bd4836 ^ machineId ^ 0xe5c9be66;
				xSlot = 0xab024684 ^ 0x68afacf3 ^ ~351715919 + 1 ^ 0xd938c8cd ^ machineId ^ 0xe03cfacc;
				ySlot = 0x15f28f2d ^ machineId ^ 0x4526aeb;
				descSlot = 0xe5188446 ^ ~-1730754341 + 1 ^ ~-904634805 + 1 ^ machineId ^ 0xa67af713;
				break;
			case 433764902:
				start = 0x71e56a19 ^ ~1834300829 + 1 ^ ~1584507896 + 1 ^ 0x2a8dfd2b ^ machineId ^ 0x7196b37f;
				argCount = 0xc549a695 ^ 0xcc6302d3 ^ 0x4bf3635 ^ machineId ^ 0x144f2856;
				xSlot = 0x1bd78f67 ^ ~-1950531742 + 1 ^ machineId ^ 0x764ff5df;
				ySlot = 0x8d542508 ^ machineId ^ 0x948e9f2f;
				descSlot = 0x8e84b084 ^ ~277262267 + 1 ^ ~1235920146 + 1 ^ machineId ^ 0xce72000b;
				break;
			case 582099332:
				start = 0xdb91c623 ^ 0x8804911c ^ ~-1181031161 + 1 ^ machineId ^ 0x37426c42;
				argCount = 0x869830fc ^ 0x2176d0a7 ^ machineId ^ 0x855cc1dc;
				xSlot = 0x77e3080 ^ ~-981926292 + 1 ^ ~-1417932720 + 1 ^ machineId ^ 0x4bc8ff20;
				ySlot = 0x3867ef0a ^ 0xa46a737 ^ ~-431961576 + 1 ^ machineId ^ 0x92c5c50;
				descSlot = 0xf3a202b4 ^ 0x353f8617 ^ machineId ^ 0xe42fa525;
				break;
			case 685410697:
				start = 0x7e03be2f ^ 0x2a14edb7 ^ ~-864199099 + 1 ^ machineId ^ 0x4f4f7baa;
				argCount = 0xe3033744 ^ machineId ^ 0xcbd9bece;
				xSlot = 0x9e9cbf3f ^ machineId ^ 0xb64636b6;
				ySlot = 0x76c3e9f5 ^ 0x1e2bd293 ^ 0xff2524be ^ machineId ^ 0xbf179650;
				descSlot = 0xff915eed ^ 0x410d0938 ^ 0xd0b7303a ^ machineId ^ 0x46f1ee64;
				break;
			case 824158668:
				start = 0x51c10b30 ^ ~-1091249869 + 1 ^ 0x10e6c3a ^ machineId ^ 0x20dbe80b;
				argCount = 0xa9390152 ^ 0xd735f7d4 ^ machineId ^ 0x4f135f49;
				xSlot = 0xca22c708 ^ machineId ^ 0xfb3d6ec4;
				ySlot = 0x2579b9de ^ ~-683725913 + 1 ^ machineId ^ 0x3ca6c44a;
				descSlot = 0xe90dd2b9 ^ 0x5cfed571 ^ ~-1476891536 + 1 ^ machineId ^ 0xdceb3d96;
				break;
			default:
				start = 0xfe5fc887 ^ 0x3573272f ^ machineId ^ 0x1fad4500;
				argCount = 0x69197017 ^ ~-1225718827 + 1 ^ machineId ^ 0xf4962697;
				xSlot = 0xc0a0b999 ^ machineId ^ 0x14211331;
				ySlot = 0x9260204e ^ ~1738447333 + 1 ^ ~-936758035 + 1 ^ machineId ^ 0xe95527ef;
				descSlot = 0x620498fd ^ machineId ^ 0xb6853257;
				break;
		}
		// Copies the set into a typed array so that it can be sorted; the HashSet itself has no
		// stable order.
		Cell[] cellArray = (Cell[]) this.cells.toArray(new Cell[this.cells
				.size()]);
		// The sort uses Cell's natural ordering, so Cell must be Comparable or Arrays.sort throws
		// ClassCastException. Placement order, and so the layout, follows this order.
		Arrays.sort(cellArray);
		// The loop starts at the derived start index, so any cells in front of it in the sorted
		// array are not placed at all.
		for (int i = start, n = cellArray.length; i < n; i++) {
			Cell cell = cellArray[i];
			// canPlace first tries existing partitions and then a new strip. A false result means
			// the cell could not be put anywhere.
			if (!canPlace(cell, machineId)) {
				// The message format comes from StringTable.decode with a length argument and is
				// used only when building the exception text.
				String format = (String) StringTable.decode(new byte[]{-23, 116, 58, 29, 14, 7, 3, 1, -128, 64, 32, 16, 8, 4, 2, 1,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 31);
				// The argument array is sized by argCount, and xSlot, ySlot and descSlot must each
				// fall inside it or the assignments throw ArrayIndexOutOfBoundsException. Any
				// position not written stays null.
				Object[] args = new Object[argCount];
				// The box's x and y are read through the cell, so they are whatever the box held
				// before any bounds were set by buildBoxes.
				args[xSlot] = cell.getBox(machineId).getX(machineId);
				args[ySlot] = cell.getBox(machineId).getY(machineId);
				args[descSlot] = cell.getBox(machineId).describe(machineId);
				// String.format fills the placeholders in the order of the args array, which is
				// why the slot indices decide where each value appears in the text.
				String message = String.format(format, args);
				// The exception carries the failing cell as well as the message, so the caller can
				// tell which box did not fit.
				throw new LayoutException(cell, message);
			}
		}
		// This rounding happens only once every cell has been placed. During placement placeCell
		// rounds its own copies and leaves the cursors raw.
		if (this.bothAxes) {
			this.cursorX = roundUp(this.cursorX, machineId);
			this.cursorY = roundUp(this.cursorY, machineId);
		}
	}

	/**
	 * A plain delegate. The real search order lives in placeInPartitions.
	 */
	private boolean canPlace(Cell cell, int machineId) {
		return placeInPartitions(cell, machineId);
	}

	/**
	 * Call this only after pack. Every box gets its bounds from the partition it was placed in.
	 */
	private List buildBoxes(int machineId) {
		// This list gathers the partitions that end up holding a cell; their order sets the order
		// of the returned boxes.
		List filled = new ArrayList();
		Iterator iterator = this.partitions.iterator();
		while (iterator.hasNext()) {
			Partition partition = (Partition) iterator.next();
			// Each top-level partition adds entries to filled. The next loop treats every entry as
			// a Partition with a cell.
			partition.collectFilled(filled, machineId);
		}
		List boxes = new ArrayList();
		iterator = filled.iterator();
		while (iterator.hasNext()) {
			Partition partition = (Partition) iterator.next();
			// Box bounds come from the partition and not from the box, which is why this only
			// makes sense after pack.
			Cell cell = partition.getCell(machineId);
			Box box = cell.getBox(machineId);
			// Passes the partition's rectangle together with the cell's swapped flag, so the box
			// learns both its position and whether it was placed rotated.
			box
					.setBounds(
							partition.getX(machineId), 
							partition.getY(machineId), 
							partition.getWidth(machineId), 
							partition.getHeight(machineId), 
							cell.isSwapped(machineId), 
							machineId);
			boxes.add(box);
		}
		// The boxes are the same objects passed to addBox, now updated in place.
		return boxes;
	}

	/**
	 * First-fit search. From the derived start index, each existing partition is tried with the
	 * cell as given and then rotated. The first success returns the low bit of placedResult or
	 * rotatedResult. If no partition accepts the cell, tryPlace opens a new strip. The boolean
	 * results are the low bits of derived constants, so the key decides whether a success reads as
	 * true.
	 */
	private boolean placeInPartitions(Cell cell, int machineId) {
		int start;
		int placedResult;
		int rotatedResult;
		// Selects the start index and the two result constants used below; only bit 0 of each
		// result constant matters.
		switch(machineId) {
			case -279555401:
				start = 0x6ca0887f ^ 0x8742a077 ^ machineId ^ 0x4b47abf;
				placedResult = 0xc5713307 ^ 0xd54628b8 ^ machineId ^ 0xff614909;
				rotatedResult = 0x4d375798 ^ machineId ^ 0xa261052e;
				break;
			case -140664242:
				start = 0xa48214e ^ ~819493390 + 1 ^ 0x4f4182ad ^ machineId ^ 0x7db3845f;
				placedResult = 0xebdc91bb ^ machineId ^ 0x1c4133f4;
				rotatedResult = 0x6e7e3130 ^ 0x95b26c28 ^ machineId ^ 0xc51ff57;
				break;
			case -132850383:
				start = 0xb953a738 ^ ~-1308546464 + 1 ^ machineId ^ 0xcb9afa9;
				placedResult = 0x47a225e8 ^ 0x8677f1c6 ^ machineId ^ 0x39c1091e;
				rotatedResult = 0x1740d064 ^ ~-1740517359 + 1 ^ ~-530590198 + 1 ^ 0x63440e26 ^ machineId ^ 0xf40e056b;
				break;
			case -61837429:
				start = 0xb516054c ^ ~-871298902 + 1 ^ 0x439927db ^ machineId ^ 0x3931ba4a;
				placedResult = 0xb0a6a0bc ^ ~-980318238 + 1 ^ ~-1295254552 + 1 ^ machineId ^ 0x3bacb330;
				rotatedResult = 0xcef61dc0 ^ machineId ^ 0x32a6724a;
				break;
			case 295757255:
				start = 0xc600205 ^ ~-1643244541 + 1 ^ 0x2fe29dac ^ machineId ^ 0x53d39193;
				placedResult = 0x727a533b ^ ~-1279740403 + 1 ^ machineId ^ 0x2f9dff0e;
				rotatedResult = 0x703b1697 ^ ~-1545426005 + 1 ^ machineId ^ 0x3d86a704;
				break;
			case 433764902:
				start = 0x91724d0f ^ 0xa558949d ^ machineId ^ 0x2df063b4;
				placedResult = 0xa6ac3681 ^ ~526470182 + 1 ^ machineId ^ 0x5fe83f7c;
				rotatedResult = 0xf25b09c8 ^ 0x42022816 ^ machineId ^ 0xa9839bf9;
				break;
			case 582099332:
				start = 0x1d7b320d ^ 0x2dac22c6 ^ machineId ^ 0x1265314f;
				placedResult = 0x89bf8442 ^ machineId ^ 0xab0da5c7;
				rotatedResult = 0xfd1794f3 ^ ~1061876364 + 1 ^ 0x79b3b2ae ^ machineId ^ 0x66a30aac;
				break;
			case 685410697:
				start = 0x7cd172b2 ^ machineId ^ 0x540bfb3b;
				placedResult = 0xdcb30b58 ^ machineId ^ 0xf46982d0;
				rotatedResult = 0x6e94c0b ^ 0x96df565a ^ machineId ^ 0xb8ec93d9;
				break;
			case 824158668:
				start = 0x210475cc ^ machineId ^ 0x101bdc00;
				placedResult = 0xe0ceef5b ^ 0xa773d82b ^ 0xdc38e628 ^ 0x19482dc7 ^ machineId ^ 0xb3d25552;
				rotatedResult = 0x1eaf0609 ^ machineId ^ 0x2fb0afc4;
				break;
			default:
				start = 0xf4b9f883 ^ ~6273646 + 1 ^ ~206068683 + 1 ^ machineId ^ 0x2c2fb38c;
				placedResult = 0x685a4a ^ 0xac9e71e1 ^ machineId ^ 0x78778102;
				rotatedResult = 0xbb982fa8 ^ machineId ^ 0x6f198501;
				break;
		}
		// partitions.size() is read on every pass, but nothing is added to the list inside this
		// loop.
		for (int i = start; i < this.partitions.size(); i++) {
			// Unrotated attempt. A success ends the search at once, so later partitions are never
			// tried.
			if (((Partition) this.partitions.get(i)).tryPlace(cell, machineId)) {
				return (placedResult & 1) != 0;
			}
			// Rotated attempt on the same partition. When it fails, rotate is called again before
			// moving on to the next partition.
			cell.rotate(machineId);
			if (((Partition) this.partitions.get(i)).tryPlace(cell, machineId)) {
				return (rotatedResult & 1) != 0;
			}
			cell.rotate(machineId);
		}
		// Reached when the list is empty, when start is past its end, or when no partition took
		// the cell.
		return tryPlace(cell, machineId);
	}

	/**
	 * Thin delegate to placeCell, which grows the packed area.
	 */
	private boolean tryPlace(Cell cell, int machineId) {
		return placeCell(cell, machineId);
	}

	/**
	 * Grows the used area by one new strip that holds the cell. It first checks whether the strip
	 * fits to the right (width plus otherSize) or below (height plus sizeOf), returning early if
	 * neither fits. It then chooses a side, builds a Partition for the strip, advances the
	 * matching cursor and stores the partition. Every decision flag is an int taken from a pair of
	 * derived constants; a flag counts as set when it is nonzero, and the returned booleans use
	 * bit 0 only.
	 */
	private boolean placeCell(Cell cell, int machineId) {
		int emptyWhenTrue;
		int emptyWhenFalse;
		int fitsRightWhenTrue;
		int fitsRightWhenFalse;
		int fitsBelowWhenTrue;
		int fitsBelowWhenFalse;
		int noFitResult;
		int tooTallResult;
		int growsXWhenTrue;
		int growsXWhenFalse;
		int growsYWhenTrue;
		int growsYWhenFalse;
		int unevenWhenTrue;
		int unevenWhenFalse;
		int evenWhenTrue;
		int evenWhenFalse;
		int plainRightWhenTrue;
		int plainRightWhenFalse;
		int plainBelowWhenTrue;
		int plainBelowWhenFalse;
		int plainNoFitResult;
		int plainSideWhenFalse;
		int plainSideWhenTrue;
		int rightY;
		int belowX;
		int placedResult;
		// Each key selects the paired values for every flag below, plus the fixed coordinate of
		// each strip direction and the result constants.
		switch(machineId) {
			case -279555401:
				emptyWhenTrue = 0x5976ef0c ^ 0xeb42e638 ^ ~-122945861 + 1 ^ machineId ^ 0x5a365ac7;
				emptyWhenFalse = 0x923add35 ^ machineId ^ 0x7d6c8f82;
				fitsRightWhenTrue = 0x48ca2527 ^ 0x5f62f24d ^ machineId ^ 0xf8fe85dc;
				fitsRightWhenFalse = 0x44d68f67 ^ 0x86dd4445 ^ machineId ^ 0x2d5d9995;
				fitsBelowWhenTrue = 0x532702e3 ^ ~-1168006113 + 1 ^ ~1165536503 + 1 ^ machineId ^ 0x436858bd;
				fitsBelowWhenFalse = 0xfb5462bf ^ 0x5e2445cc ^ machineId ^ 0x4a2675c4;
				noFitResult = 0x526eab96 ^ ~1487632697 + 1 ^ machineId ^ 0x1a6c7fe6;
				tooTallResult = 0xa03157b7 ^ ~-441228366 + 1 ^ machineId ^ 0x552b994e;
				growsXWhenTrue = 0xb76bdfd3 ^ machineId ^ 0x583d8d65;
				growsXWhenFalse = 0x321af4b ^ machineId ^ 0xec77fdfc;
				growsYWhenTrue = 0x8951ea76 ^ machineId ^ 0x6607b8c0;
				growsYWhenFalse = 0x2de87e23 ^ machineId ^ 0xc2be2c94;
				unevenWhenTrue = 0xadea9c06 ^ ~874583875 + 1 ^ 0xd960b867 ^ machineId ^ 0x50029e6a;
				unevenWhenFalse = 0x10e6c567 ^ ~2066764749 + 1 ^ machineId ^ 0x7b7f3be3;
				evenWhenTrue = 0xa46aeb69 ^ 0x7681dded ^ 0xab9373b9 ^ 0xcfacfa2c ^ machineId ^ 0x5982eda7;
				evenWhenFalse = 0xd89d0ba6 ^ machineId ^ 0x37cb5911;
				plainRightWhenTrue = 0x82a3d221 ^ 0x87dd2a5e ^ ~1216157566 + 1 ^ machineId ^ 0x5daa424b;
				plainRightWhenFalse = 0x2264f12f ^ ~828860306 + 1 ^ machineId ^ 0x3aa3bf6;
				plainBelowWhenTrue = 0x5ef1412c ^ machineId ^ 0xb1a7139a;
				plainBelowWhenFalse = 0x7cde5c23 ^ ~1333651335 + 1 ^ 0xde6b2bda ^ machineId ^ 0xfd613d37;
				plainNoFitResult = 0x10fe5e01 ^ ~-216188874 + 1 ^ ~531137433 + 1 ^ machineId ^ 0x131db71b;
				plainSideWhenFalse = 0xc2438b2 ^ ~44512743 + 1 ^ 0x2eefdfff ^ 0x6781d875 ^ machineId ^ 0x5744a797;
				plainSideWhenTrue = 0x65f4e60c ^ machineId ^ 0x8aa2b4bb;
				rightY = 0xc5755071 ^ ~869376942 + 1 ^ machineId ^ 0xe60d5e94;
				belowX = 0xf4b1cde4 ^ ~539810082 + 1 ^ machineId ^ 0xc434b98d;
				placedResult = 0xa68c3928 ^ ~630299213 + 1 ^ 0xacc67124 ^ 0x811c5fba ^ machineId ^ 0xbe6e20b3;
				break;
			case -140664242:
				emptyWhenTrue = 0xc37b4a40 ^ ~1501816416 + 1 ^ machineId ^ 0x929af1af;
				emptyWhenFalse = 0x75a5944e ^ machineId ^ 0x82383600;
				fitsRightWhenTrue = 0x567fc155 ^ ~633164495 + 1 ^ 0x11c7c814 ^ machineId ^ 0x6a67063f;
				fitsRightWhenFalse = 0x210671d8 ^ 0x8f073726 ^ 0x81cd1f4f ^ machineId ^ 0xd851fbff;
				fitsBelowWhenTrue = 0xe8ce1454 ^ 0x132475d5 ^ machineId ^ 0xc77c3ce;
				fitsBelowWhenFalse = 0x852ae141 ^ 0xfdae99ce ^ machineId ^ 0x8f19dac1;
				noFitResult = 0x522cf1a4 ^ ~-676990046 + 1 ^ machineId ^ 0x8deb5fb4;
				tooTallResult = 0x5424f887 ^ 0x544c8ece ^ ~1189262485 + 1 ^ machineId ^ 0x4ee89f6c;
				growsXWhenTrue = 0xc3aaa6de ^ ~360317736 + 1 ^ ~-1973666418 + 1 ^ machineId ^ 0xab113a3b;
				growsXWhenFalse = 0x5dedd526 ^ ~-386666252 + 1 ^ ~1648292998 + 1 ^ machineId ^ 0x20bd731e;
				growsYWhenTrue = 0x9f1d33ba ^ machineId ^ 0x688091f5;
				growsYWhenFalse = 0xb9a6a47 ^ 0x2481facd ^ 0x54eb4107 ^ ~479037295 + 1 ^ machineId ^ 0x6f1f0b52;
				unevenWhenTrue = 0x85728696 ^ machineId ^ 0x72ef24d9;
				unevenWhenFalse = 0xffcfbd5f ^ machineId ^ 0x8521f11;
				evenWhenTrue = 0xe33bcd25 ^ machineId ^ 0x14a66f6a;
				evenWhenFalse = 0x7b1e7c3d ^ 0x245e5cb ^ ~-1396249873 + 1 ^ ~373849908 + 1 ^ machineId ^ 0x3448ae65;
				plainRightWhenTrue = 0xe06dd3b6 ^ ~792913288 + 1 ^ ~563662604 + 1 ^ machineId ^ 0x192a5b75;
				plainRightWhenFalse = 0x67b7c0c7 ^ 0x91aaa23e ^ machineId ^ 0x180c0b7;
				plainBelowWhenTrue = 0xe1f2544b ^ ~-462649626 + 1 ^ 0xf238ca84 ^ machineId ^ 0xffc4459a;
				plainBelowWhenFalse = 0xe8f308 ^ 0x57dfeca4 ^ 0x146b937f ^ machineId ^ 0xb4c12e9d;
				plainNoFitResult = 0xca1565d4 ^ 0x105e2f6a ^ machineId ^ 0x2dd6e8f0;
				plainSideWhenFalse = 0x885c52d4 ^ ~1274775011 + 1 ^ 0x503e1f25 ^ machineId ^ 0x9bfb95a3;
				plainSideWhenTrue = 0x11266395 ^ machineId ^ 0xe6bbc1db;
				rightY = 0x547b4906 ^ machineId ^ 0xa3e6eb48;
				belowX = 0x81fc3289 ^ ~-1500215514 + 1 ^ machineId ^ 0x2f0ae81d;
				placedResult = 0x44f1ae50 ^ ~-1241111285 + 1 ^ machineId ^ 0xfa95d6ea;
				break;
			case -132850383:
				emptyWhenTrue = 0xddec2a64 ^ machineId ^ 0x25f8f754;
				emptyWhenFalse = 0x1fb09738 ^ ~-1999207244 + 1 ^ ~-1481633757 + 1 ^ machineId ^ 0xc8c2de98;
				fitsRightWhenTrue = 0x6c77e211 ^ 0xe8a676e ^ ~-2016487922 + 1 ^ machineId ^ 0xe2d871bd;
				fitsRightWhenFalse = 0xa12e7f7e ^ ~-473972840 + 1 ^ 0xdc7bbb85 ^ machineId ^ 0x990159a2;
				fitsBelowWhenTrue = 0x8f792e27 ^ ~-1820667193 + 1 ^ machineId ^ 0x1be8de2e;
				fitsBelowWhenFalse = 0xff2302ce ^ machineId ^ 0x737dfff;
				noFitResult = 0x15c87f32 ^ 0xa9759420 ^ 0x4466a70 ^ ~93873248 + 1 ^ machineId ^ 0xba88c7f3;
				tooTallResult = 0xadb161c7 ^ machineId ^ 0x55a5bcf6;
				growsXWhenTrue = 0x1f61ebe8 ^ machineId ^ 0xe77536d8;
				growsXWhenFalse = 0xe548e1d2 ^ machineId ^ 0x1d5c3ce3;
				growsYWhenTrue = 0x2685a372 ^ ~-607629404 + 1 ^ 0xd9af62a6 ^ machineId ^ 0x2309acb8;
				growsYWhenFalse = 0xda708e21 ^ machineId ^ 0x22645310;
				unevenWhenTrue = 0x83c00be6 ^ ~-1638645765 + 1 ^ ~1298692821 + 1 ^ machineId ^ 0xa8e893f8;
				unevenWhenFalse = 0x9466e0aa ^ ~1079466717 + 1 ^ machineId ^ 0xd3da98b8;
				evenWhenTrue = 0x64821485 ^ 0xcf878f35 ^ machineId ^ 0x53114680;
				evenWhenFalse = 0xeb6a050d ^ ~-1095722216 + 1 ^ 0xc86268 ^ machineId ^ 0x52f9debc;
				plainRightWhenTrue = 0x90ae65f4 ^ ~1995028851 + 1 ^ 0x636bf0c2 ^ ~1585166357 + 1 ^ machineId ^ 0x23434960;
				plainRightWhenFalse = 0xa84f0ef9 ^ ~-2053328716 + 1 ^ machineId ^ 0x2a389c84;
				plainBelowWhenTrue = 0x9b71a621 ^ ~1897550621 + 1 ^ machineId ^ 0xed80d7f2;
				plainBelowWhenFalse = 0x2af551b5 ^ ~-1555971205 + 1 ^ machineId ^ 0x8e5fb001;
				plainNoFitResult = 0x71218217 ^ 0x3aadbd86 ^ ~-26791531 + 1 ^ machineId ^ 0xb2002ccb;
				plainSideWhenFalse = 0xd0da6d72 ^ machineId ^ 0x28ceb042;
				plainSideWhenTrue = 0xb7794477 ^ ~387603895 + 1 ^ ~-1811687540 + 1 ^ machineId ^ 0xcc74137b;
				rightY = 0x279cf90d ^ ~1992663174 + 1 ^ machineId ^ 0x56b27b46;
				belowX = 0x21b57104 ^ 0x6d981b7c ^ 0x76b3e9b7 ^ ~10320008 + 1 ^ machineId ^ 0x3de8d986;
				placedResult = 0x95559622 ^ 0xaf76ba5a ^ machineId ^ 0xc237f148;
				break;
			case -61837429:
				emptyWhenTrue = 0xc60613d6 ^ ~2034792355 + 1 ^ ~1276302826 + 1 ^ machineId ^ 0xf0cde17;
				emptyWhenFalse = 0x7725a0e5 ^ 0xe8c7f639 ^ 0xcd4d4a72 ^ machineId ^ 0xaeff7325;
				fitsRightWhenTrue = 0xfb25e67a ^ machineId ^ 0x77589f0;
				fitsRightWhenFalse = 0x60ec4dce ^ ~2052142543 + 1 ^ machineId ^ 0x1912e874;
				fitsBelowWhenTrue = 0x83e0074e ^ machineId ^ 0x7fb068c4;
				fitsBelowWhenFalse = 0x891a98b6 ^ 0x3fced582 ^ machineId ^ 0x4a8422bf;
				noFitResult = 0x7751dddb ^ 0x4083111b ^ machineId ^ 0xcb82a34b;
				tooTallResult = 0x3474e5d8 ^ 0xaaa59063 ^ ~1275180309 + 1 ^ machineId ^ 0xd17f50db;
				growsXWhenTrue = 0xf1ac724f ^ ~1227737440 + 1 ^ ~-799517447 + 1 ^ machineId ^ 0x94898062;
				growsXWhenFalse = 0xa06fcdfe ^ 0x69ff816b ^ ~1798904882 + 1 ^ ~-256509818 + 1 ^ machineId ^ 0xae4cc7aa;
				growsYWhenTrue = 0xf7a15085 ^ machineId ^ 0xbf13f0f;
				growsYWhenFalse = 0xa84f54bb ^ machineId ^ 0x541f3b30;
				unevenWhenTrue = 0xc5d35a39 ^ ~-589332275 + 1 ^ machineId ^ 0x1aa34a80;
				unevenWhenFalse = 0x345e3889 ^ machineId ^ 0xc80e5702;
				evenWhenTrue = 0x8de23192 ^ machineId ^ 0x71b25e18;
				evenWhenFalse = 0xea06189f ^ ~1313050939 + 1 ^ machineId ^ 0xa7ea19d1;
				plainRightWhenTrue = 0x2c18040c ^ ~-1267250685 + 1 ^ machineId ^ 0x9bc0de7b;
				plainRightWhenFalse = 0x20db8fca ^ ~117977004 + 1 ^ machineId ^ 0x247c3015;
				plainBelowWhenTrue = 0x69b454b9 ^ ~2083587348 + 1 ^ machineId ^ 0x162ac1df;
				plainBelowWhenFalse = 0x34da2d80 ^ ~-292130698 + 1 ^ machineId ^ 0xd9e3cd81;
				plainNoFitResult = 0xd041e1a9 ^ machineId ^ 0x2c118e22;
				plainSideWhenFalse = 0x5cd73b44 ^ ~845911593 + 1 ^ ~-747317259 + 1 ^ 0xd202dc66 ^ machineId ^ 0x939ac974;
				plainSideWhenTrue = 0x503683ef ^ ~2112546793 + 1 ^ ~-40616855 + 1 ^ 0xd365cc3a ^ machineId ^ 0xff7dfbde;
				rightY = 0x654ad00b ^ 0x3e2dce28 ^ machineId ^ 0xa73771a8;
				belowX = 0x76f39c36 ^ 0x85de6578 ^ machineId ^ 0xf7d96c5;
				placedResult = 0x77aecc99 ^ ~1885502622 + 1 ^ machineId ^ 0x4632071;
				break;
			case 295757255:
				emptyWhenTrue = 0xa3b6490d ^ ~-28368899 + 1 ^ ~-1680310919 + 1 ^ machineId ^ 0xd781ce4f;
				emptyWhenFalse = 0xf19866a7 ^ 0xa5e145e0 ^ 0x2a199479 ^ machineId ^ 0x6fc052f9;
				fitsRightWhenTrue = 0xd63fd889 ^ ~-390946773 + 1 ^ 0x958170c3 ^ machineId ^ 0x45531259;
				fitsRightWhenFalse = 0x900af0c9 ^ ~-434486420 + 1 ^ 0x44ca07aa ^ machineId ^ 0xdc85ae30;
				fitsBelowWhenTrue = 0xceef9a82 ^ 0x485de6e ^ ~186150188 + 1 ^ machineId ^ 0x2f2d33fe;
				fitsBelowWhenFalse = 0x1e521e81 ^ 0xde642bdd ^ 0xc33109c8 ^ machineId ^ 0x12a7d953;
				noFitResult = 0x511c08d2 ^ 0x637bae6f ^ ~1596991524 + 1 ^ machineId ^ 0x830894a6;
				tooTallResult = 0x81f5d54 ^ machineId ^ 0x19bfb893;
				growsXWhenTrue = 0x35861059 ^ machineId ^ 0x2426f59f;
				growsXWhenFalse = 0x726ee4cf ^ ~198846365 + 1 ^ machineId ^ 0x97ebd96b;
				growsYWhenTrue = 0x14288892 ^ 0xefff19a3 ^ ~1340590107 + 1 ^ ~-1161145857 + 1 ^ machineId ^ 0x1f5aed13;
				growsYWhenFalse = 0xa86cdf9a ^ 0xe0321147 ^ machineId ^ 0x59fe2b1a;
				unevenWhenTrue = 0xf2fbb057 ^ 0x71ed5d34 ^ machineId ^ 0x92b608a5;
				unevenWhenFalse = 0x14e9a8b8 ^ machineId ^ 0x5494d7f;
				evenWhenTrue = 0x4c46c7c5 ^ ~376233726 + 1 ^ machineId ^ 0xb4750301;
				evenWhenFalse = 0x60f6b75c ^ machineId ^ 0x7156529b;
				plainRightWhenTrue = 0x90dfb08c ^ machineId ^ 0x817f554a;
				plainRightWhenFalse = 0x3d428d93 ^ 0xd4338e28 ^ machineId ^ 0xf8d1e67c;
				plainBelowWhenTrue = 0x1814c235 ^ machineId ^ 0x9b427f3;
				plainBelowWhenFalse = 0x97d50138 ^ ~-1227254959 + 1 ^ machineId ^ 0xcf538850;
				plainNoFitResult = 0xfcdd6aca ^ machineId ^ 0xed7d8f0d;
				plainSideWhenFalse = 0x99d39fbf ^ machineId ^ 0x88737a79;
				plainSideWhenTrue = 0x82b1832a ^ ~-190750975 + 1 ^ machineId ^ 0x984fc612;
				rightY = 0x39bf2c55 ^ 0x2b5aa12 ^ machineId ^ 0x2aaa6380;
				belowX = 0x3b8f220e ^ ~1722793546 + 1 ^ 0xea87dc10 ^ machineId ^ 0x59f85a6f;
				placedResult = 0x3831ee9d ^ ~1723179578 + 1 ^ 0x269521e3 ^ machineId ^ 0x964e777e;
				break;
			case 433764902:
				emptyWhenTrue = 0xd626852a ^ ~174985899 + 1 ^ ~1744191122 + 1 ^ 0x8ab1ed28 ^ machineId ^ 0x28d5fe1e;
				emptyWhenFalse = 0xad92ac66 ^ machineId ^ 0xb4481640;
				fitsRightWhenTrue = 0x5788d465 ^ 0x945c03ac ^ machineId ^ 0xda0e6dee;
				fitsRightWhenFalse = 0x90dcf288 ^ 0x7fa590b5 ^ machineId ^ 0xf6a3d81b;
				fitsBelowWhenTrue = 0xdaf8fa8d ^ 0xed1da4dd ^ 0xe4ac196c ^ machineId ^ 0xca93fd1b;
				fitsBelowWhenFalse = 0xfddc616f ^ 0xc2ed15c9 ^ machineId ^ 0x26ebce80;
				noFitResult = 0xdf1b332 ^ 0xccc1d4cf ^ machineId ^ 0xd8eadddb;
				tooTallResult = 0xe404a152 ^ 0x547e97ee ^ ~-1553414076 + 1 ^ ~-105164681 + 1 ^ machineId ^ 0xf37314af;
				growsXWhenTrue = 0xdd914078 ^ ~-743142115 + 1 ^ ~428503828 + 1 ^ 0x638c3d4e ^ machineId ^ 0x6df9391e;
				growsXWhenFalse = 0x486186b9 ^ ~-1898640304 + 1 ^ 0x6c2640f ^ 0xbe96800c ^ machineId ^ 0x98c52b2c;
				growsYWhenTrue = 0x98f0dcf7 ^ machineId ^ 0x812a66d0;
				growsYWhenFalse = 0xe8ddf767 ^ machineId ^ 0xf1074d41;
				unevenWhenTrue = 0xcb0eb671 ^ 0xd8e77cc8 ^ 0x49387f22 ^ machineId ^ 0x430b0fbc;
				unevenWhenFalse = 0x6a895484 ^ 0xef6294e2 ^ machineId ^ 0x9c317a40;
				evenWhenTrue = 0xa8c21f01 ^ 0x61c38848 ^ ~558150723 + 1 ^ machineId ^ 0xe6066d3;
				evenWhenFalse = 0x2bf1ac4d ^ ~1279988214 + 1 ^ 0x95c60749 ^ machineId ^ 0x1459ff28;
				plainRightWhenTrue = 0xe5fe9348 ^ ~-1661886537 + 1 ^ ~869773146 + 1 ^ ~845962406 + 1 ^ machineId ^ 0x9e91bada;
				plainRightWhenFalse = 0xe159339e ^ ~912074694 + 1 ^ machineId ^ 0x31215182;
				plainBelowWhenTrue = 0x55ecab91 ^ machineId ^ 0x4c3611b6;
				plainBelowWhenFalse = 0xd456187a ^ machineId ^ 0xcd8ca25c;
				plainNoFitResult = 0x2185069b ^ 0xc2be8653 ^ ~1624718221 + 1 ^ ~-1088279368 + 1 ^ machineId ^ 0x25142dd5;
				plainSideWhenFalse = 0xf5eb3cd0 ^ ~1180726873 + 1 ^ machineId ^ 0x55ae0f50;
				plainSideWhenTrue = 0xabeecb6c ^ 0xd5e0b6b9 ^ machineId ^ 0x67d4c7f3;
				rightY = 0xf168f68b ^ 0x7a1a81d5 ^ ~-1114607553 + 1 ^ machineId ^ 0xd0c742b9;
				belowX = 0x149a1f8a ^ ~-1382960491 + 1 ^ ~-740908705 + 1 ^ ~50196346 + 1 ^ machineId ^ 0x8e05a6e0;
				placedResult = 0x9ce2c87a ^ machineId ^ 0x8538725d;
				break;
			case 582099332:
				emptyWhenTrue = 0xc8e21153 ^ ~-1672891769 + 1 ^ ~1030915785 + 1 ^ machineId ^ 0x4b6b0498;
				emptyWhenFalse = 0x3ca77fa3 ^ ~-813868110 + 1 ^ ~-1634256518 + 1 ^ ~-1954554556 + 1 ^ machineId ^ 0x3b7f1e53;
				fitsRightWhenTrue = 0x9be6758a ^ 0xfb016182 ^ machineId ^ 0x4255358d;
				fitsRightWhenFalse = 0x1c3af1b ^ machineId ^ 0x23718e9f;
				fitsBelowWhenTrue = 0xecd9df78 ^ 0x85b87285 ^ machineId ^ 0x4bd38c78;
				fitsBelowWhenFalse = 0xbdc1ead5 ^ ~-920600560 + 1 ^ ~74479708 + 1 ^ machineId ^ 0x52237305;
				noFitResult = 0xc6a9f43d ^ ~1840401168 + 1 ^ machineId ^ 0x76566149;
				tooTallResult = 0x386ccbf8 ^ ~921896134 + 1 ^ 0xf3b7d437 ^ machineId ^ 0x2065c571;
				growsXWhenTrue = 0xaac08c1e ^ machineId ^ 0x8872ad9b;
				growsXWhenFalse = 0xda671206 ^ machineId ^ 0xf8d53382;
				growsYWhenTrue = 0x8d9a6978 ^ 0xc23fb55c ^ 0xeb85bd94 ^ machineId ^ 0x86924035;
				growsYWhenFalse = 0xf79daa8b ^ machineId ^ 0xd52f8b0f;
				unevenWhenTrue = 0xa96666d4 ^ 0x1d51c0f7 ^ 0x28b7fc5a ^ 0xb28b393 ^ machineId ^ 0xb51ac86f;
				unevenWhenFalse = 0x85bc9e40 ^ ~1196372062 + 1 ^ 0x24ccdf8 ^ machineId ^ 0x1df2bd9e;
				evenWhenTrue = 0xa4077aff ^ ~239078787 + 1 ^ 0x8a938b6 ^ machineId ^ 0x7fa391b1;
				evenWhenFalse = 0xde27852c ^ ~-2106516439 + 1 ^ ~-2084373960 + 1 ^ 0xec1bb743 ^ machineId ^ 0x113df5f4;
				plainRightWhenTrue = 0xd473c07b ^ ~1165606019 + 1 ^ ~939597481 + 1 ^ ~-1626942560 + 1 ^ machineId ^ 0xeb406fb4;
				plainRightWhenFalse = 0xf63dac98 ^ ~1953992661 + 1 ^ 0x15f1f2e7 ^ machineId ^ 0x4af60fd0;
				plainBelowWhenTrue = 0xc87d2287 ^ ~-1674970912 + 1 ^ machineId ^ 0x89190422;
				plainBelowWhenFalse = 0x59a954f7 ^ machineId ^ 0x7b1b7573;
				plainNoFitResult = 0xc65b21a2 ^ ~-923216263 + 1 ^ ~-322776453 + 1 ^ machineId ^ 0xc0d30424;
				plainSideWhenFalse = 0x893b114a ^ ~765972620 + 1 ^ ~734330344 + 1 ^ ~-385871639 + 1 ^ machineId ^ 0xbb15f2b4;
				plainSideWhenTrue = 0xfbaa67b2 ^ ~-1872271761 + 1 ^ machineId ^ 0xb680dfa7;
				rightY = 0xa660885c ^ ~491920646 + 1 ^ ~1243029016 + 1 ^ machineId ^ 0xd397aaca;
				belowX = 0xa364c23e ^ 0xa5ca3a0d ^ machineId ^ 0x241cd9b7;
				placedResult = 0x93266a13 ^ machineId ^ 0xb1944b96;
				break;
			case 685410697:
				emptyWhenTrue = 0x56f6219f ^ 0x8488e1c3 ^ machineId ^ 0xfaa449d4;
				emptyWhenFalse = 0xf02ee59b ^ 0x1cb6bd24 ^ ~-832654248 + 1 ^ machineId ^ 0xf5e39a9e;
				fitsRightWhenTrue = 0xc4237509 ^ machineId ^ 0xecf9fc81;
				fitsRightWhenFalse = 0xdcf3b681 ^ 0x4c234dc7 ^ 0x25bbc30f ^ 0x7e8cebe ^ machineId ^ 0x9a597f7e;
				fitsBelowWhenTrue = 0xbab97633 ^ machineId ^ 0x9263ffbb;
				fitsBelowWhenFalse = 0x7147752f ^ ~859998779 + 1 ^ machineId ^ 0x95208963;
				noFitResult = 0x6285041 ^ 0x50aa2bab ^ machineId ^ 0x7e58f263;
				tooTallResult = 0x3fbbda0f ^ ~-806490120 + 1 ^ 0xe86d82a4 ^ machineId ^ 0xcf1ec12a;
				growsXWhenTrue = 0x7f7b2042 ^ ~572183970 + 1 ^ 0x899e0aee ^ machineId ^ 0x3da897a;
				growsXWhenFalse = 0x1dd4008c ^ 0xe05b8d05 ^ machineId ^ 0xd5550400;
				growsYWhenTrue = 0x6ac5dbbd ^ 0x37d74e70 ^ machineId ^ 0x75c81c45;
				growsYWhenFalse = 0xcd36a87f ^ 0xe8288f4b ^ machineId ^ 0xdc4aebd;
				unevenWhenTrue = 0xeb5f1091 ^ ~-2059599329 + 1 ^ 0xde800b30 ^ machineId ^ 0x67c76fc8;
				unevenWhenFalse = 0x541fcca5 ^ ~535132829 + 1 ^ machineId ^ 0x9cdfc04f;
				evenWhenTrue = 0x2cc39e8f ^ ~45106135 + 1 ^ machineId ^ 0xf956ab2e;
				evenWhenFalse = 0x2b0481a1 ^ 0x348528d0 ^ ~-447809346 + 1 ^ machineId ^ 0x2dea27ba;
				plainRightWhenTrue = 0x25e282d ^ 0x180f69c ^ 0xd395dbf0 ^ machineId ^ 0xf8918cc9;
				plainRightWhenFalse = 0xd9edd537 ^ 0xe32b5710 ^ 0xbe4c5af9 ^ machineId ^ 0xac505157;
				plainBelowWhenTrue = 0xcfa4ee66 ^ machineId ^ 0xe77e67ee;
				plainBelowWhenFalse = 0xa40967c4 ^ ~1262073840 + 1 ^ ~-278675855 + 1 ^ machineId ^ 0x2889e7d2;
				plainNoFitResult = 0xe33a0cd7 ^ 0x9c620d8d ^ machineId ^ 0x578288d3;
				plainSideWhenFalse = 0x405ddba9 ^ 0x1a69b709 ^ 0xb6e91128 ^ ~-1160167001 + 1 ^ machineId ^ 0x81214a59;
				plainSideWhenTrue = 0x6dc67bf7 ^ ~1144269665 + 1 ^ machineId ^ 0xfed726e1;
				rightY = 0xff915892 ^ 0x666e7dcf ^ 0x63be6128 ^ machineId ^ 0xd29bcdfc;
				belowX = 0x769d981b ^ 0xc070ebb ^ machineId ^ 0x52401f29;
				placedResult = 0xefabc5e ^ ~-878965364 + 1 ^ machineId ^ 0x1243c7a2;
				break;
			case 824158668:
				emptyWhenTrue = 0xf0983b4a ^ 0x9517ff73 ^ 0x920ff9e3 ^ machineId ^ 0xc69f9417;
				emptyWhenFalse = 0x45f47ae7 ^ machineId ^ 0x74ebd32b;
				fitsRightWhenTrue = 0x7804093b ^ machineId ^ 0x491ba0f6;
				fitsRightWhenFalse = 0xcd5f27f5 ^ ~-1023350438 + 1 ^ machineId ^ 0xc0bf989f;
				fitsBelowWhenTrue = 0xa359ac09 ^ machineId ^ 0x924605c4;
				fitsBelowWhenFalse = 0x855ea994 ^ ~-1257812561 + 1 ^ machineId ^ 0xfeb9b209;
				noFitResult = 0xa894ea60 ^ 0xaf211595 ^ 0x19c77449 ^ machineId ^ 0x2f6d2270;
				tooTallResult = 0x560bac61 ^ machineId ^ 0x671405ad;
				growsXWhenTrue = 0x17b04ec7 ^ ~-1255545186 + 1 ^ machineId ^ 0x6c79fe68;
				growsXWhenFalse = 0xe06368fd ^ ~1467036261 + 1 ^ machineId ^ 0x79f20caa;
				growsYWhenTrue = 0xa9373ff7 ^ ~242076934 + 1 ^ machineId ^ 0x69baa4c0;
				growsYWhenFalse = 0x37a7db5b ^ ~-324026002 + 1 ^ machineId ^ 0x15e84c05;
				unevenWhenTrue = 0x94716683 ^ ~15948513 + 1 ^ machineId ^ 0x5a626a51;
				unevenWhenFalse = 0x35571a76 ^ ~-1170528248 + 1 ^ 0x72049b29 ^ machineId ^ 0x3388ff6b;
				evenWhenTrue = 0x75f5e373 ^ ~-221936975 + 1 ^ machineId ^ 0x49d037f1;
				evenWhenFalse = 0x495bfc12 ^ 0x252219ff ^ machineId ^ 0x5d664c21;
				plainRightWhenTrue = 0x2aeb1f44 ^ 0xe492b6ab ^ 0x17f12e37 ^ machineId ^ 0xe8972e15;
				plainRightWhenFalse = 0xf802fcee ^ ~-1477954746 + 1 ^ machineId ^ 0x910a9998;
				plainBelowWhenTrue = 0x607e9510 ^ 0xbb4f26df ^ machineId ^ 0xea2e1a02;
				plainBelowWhenFalse = 0x123ec4cb ^ 0xe0ce8978 ^ 0xccb0961 ^ machineId ^ 0xcf24ed1e;
				plainNoFitResult = 0x6d4e006d ^ machineId ^ 0x5c51a9a1;
				plainSideWhenFalse = 0x532bebb0 ^ machineId ^ 0x6234427d;
				plainSideWhenTrue = 0x4c932b85 ^ 0xacb60329 ^ machineId ^ 0xd13a8160;
				rightY = 0xd41541fd ^ 0x14ed3891 ^ machineId ^ 0xf1e7d0a0;
				belowX = 0x66da6d70 ^ ~554466254 + 1 ^ machineId ^ 0x8936408e;
				placedResult = 0x398f6c25 ^ ~984811934 + 1 ^ machineId ^ 0xcddc338a;
				break;
			default:
				emptyWhenTrue = 0x7535f9e3 ^ ~-369856974 + 1 ^ ~-1387269710 + 1 ^ machineId ^ 0xe50fccca;
				emptyWhenFalse = 0xcbce2196 ^ ~-877107182 + 1 ^ machineId ^ 0x2b081cd0;
				fitsRightWhenTrue = 0xe47fae41 ^ 0xd88aab ^ 0xea8418d3 ^ machineId ^ 0xdaa29690;
				fitsRightWhenFalse = 0xb181efb ^ ~-2056411773 + 1 ^ machineId ^ 0xa50bee2e;
				fitsBelowWhenTrue = 0xb72300dc ^ 0x4d8007c4 ^ machineId ^ 0x2e22adb1;
				fitsBelowWhenFalse = 0xa917d687 ^ 0xe99e9fb9 ^ 0x1849de61 ^ machineId ^ 0x8c413df7;
				noFitResult = 0xcceb1269 ^ 0x6ab63dbd ^ 0x327cec45 ^ machineId ^ 0x40a06939;
				tooTallResult = 0x15247be6 ^ ~-1607968150 + 1 ^ machineId ^ 0x9e7274d8;
				growsXWhenTrue = 0xdc04f82c ^ ~-1469618181 + 1 ^ ~1455698964 + 1 ^ ~1869165127 + 1 ^ machineId ^ 0x66b0ccd5;
				growsXWhenFalse = 0x437eac2e ^ machineId ^ 0x97ff0686;
				growsYWhenTrue = 0x78da657b ^ 0x55f97237 ^ 0x1c7f98ab ^ machineId ^ 0xe5dd254e;
				growsYWhenFalse = 0x159fc3ce ^ 0x7a84fbf2 ^ machineId ^ 0xbb9a9294;
				unevenWhenTrue = 0x80c1d256 ^ 0x5d90ec7e ^ 0xc44435ca ^ machineId ^ 0xcd94a14b;
				unevenWhenFalse = 0x932e2195 ^ ~-527918428 + 1 ^ machineId ^ 0x58d8ee61;
				evenWhenTrue = 0x762f6dde ^ machineId ^ 0xa2aec777;
				evenWhenFalse = 0xe3ad910b ^ 0x3c2bb7df ^ machineId ^ 0xb078c7c;
				plainRightWhenTrue = 0xa0bd2452 ^ ~366135459 + 1 ^ 0xa1411135 ^ machineId ^ 0x3f50a893;
				plainRightWhenFalse = 0x87ff348b ^ 0x66a4abeb ^ 0x1303285b ^ machineId ^ 0x26d91d93;
				plainBelowWhenTrue = 0xeebe5fd5 ^ 0xbfffc80d ^ 0xec9dd1d8 ^ machineId ^ 0x695deca9;
				plainBelowWhenFalse = 0xe600b39f ^ machineId ^ 0x32811937;
				plainNoFitResult = 0xb5e2ee8f ^ machineId ^ 0x61634427;
				plainSideWhenFalse = 0x143157fd ^ ~-1198447484 + 1 ^ 0x21ae26cb ^ machineId ^ 0xa67000e3;
				plainSideWhenTrue = 0xd3e0e933 ^ machineId ^ 0x761439b;
				rightY = 0x318e6153 ^ 0x7aa73018 ^ 0xdf091a8b ^ 0xc376ffb5 ^ machineId ^ 0x83d71edd;
				belowX = 0xe6fe5681 ^ 0xf2a4b835 ^ ~-776479081 + 1 ^ machineId ^ 0xee936575;
				placedResult = 0x379e632b ^ 0x85d7f508 ^ 0xcffbb567 ^ machineId ^ 0xa93389ed;
				break;
		}
		// The packer counts as empty when both cursors are still zero, as they are before the
		// first strip.
		int empty = this.cursorX == 0 && this.cursorY == 0 ? emptyWhenTrue : emptyWhenFalse;
		int placeRight;
		// Rounded mode compares extents after roundUp, so a strip may only be added if the rounded
		// size still fits the limit.
		if (this.bothAxes) {
			// Rounded size of the current extent, used to tell whether adding the cell moves the
			// rounded value.
			int roundedX = roundUp(this.cursorX, machineId);
			int roundedY = roundUp(this.cursorY, machineId);
			// A strip to the right widens the area by otherSize, while a strip below makes it
			// taller by sizeOf; these are the two candidate new sizes.
			int grownX = roundUp(this.cursorX + cell.otherSize(machineId), machineId);
			int grownY = roundUp(this.cursorY + cell.sizeOf(machineId), machineId);
			// For example, with limitX 128, a rounded grown width of 256 fails 256 <= 128, so the
			// false-side constant is chosen.
			int fitsRight = grownX <= this.limitX ? fitsRightWhenTrue : fitsRightWhenFalse;
			int fitsBelow = grownY <= this.limitY ? fitsBelowWhenTrue : fitsBelowWhenFalse;
			// Neither direction fits within the limits, so no strip is created and the cursors
			// stay unchanged.
			if (fitsRight == 0 && fitsBelow == 0) {
				return (noFitResult & 1) != 0;
			}
			// The larger of the cell's two sides. It is used to test the empty case against the
			// height limit whatever the cell's orientation.
			int longestSide = Math.max(cell.sizeOf(machineId), cell.otherSize(machineId));
			// Applies when the empty flag is set and the right side does not fit: if even the
			// longest side added to cursorY rounds past limitY, the method gives up without
			// creating a strip.
			if (empty != 0 && fitsRight == 0 && roundUp(this.cursorY + longestSide, machineId) > this.limitY) {
				return (tooTallResult & 1) != 0;
			}
			// Set when adding the cell changes the rounded width; for instance, a grown width that
			// rounds to the same value as the current width selects the false-side constant.
			int growsX = roundedX != grownX ? growsXWhenTrue : growsXWhenFalse;
			int growsY = roundedY != grownY ? growsYWhenTrue : growsYWhenFalse;
			// The XOR is nonzero whenever the two selected flag values differ. In that case the
			// below-related test decides the side; otherwise the comparison of the rounded extents
			// does.
			if ((growsX ^ growsY) != 0) {
				placeRight = growsY != 0 && fitsBelow != 0 ? unevenWhenTrue : unevenWhenFalse;
			} else {
				// Compares the rounded width with the rounded height, so a narrower-or-equal area
				// prefers the right side when it fits.
				placeRight = fitsRight != 0 && roundedX <= roundedY ? evenWhenTrue : evenWhenFalse;
			}
		} else {
			// Plain mode uses raw sums. For example, cursorX 100 plus otherSize 30 against limitX
			// 128 fails because 130 > 128.
			int fitsRight = this.cursorX + cell.otherSize(machineId) <= this.limitX ? plainRightWhenTrue : plainRightWhenFalse;
			int fitsBelow = this.cursorY + cell.sizeOf(machineId) <= this.limitY ? plainBelowWhenTrue : plainBelowWhenFalse;
			if (fitsRight == 0 && fitsBelow == 0) {
				// Same early return as in rounded mode, with its own result constant.
				return (plainNoFitResult & 1) != 0;
			}
			// && binds tighter than ||, so this reads (empty == 0 && cursorX > cursorY) ||
			// fitsRight == 0.
			placeRight = empty == 0 && this.cursorX > this.cursorY || fitsRight == 0 ? plainSideWhenTrue : plainSideWhenFalse;
		}
		Partition partition;
		// A set flag opens a column at cursorX that spans the current height; otherwise a row
		// opens at cursorY that spans the current width.
		if (placeRight != 0) {
			// The rotation happens before the strip's width is read, so the partition is sized
			// from the turned cell.
			if (cell.otherSize(machineId) > cell.sizeOf(machineId)) {
				cell.rotate(machineId);
			}
			// On the very first column the height is still zero, so the cell's sizeOf becomes the
			// height the strip spans.
			if (this.cursorY == 0) {
				this.cursorY = cell.sizeOf(machineId);
			}
			// The y coordinate comes from rightY, and the height is the whole current cursorY, so
			// the column is as tall as everything placed so far.
			partition = new Partition(this.cursorX, rightY, cell.otherSize(machineId), this.cursorY, machineId);
			// The right edge moves by the cell's width, which is the starting x for the next
			// column.
			this.cursorX += cell.otherSize(machineId);
		} else {
			// The x coordinate comes from belowX and the width is the whole current cursorX, so
			// the row spans everything placed so far.
			partition = new Partition(belowX, this.cursorY, this.cursorX, cell.sizeOf(machineId), machineId);
			// The bottom edge moves by the cell's height.
			this.cursorY += cell.sizeOf(machineId);
		}
		// The boolean from tryPlace is not checked; the strip is stored in the next line either
		// way.
		partition.tryPlace(cell, machineId);
		// Appending here makes the strip visible to the first-fit search for the cells that
		// follow.
		this.partitions.add(partition);
		// Bit 0 of placedResult is what callers up to finish see as success.
		return (placedResult & 1) != 0;
	}

	/**
	 * Used only on the bothAxes path in placeCell and finish.
	 */
	private int roundUp(int number, int machineId) {
		return nextPowerOfTwo(number, machineId);
	}

	/**
	 * Rounds up with bit arithmetic only. A positive number that passes the mask test is returned
	 * as is. Otherwise the number is decremented, OR-folded with five right shifts, and has the
	 * increment added. The decrement, every shift distance and the increment are all derived from
	 * the key.
	 */
	private int nextPowerOfTwo(int number, int machineId) {
		int decrement;
		int firstShift;
		int secondShift;
		int thirdShift;
		int fourthShift;
		int fifthShift;
		int increment;
		// Each key selects the seven constants the bit test and the fold use.
		switch(machineId) {
			case -279555401:
				decrement = 0xc29ac700 ^ 0x163927df ^ 0xbe925276 ^ ~281621360 + 1 ^ machineId ^ 0x6a512c8f;
				firstShift = 0xac7f232b ^ ~1358256874 + 1 ^ machineId ^ 0xec23d48b;
				secondShift = 0x639e4542 ^ machineId ^ 0x8cc817f7;
				thirdShift = 0x2830ac98 ^ 0xd0b910f8 ^ machineId ^ 0x17dfeed3;
				fourthShift = 0x225d3860 ^ 0xd2d01edb ^ machineId ^ 0x1fdb7404;
				fifthShift = 0x50a20f44 ^ ~-810542380 + 1 ^ ~-160056469 + 1 ^ 0x7da6d147 ^ machineId ^ 0xfb972d1d;
				increment = 0xbc311564 ^ ~-1044537039 + 1 ^ ~-710734263 + 1 ^ ~1754031459 + 1 ^ machineId ^ 0xd00a7237;
				break;
			case -140664242:
				decrement = 0xbdd38ee7 ^ 0x3879e1f2 ^ ~1202504556 + 1 ^ machineId ^ 0xca64f1ce;
				firstShift = 0x9a6dff97 ^ 0x7ab34af6 ^ machineId ^ 0x1743172e;
				secondShift = 0xbe86fc9c ^ 0x1c428a98 ^ 0xbc14fb6 ^ 0x32200da4 ^ machineId ^ 0x6cb8965a;
				thirdShift = 0x1148ea26 ^ 0x31273350 ^ ~1728353964 + 1 ^ machineId ^ 0x4f091268;
				fourthShift = 0xb63693ea ^ machineId ^ 0x41ab31ac;
				fifthShift = 0xc12319cc ^ 0xecaad36e ^ ~-512064284 + 1 ^ machineId ^ 0xc49113e0;
				increment = 0x6b42c695 ^ ~1462345778 + 1 ^ 0x612fb9d1 ^ ~1166294940 + 1 ^ machineId ^ 0xef5d42a1;
				break;
			case -132850383:
				decrement = 0xc32bf1f5 ^ 0x4d9995d9 ^ 0x413997df ^ 0x98a48ee6 ^ machineId ^ 0xaf3ba025;
				firstShift = 0xa0910b9e ^ machineId ^ 0x5885d6ae;
				secondShift = 0x998ae5c ^ ~469407037 + 1 ^ machineId ^ 0x158919ac;
				thirdShift = 0xdad1414e ^ ~-1468023999 + 1 ^ ~-347139500 + 1 ^ machineId ^ 0x61f53568;
				fourthShift = 0xfb36be31 ^ ~41493696 + 1 ^ machineId ^ 0xfea4b848;
				fifthShift = 0xdfb9bf0a ^ 0x3de63300 ^ machineId ^ 0x1a4b512b;
				increment = 0x90291e14 ^ ~-827996466 + 1 ^ machineId ^ 0x5967fa16;
				break;
			case -61837429:
				decrement = 0x97fe103c ^ ~1736339215 + 1 ^ machineId ^ 0xf32fef47;
				firstShift = 0x2ddf717f ^ ~606328747 + 1 ^ machineId ^ 0xa5336a0;
				secondShift = 0x450ab54b ^ ~-1986162629 + 1 ^ machineId ^ 0xcf38b507;
				thirdShift = 0x2297f476 ^ ~-1554812965 + 1 ^ machineId ^ 0x826b0bdc;
				fourthShift = 0x43b2ebc6 ^ ~-908899074 + 1 ^ ~1199926117 + 1 ^ machineId ^ 0x31b4a3dc;
				fifthShift = 0xd05d5e3a ^ machineId ^ 0x2c0d31a1;
				increment = 0x3869b65 ^ machineId ^ 0xffd6f4ef;
				break;
			case 295757255:
				decrement = 0xa23546f8 ^ ~-1833998729 + 1 ^ machineId ^ 0xdec53ab7;
				firstShift = 0x48736d3e ^ machineId ^ 0x59d388f8;
				secondShift = 0x362cb4fb ^ ~-493545704 + 1 ^ machineId ^ 0x3ae6b9d6;
				thirdShift = 0xdef87d9d ^ 0x2af2548 ^ 0x902be577 ^ machineId ^ 0x5ddc5861;
				fourthShift = 0x7e58f34 ^ 0xcd711545 ^ machineId ^ 0xdb347fbe;
				fifthShift = 0xf3758d3a ^ machineId ^ 0xe2d568ed;
				increment = 0x76714f01 ^ machineId ^ 0x67d1aac7;
				break;
			case 433764902:
				decrement = 0xca14a01e ^ machineId ^ 0xd3ce1a39;
				firstShift = 0xa0f17cb6 ^ ~352927196 + 1 ^ machineId ^ 0x53dd04b5;
				secondShift = 0xaaacf472 ^ 0xaaa8926d ^ 0x1640aacb ^ 0x9f188ee2 ^ machineId ^ 0x9086f812;
				thirdShift = 0x63466602 ^ 0xc4422fc ^ machineId ^ 0x76d8fedc;
				fourthShift = 0x37e80865 ^ 0xf8e9a1d3 ^ 0x2e265849 ^ machineId ^ 0xf8fd4bd1;
				fifthShift = 0x13320cef ^ ~1307955309 + 1 ^ machineId ^ 0xb8e2994a;
				increment = 0x9f60b217 ^ 0xe3f0931c ^ ~365379388 + 1 ^ machineId ^ 0x8f725be8;
				break;
			case 582099332:
				decrement = 0x5bcf9401 ^ machineId ^ 0x797db584;
				firstShift = 0xaa1bda58 ^ machineId ^ 0x88a9fbdd;
				secondShift = 0x1f3effe7 ^ machineId ^ 0x3d8cde61;
				thirdShift = 0xd8d2e3de ^ 0xa0ef1117 ^ ~349532600 + 1 ^ machineId ^ 0xb1a55d01;
				fourthShift = 0x10421a45 ^ ~845687898 + 1 ^ 0x81cca83d ^ ~629116567 + 1 ^ machineId ^ 0xa42b313b;
				fifthShift = 0xcd90e94b ^ ~2070634969 + 1 ^ ~-1003358365 + 1 ^ machineId ^ 0x50785e65;
				increment = 0x9b671c73 ^ machineId ^ 0xb9d53df6;
				break;
			case 685410697:
				decrement = 0x5344cc45 ^ 0x6c6bfb90 ^ 0xc18d8e8d ^ machineId ^ 0xd67830d0;
				firstShift = 0x4150155 ^ 0x1365ea6a ^ machineId ^ 0x3faa62b7;
				secondShift = 0x33852cf9 ^ machineId ^ 0x1b5fa572;
				thirdShift = 0x84d3239 ^ 0x7f99ebe ^ machineId ^ 0x276e250a;
				fourthShift = 0xc32a5166 ^ ~1054572432 + 1 ^ 0xb4fa05c7 ^ machineId ^ 0x9e2e5d50;
				fifthShift = 0x97869f92 ^ 0xf2c125f0 ^ machineId ^ 0x4d9d33fb;
				increment = 0x68cd7719 ^ machineId ^ 0x4017fe91;
				break;
			case 824158668:
				decrement = 0x79a3e07a ^ 0xb61c2065 ^ ~1614325522 + 1 ^ 0x1a0bea39 ^ machineId ^ 0x7b6cdb05;
				firstShift = 0x52219e1e ^ ~-593141424 + 1 ^ 0xe763574 ^ machineId ^ 0x4e129c17;
				secondShift = 0xbeece651 ^ 0x9755e5e7 ^ machineId ^ 0x18a6aa78;
				thirdShift = 0x4d11a8be ^ ~-244418918 + 1 ^ 0x3a7d5c65 ^ machineId ^ 0x48e2d475;
				fourthShift = 0x8911cc03 ^ 0x811d5c42 ^ machineId ^ 0x39133985;
				fifthShift = 0x6387f801 ^ 0x1ff56661 ^ machineId ^ 0x4d6d37bc;
				increment = 0x60aaebbe ^ 0xabd616ad ^ 0x27ffce38 ^ machineId ^ 0xdd9c9ae6;
				break;
			default:
				decrement = 0x8cb269e5 ^ 0xebb7cee4 ^ machineId ^ 0xb3840da8;
				firstShift = 0xa832b7b3 ^ machineId ^ 0x7cb31d1a;
				secondShift = 0xd5d13fba ^ 0xa98a9e1 ^ 0x3aa9f92 ^ machineId ^ 0x862a363;
				thirdShift = 0x2f7b1c5e ^ machineId ^ 0xfbfab6f2;
				fourthShift = 0x8c7323e7 ^ ~-768209656 + 1 ^ machineId ^ 0x753b7bbf;
				fifthShift = 0x2ddaef1f ^ machineId ^ 0xf95b45a7;
				increment = 0xee4e9e51 ^ ~-1721610364 + 1 ^ ~1894452527 + 1 ^ ~590384985 + 1 ^ machineId ^ 0xf8906f2;
				break;
		}
		// The number > 0 test means zero and negative inputs never return early; they always go
		// through the fold.
		if ((number & number - decrement) == 0 && number > 0) {
			return number;
		}
		// The decrement happens before folding, so an input that already passes the mask test is
		// handled by the early return above rather than being rounded past itself.
		number--;
		// Smear the highest set bit into every lower bit before adding the increment.
		int folded = number | number >> firstShift;
		folded = folded | folded >> secondShift;
		folded = folded | folded >> thirdShift;
		folded = folded | folded >> fourthShift;
		// The last fold and the increment are combined in one expression. The >> here is
		// arithmetic, so the sign bit is copied into the result for negative values.
		return (folded | folded >> fifthShift) + increment;
	}

	/**
	 * Public static entry point for shiftRoundUp. The key is passed along but the calculation does
	 * not use it.
	 */
	public static int roundShift(int roundTo, int shift, int machineId) {
		return shiftRoundUp(roundTo, shift, machineId);
	}

	// Rounds number up to the next multiple of 2^shift.
	private static final int shiftRoundUp(int number, int shift, int machineId) {
		// + binds tighter than <<, so the quotient and the carry are added before shifting back.
		// For example, number 13 with shift 3 gives 13 >> 3 = 1, and 13 & 7 = 5 is nonzero, so the
		// result is (1 + 1) << 3 = 16. For 16 the remainder is 0, giving 2 << 3 = 16. For -13 the
		// arithmetic shift gives -2, the remainder bits 3 add one, and the result is -8.
		return (number >> shift) + ((number & (1 << shift) - 1) == 0 ? 0 : 1) << shift;
	}
}
