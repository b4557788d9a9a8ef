package com.gardevex.mylib.Tools;

/** Text checks. */
public class StringTools {

    public static boolean isEmpty(CharSequence str) {
        return StringUtils.isEmpty(str);
    }
}
