package allevan;

/**
 * A rectangle to pack, as the packer sees it. Box2 is one.
 */
public interface Box {
    int widthAt(int key);

    int heightAt(int key);

    Comparable keyAt(int key);

    float getX(int key);

    float getY(int key);

    String describe(int key);

    void setBounds(int x, int y, int width, int height, boolean rotated, int key);
}
