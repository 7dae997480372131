/*
 * Checks for null or zero length and converts null to empty; whitespace-only strings count as
 * non-empty.
 */
package com.jalsarex.rootlibs.utils;

/**
 * 字符串工具：空 = null 或 ""，不做trim
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }
}
