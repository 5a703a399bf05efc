package allevan;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Receives each rendered atlas page: the page image first, then one record per glyph, then finish.
 */
public interface PageWriter {
    void write(String name, int index, ByteBuffer pixels, int width, int height, String atlasName, int key)
            throws IOException;

    void writeGlyph(String atlasName, int index, int code, int cellWidth, int offsetY, int width, int height,
            float u0, float v0, float u1, float v1, int key) throws IOException;

    void finish(int key) throws IOException;
}
