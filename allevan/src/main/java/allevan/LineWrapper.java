package allevan;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaks one line into pieces no wider than the given width, at spaces; a word wider than the
 * width stays whole on a piece of its own.
 */
public class LineWrapper {
    private final String line;
    private final float width;
    private final Paint owner;

    public LineWrapper(String line, float width, Paint owner, int key) {
        this.line = line;
        this.width = width;
        this.owner = owner;
    }

    public List<String> wrap(int key) {
        List<String> pieces = new ArrayList<>();
        String current = "";
        for (String word : line.split(" ", -1)) {
            String joined = current.isEmpty() ? word : current + " " + word;
            if (!current.isEmpty() && owner.renderer.measureText(joined, owner.lineStep(key), key) > width) {
                pieces.add(current);
                current = word;
            } else {
                current = joined;
            }
        }
        pieces.add(current);
        return pieces;
    }
}
