package com.prilania.vtbsignin.common;

import com.prilania.vtbsignin.R;

import java.util.Arrays;
import java.util.List;

public class DataProvider {

    /**
     * The colour resources that tell the courses of the timetable apart.
     */
    public static List<Integer> getListCorlor() {
        return Arrays.asList(R.color.course_1, R.color.course_2, R.color.course_3, R.color.course_4,
                R.color.course_5, R.color.course_6, R.color.course_7, R.color.course_8);
    }
}
