/*
 * Holds a slot's width, height and type as final fields fixed at construction. The class gives
 * type no meaning of its own.
 */
package ads;

/**
 * The size of an ad slot: width and height, and the type of slot they describe.
 */
public class AdSize {
    public final int width;
    public final int height;
    public final int type;

    public AdSize(int width, int height, int type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
