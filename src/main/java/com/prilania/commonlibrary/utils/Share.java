package com.prilania.commonlibrary.utils;

/**
 * Eagerly created process-wide singleton with a mutable isReview flag, false by default.
 */
public class Share {

    private static final Share instance = new Share();

    public boolean isReview;

    public static Share getInstance() {
        return instance;
    }
}
