package com.jalrivo.movement;

import java.util.regex.Pattern;

/**
 * Checks a mainland mobile number: 11 digits starting with 13 to 19.
 */
public class PhoneValidator {
    public static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
