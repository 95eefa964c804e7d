package unnamed;

/**
 * Size of a value in the variable-length (varint) encoding: 7 bits per byte.
 */
public class SizeCalculator {

    /**
     * Bytes needed to encode value as an unsigned varint: 1 for 0 to 127, up to 5 for a negative
     * int.
     */
    public static int computeSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
