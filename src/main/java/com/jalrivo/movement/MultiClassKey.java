/*
 * Hash key built from two required classes and an optional third. setClasses can overwrite the
 * fields, so one instance can be refilled for later lookups.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class MultiClassKey {
  public Class<?> firstClass;
  public Class<?> secondClass;
  public Class<?> thirdClass;

  public MultiClassKey() {
  }

  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
    setClasses(first, second, third);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only exact MultiClassKey instances can compare equal; subclasses never do.
    if (o == null || MultiClassKey.class != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey) o;

    // First and second are compared with equals and must be non-null. The third may be null, and
    // two null thirds match.
    if (!firstClass.equals(that.firstClass)) {
      return false;
    }
    if (!secondClass.equals(that.secondClass)) {
      return false;
    }
    if (!ObjectUtils.isEqual(thirdClass, that.thirdClass)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, with a null third adding 0, so equal keys hash alike.
    // Calling setClasses on a key already stored in a hash map changes its hash.
    int result = firstClass.hashCode();
    result = 31 * result + secondClass.hashCode();
    result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
  }

  public void setClasses(
      @NonNull Class<?> firstResourceClass,
      @NonNull Class<?> secondResourceClass,
      @Nullable Class<?> thirdResourceClass) {
    this.firstClass = firstResourceClass;
    this.secondClass = secondResourceClass;
    this.thirdClass = thirdResourceClass;
  }
}
