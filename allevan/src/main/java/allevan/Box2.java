/*
 * Models a tree of rectangular UI boxes that hold position, size, margins, padding and min/max
 * bounds, along with BoxRenderer objects that draw them. A size or position can also be a relative
 * Length, resolved against the parent's value. Boxes are linked through a parent field and a
 * copy-on-write child list. paint drives drawBox, which fades through the Layout, checks
 * visibility, updates a lazily created Transition, runs each renderer's background, foreground and
 * layout passes, and then recurses into the children. renderOverlay repeats the renderer work only
 * for boxes flagged as overlay. The static suppressed flag is shared by every box and gates event
 * forwarding, mouse-over tests and overlay backgrounds.
 */
package allevan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.lwjgl.glfw.GLFW;

/**
 * Iterating a box yields its direct children in list order. The int-based
 * widthAt/heightAt/keyAt/describe/setBounds group at the end of the class maps the box onto the
 * Box interface.
 */
public class Box2 implements Drawable, Iterable, Box {
    /**
     * When set, drawBox skips this box's renderers and leaves them to drawOverlay, but drawBox
     * still paints the children.
     */
    public boolean overlay;
    public float paddingRight;
    public float paddingBottom;
    public float marginRight;
    /**
     * Stored height; setHeight writes it through clampHeight using minHeight and maxHeight.
     * getHeight returns it directly only when there is no heightLength or no parent.
     */
    public float height;
    public boolean selectable;
    /**
     * Read by drawBox after the children are painted, where it adds a painter.finishTransition
     * call.
     */
    public boolean flush;
    public static Box2 current;
    public float marginLeft;
    /**
     * Optional relative x. Once set, resolveX ignores x and resolves this Length against the value
     * the caller passes in.
     */
    public Length xLength;
    public Length heightLength;
    /**
     * Offset from the parent's own baseline field. A box without a parent adds it to a fixed root
     * value taken from the constant table in drawBox or drawOverlay.
     */
    public float baseline;
    /**
     * Renderers are drawn in list order. Constructors that build a label add it first, so for
     * those boxes getRenderer(0) is the label.
     */
    public List renderers;
    public float marginBottom;
    public boolean visible;
    public float x;
    public float paddingTop;
    public Mode mode;
    /**
     * Assigned by addChild and addChildList, cleared by the remove methods. It supplies the
     * baseline offset and the reference size for relative widths and heights.
     */
    public Box2 parent;
    public Label label;
    public float marginTop;
    public float y;
    public float minHeight;
    public Length widthLength;
    public float width;
    /**
     * Drives the fade: while hasTransition is set, painter.alpha comes from layout.resolve at the
     * painter's time. startTransition replaces this object; restartTransition restarts the
     * existing one.
     */
    public Layout layout;
    public boolean highlighted;
    public float maxHeight;
    /**
     * The constructors create a CopyOnWriteArrayList, so a paint or event walk iterates a
     * snapshot, and adding or removing children during the walk does not throw
     * ConcurrentModificationException. updateChildren can swap in any list, and then that property
     * depends on the list given.
     */
    public List children;
    public float paddingLeft;
    /**
     * While set, drawBox and drawOverlay take alpha from the layout, call finishTransition
     * afterwards and then write a fixed alpha back.
     */
    public boolean hasTransition;
    public boolean pinned;
    /**
     * Null until the first visible paint, when refreshTransition creates it, unless setTransition
     * supplied one. getLayoutX and getLayoutY read from it.
     */
    public Transition transition;
    public float maxWidth;
    public Alignment alignment;
    /**
     * Shared by every box. While set, dispatchEvent forwards nothing, testMouseOver reports false,
     * and drawOverlay skips renderer backgrounds.
     */
    public static boolean suppressed;
    public boolean expanded;
    public Length yLength;
    public float minWidth;

    private final float readPaddingLeft(final int key) {
        return this.paddingLeft;
    }

    public Box2 withMarginBottom(final float marginBottom, final int key) {
        return this.assignMarginBottom(marginBottom, key);
    }

    /**
     * Hit-tests the mouse against the box's animated layout rectangle. The mouse is first mapped
     * into the painter's local space, and the painter offset is subtracted. Because the position
     * comes from transition, the box must have painted once (or had setTransition called) before
     * this is used.
     */
    public boolean isMouseOver(final Painter painter, final int key) {
        return this.testMouseOver(painter, key);
    }

    private final void storePaddingRight(final float paddingRight, final int key) {
        this.paddingRight = paddingRight;
    }

    private final Box2 applyVerticalMargins(final float top, final float bottom, final int key) {
        this.marginTop = top;
        this.marginBottom = bottom;
        return this;
    }

    public Box2 setPaddingLeft(final float paddingLeft, final int key) {
        return this.applyPaddingLeft(paddingLeft, key);
    }

    private final Box2 applyX(final float x, final int key) {
        this.x = x;
        return this;
    }

    /**
     * Lambda target used by drawOverlay; there is no key in scope here, so the layout call further
     * down receives a fixed int.
     */
    private void overlayLayoutPass(final Painter painter, final BoxRenderer renderer) {
        this.drawOverlayLayoutPass(painter, renderer);
    }

    public Box2 setMinHeight(final float minHeight, final int key) {
        return this.applyMinHeight(minHeight, key);
    }

    private final Box2 applyPaddingTop(final float paddingTop, final int key) {
        this.paddingTop = paddingTop;
        return this;
    }

    /**
     * Varargs form of addChildList. Boxes are appended in argument order, and each gets this box
     * as parent.
     */
    public Box2 addChildren(final Box2... boxes) {
        return this.addChildArray(boxes);
    }

    private final Box2 applyHeightLength(final Length heightLength, final int key) {
        this.heightLength = heightLength;
        return this;
    }

    private final Box2 applyCollapse(final int key) {
        this.expanded = ((0 | 0x6bd5cfc1) ^ ~1767225664 + 1 ^ 0xfd7f8901) != 0;
        return this;
    }

    private final void storePaddingLeft(final float paddingLeft, final int key) {
        this.paddingLeft = paddingLeft;
    }

    public Box2 removeChild(final Box2 child, final int key) {
        return this.detachChild(child, key);
    }

    /**
     * Each box loses its parent and its first matching entry in children. A null element throws at
     * the parent assignment, so boxes after it in the array are left untouched.
     */
    private final Box2 detachChildArray(final Box2[] boxes) {
        final int length = boxes.length;
        for (int index = (0 | 0x71be4813) ^ 0x71be4813; index < length; index++) {
            final Box2 child = boxes[index];
            child.parent = null;
            this.children.remove(child);
        }
        return this;
    }

    /**
     * Parents are set for every box first, and then all boxes are appended in one addAll, which
     * copies the copy-on-write backing array once instead of once per box. A box that already has
     * another parent stays in that parent's list; only its parent field moves here.
     */
    private final Box2 attachChildList(final List boxes, final int key) {
        final Iterator iterator = boxes.iterator();
        while (iterator.hasNext()) {
            ((Box2) iterator.next()).parent = this;
        }
        this.children.addAll(boxes);
        return this;
    }

    public Box2 setMargins(final float left, final float right, final float top, final float bottom, final int key) {
        return this.applyMargins(left, right, top, bottom, key);
    }

    public Box2 setHorizontalMargins(final float left, final float right, final int key) {
        return this.applyHorizontalMargins(left, right, key);
    }

    public Box2 withMarginTop(final float marginTop, final int key) {
        return this.assignMarginTop(marginTop, key);
    }

    private final Box2 applyMaxHeight(final float maxHeight, final int key) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Forwards to the label. Boxes built without a label have a null label field, and calling this
     * on them throws.
     */
    public Box2 setColor(final Color2 color, final int key) {
        return this.applyColor(color, key);
    }

    public Box2 setMinWidth(final float minWidth, final int key) {
        return this.applyMinWidth(minWidth, key);
    }

    /**
     * Replaces the list reference itself. Boxes in the new list keep whatever parent field they
     * had, and boxes in the old list still point here.
     */
    private final void storeChildren(final List children, final int key) {
        this.children = children;
    }

    /**
     * Builds the Transition bound to this box; refreshTransition calls it at most once per box
     * unless transition is reset to null.
     */
    private final Transition newTransition(final int key) {
        return new Transition(this, key);
    }

    public float getOuterHeight(final int key) {
        return this.computeOuterHeight(key);
    }

    private final Box2 assignVerticalMargins(final float top, final float bottom, final int key) {
        this.marginTop = top;
        this.marginBottom = bottom;
        return this;
    }

    private void overlayBackground(final Painter painter, final BoxRenderer renderer) {
        this.drawOverlayBackground(painter, renderer);
    }

    /**
     * Passes the event depth-first through the whole subtree: each child's handleEvent lands back
     * here for that child. The suppressed check is repeated at every level, so setting it mid-walk
     * stops the remaining boxes.
     */
    private final void dispatchEvent(final KeyEvent event, final int key) {
        if (suppressed) {
            return;
        }
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((Box2) iterator.next()).handleEvent(event, key);
        }
    }

    /**
     * Like the other renderer lambda targets, this passes the renderer a fixed int instead of the
     * key given to the painting method.
     */
    private final void drawOverlayLayoutPass(final Painter painter, final BoxRenderer renderer) {
        renderer.renderLayout(this, painter, (0 | 0x25fd2025) ^ 0x20fd7cc0);
    }

    public float getBaseline(final int key) {
        return this.readBaseline(key);
    }

    /**
     * Static point test against an explicit rectangle, independent of any box's fields. Its edge
     * rules differ from boxContains; see testRectContains.
     */
    public static boolean rectContains(final float px, final float py, final float x, final float y, final float width,
            final float height, final int key) {
        return testRectContains(px, py, x, y, width, height, key);
    }

    /**
     * Unlinks the label's parent before sizing, as applySize and applySizeLengths also do. The
     * width goes through the min/max clamp, and the height becomes relative to the parent.
     */
    private final Box2 applyWidthAndHeightLength(final float width, final Length heightLength, final int key) {
        if (this.label != null) {
            this.label.setLabelParent(null, key);
        }
        this.fitWidth(width, key);
        this.setHeightLength(heightLength, key);
        return this;
    }

    // Draws the renderers of boxes flagged as overlay; the children are always visited.
    private final void drawOverlay(final Painter painter, final int key) {
        final float rootBaseline;
        final float restoredAlpha;
        // Chooses the root baseline, and the alpha written back after a fade, from a constant
        // table keyed by key. Both values are used only further down in this method.
        switch (key) {
            case -279555401:
                rootBaseline = Float.intBitsToFloat(0x2a48a7c0 ^ ~2023508959 + 1 ^ 0xdd0478c3 ^ 0x8d42557 ^ key
                        ^ 0x97ad1cc2);
                restoredAlpha = Float.intBitsToFloat(0xdb3e6f59 ^ 0x85eb93a9 ^ key ^ 0xe03ae47);
                break;
            case -140664242:
                rootBaseline = Float.intBitsToFloat(0x56ef2bde ^ 0x42399fa3 ^ key ^ 0xe34b1633);
                restoredAlpha = Float.intBitsToFloat(0xcebf79fc ^ key ^ 0x86a2dbb2);
                break;
            case -132850383:
                rootBaseline = Float.intBitsToFloat(0xd6617f0c ^ 0x46467d3a ^ key ^ 0x6833df07);
                restoredAlpha = Float.intBitsToFloat(0x26675292 ^ key ^ 0x61f38fa3);
                break;
            case -61837429:
                rootBaseline = Float.intBitsToFloat(0x3ef25402 ^ 0xba08340b ^ ~-1167446064 + 1 ^ key ^ 0x3d3fdfb2);
                restoredAlpha = Float.intBitsToFloat(0xd93badb9 ^ key ^ 0x9aebc232);
                break;
            case 295757255:
                rootBaseline = Float.intBitsToFloat(0x57941d5d ^ ~1221447741 + 1 ^ key ^ 0xf106d759);
                restoredAlpha = Float.intBitsToFloat(0x3471d4d9 ^ key ^ 0x9a51311e);
                break;
            case 433764902:
                rootBaseline = Float.intBitsToFloat(0xf8cfa1ad ^ ~-526600735 + 1 ^ 0x4f2b8ed2 ^ key ^ 0xb15ddf46);
                restoredAlpha = Float.intBitsToFloat(0x83a1401f ^ key ^ 0x25fbfa39);
                break;
            case 582099332:
                rootBaseline = Float.intBitsToFloat(0x20394520 ^ 0xea3ba1ea ^ key ^ 0xe8b0c54e);
                restoredAlpha = Float.intBitsToFloat(0xceb44d7e ^ 0xea62346b ^ ~-1730927916 + 1 ^ key ^ 0xdecf85bd);
                break;
            case 685410697:
                rootBaseline = Float.intBitsToFloat(0x1df28490 ^ ~-466803285 + 1 ^ 0xb149108b ^ key ^ 0x9fb3c7c7);
                restoredAlpha = Float.intBitsToFloat(0x9e7ea854 ^ key ^ 0x92421dd);
                break;
            case 824158668:
                rootBaseline = Float.intBitsToFloat(0x73cd7a6e ^ 0x7dbe3c45 ^ 0xff063691 ^ key ^ 0xc06ad976);
                restoredAlpha = Float.intBitsToFloat(0x30e78da1 ^ 0x59806b66 ^ 0xcbe92d26 ^ key ^ 0x2c11622d);
                break;
            default:
                rootBaseline = Float.intBitsToFloat(0x42e805b9 ^ key ^ 0x9669af11);
                restoredAlpha = Float.intBitsToFloat(0x445db4e2 ^ ~-1067508596 + 1 ^ 0xe09d7c05 ^ key ^ 0xf061813b);
                break;
        }
        // The fade is applied whether or not this box is an overlay. A non-overlay parent with a
        // transition therefore changes painter.alpha for the overlay children it visits below.
        // Unlike drawBox, there is no fade-end check here, so this pass never changes visible.
        if (this.hasTransition) {
            painter.alpha = this.layout.resolve(painter.getTime(key), key);
        }
        if (this.overlay) {
            final float parentBaseline;
            if (this.parent != null) {
                // Only the parent's own baseline field is added, not the accumulated chain. A
                // grandchild with baseline 2 under a child with baseline 3 sets 3 + 2 = 5,
                // whatever the root's baseline is.
                parentBaseline = this.parent.baseline;
            } else {
                parentBaseline = rootBaseline;
            }
            painter.setBaselineLater(parentBaseline + this.baseline, key);
            // Backgrounds are skipped while suppressed, but foregrounds below are still drawn.
            if (!suppressed) {
                this.renderers.forEach((Consumer<BoxRenderer>) renderer -> this.overlayBackground(painter, renderer));
            }
            this.renderers.forEach((Consumer<BoxRenderer>) renderer -> this.overlayForeground(painter, renderer));
            // Layout passes run only when the painter reports one pending, and they run after all
            // foregrounds.
            if (painter.isLayoutPending(key)) {
                this.renderers.forEach((Consumer<BoxRenderer>) renderer -> this.overlayLayoutPass(painter, renderer));
            }
        }
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((Box2) iterator.next()).renderOverlay(painter, key);
        }
        // finishTransition closes the fade started above. Alpha is then set to the fixed table
        // value, not to the alpha the painter held before this box.
        if (this.hasTransition) {
            painter.finishTransition(key);
            painter.alpha = restoredAlpha;
        }
    }

    /**
     * The absolute y is used only while yLength is null. Once a Length is set, y is ignored until
     * setYLength(null) is called.
     */
    private final float resolveYLength(final float parentValue, final int key) {
        if (this.yLength == null) {
            return this.y;
        }
        return this.yLength.resolve(parentValue, key);
    }

    /**
     * Sets visible and hasTransition from fixed values, then calls layout.update, so the fade
     * state is refreshed in the same call that changes visibility.
     */
    private final void applyShow(final int key) {
        this.visible = ((0 | 0xa8a69ced) ^ 0x74bee9c9 ^ 0x73cb8152 ^ 0xafd3f477) != 0;
        this.hasTransition = ((0 | 0x704f81b6) ^ 0xe8f2c0bb ^ ~-212157745 + 1 ^ 0x9418043d) != 0;
        this.layout.update(key);
    }

    /**
     * Empties the list, but unlike the remove methods it leaves every former child's parent
     * pointing at this box.
     */
    private final Box2 applyClearChildren(final int key) {
        this.children.clear();
        return this;
    }

    private final boolean buttonDown(final int button, final int key) {
        return Mouse.isDown(button, key);
    }

    /**
     * Maps the mouse the same way as isMouseOver, then applies rectContains' edge rules to the
     * given rectangle instead of this box's bounds.
     */
    public static boolean isMouseInRect(final Painter painter, final float x, final float y, final float width,
            final float height, final int key) {
        return testMouseInRect(painter, x, y, width, height, key);
    }

    private final Box2 applyMarginLeft(final float marginLeft, final int key) {
        this.marginLeft = marginLeft;
        return this;
    }

    public Box2 withVerticalPadding(final float top, final float bottom, final int key) {
        return this.assignVerticalPadding(top, bottom, key);
    }

    private final Box2 applyMarginRight(final float marginRight, final int key) {
        this.marginRight = marginRight;
        return this;
    }

    public Box2 highlight(final int key) {
        return this.applyHighlight(key);
    }

    public Box2 setMaxWidth(final float maxWidth, final int key) {
        return this.applyMaxWidth(maxWidth, key);
    }

    private final Box2 applyVerticalPadding(final float top, final float bottom, final int key) {
        this.paddingTop = top;
        this.paddingBottom = bottom;
        return this;
    }

    private final void drawChild(final Box2 child, final Painter painter, final int key) {
        child.paint(painter, key);
    }

    public float getPaddingTop(final int key) {
        return this.readPaddingTop(key);
    }

    public Box2 setFlush(final boolean flush, final int key) {
        return this.applyFlush(flush, key);
    }

    public Box2 withPaddingLeft(final float paddingLeft, final int key) {
        return this.assignPaddingLeft(paddingLeft, key);
    }

    private final Box2 applyXLength(final Length xLength, final int key) {
        this.xLength = xLength;
        return this;
    }

    /**
     * Reads global button state through Mouse; the box's bounds take no part. Pair it with
     * isMouseOver to detect a press over this box.
     */
    public boolean isButtonPressed(final int button, final int key) {
        return this.buttonPressed(button, key);
    }

    private final Box2 applyUnselectable(final int key) {
        this.selectable = ((0 | 0xc2621952) ^ ~56764164 + 1 ^ 0x3effc1ae) != 0;
        return this;
    }

    private final Box2 applyHorizontalMargins(final float left, final float right, final int key) {
        this.marginLeft = left;
        this.marginRight = right;
        return this;
    }

    public Box2 setWidthLengthAndHeight(final Length widthLength, final float height, final int key) {
        return this.applyWidthLengthAndHeight(widthLength, height, key);
    }

    public float getLayoutY(final int key) {
        return this.readLayoutY(key);
    }

    private final Box2 assignMarginLeft(final float marginLeft, final int key) {
        this.marginLeft = marginLeft;
        return this;
    }

    /**
     * The child's parent is cleared even when the child is not in this list, so removing a box
     * from the wrong parent nulls its parent while it stays in its real parent's children. If the
     * box appears twice, only the first entry is removed.
     */
    private final Box2 detachChild(final Box2 child, final int key) {
        child.parent = null;
        this.children.remove(child);
        return this;
    }

    /**
     * Returns the live list, not a copy. Adding or removing through it skips the parent
     * bookkeeping that addChild and removeChild perform.
     */
    private final List readChildren(final int key) {
        return this.children;
    }

    public boolean isFlush(final int key) {
        return this.readFlush(key);
    }

    private final Box2 applyMarginTop(final float marginTop, final int key) {
        this.marginTop = marginTop;
        return this;
    }

    /**
     * Same mouse mapping as testMouseOver, but the caller supplies the width and height while the
     * layout position still comes from transition. The two results come from fixed expressions.
     */
    private final boolean testMouseOverSized(final Painter painter, final float boxWidth, final float boxHeight,
            final int key) {
        final float px = painter.toLocalX(painter.getMouseX(key), key) - painter.getOffsetX(key);
        final float py = painter.toLocalY(painter.getMouseY(key), key) - painter.getOffsetY(key);
        if (this.containsSized(px, py, boxWidth, boxHeight, key) && !suppressed) {
            return ((0 | 0x21dc74f3) ^ 0xa52c383f ^ 0x84f04ccd) != 0;
        }
        return ((0 | 0x97022ccb) ^ 0x97022ccb) != 0;
    }

    /**
     * Returns x unchanged when xLength is null; otherwise returns xLength resolved against
     * parentValue.
     */
    public float resolveX(final float parentValue, final int key) {
        return this.resolveXLength(parentValue, key);
    }

    public boolean isMiddleDown(final int key) {
        return this.middleDown(key);
    }

    public boolean containsSized(final float px, final float py, final float boxWidth, final float boxHeight,
            final int key) {
        return this.testContainsSized(px, py, boxWidth, boxHeight, key);
    }

    /**
     * Needs a label, like setColor.
     */
    private final Box2 applyOutlineColor(final Color2 color, final int key) {
        this.label.setOutlineColor(color, key);
        return this;
    }

    public float getWidth(final int key) {
        return this.computeWidth(key);
    }

    public boolean isMiddlePressed(final int key) {
        return this.middlePressed(key);
    }

    public Box2 setPadding(final float left, final float right, final float top, final float bottom, final int key) {
        return this.applyPadding(left, right, top, bottom, key);
    }

    public Box2 withMarginRight(final float marginRight, final int key) {
        return this.assignMarginRight(marginRight, key);
    }

    public void show(final int key) {
        this.applyShow(key);
    }

    private final boolean buttonPressed(final int button, final int key) {
        return Mouse.isPressed(button, key);
    }

    public float getPaddingRight(final int key) {
        return this.readPaddingRight(key);
    }

    // Right and bottom edges lie outside the box.
    private final boolean testContains(final float px, final float py, final float boxX, final float boxY,
            final float boxWidth, final float boxHeight, final int key) {
        // With boxX 10 and boxWidth 20, px 10 is inside and px 30 is outside; the same applies
        // vertically.
        if (px >= boxX && px < boxX + boxWidth && py >= boxY && py < boxY + boxHeight) {
            return true;
        }
        return false;
    }

    private final float readY(final int key) {
        return this.y;
    }

    /**
     * Builds a labelled box. The switch picks the initial visibility, baseline, fade duration,
     * transition flag and max size from a table keyed by key, and only bit 0 of the two int values
     * decides the booleans.
     */
    public Box2(final String text, final Color2 color, final int key) {
        final int visibleBits;
        final float initialBaseline;
        final int duration;
        final int transitionBits;
        final float initialMaxWidth;
        final float initialMaxHeight;
        switch (key) {
            case 433764902:
                visibleBits = 0x2dddf020 ^ 0x20bbc16d ^ key ^ 0x14bc8b6a;
                initialBaseline = Float.intBitsToFloat(0xc432704c ^ key ^ 0xdde8ca6a);
                duration = 0x2754df49 ^ ~-480308563 + 1 ^ ~-1777158559 + 1 ^ ~2053167238 + 1 ^ key ^ 0xce5ce6dd;
                transitionBits = 0xe13a0a5d ^ key ^ 0xf8e0b07b;
                initialMaxWidth = Float.intBitsToFloat(0x2adde902 ^ ~-1571393855 + 1 ^ key ^ 0x21aec21b);
                initialMaxHeight = Float.intBitsToFloat(0xbc881622 ^ ~1296044367 + 1 ^ key ^ 0x58ed42b5);
                break;
            case 824158668:
                visibleBits = 0x1a3f6f02 ^ 0xd21e104a ^ ~2096837090 + 1 ^ key ^ 0x7a3a189b;
                initialBaseline = Float.intBitsToFloat(0x7e43cf22 ^ 0x5a9e39d2 ^ 0x80102ac1 ^ key ^ 0x95d275fd);
                duration = 0xaee8376c ^ ~-1648041064 + 1 ^ ~-1592717551 + 1 ^ key ^ 0xa3227223;
                transitionBits = 0x29c48aa8 ^ ~-1410479851 + 1 ^ key ^ 0x4cc9158f;
                initialMaxWidth = Float.intBitsToFloat(0xce793d78 ^ ~-1945445793 + 1 ^ key ^ 0xc393b115);
                initialMaxHeight = Float.intBitsToFloat(0x1bb8ac58 ^ ~-1540306933 + 1 ^ key ^ 0x3e683261);
                break;
            default:
                visibleBits = 0x71d0ecae ^ key ^ 0x8d808324;
                initialBaseline = Float.intBitsToFloat(0xf3b0f645 ^ key ^ 0xfe099ce);
                duration = 0xfe3587f3 ^ key ^ 0x265e87c;
                transitionBits = 0xdbda8f2a ^ ~-1327517519 + 1 ^ key ^ 0x68aaafee;
                initialMaxWidth = Float.intBitsToFloat(0x475c3694 ^ key ^ 0xf40c591f);
                initialMaxHeight = Float.intBitsToFloat(0x211e8780 ^ ~1377853691 + 1 ^ 0x1873ac7a ^ key ^ 0x27e2db74);
                break;
        }
        this.children = new CopyOnWriteArrayList<>();
        this.visible = (visibleBits & 1) != 0;
        this.renderers = new ArrayList<>();
        this.baseline = initialBaseline;
        this.alignment = Alignment.DEFAULT;
        this.mode = Mode.DEFAULT;
        // The layout gets the fade duration from the table, but drawBox consults it only while
        // hasTransition is set.
        this.layout = new Layout(duration, key);
        this.hasTransition = (transitionBits & 1) != 0;
        this.maxWidth = initialMaxWidth;
        this.maxHeight = initialMaxHeight;
        // The label is created last, once the box's own state exists. It is linked back to this
        // box and added as the first renderer, so it draws before any renderer added later.
        this.label = new Label(text, color, key);
        this.label.setLabelParent(this, key);
        this.renderers.add(this.label);
    }

    public Box2 addChildList(final List boxes, final int key) {
        return this.attachChildList(boxes, key);
    }

    public Box2 setVerticalPadding(final float top, final float bottom, final int key) {
        return this.applyVerticalPadding(top, bottom, key);
    }

    public Box2 appendChild(final Box2 child, final int key) {
        return this.applyAppendChild(child, key);
    }

    /**
     * Iterates a snapshot of the children and routes each one through paintChild, which is public
     * and not final, so an override there changes how each child is painted.
     */
    private final void drawChildren(final Painter painter, final int key) {
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            final Box2 child = (Box2) iterator.next();
            this.paintChild(child, painter, key);
        }
    }

    public Box2 withPaddingTop(final float paddingTop, final int key) {
        return this.assignPaddingTop(paddingTop, key);
    }

    /**
     * Same effect as addChild, including the parent assignment.
     */
    private final Box2 applyAppendChild(final Box2 child, final int key) {
        return this.addChild(child, key);
    }

    private final Box2 readParent(final int key) {
        return this.parent;
    }

    /**
     * Goes through setHeight, so the stored value is passed through clampHeight with minHeight and
     * maxHeight.
     */
    private final Box2 applyFitHeight(final float height, final int key) {
        this.setHeight(height, key);
        return this;
    }

    /**
     * Reads the animated y from transition, which stays null until the first visible paint or a
     * setTransition call.
     */
    private final float readLayoutY(final int key) {
        return this.transition.getY(key);
    }

    public Box2 setXLength(final Length xLength, final int key) {
        return this.applyXLength(xLength, key);
    }

    public float resolveY(final float parentValue, final int key) {
        return this.resolveYLength(parentValue, key);
    }

    private final Box2 applyMinHeight(final float minHeight, final int key) {
        this.minHeight = minHeight;
        return this;
    }

    public Box2 withVerticalMargins(final float top, final float bottom, final int key) {
        return this.assignVerticalMargins(top, bottom, key);
    }

    private final Box2 applyMinWidth(final float minWidth, final int key) {
        this.minWidth = minWidth;
        return this;
    }

    public Box2 setVerticalMargins(final float top, final float bottom, final int key) {
        return this.applyVerticalMargins(top, bottom, key);
    }

    /**
     * Live list; see readChildren.
     */
    public List getChildren(final int key) {
        return this.readChildren(key);
    }

    private final boolean readVisible(final int key) {
        return this.visible;
    }

    public float resolveHeight(final float parentValue, final int key) {
        return this.resolveHeightLength(parentValue, key);
    }

    /**
     * Uses Color2.DEFAULT for the label colour, with everything else as in the text-and-colour
     * constructor.
     */
    public Box2(final String text, final int key) {
        this(text, Color2.DEFAULT, key);
    }

    public Box2 withMarginLeft(final float marginLeft, final int key) {
        return this.assignMarginLeft(marginLeft, key);
    }

    public List getRenderers(final int key) {
        return this.readRenderers(key);
    }

    public boolean isButtonReleased(final int button, final int key) {
        return this.buttonReleased(button, key);
    }

    /**
     * Animated x from transition; it has the same null precondition as readLayoutY.
     */
    private final float readLayoutX(final int key) {
        return this.transition.getX(key);
    }

    private final Box2 applyMaxWidth(final float maxWidth, final int key) {
        this.maxWidth = maxWidth;
        return this;
    }

    private final Box2 applyPaddingBottom(final float paddingBottom, final int key) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    public Box2 makeSelectable(final int key) {
        return this.applySelectable(key);
    }

    /**
     * Public entry to testMouseOverSized.
     */
    public boolean isMouseOverSized(final Painter painter, final float boxWidth, final float boxHeight, final int key) {
        return this.testMouseOverSized(painter, boxWidth, boxHeight, key);
    }

    /**
     * Parses the colour name through Color2.parse before delegating, so any failure in parsing
     * happens before the box is initialised.
     */
    public Box2(final String text, final String colorName, final int key) {
        this(text, Color2.parse(colorName, key), key);
    }

    private final Box2 applyPadding(final float left, final float right, final float top, final float bottom,
            final int key) {
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
        return this;
    }

    public Box2 setMarginRight(final float marginRight, final int key) {
        return this.applyMarginRight(marginRight, key);
    }

    private final void storePaddingTop(final float paddingTop, final int key) {
        this.paddingTop = paddingTop;
    }

    private final Box2 applyAlignment(final Alignment alignment, final int key) {
        this.alignment = alignment;
        return this;
    }

    private final Box2 applyPaddingLeft(final float paddingLeft, final int key) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    /**
     * Public and not final; in this class it only forwards the event to the children.
     */
    public void handleEvent(final KeyEvent event, final int key) {
        this.dispatchEvent(event, key);
    }

    public Box2 setSizeLengths(final Length widthLength, final Length heightLength, final int key) {
        return this.applySizeLengths(widthLength, heightLength, key);
    }

    /**
     * Passes a fixed button code to isButtonReleased.
     */
    private final boolean anyReleased(final int key) {
        return this.isButtonReleased((0 | 0x2b321517) ^ ~-192287485 + 1 ^ 0x53a2ea24 ^ 0x73e6edcf, key);
    }

    public Box2 setX(final float x, final int key) {
        return this.applyX(x, key);
    }

    private final float readPaddingTop(final int key) {
        return this.paddingTop;
    }

    /**
     * Unlinks the label's parent, then clamps both dimensions; see applySize.
     */
    public Box2 setSize(final float width, final float height, final int key) {
        return this.applySize(width, height, key);
    }

    /**
     * Paints one frame of this box and its subtree: fade handling, visibility check, lazy
     * transition update, this box's renderers unless it is an overlay, the children, then
     * transition finishing. The switch supplies the fade threshold, the alpha and visibility
     * applied once the fade passes that threshold, the root baseline and the final alpha, from a
     * table keyed by key.
     */
    private final void drawBox(final Painter painter, final int key) {
        final float fadeEnd;
        final float endAlpha;
        final int visibleBits;
        final float rootBaseline;
        final float restoredAlpha;
        switch (key) {
            case -279555401:
                fadeEnd = Float.intBitsToFloat(0x8f44e5c9 ^ ~938645917 + 1 ^ 0xd0704009 ^ key ^ 0x47ef9114);
                endAlpha = Float.intBitsToFloat(0x63b7871b ^ ~-1760903204 + 1 ^ key ^ 0x5b949588);
                visibleBits = 0xd4f6ed43 ^ 0xfd537849 ^ key ^ 0xc6f3c7bd;
                rootBaseline = Float.intBitsToFloat(0x2ae7b033 ^ 0x1afcad06 ^ 0x1cac671c ^ ~1509575016 + 1
                        ^ key ^ 0x65e49e06);
                restoredAlpha = Float.intBitsToFloat(0x905cde36 ^ key ^ 0xc08a8c81);
                break;
            case -140664242:
                fadeEnd = Float.intBitsToFloat(0x477bc4d1 ^ key ^ 0x8f66669f);
                endAlpha = Float.intBitsToFloat(0xb10ecf25 ^ ~-1100033910 + 1 ^ ~817720790 + 1 ^ key ^ 0x77c0d037);
                visibleBits = 0xb4e4e408 ^ 0xdfe58797 ^ ~-892778092 + 1 ^ 0x271fc85a ^ key ^ 0x8eb5bfe7;
                rootBaseline = Float.intBitsToFloat(0x8132c7ac ^ ~708674870 + 1 ^ 0x8cc5f27a ^ ~1082635953 + 1 ^ key
                        ^ 0x90d0a41d);
                restoredAlpha = Float.intBitsToFloat(0xef88165e ^ key ^ 0xa795b410);
                break;
            case -132850383:
                fadeEnd = Float.intBitsToFloat(0x29b55ae6 ^ ~1112211401 + 1 ^ key ^ 0x539487e0);
                endAlpha = Float.intBitsToFloat(0xa6bd9a25 ^ ~185958866 + 1 ^ key ^ 0x15c3393a);
                visibleBits = 0xcb685bb3 ^ 0x81997248 ^ key ^ 0xb2e5f4ca;
                rootBaseline = Float.intBitsToFloat(0xa0fe36e6 ^ ~610217302 + 1 ^ key ^ 0x834a397d);
                restoredAlpha = Float.intBitsToFloat(0x3ecb6bf ^ ~-256732490 + 1 ^ key ^ 0x4b3506c4);
                break;
            case -61837429:
                fadeEnd = Float.intBitsToFloat(0xb978e625 ^ key ^ 0x7aa889ae);
                endAlpha = Float.intBitsToFloat(0xbe750908 ^ 0xed384317 ^ 0x893db0ae ^ key ^ 0x99a0953a);
                visibleBits = 0xa9ae4ecd ^ ~1971225790 + 1 ^ 0xcf31754c ^ 0xafe67a13 ^ key ^ 0xbfa8555b;
                rootBaseline = Float.intBitsToFloat(0xab83bb20 ^ 0x41f88b97 ^ 0x24b4a24 ^ key ^ 0x14601518);
                restoredAlpha = Float.intBitsToFloat(0x9d2ec99a ^ ~1789950831 + 1 ^ key ^ 0x4bb12280);
                break;
            case 295757255:
                fadeEnd = Float.intBitsToFloat(0x1d1889cd ^ ~-592897249 + 1 ^ key ^ 0x106e88eb);
                endAlpha = Float.intBitsToFloat(0xd66b42c1 ^ ~-209801270 + 1 ^ key ^ 0x74caf730);
                visibleBits = 0x86207026 ^ 0x7bb14c4 ^ 0x1c41331f ^ 0x15ab0820 ^ key ^ 0x99d1ba1a;
                rootBaseline = Float.intBitsToFloat(0xf9f03651 ^ ~-232298720 + 1 ^ key ^ 0xe5884b76);
                restoredAlpha = Float.intBitsToFloat(0x11c879f1 ^ 0x5b71bec1 ^ 0x7046a094 ^ key ^ 0x94df8263);
                break;
            case 433764902:
                fadeEnd = Float.intBitsToFloat(0xf087a2ff ^ ~1453296982 + 1 ^ key ^ 0x7fbd6a73);
                endAlpha = Float.intBitsToFloat(0xd344ba93 ^ ~2005687449 + 1 ^ ~779248420 + 1 ^ key ^ 0x2ce03f0e);
                visibleBits = 0xed8d0c14 ^ 0x727a21db ^ key ^ 0x862d97e9;
                rootBaseline = Float.intBitsToFloat(0xc4662302 ^ 0x5fd3f417 ^ key ^ 0x826f6d33);
                restoredAlpha = Float.intBitsToFloat(0xa366df5c ^ 0xca1d2f5b ^ 0x1a76438f ^ key ^ 0xd55709ae);
                break;
            case 582099332:
                fadeEnd = Float.intBitsToFloat(0xf794dc95 ^ ~-725295334 + 1 ^ key ^ 0xc19dddf7);
                endAlpha = Float.intBitsToFloat(0xc87c942d ^ key ^ 0x554eb5a9);
                visibleBits = 0xad5d2e58 ^ 0xb291e963 ^ ~-325958807 + 1 ^ key ^ 0x2e135a28;
                rootBaseline = Float.intBitsToFloat(0xe73ca1db ^ 0x7c991c2c ^ 0xf27d609e ^ key ^ 0x4b6afced);
                restoredAlpha = Float.intBitsToFloat(0x97ce9139 ^ ~1606965341 + 1 ^ key ^ 0xaacb171e);
                break;
            case 685410697:
                fadeEnd = Float.intBitsToFloat(0x466839e5 ^ 0x51e2044b ^ key ^ 0xd0b427);
                endAlpha = Float.intBitsToFloat(0x67cc0bfd ^ 0xd83d316b ^ key ^ 0x28abb31f);
                visibleBits = 0xb008e3a0 ^ 0xd80ce613 ^ key ^ 0x40de8c3a;
                rootBaseline = Float.intBitsToFloat(0xceb04bf0 ^ 0xb8ed2423 ^ 0x7cf4ec7a ^ ~2096032747 + 1 ^ key
                        ^ 0xa1621e35);
                restoredAlpha = Float.intBitsToFloat(0x4a583f04 ^ key ^ 0xdd02b68d);
                break;
            case 824158668:
                fadeEnd = Float.intBitsToFloat(0xf6c1ea64 ^ ~1647356069 + 1 ^ ~145647992 + 1 ^ 0x1cc69f84 ^ key
                        ^ 0x8e061dff);
                endAlpha = Float.intBitsToFloat(0xab344b7e ^ ~-2113995443 + 1 ^ key ^ 0x5baae001);
                visibleBits = 0x886b754e ^ ~1396340912 + 1 ^ key ^ 0x15b15bd2;
                rootBaseline = Float.intBitsToFloat(0x63acb9e7 ^ 0xeae62561 ^ key ^ 0xb855354a);
                restoredAlpha = Float.intBitsToFloat(0x5160bde7 ^ key ^ 0xdfff142b);
                break;
            default:
                fadeEnd = Float.intBitsToFloat(0x24f681c9 ^ ~976897349 + 1 ^ 0xc5c473c6 ^ key ^ 0xcff6e21c);
                endAlpha = Float.intBitsToFloat(0xbd910930 ^ key ^ 0xd690a398);
                visibleBits = 0xcab94050 ^ key ^ 0x1e38eaf8;
                rootBaseline = Float.intBitsToFloat(0xc9542e27 ^ ~-1520137219 + 1 ^ key ^ 0x474ef08c);
                restoredAlpha = Float.intBitsToFloat(0xa2e36f03 ^ ~332044559 + 1 ^ key ^ 0x25d7a35a);
                break;
        }
        // While fading, alpha follows layout.resolve at the painter's time. Once it reaches
        // fadeEnd, alpha is pinned to endAlpha and visible is overwritten from visibleBits, so the
        // fade settles the box's visibility before the check just below.
        if (this.hasTransition) {
            final float alpha;
            painter.alpha = alpha = this.layout.resolve(painter.getTime(key), key);
            if (alpha >= fadeEnd) {
                painter.alpha = endAlpha;
                this.visible = (visibleBits & 1) != 0;
            }
        }
        // An invisible box returns before the transition, renderers and children are touched, so
        // its whole subtree is skipped. This early return also skips the alpha write at the end,
        // leaving painter.alpha as set above.
        if (!this.visible) {
            return;
        }
        // The transition is created on the first visible paint and updated on every visible frame;
        // layout position reads depend on this.
        this.updateTransition(key);
        if (!this.overlay) {
            final float parentBaseline;
            if (this.parent != null) {
                parentBaseline = this.parent.baseline;
            } else {
                parentBaseline = rootBaseline;
            }
            // Uses the same parent-relative baseline rule as drawOverlay.
            painter.setBaselineLater(parentBaseline + this.baseline, key);
            // Every background is drawn before any foreground. With a label and one extra
            // renderer, the order is label background, extra background, label foreground, extra
            // foreground.
            this.renderers.forEach((Consumer<BoxRenderer>) renderer -> this.background(painter, renderer));
            this.renderers.forEach((Consumer<BoxRenderer>) renderer -> this.foreground(painter, renderer));
            if (painter.isLayoutPending(key)) {
                this.renderers.forEach((Consumer<BoxRenderer>) renderer -> this.layoutPass(painter, renderer));
                // A box with no renderers still shows its bounds in a layout pass, using the
                // animated position and the resolved width and height.
                if (this.renderers.isEmpty()) {
                    BoxRenderer.renderLayoutBounds(this, painter, this.getLayoutX(key), this.getLayoutY(key),
                            this.getWidth(key), this.getHeight(key), key);
                }
            }
        }
        // Children are painted after this box's renderers, and they are painted even when this box
        // is an overlay.
        this.paintChildren(painter, key);
        // A box with only flush set, or only hasTransition set, gets one finishTransition call; a
        // box with both gets two.
        if (this.flush) {
            painter.finishTransition(key);
        }
        if (this.hasTransition || this.flush) {
            painter.finishTransition(key);
        }
        // Alpha returns to a fixed table value, not to the alpha the painter held before this box.
        if (this.hasTransition) {
            painter.alpha = restoredAlpha;
        }
    }

    /**
     * Lambda target for the background pass; see drawBackground for the argument it passes.
     */
    private void background(final Painter painter, final BoxRenderer renderer) {
        this.drawBackground(painter, renderer);
    }

    public Box2 setMarginBottom(final float marginBottom, final int key) {
        return this.applyMarginBottom(marginBottom, key);
    }

    private final Box2 applyMode(final Mode mode, final int key) {
        this.mode = mode;
        return this;
    }

    public Box2 setXLengthAndY(final Length xLength, final float y, final int key) {
        return this.applyXLengthAndY(xLength, y, key);
    }

    // Recurses through the subtree without acting on any box.
    private final void traverseChildren(final Painter painter, final int key) {
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((Box2) iterator.next()).traverse(painter, key);
        }
    }

    public Box2 withPaddingBottom(final float paddingBottom, final int key) {
        return this.assignPaddingBottom(paddingBottom, key);
    }

    public Box2 setBaseline(final float baseline, final int key) {
        return this.applyBaseline(baseline, key);
    }

    /**
     * Public entry to computeHeight, which resolves a relative height through the parent chain.
     */
    public float getHeight(final int key) {
        return this.computeHeight(key);
    }

    public Box2 expand(final int key) {
        return this.applyExpand(key);
    }

    private final Box2 applyPaddingRight(final float paddingRight, final int key) {
        this.paddingRight = paddingRight;
        return this;
    }

    public float getY(final int key) {
        return this.readY(key);
    }

    public boolean isSecondaryDown(final int key) {
        return this.secondaryDown(key);
    }

    /**
     * Label-optional variant whose initial values come from fixed expressions rather than the key
     * table. With withLabel set, the label is built from the parsed colour and added as a renderer
     * but is not linked back to this box as its parent. Without it, label stays null.
     */
    public Box2(final boolean withLabel, final String colorName, final int key) {
        this.children = new CopyOnWriteArrayList<>();
        this.visible = ((0 | 0x6748270e) ^ 0xa3b7fc6 ^ ~968331712 + 1 ^ 0x3f87d082 ^ 0x94bce60b) != 0;
        this.renderers = new ArrayList<>();
        this.baseline = Float.intBitsToFloat(0xa3ef267d ^ 0x9393e11a ^ 0x307cc767);
        this.alignment = Alignment.DEFAULT;
        this.mode = Mode.DEFAULT;
        this.layout = new Layout((0 | 0x67283a12) ^ 0x67283a16, key);
        this.hasTransition = ((0 | 0xd649eb49) ^ 0x863baca9 ^ 0x9e30c760 ^ 0xce428080) != 0;
        this.maxWidth = Float.intBitsToFloat(0xb4c47b58 ^ ~1296127577 + 1 ^ 0xe95af060 ^ 0xa020229f);
        this.maxHeight = Float.intBitsToFloat(0xc43bf912 ^ 0x8b3bf912);
        if (withLabel) {
            this.renderers.add(this.label = new Label(Color2.parse(colorName, key), key));
        }
    }

    private final void drawOverlayForeground(final Painter painter, final BoxRenderer renderer) {
        renderer.renderForeground(this, painter, (0 | 0x54f10978) ^ 0xe53c645c ^ 0x6aa9bbb0);
    }

    private final Box2 assignMarginTop(final float marginTop, final int key) {
        this.marginTop = marginTop;
        return this;
    }

    public Box2 withHorizontalMargins(final float left, final float right, final int key) {
        return this.assignHorizontalMargins(left, right, key);
    }

    private final Box2 applyPositionLengths(final Length xLength, final Length yLength, final int key) {
        this.xLength = xLength;
        this.yLength = yLength;
        return this;
    }

    public Box2 removeChildList(final List boxes, final int key) {
        return this.detachChildList(boxes, key);
    }

    private final float readPaddingRight(final int key) {
        return this.paddingRight;
    }

    /**
     * A relative height resolves against the parent's getHeight, which may itself be relative, so
     * resolution walks up the tree until a box with no heightLength, or no parent, supplies its
     * stored height. A root box ignores its own heightLength.
     */
    private final float computeHeight(final int key) {
        if (this.heightLength != null && this.parent != null) {
            return this.resolveHeight(this.parent.getHeight(key), key);
        }
        return this.height;
    }

    /**
     * Needs a label, like setColor.
     */
    private final Box2 applyLabelShadow(final boolean shadow, final int key) {
        this.label.setShadow(shadow, key);
        return this;
    }

    /**
     * A transition supplied here stops refreshTransition from creating one and becomes the source
     * of getLayoutX and getLayoutY.
     */
    public void setTransition(final Transition transition, final int key) {
        this.storeTransition(transition, key);
    }

    public Box2 setPaddingBottom(final float paddingBottom, final int key) {
        return this.applyPaddingBottom(paddingBottom, key);
    }

    /**
     * The mouse is mapped into local space, and the painter offset is removed before the test. The
     * test then uses the animated position and the resolved size through contains.
     */
    private final boolean testMouseOver(final Painter painter, final int key) {
        final float px = painter.toLocalX(painter.getMouseX(key), key) - painter.getOffsetX(key);
        final float py = painter.toLocalY(painter.getMouseY(key), key) - painter.getOffsetY(key);
        if (this.contains(px, py, key) && !suppressed) {
            return true;
        }
        return false;
    }

    private final boolean secondaryDown(final int key) {
        return this.isButtonDown((0 | 0x34daa4f7) ^ 0x62be6808 ^ 0x5664ccfe, key);
    }

    /**
     * Returns -1 when the child is absent. Matching is by identity, because Box2 does not define
     * equals.
     */
    private final int findChild(final Box2 child, final int key) {
        return this.children.indexOf(child);
    }

    public Box2 removeChildren(final Box2... boxes) {
        return this.detachChildArray(boxes);
    }

    public Box2 setWidthAndHeightLength(final float width, final Length heightLength, final int key) {
        return this.applyWidthAndHeightLength(width, heightLength, key);
    }

    private final Box2 applyY(final float y, final int key) {
        this.y = y;
        return this;
    }

    /**
     * Hands out the children list's own iterator. With the default copy-on-write list it walks a
     * snapshot, and its remove throws UnsupportedOperationException.
     */
    @Override
    public Iterator iterator() {
        return this.childIterator();
    }

    /**
     * Out-of-range indices throw from the list; index 0 is the label for the constructors that add
     * one.
     */
    private final BoxRenderer readRenderer(final int index, final int key) {
        return (BoxRenderer) this.renderers.get(index);
    }

    /**
     * Entry point for painting a box and its subtree; see drawBox.
     */
    public void paint(final Painter painter, final int key) {
        this.drawBox(painter, key);
    }

    public BoxRenderer getRenderer(final int index, final int key) {
        return this.readRenderer(index, key);
    }

    public Box2 withMargins(final float left, final float right, final float top, final float bottom, final int key) {
        return this.assignMargins(left, right, top, bottom, key);
    }

    public Box2 makeUnselectable(final int key) {
        return this.applyUnselectable(key);
    }

    private final Box2 assignVerticalPadding(final float top, final float bottom, final int key) {
        this.paddingTop = top;
        this.paddingBottom = bottom;
        return this;
    }

    public Box2 setYLength(final Length yLength, final int key) {
        return this.applyYLength(yLength, key);
    }

    public Box2 setPaddingRight(final float paddingRight, final int key) {
        return this.applyPaddingRight(paddingRight, key);
    }

    /**
     * Unlinks the label's parent, makes the width relative, then clamps the height by min/max.
     */
    private final Box2 applyWidthLengthAndHeight(final Length widthLength, final float height, final int key) {
        if (this.label != null) {
            this.label.setLabelParent(null, key);
        }
        this.setWidthLength(widthLength, key);
        this.fitHeight(height, key);
        return this;
    }

    private final Box2 applyHorizontalPadding(final float left, final float right, final int key) {
        this.paddingLeft = left;
        this.paddingRight = right;
        return this;
    }

    /**
     * Same per-box handling as detachChildArray, driven by the argument list's iterator.
     */
    private final Box2 detachChildList(final List boxes, final int key) {
        final Iterator iterator = boxes.iterator();
        while (iterator.hasNext()) {
            final Box2 child = (Box2) iterator.next();
            child.parent = null;
            this.children.remove(child);
        }
        return this;
    }

    public boolean isSecondaryPressed(final int key) {
        return this.secondaryPressed(key);
    }

    private final Box2 applyMargins(final float left, final float right, final float top, final float bottom,
            final int key) {
        this.marginLeft = left;
        this.marginRight = right;
        this.marginTop = top;
        this.marginBottom = bottom;
        return this;
    }

    private final boolean middlePressed(final int key) {
        return this.isButtonPressed((0 | 0x7144230d) ^ ~-48812232 + 1 ^ 0x73acf3c7, key);
    }

    public Box2 setLabelShadow(final boolean shadow, final int key) {
        return this.applyLabelShadow(shadow, key);
    }

    /**
     * Discards the current layout and its progress by building a new one with the given duration,
     * and sets hasTransition from a fixed value. restartTransition, by contrast, keeps the same
     * layout and restarts it.
     */
    private final void applyStartTransition(final int duration, final int key) {
        this.hasTransition = ((0 | 0xbe318322) ^ ~732583990 + 1 ^ 0x6a6424e9) != 0;
        this.layout = new Layout(duration, key);
    }

    private final void storePaddingBottom(final float paddingBottom, final int key) {
        this.paddingBottom = paddingBottom;
    }

    public Box2 unpin(final int key) {
        return this.applyUnpin(key);
    }

    public Box2 withPadding(final float left, final float right, final float top, final float bottom, final int key) {
        return this.assignPadding(left, right, top, bottom, key);
    }

    public float getPaddingLeft(final int key) {
        return this.readPaddingLeft(key);
    }

    private final Box2 assignHorizontalPadding(final float left, final float right, final int key) {
        this.paddingLeft = left;
        this.paddingRight = right;
        return this;
    }

    public Box2 getParent(final int key) {
        return this.readParent(key);
    }

    public void paintChildren(final Painter painter, final int key) {
        this.drawChildren(painter, key);
    }

    public Box2 setWidthLength(final Length widthLength, final int key) {
        return this.applyWidthLength(widthLength, key);
    }

    /**
     * Static, so it depends only on the painter's mouse state and the rectangle passed in.
     */
    private static final boolean testMouseInRect(final Painter painter, final float x, final float y,
            final float width, final float height, final int key) {
        final float px = painter.toLocalX(painter.getMouseX(key), key) - painter.getOffsetX(key);
        final float py = painter.toLocalY(painter.getMouseY(key), key) - painter.getOffsetY(key);
        return rectContains(px, py, x, y, width, height, key);
    }

    /**
     * Passes the renderer a fixed int, as the other lambda targets do.
     */
    private final void drawBackground(final Painter painter, final BoxRenderer renderer) {
        renderer.renderBackground(this, painter, (0 | 0x63d09896) ^ 0x7c092fce);
    }

    /**
     * Content-based variant: the label starts with null text, receives the content, is linked back
     * to this box and becomes the first renderer. The initial flags and sizes come from fixed
     * expressions, not the key table.
     */
    public Box2(final Content content, final String text, final Color2 color, final int key) {
        this.children = new CopyOnWriteArrayList<>();
        this.visible = ((0 | 0x3fa9a629) ^ ~1099495165 + 1 ^ 0x81deaf2b) != 0;
        this.renderers = new ArrayList<>();
        this.baseline = Float.intBitsToFloat(0xb2a3e625 ^ 0x7344dde2 ^ 0xc1e73bc7);
        this.alignment = Alignment.DEFAULT;
        this.mode = Mode.DEFAULT;
        this.layout = new Layout((0 | 0x1543f838) ^ ~2133531699 + 1 ^ 0x95971bf1, key);
        this.hasTransition = ((0 | 0xd590dc90) ^ 0x3a0b512b ^ 0xef9b8dbb) != 0;
        this.maxWidth = Float.intBitsToFloat(0x649ea2fa ^ 0x2b9ea2fa);
        this.maxHeight = Float.intBitsToFloat(0x4e44c2cd ^ 0x144c2cd);
        this.label = new Label(null, color, key);
        this.label.setContent(content, key);
        this.label.setLabelParent(this, key);
        this.renderers.add(this.label);
    }

    /**
     * The result depends on Geometry.clampFloat applied with the current minHeight and maxHeight.
     * Changing those bounds later does not re-clamp a height that is already stored.
     */
    private final void clampHeight(final float value, final int key) {
        this.height = Geometry.clampFloat(value, this.minHeight, this.maxHeight, key);
    }

    public Box2 setMode(final Mode mode, final int key) {
        return this.applyMode(mode, key);
    }

    private final float readX(final int key) {
        return this.x;
    }

    // Inclusive on the horizontal edges, exclusive on the vertical ones.
    private static final boolean testRectContains(final float px, final float py, final float x, final float y,
            final float width, final float height, final int key) {
        final int insideBits;
        final int outsideBits;
        // insideBits and outsideBits come from a table keyed by key, and only bit 0 of the chosen
        // one is returned.
        switch (key) {
            case -361943894:
                insideBits = 0x67c7480f ^ ~1801413643 + 1 ^ 0x9af76692 ^ ~-449710716 + 1 ^ key ^ 0x993393bf;
                outsideBits = 0x51cdf3aa ^ 0xabada02b ^ key ^ 0x100d7f2b;
                break;
            case 413259358:
                insideBits = 0x464ebe50 ^ ~1209704676 + 1 ^ ~-768310894 + 1 ^ key ^ 0xc4c1497d;
                outsideBits = 0x40e5c86c ^ key ^ 0x58441e32;
                break;
            case 685410697:
                insideBits = 0x881f258c ^ key ^ 0xa0c5ac04;
                outsideBits = 0xac7a3178 ^ key ^ 0x84a0b8f1;
                break;
            default:
                insideBits = 0x35ea8b51 ^ ~1578941118 + 1 ^ key ^ 0x746099f9;
                outsideBits = 0xf1fcad63 ^ ~-1504251757 + 1 ^ key ^ 0x483cf5e5;
                break;
        }
        // With y 10 and height 20, py 10 takes the outside branch and py 29 the inside branch. px
        // equal to x plus width takes the inside branch, whereas testContains treats that point as
        // outside.
        if (px >= x && px <= x + width && py > y && py < y + height) {
            return (insideBits & 1) != 0;
        }
        return (outsideBits & 1) != 0;
    }

    private final Box2 assignPaddingBottom(final float paddingBottom, final int key) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    public boolean isPrimaryDown(final int key) {
        return this.primaryDown(key);
    }

    private final List readRenderers(final int key) {
        return this.renderers;
    }

    private final Box2 applyUnhighlight(final int key) {
        this.highlighted = ((0 | 0xde9c1f34) ^ ~216373698 + 1 ^ 0xd228934e ^ 0x34ef0638 ^ 0xcb41ec7c) != 0;
        return this;
    }

    public Box2 setAlignmentAndMode(final Alignment alignment, final Mode mode, final int key) {
        return this.applyAlignmentAndMode(alignment, mode, key);
    }

    /**
     * See applyStartTransition.
     */
    public void startTransition(final int duration, final int key) {
        this.applyStartTransition(duration, key);
    }

    private final Box2 applyBaseline(final float baseline, final int key) {
        this.baseline = baseline;
        return this;
    }

    /**
     * Key-table variant. With withLabel set, a default Label is added as a renderer without being
     * linked back to this box.
     */
    public Box2(final boolean withLabel, final int key) {
        final int visibleBits;
        final float initialBaseline;
        final int duration;
        final int transitionBits;
        final float initialMaxWidth;
        final float initialMaxHeight;
        switch (key) {
            case 433764902:
                visibleBits = 0x7227bb69 ^ ~1850449054 + 1 ^ ~1639444789 + 1 ^ ~1669360338 + 1 ^ key ^ 0xf87ef9c9;
                initialBaseline = Float.intBitsToFloat(0xc13bc7eb ^ 0x19dd8f98 ^ key ^ 0xc13cf255);
                duration = 0x7dd2301f ^ ~1440061699 + 1 ^ 0x498fd81b ^ key ^ 0x87ad34db;
                transitionBits = 0xad83846a ^ ~-255507264 + 1 ^ 0x49e80b8d ^ key ^ 0xf28b8e81;
                initialMaxWidth = Float.intBitsToFloat(0x6c5a31b0 ^ ~1611292082 + 1 ^ 0xc2c76680 ^ key
                        ^ 0x67b24f58);
                initialMaxHeight = Float.intBitsToFloat(0x6814e5dc ^ 0xe430a31f ^ key ^ 0xdafefce5);
                break;
            case 824158668:
                visibleBits = 0x33716b6a ^ ~-127952569 + 1 ^ key ^ 0x5cea41e;
                initialBaseline = Float.intBitsToFloat(0xc50787f4 ^ ~646581657 + 1 ^ 0xf4d4786d ^ key ^ 0xd9b9a432);
                duration = 0x820f1bac ^ 0xde565f83 ^ key ^ 0x6d46ede7;
                transitionBits = 0x20988843 ^ 0x9a880c84 ^ key ^ 0x8b0f2d0b;
                initialMaxWidth = Float.intBitsToFloat(0x68781882 ^ 0x9318606d ^ key ^ 0x857fd123);
                initialMaxHeight = Float.intBitsToFloat(0xe981561b ^ ~-2080882771 + 1 ^ ~-405921074 + 1 ^ key
                        ^ 0xf3a8e2b6);
                break;
            default:
                visibleBits = 0xe33fce49 ^ ~581632238 + 1 ^ ~1406670255 + 1 ^ key ^ 0x6e1cb480;
                initialBaseline = Float.intBitsToFloat(0x6d6936b9 ^ ~304436225 + 1 ^ ~541965010 + 1 ^ key
                        ^ 0xa351b7e3);
                duration = 0x456dcab7 ^ ~-1400057951 + 1 ^ key ^ 0xea4e9567;
                transitionBits = 0xf02b863b ^ ~-259720349 + 1 ^ ~-1903682565 + 1 ^ key ^ 0x72770928;
                initialMaxWidth = Float.intBitsToFloat(0x54e4e6f0 ^ key ^ 0xe7b4897b);
                initialMaxHeight = Float.intBitsToFloat(0xbffc441f ^ 0xcc2ced42 ^ 0x265612a3 ^ key ^ 0xe6d6d475);
                break;
        }
        this.children = new CopyOnWriteArrayList<>();
        this.visible = (visibleBits & 1) != 0;
        this.renderers = new ArrayList<>();
        this.baseline = initialBaseline;
        this.alignment = Alignment.DEFAULT;
        this.mode = Mode.DEFAULT;
        this.layout = new Layout(duration, key);
        this.hasTransition = (transitionBits & 1) != 0;
        this.maxWidth = initialMaxWidth;
        this.maxHeight = initialMaxHeight;
        if (withLabel) {
            this.renderers.add(this.label = new Label(key));
        }
    }

    /**
     * Bare box with no label and no renderers. In a layout pass drawBox draws its bounds instead,
     * and the label-based setters need a label that this box does not have.
     */
    public Box2(final int key) {
        final int visibleBits;
        final float initialBaseline;
        final int duration;
        final int transitionBits;
        final float initialMaxWidth;
        final float initialMaxHeight;
        switch (key) {
            case 433764902:
                visibleBits = 0xd3a6f741 ^ key ^ 0xca7c4d66;
                initialBaseline = Float.intBitsToFloat(0xe9a0fd3f ^ 0x962bb0ef ^ ~-1804558818 + 1 ^ key
                        ^ 0xdde9614);
                duration = 0x91b2dd79 ^ key ^ 0x8868675b;
                transitionBits = 0x57d7fba7 ^ 0x2b44e468 ^ key ^ 0x6549a5e9;
                initialMaxWidth = Float.intBitsToFloat(0xb24dbc9d ^ key ^ 0xe49706bb);
                initialMaxHeight = Float.intBitsToFloat(0x8540f272 ^ key ^ 0xd39a4854);
                break;
            case 824158668:
                visibleBits = 0xec60acd7 ^ 0x2d31f3fd ^ ~719896930 + 1 ^ key ^ 0x2559c879;
                initialBaseline = Float.intBitsToFloat(0x56b50d67 ^ 0x3ace2dd9 ^ 0xa1a89095 ^ key ^ 0xfccc19e7);
                duration = 0x4f5ad7ba ^ 0xe5ab7968 ^ key ^ 0x9bee071a;
                transitionBits = 0xba0c96d ^ 0x76abfc22 ^ key ^ 0x4c149c83;
                initialMaxWidth = Float.intBitsToFloat(0xafc004b0 ^ ~-1173797906 + 1 ^ key ^ 0x9429116e);
                initialMaxHeight = Float.intBitsToFloat(0x72efc3f6 ^ ~1389093681 + 1 ^ ~1194406518 + 1 ^ key
                        ^ 0x190abb7f);
                break;
            default:
                visibleBits = 0xde1d1c4e ^ 0xff94b922 ^ 0x73a370b2 ^ key ^ 0xae7aba54;
                initialBaseline = Float.intBitsToFloat(0xdaf4a321 ^ 0x34569554 ^ key ^ 0x12f259fe);
                duration = 0xe2bda419 ^ ~-442439172 + 1 ^ key ^ 0x4b2dd92;
                transitionBits = 0xd5ff0948 ^ key ^ 0x29af66c3;
                initialMaxWidth = Float.intBitsToFloat(0x8e862d45 ^ ~487704876 + 1 ^ ~-1706618842 + 1 ^ key
                        ^ 0xba809bc0);
                initialMaxHeight = Float.intBitsToFloat(0x831519a0 ^ 0x2973e9d5 ^ key ^ 0x19369ffe);
                break;
        }
        this.children = new CopyOnWriteArrayList<>();
        this.visible = (visibleBits & 1) != 0;
        this.renderers = new ArrayList<>();
        this.baseline = initialBaseline;
        this.alignment = Alignment.DEFAULT;
        this.mode = Mode.DEFAULT;
        this.layout = new Layout(duration, key);
        this.hasTransition = (transitionBits & 1) != 0;
        this.maxWidth = initialMaxWidth;
        this.maxHeight = initialMaxHeight;
    }

    /**
     * Same clamping as clampHeight, using minWidth and maxWidth.
     */
    private final void clampWidth(final float value, final int key) {
        this.width = Geometry.clampFloat(value, this.minWidth, this.maxWidth, key);
    }

    private final Box2 applyXLengthAndY(final Length xLength, final float y, final int key) {
        this.xLength = xLength;
        this.y = y;
        return this;
    }

    private final float readPaddingBottom(final int key) {
        return this.paddingBottom;
    }

    private final Box2 assignPaddingRight(final float paddingRight, final int key) {
        this.paddingRight = paddingRight;
        return this;
    }

    private final Box2 applyUnpin(final int key) {
        this.pinned = ((0 | 0x19a5f614) ^ ~1481672682 + 1 ^ ~184362857 + 1 ^ 0x4b085695) != 0;
        return this;
    }

    /**
     * Needs a label. The colour change lives on the label, not on the box.
     */
    private final Box2 applyColor(final Color2 color, final int key) {
        this.label.setLabelColor(color, key);
        return this;
    }

    public Box2 setMarginLeft(final float marginLeft, final int key) {
        return this.applyMarginLeft(marginLeft, key);
    }

    private final Box2 applyMarginBottom(final float marginBottom, final int key) {
        this.marginBottom = marginBottom;
        return this;
    }

    public Box2 setAlignment(final Alignment alignment, final int key) {
        return this.applyAlignment(alignment, key);
    }

    /**
     * Unlike isMouseOver, the painter offset is not subtracted. With an offset of (5, 0) and the
     * mouse at local x 20, this tests 20 where isMouseOver tests 15.
     */
    public boolean isMouseOverRaw(final Painter painter, final int key) {
        return this.testMouseOverRaw(painter, key);
    }

    public boolean isAnyReleased(final int key) {
        return this.anyReleased(key);
    }

    /**
     * Passes a fixed button code to isButtonReleased.
     */
    private final boolean primaryReleased(final int key) {
        return this.isButtonReleased((0 | 0x422f0020) ^ ~263710891 + 1 ^ 0xb2671775, key);
    }

    public boolean isMiddleReleased(final int key) {
        return this.middleReleased(key);
    }

    private final Box2 applyHighlight(final int key) {
        this.highlighted = ((0 | 0x4c95afed) ^ 0xa76ed84d ^ 0xebfb77a1) != 0;
        return this;
    }

    /**
     * Fixed-value variant like the colour-name constructor, taking a ready Color2. The label, when
     * requested, is not linked back to this box.
     */
    public Box2(final boolean withLabel, final Color2 color, final int key) {
        this.children = new CopyOnWriteArrayList<>();
        this.visible = ((0 | 0xf90af8e4) ^ 0x9eb89ce9 ^ ~1911129934 + 1 ^ 0xe9a41cbe) != 0;
        this.renderers = new ArrayList<>();
        this.baseline = Float.intBitsToFloat(0x7eb7ed92 ^ 0x8366c50d ^ 0xfdd1289f);
        this.alignment = Alignment.DEFAULT;
        this.mode = Mode.DEFAULT;
        this.layout = new Layout((0 | 0x9f40e9fe) ^ ~-2049544830 + 1 ^ 0x877bab70 ^ ~2110815480 + 1 ^ 0xe03d53fc, key);
        this.hasTransition = ((0 | 0xd7f1119a) ^ ~446598584 + 1 ^ ~106735291 + 1 ^ 0xcb333a97) != 0;
        this.maxWidth = Float.intBitsToFloat(0x4f6a9a3e ^ 0x6a9a3e);
        this.maxHeight = Float.intBitsToFloat(0x1851f924 ^ ~514540543 + 1 ^ 0xb6054525);
        if (withLabel) {
            this.renderers.add(this.label = new Label(color, key));
        }
    }

    private final Box2 applyWidthLength(final Length widthLength, final int key) {
        this.widthLength = widthLength;
        return this;
    }

    private final Box2 assignPadding(final float left, final float right, final float top, final float bottom,
            final int key) {
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
        return this;
    }

    /**
     * Overlay background pass; drawOverlay skips it while suppressed.
     */
    private final void drawOverlayBackground(final Painter painter, final BoxRenderer renderer) {
        renderer.renderBackground(this, painter, (0 | 0xde176368) ^ ~1642685646 + 1 ^ ~1918561084 + 1 ^ 0xcf2d369f);
    }

    private final float readBaseline(final int key) {
        return this.baseline;
    }

    /**
     * Unlinks the label's parent, then makes both dimensions relative to the parent.
     */
    private final Box2 applySizeLengths(final Length widthLength, final Length heightLength, final int key) {
        if (this.label != null) {
            this.label.setLabelParent(null, key);
        }
        this.setWidthLength(widthLength, key);
        this.setHeightLength(heightLength, key);
        return this;
    }

    /**
     * Combines the animated position from transition with getWidth and getHeight, so relative
     * sizes are resolved at test time against the parent's current size.
     */
    private final boolean testPoint(final float px, final float py, final int key) {
        return this.boxContains(px, py, this.getLayoutX(key), this.getLayoutY(key), this.getWidth(key),
                this.getHeight(key), key);
    }

    public float getLayoutX(final int key) {
        return this.readLayoutX(key);
    }

    public Box2 pin(final int key) {
        return this.applyPin(key);
    }

    /**
     * Keeps the animated position but uses the caller's size in place of getWidth and getHeight.
     */
    private final boolean testContainsSized(final float px, final float py, final float boxWidth,
            final float boxHeight, final int key) {
        return this.boxContains(px, py, this.getLayoutX(key), this.getLayoutY(key), boxWidth, boxHeight, key);
    }

    private final void storeTransition(final Transition transition, final int key) {
        this.transition = transition;
    }

    public Box2 setXAndYLength(final float x, final Length yLength, final int key) {
        return this.applyXAndYLength(x, yLength, key);
    }

    private void layoutPass(final Painter painter, final BoxRenderer renderer) {
        this.drawLayoutPass(painter, renderer);
    }

    public Box2 setPositionLengths(final Length xLength, final Length yLength, final int key) {
        return this.applyPositionLengths(xLength, yLength, key);
    }

    private final Box2 applyFitWidth(final float width, final int key) {
        this.setWidth(width, key);
        return this;
    }

    private final Box2 applySelectable(final int key) {
        this.selectable = ((0 | 0x4f8c54c8) ^ 0x4ce6a9d6 ^ 0x36afd1f) != 0;
        return this;
    }

    public Box2 setPaddingTop(final float paddingTop, final int key) {
        return this.applyPaddingTop(paddingTop, key);
    }

    public void setHeight(final float height, final int key) {
        this.clampHeight(height, key);
    }

    public void traverse(final Painter painter, final int key) {
        this.traverseChildren(painter, key);
    }

    public Box2 unhighlight(final int key) {
        return this.applyUnhighlight(key);
    }

    public Transition createTransition(final int key) {
        return this.newTransition(key);
    }

    private final Iterator childIterator() {
        return this.children.iterator();
    }

    public boolean isButtonDown(final int button, final int key) {
        return this.buttonDown(button, key);
    }

    public float getPaddingBottom(final int key) {
        return this.readPaddingBottom(key);
    }

    /**
     * Public and not final; drawChildren routes every child through it.
     */
    public void paintChild(final Box2 child, final Painter painter, final int key) {
        this.drawChild(child, painter, key);
    }

    private final boolean readFlush(final int key) {
        return this.flush;
    }

    public Box2 setMaxHeight(final float maxHeight, final int key) {
        return this.applyMaxHeight(maxHeight, key);
    }

    public Box2 withHorizontalPadding(final float left, final float right, final int key) {
        return this.assignHorizontalPadding(left, right, key);
    }

    public Box2 setMarginTop(final float marginTop, final int key) {
        return this.applyMarginTop(marginTop, key);
    }

    private final Box2 applyFlush(final boolean flush, final int key) {
        this.flush = flush;
        return this;
    }

    /**
     * Half-open test; its edge rules differ from rectContains, so a point on the right edge can
     * count in one test and not the other.
     */
    public boolean boxContains(final float px, final float py, final float boxX, final float boxY,
            final float boxWidth, final float boxHeight, final int key) {
        return this.testContains(px, py, boxX, boxY, boxWidth, boxHeight, key);
    }

    /**
     * Public entry to refreshTransition; drawBox calls it on every visible frame.
     */
    public void updateTransition(final int key) {
        this.refreshTransition(key);
    }

    private void overlayForeground(final Painter painter, final BoxRenderer renderer) {
        this.drawOverlayForeground(painter, renderer);
    }

    /**
     * Mirrors resolveYLength for the horizontal axis.
     */
    private final float resolveXLength(final float parentValue, final int key) {
        if (this.xLength == null) {
            return this.x;
        }
        return this.xLength.resolve(parentValue, key);
    }

    public boolean isPrimaryPressed(final int key) {
        return this.primaryPressed(key);
    }

    /**
     * Arrays.asList wraps the array without copying. attachChildList gets a fixed key, because
     * varargs callers supply none.
     */
    private final Box2 addChildArray(final Box2[] boxes) {
        this.addChildList(Arrays.asList(boxes), (0 | 0x55c3005a) ^ 0x805a0b3d ^ 0x348aca43 ^ 0xfe83bbc1);
        return this;
    }

    private final Box2 assignPaddingLeft(final float paddingLeft, final int key) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    /**
     * Passes a fixed button code to isButtonDown.
     */
    private final boolean middleDown(final int key) {
        return this.isButtonDown((0 | 0x7991af64) ^ 0x7991af66, key);
    }

    private final Box2 applyExpand(final int key) {
        this.expanded = ((0 | 0x13a2fa72) ^ 0x13a2fa73) != 0;
        return this;
    }

    /**
     * The Transition is built only when the box first paints visibly and is reused afterwards,
     * with update running on every call.
     */
    private final void refreshTransition(final int key) {
        if (this.transition == null) {
            this.transition = this.createTransition(key);
        }
        this.transition.update(key);
    }

    /**
     * Margins plus the resolved width, with padding excluded: width 100 with margins 4 and 6 gives
     * 110.
     */
    private final float computeOuterWidth(final int key) {
        return this.marginLeft + this.marginRight + this.getWidth(key);
    }

    /**
     * Restarts the existing layout in place, so its duration is kept, and sets hasTransition from
     * a fixed value.
     */
    private final void applyRestartTransition(final int key) {
        this.hasTransition = ((0 | 0x7b62aa5b) ^ ~-1290411317 + 1 ^ 0x3788b76f) != 0;
        this.layout.restart(key);
    }

    /**
     * The stored width passes through clampWidth; getWidth can still return a relative value
     * instead when widthLength and parent are set.
     */
    public void setWidth(final float width, final int key) {
        this.clampWidth(width, key);
    }

    public float getOuterWidth(final int key) {
        return this.computeOuterWidth(key);
    }

    public float getX(final int key) {
        return this.readX(key);
    }

    private final Box2 applyAlignmentAndMode(final Alignment alignment, final Mode mode, final int key) {
        this.alignment = alignment;
        this.mode = mode;
        return this;
    }

    private final void drawForeground(final Painter painter, final BoxRenderer renderer) {
        renderer.renderForeground(this, painter, (0 | 0x9a52e91a) ^ 0xfff24ec1 ^ 0xa26df56e);
    }

    public void updatePaddingRight(final float paddingRight, final int key) {
        this.storePaddingRight(paddingRight, key);
    }

    public Box2 withPaddingRight(final float paddingRight, final int key) {
        return this.assignPaddingRight(paddingRight, key);
    }

    /**
     * No duplicate or cycle check is made. A box already present is appended again, a box can be
     * added to itself, and a previous parent's list is left unchanged.
     */
    private final Box2 applyAddChild(final Box2 child, final int key) {
        child.parent = this;
        this.children.add(child);
        return this;
    }

    /**
     * Picks the button code from a table keyed by key. The first case calls isButtonDown directly;
     * the others reach the same call after the switch.
     */
    private final boolean primaryDown(final int key) {
        final int button;
        switch (key) {
            case -942845259:
                button = 0xf9fdb42c ^ 0x7bb2f8c8 ^ ~938176967 + 1 ^ key ^ 0x8d969068;
                return this.isButtonDown(button, key);
            case -857331037:
                button = 0xb64ce186 ^ 0xa143d093 ^ 0xcdfb9732 ^ key ^ 0x16128c84;
                break;
            case -614148460:
                button = 0x5c7c2d7 ^ ~-639140459 + 1 ^ key ^ 0xf8bb9628;
                break;
            default:
                button = 0xf2a9af2b ^ 0x991bb410 ^ key ^ 0xad332dfc;
                break;
        }
        return this.isButtonDown(button, key);
    }

    /**
     * Margins plus the resolved height: height 40 with margins 2 and 3 gives 45.
     */
    private final float computeOuterHeight(final int key) {
        return this.marginTop + this.marginBottom + this.getHeight(key);
    }

    /**
     * Returns the stored height while heightLength is null; otherwise returns heightLength
     * resolved against parentValue.
     */
    private final float resolveHeightLength(final float parentValue, final int key) {
        if (this.heightLength == null) {
            return this.height;
        }
        return this.heightLength.resolve(parentValue, key);
    }

    public boolean isVisible(final int key) {
        return this.readVisible(key);
    }

    /**
     * Sets visible directly and, unlike show, leaves the layout and hasTransition untouched.
     */
    public void updateVisible(final boolean visible, final int key) {
        this.storeVisible(visible, key);
    }

    public boolean isPrimaryReleased(final int key) {
        return this.primaryReleased(key);
    }

    private final Box2 assignMarginBottom(final float marginBottom, final int key) {
        this.marginBottom = marginBottom;
        return this;
    }

    /**
     * Former children keep their parent field; see applyClearChildren.
     */
    public Box2 clearChildren(final int key) {
        return this.applyClearChildren(key);
    }

    public void restartTransition(final int key) {
        this.applyRestartTransition(key);
    }

    public Box2 setOutlineColor(final Color2 color, final int key) {
        return this.applyOutlineColor(color, key);
    }

    /**
     * Layout pass for non-overlay boxes; drawBox calls it only when the painter has a layout
     * pending.
     */
    private final void drawLayoutPass(final Painter painter, final BoxRenderer renderer) {
        renderer.renderLayout(this, painter, (0 | 0xafcff700) ^ ~-1410609981 + 1 ^ 0x36e9abf8);
    }

    public Box2 collapse(final int key) {
        return this.applyCollapse(key);
    }

    private final Box2 assignMarginRight(final float marginRight, final int key) {
        this.marginRight = marginRight;
        return this;
    }

    private void foreground(final Painter painter, final BoxRenderer renderer) {
        this.drawForeground(painter, renderer);
    }

    private final Box2 applyXAndYLength(final float x, final Length yLength, final int key) {
        this.x = x;
        this.yLength = yLength;
        return this;
    }

    private final Box2 applyYLength(final Length yLength, final int key) {
        this.yLength = yLength;
        return this;
    }

    public Box2 setHeightLength(final Length heightLength, final int key) {
        return this.applyHeightLength(heightLength, key);
    }

    private final Box2 assignPaddingTop(final float paddingTop, final int key) {
        this.paddingTop = paddingTop;
        return this;
    }

    /**
     * Uses the animated layout rectangle, so it needs transition to be set.
     */
    public boolean contains(final float px, final float py, final int key) {
        return this.testPoint(px, py, key);
    }

    public Box2 addChild(final Box2 child, final int key) {
        return this.applyAddChild(child, key);
    }

    public void updatePaddingTop(final float paddingTop, final int key) {
        this.storePaddingTop(paddingTop, key);
    }

    private final Box2 applyPosition(final float x, final float y, final int key) {
        this.x = x;
        this.y = y;
        return this;
    }

    private final Box2 assignHorizontalMargins(final float left, final float right, final int key) {
        this.marginLeft = left;
        this.marginRight = right;
        return this;
    }

    private final boolean middleReleased(final int key) {
        return this.isButtonReleased((0 | 0x41817a39) ^ 0x41817a3b, key);
    }

    public int indexOfChild(final Box2 child, final int key) {
        return this.findChild(child, key);
    }

    /**
     * Same flow as testMouseOver, but without subtracting the painter offset. The two results come
     * from fixed expressions.
     */
    private final boolean testMouseOverRaw(final Painter painter, final int key) {
        final float px = painter.toLocalX(painter.getMouseX(key), key);
        final float py = painter.toLocalY(painter.getMouseY(key), key);
        if (this.contains(px, py, key) && !suppressed) {
            return ((0 | 0xd05be48) ^ ~-308649446 + 1 ^ 0x601df6a1 ^ 0x7f7dd50e) != 0;
        }
        return ((0 | 0x49c0288e) ^ ~-1410815733 + 1 ^ 0x1dd77e7b) != 0;
    }

    /**
     * Uses GLFW's left mouse button code.
     */
    private final boolean primaryPressed(final int key) {
        return this.isButtonPressed(GLFW.GLFW_MOUSE_BUTTON_LEFT, key);
    }

    private final boolean buttonReleased(final int button, final int key) {
        return Mouse.isReleased(button, key);
    }

    private final Box2 assignMargins(final float left, final float right, final float top, final float bottom,
            final int key) {
        this.marginLeft = left;
        this.marginRight = right;
        this.marginTop = top;
        this.marginBottom = bottom;
        return this;
    }

    public Box2 setY(final float y, final int key) {
        return this.applyY(y, key);
    }

    public void updatePaddingBottom(final float paddingBottom, final int key) {
        this.storePaddingBottom(paddingBottom, key);
    }

    /**
     * Button code comes from a table keyed by key; both paths call isButtonPressed with it.
     */
    private final boolean secondaryPressed(final int key) {
        final int button;
        switch (key) {
            case 105942015:
                button = 0x25db28ac ^ ~-1631592328 + 1 ^ key ^ 0x42cbbcda;
                return this.isButtonPressed(button, key);
            default:
                button = 0x59cfcf71 ^ ~9411469 + 1 ^ ~394164599 + 1 ^ ~1814059409 + 1 ^ key ^ 0xdbb1001a;
                break;
        }
        return this.isButtonPressed(button, key);
    }

    public void updatePaddingLeft(final float paddingLeft, final int key) {
        this.storePaddingLeft(paddingLeft, key);
    }

    public Box2 fitHeight(final float height, final int key) {
        return this.applyFitHeight(height, key);
    }

    private final Box2 applyPin(final int key) {
        this.pinned = ((0 | 0xb16c2764) ^ 0xb16c2765) != 0;
        return this;
    }

    public float resolveWidth(final float parentValue, final int key) {
        return this.resolveWidthLength(parentValue, key);
    }

    public Box2 setHorizontalPadding(final float left, final float right, final int key) {
        return this.applyHorizontalPadding(left, right, key);
    }

    /**
     * Goes through setWidth, so the value is clamped with minWidth and maxWidth.
     */
    public Box2 fitWidth(final float width, final int key) {
        return this.applyFitWidth(width, key);
    }

    /**
     * See storeChildren for what a swapped list leaves behind.
     */
    public void updateChildren(final List children, final int key) {
        this.storeChildren(children, key);
    }

    /**
     * Returns the stored width while widthLength is null; otherwise returns widthLength resolved
     * against parentValue.
     */
    private final float resolveWidthLength(final float parentValue, final int key) {
        if (this.widthLength == null) {
            return this.width;
        }
        return this.widthLength.resolve(parentValue, key);
    }

    /**
     * Unlinks the label's parent first. Width and height then each pass through their min/max
     * clamp, so the stored size can differ from the arguments.
     */
    private final Box2 applySize(final float width, final float height, final int key) {
        if (this.label != null) {
            this.label.setLabelParent(null, key);
        }
        this.fitWidth(width, key);
        this.fitHeight(height, key);
        return this;
    }

    private final void storeVisible(final boolean visible, final int key) {
        this.visible = visible;
    }

    /**
     * A separate pass from paint. It ignores visible and never updates the transition, so hidden
     * overlay boxes still draw here, and any layout positions read come from the last paint.
     */
    public void renderOverlay(final Painter painter, final int key) {
        this.drawOverlay(painter, key);
    }

    public Box2 setPosition(final float x, final float y, final int key) {
        return this.applyPosition(x, y, key);
    }

    /**
     * Like computeHeight, a relative width walks up through the parents' getWidth until a box with
     * no widthLength, or no parent, supplies its stored width.
     */
    private final float computeWidth(final int key) {
        if (this.widthLength != null && this.parent != null) {
            return this.resolveWidth(this.parent.getWidth(key), key);
        }
        return this.width;
    }

    /**
     * The cast truncates toward zero, so a resolved width of 12.9 gives 12.
     */
    public int widthAt(final int key) {
        return (int) this.getWidth(key);
    }

    public int heightAt(final int key) {
        return (int) this.getHeight(key);
    }

    /**
     * Keys by label text; it returns null for a box without a label.
     */
    public Comparable keyAt(final int key) {
        return this.label != null ? this.label.text : null;
    }

    /**
     * A box 100 wide and 20 high with label text Ok gives "100.0x20.0 Ok"; without a label, only
     * the size part is returned.
     */
    public String describe(final int key) {
        return this.getWidth(key) + "x" + this.getHeight(key) + (this.label != null ? " " + this.label.text : "");
    }

    /**
     * Sets the position first, then the size, which unlinks the label's parent and clamps both
     * dimensions by their min/max bounds.
     */
    public void setBounds(final int x, final int y, final int width, final int height, final boolean rotated, final int key) {
        this.setPosition(x, y, key);
        this.setSize(width, height, key);
    }
}
