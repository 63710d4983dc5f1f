/*
 * Turns a Number into its English ordinal string by picking a suffix from the last one and two
 * digits of its long value, and turns anything else into plain text.
 */
package com.jalrivo.movement;

/**
 * Formatter that represents a Number as an Ordinal
 * (e.g. 1st, 2nd, 3rd, etc)
 */
public class OrdinalFormatter extends BaseFormatter {

  public OrdinalFormatter(Object format) {
    super(format);
  }

  @Override
  public String format(Object object) {
    if (object instanceof Number) {
      // Fractions are cut off by longValue, so 2.9 is formatted as "2nd".
      long number = ((Number) object).longValue();
      // For example, 21 gives 21%10 = 1 and 21%100 = 21, so "21st", while 111 gives 111%100 = 11
      // and falls through to "111th"; Java remainders keep the sign, so -1 ends as "-1th".
      if ((number % 10 == 1) && (number % 100 != 11)) {

        return (new StringBuffer()).append(number)
            .append("st").toString();
      } else {
        if ((number % 10 == 2) && (number % 100 != 12)) {

          return (new StringBuffer()).append(number)
              .append("nd").toString();
        } else {
          if (number % 10 == 3 && (number % 100 != 13)) {

            return (new StringBuffer()).append(number)
                .append("rd").toString();
          } else {

            return (new StringBuffer()).append(number)
                .append("th").toString();
          }
        }
      }
    } else {
      // append(Object) writes "null" for a null input, so this branch never throws.
      return (new StringBuffer()).append("").append(object).toString();
    }
  }
}
