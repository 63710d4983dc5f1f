package com.jalrivo.movement;

import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.StrUtil;

/**
 * 大小写转换：驼峰命名与按分隔符（默认下划线）分隔的命名之间互相转换。
 */
public class CaseConverter {

    /**
     * 驼峰命名转为下划线命名，例如 SkuId -> sku_id
     * @param para The camelCase string
     * @return The underscore_case string
     */
    public static String toUnderscoreCase(CharSequence para) {
        // Example: "SkuId" gives "sku_id", and "HTTPServer" gives "HTTP_server".
        return toUnderscoreCaseWithDelimiter(para, '_');
    }
    /**
     * Converts underscore_case to camelCase
     *
     * @param para The underscore_case string
     * @return A camelCase of the given string
     */

    public static String toCamelCase(CharSequence para) {
        return toCamelCaseWithDelimiter(para, '_');
    }



    /**
     * Null input returns null and empty input returns "". Upper-case runs stay upper case until
     * the last one, which starts a lower-case word.
     */
    public static String toUnderscoreCaseWithDelimiter(CharSequence charSequence, char para) {
        if (charSequence == null) {
            return null;
        }

        int len = charSequence.length();

        StrBuilder str = new StrBuilder();

        for (int i = 0; i < len; ++i) {
            char c = charSequence.charAt(i);

            if (Character.isUpperCase(c)) {
                Character prev = null;
                Character next = null;
                if (i > 0) {
                    prev = charSequence.charAt(i - 1);
                }
                if (i < charSequence.length() - 1) {
                    next = charSequence.charAt(i + 1);
                }
                // A leading capital is kept as is when another capital follows, so acronyms like
                // "HTTP" survive.
                if (prev == null) {
                    // At the start: lowercase unless another upper-case character follows.
                    if (next == null || Character.isLowerCase(next)) {
                        c = Character.toLowerCase(c);
                    }
                } else if (para == prev) {
                    // Previous is delimiter, don't need to add another.
                    if (next == null || Character.isLowerCase(next)) {
                        c = Character.toLowerCase(c);
                    }
                } else {
                    // Normal character.
                    if (Character.isLowerCase(prev)) {
                        // Previous is lower case, leading us into camel case.
                        str.append(para);
                        if (next == null || Character.isLowerCase(next)) {
                            // Next is null or lower, definitely just regular camelCase.
                            c = Character.toLowerCase(c);
                        }
                    } else {
                        // Previous is not lowercase, but we aren't following a delimiter.
                        if (next == null || Character.isLowerCase(next)) {
                            // Just add a delimiter and lowercase.
                            str.append(para);
                            c = Character.toLowerCase(c);
                        }
                    }
                }
            }
            str.append(c);
        }
        return str.toString();
    }

    /**
     * Example: "SKU_ID" gives "skuId". Consecutive delimiters collapse, a trailing one is dropped,
     * and a leading one capitalises the first letter: "_a" gives "A".
     */
    public static String toCamelCaseWithDelimiter(CharSequence charSequence, char para) {
        String string = charSequence == null ? null : charSequence.toString();
        // Input with no delimiter is returned unchanged and not lower-cased, so "SkuId" stays
        // "SkuId".
        if (string != null && StrUtil.contains(string, para)) {
            int length = string.length();
            StringBuilder sb = new StringBuilder(length);
            boolean nextUpperCase = false;
            for (int i = 0; i < length; i++) {
                char c = string.charAt(i);
                if (c == para) {
                    nextUpperCase = true;
                } else                    if (nextUpperCase) {
                    sb.append(Character.toUpperCase(c));
                    nextUpperCase = false;
                } else                    {
                    sb.append(Character.toLowerCase(c));
                }
            }
            string = sb.toString();
        }
        return string;
    }
}
