/*
 * Plain holder of the settings that compressOne reads for every photo of a run; it does no
 * checking itself, and out-of-range values are clamped there.
 */
package cn.belvotor.pic.compress;

/**
 * What one compress run does: mode 0 AI / 1 common, quality 1..100, outputSize the percent of the
 * original sides (0 with size {w, h}: exactly w x h), format 0 source / 1 PNG / 2 JPEG / 4 WEBP,
 * preview into TempCompressDir.
 */
public class CompressOptions {
    public int mode;
    public int quality;
    /**
     * Values outside 1..100 are clamped by compressOne; 0 or less together with a valid size
     * selects the exact size instead.
     */
    public int outputSize;
    /**
     * Ignored unless outputSize is 0 or less and both entries are above 0.
     */
    public int[] size;
    /**
     * Any code other than 1 and 4 gives JPEG, except 0 for a PNG source.
     */
    public int format;
    /**
     * Set only through the six-argument constructor; there is no setter for it.
     */
    public boolean preview;

    public CompressOptions(int mode, int quality, int outputSize, int[] size, int format) {
        // The short form writes to the normal output folder, not the preview one.
        this(mode, quality, outputSize, size, format, false);
    }

    public CompressOptions(int mode, int quality, int outputSize, int[] size, int format, boolean preview) {
        this.mode = mode;
        this.quality = quality;
        this.outputSize = outputSize;
        this.size = size;
        this.format = format;
        this.preview = preview;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setOutputSize(int outputSize) {
        this.outputSize = outputSize;
    }

    public void setSize(int[] size) {
        this.size = size;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
