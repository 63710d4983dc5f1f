/*
 * Declares a predicate on a record of type R plus an options object; MatchOptions declares no
 * members.
 */
package com.jalrivo.movement;

public interface RecordMatcher<R> {

    boolean test(R record, RecordMatcher.MatchOptions options);

    interface MatchOptions {

    }


}
