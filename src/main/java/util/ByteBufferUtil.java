package util;

public class ByteBufferUtil {
    // The backing array of a buffer and the part of it in use.
    public static final class SafeArray {
        public final byte[] data;

        public final int offset;

        public final int limit;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
