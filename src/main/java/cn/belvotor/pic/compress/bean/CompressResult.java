/*
 * Value object carried between screens as a Parcelable. writeToParcel and CREATOR must keep the
 * same field order: path, the two longs, then the two ints.
 */
package cn.belvotor.pic.compress.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One written file: its path, the source's and its own size in bytes, its width and height.
 */
public class CompressResult implements Parcelable {
    /**
     * Kept as given; the result list takes the file name and the parent folder from it.
     */
    public String path;
    public long originalSize;
    public long compressedSize;
    public int width;
    public int height;

    public CompressResult(String path, long originalSize, long compressedSize, int width, int height) {
        this.path = path;
        this.originalSize = originalSize;
        this.compressedSize = compressedSize;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the order createFromParcel reads back. Because the types match,
        // swapping the two longs or the two ints would swap the sizes or the dimensions without
        // any error.
        dest.writeString(path);
        dest.writeLong(originalSize);
        dest.writeLong(compressedSize);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<CompressResult> CREATOR = new Creator<CompressResult>() {
        @Override
        public CompressResult createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in the order
            // writeToParcel wrote them.
            return new CompressResult(in.readString(), in.readLong(), in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public CompressResult[] newArray(int size) {
            return new CompressResult[size];
        }
    };
}
