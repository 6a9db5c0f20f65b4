package com.prilania.vtbsignin.common;

import java.util.Arrays;
import java.util.List;

public class DataProvider {

    /**
     * Returns eight fully opaque ARGB colour ints. The list is fixed-size, so add or remove
     * throws.
     */
    public static List<Integer> getListCorlor() {
        return Arrays.asList(0xFFFFCDD2, 0xFFF8BBD0, 0xFFD1C4E9, 0xFFBBDEFB, 0xFFB2EBF2, 0xFFC8E6C9, 0xFFFFF9C4, 0xFFFFE0B2);
    }
}
