package com.facebook.internal.errorreport.file;

import com.facebook.internal.f0.f.a_2;

import java.util.Comparator;

/**
 * Orders error reports by timestamp, newest first.
 */
public final class b_2 implements Comparator<a_2> {
    @Override
    public int compare(a_2 first, a_2 second) {
        return second.c.compareTo(first.c);
    }
}
