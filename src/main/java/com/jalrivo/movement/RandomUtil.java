package com.jalrivo.movement;

import java.util.Random;

/**
 * Random numbers, and the mobile number prefixes shown in masked numbers.
 */
public class RandomUtil {
    public static final int[] prefixes = {130, 131, 132, 133, 134, 135, 136, 137, 138, 139,
            150, 151, 152, 153, 155, 156, 157, 158, 159, 176, 177, 178,
            180, 181, 182, 183, 184, 185, 186, 187, 188, 189};
    public static final Random random = new Random();

    /**
     * A random int from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
