/*
 * Mutable RGB color held as shorts; the no-argument constructor gives white, and four shared
 * constants are built at class load, YELLOW in the static block.
 */
package unnamed;

public final class Color {
    public static final Color WHITE = new Color(255, 255, 255);
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color RED = new Color(255, 0, 0);
    public static final Color YELLOW;
    public short red;
    public short green;
    public short blue;

    static {
        YELLOW = new Color(255, 255, 0);
    }
    
    public Color() {
        super();
        this.red = 255;
        this.green = 255;
        this.blue = 255;
    }
    
    public Color(final int red, final int green, final int blue) {
        super();
        // The int arguments are narrowed to short without any range check.
        this.red = (short)red;
        this.green = (short)green;
        this.blue = (short)blue;
    }
}
