/*
 * Validates mainland mobile numbers with a regex and returns false for null input.
 */
package com.bravonor.lgt.utils;

import java.util.regex.Pattern;

/*
 * 正则校验
 * */
public class RegularUtils {

    //大陆手机号：1 开头，第二位 3-9，共 11 位数字
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    public static boolean isMobileExact(String input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
