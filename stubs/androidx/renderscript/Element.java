// Small replacement for the RenderScript support library (not available): the pixel format; only 8-bit RGBA is used.
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
