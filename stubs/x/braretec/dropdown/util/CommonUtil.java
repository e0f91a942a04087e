package x.braretec.dropdown.util;

import java.util.Collection;

/** Stand-in for the drop-down menu library's helpers (not served). */
public class CommonUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
