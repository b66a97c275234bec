/*
 * Turns a zero-based option index into a capital letter by its offset from 'A'.
 */
package com.velmemex.educationapp.utils;

/**
 * 选项序号转字母：0→A，1→B ...
 */
public class IntToLetterUtil {

    public static String getCapitalLetter(int index) {
        return String.valueOf((char) ('A' + index));
    }
}
