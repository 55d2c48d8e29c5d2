/*
 * Swapping the operands reverses Long's natural order, so timestamps 100 and 200 sort with 200
 * first.
 */
package com.facebook.internal.errorreport.file;

import java.util.Comparator;

/**
 * Orders error reports by timestamp, newest first.
 */
public final class NewestFirstComparator implements Comparator<ErrorReport> {
    @Override
    public int compare(ErrorReport first, ErrorReport second) {
        return second.timestamp.compareTo(first.timestamp);
    }
}
