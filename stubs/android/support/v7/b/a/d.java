// Stand-in for the support library's array helper: appends an element, growing the array when full.
package android.support.v7.b.a;

import java.lang.reflect.Array;

public final class d {
    public static int[] a(int[] array, int size, int element) {
        if (size + 1 > array.length) {
            int[] grown = new int[grownSize(size)];
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size] = element;
        return array;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] a(T[] array, int size, T element) {
        if (size + 1 > array.length) {
            T[] grown = (T[]) Array.newInstance(array.getClass().getComponentType(), grownSize(size));
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size] = element;
        return array;
    }

    private static int grownSize(int size) {
        return size <= 4 ? 8 : size * 2;
    }
}
