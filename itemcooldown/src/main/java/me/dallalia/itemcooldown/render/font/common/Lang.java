package me.dallalia.itemcooldown.render.font.common;

/**
 * Character ranges a font rasterises, each pair a first and last code point.
 */
public enum Lang {
    ENG_RU(new int[]{32, 126, 0x0401, 0x0401, 0x0410, 0x044F, 0x0451, 0x0451});

    private final int[] ranges;

    Lang(int[] ranges) {
        this.ranges = ranges;
    }

    public int[] getRanges() {
        return ranges;
    }
}
