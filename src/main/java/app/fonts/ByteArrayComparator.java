/*
 * Orders byte arrays first by length, then by the first differing byte.
 */
package app.fonts;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<Object> {
    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be byte arrays, or these casts throw ClassCastException.
        final byte[] left = (byte[]) o1;
        final byte[] right = (byte[]) o2;

        if (left.length != right.length) {
            // A shorter array sorts first: {1,2} against {1,2,0} gives 2 - 3 = -1.
            return left.length - right.length;
        }
        for (int i = 0; i < left.length; i++) {
            if (left[i] != right[i]) {
                // Bytes compare as signed values, so -128 sorts before 1 (-128 - 1 = -129).
                return left[i] - right[i];
            }
        }
        return 0;
    }
}
