// Stand-in for the support library's colour helper: sets a colour's alpha component.
package android.support.v4.c;

public final class a_2 {
    public static int b(int color, int alpha) {
        // Alpha is not checked here; the support library throws outside 0 to 255.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
