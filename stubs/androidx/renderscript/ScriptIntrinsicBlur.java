// Small replacement for the RenderScript support library (not available): blurs in Java, a box blur of the given
// radius run across and then down, each channel averaged over the pixels within the radius.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Writes the blurred input into out, which has the input's size. */
    public void forEach(Allocation out) {
        int r = Math.max(1, Math.round(radius));
        int[] across = new int[input.pixels.length];
        blur(input.pixels, across, input.width, input.height, 1, input.width, r);
        blur(across, out.pixels, input.height, input.width, input.width, 1, r);
    }

    /**
     * Blurs {@code lines} lines of {@code length} pixels each; step is the distance between neighbours
     * in a line and lineStep the distance between the starts of two lines.
     */
    private static void blur(int[] src, int[] dst, int length, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0;
                int from = Math.max(0, i - r), to = Math.min(length - 1, i + r);
                for (int j = from; j <= to; j++) {
                    int c = src[base + j * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                }
                int n = to - from + 1;
                dst[base + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }

    public void destroy() {
    }
}
