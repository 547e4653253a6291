package io.dalvimex.snappy.util;

import java.util.Collection;

public class Utils {

    /** True for null and for an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** True for null and for an empty array. */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
