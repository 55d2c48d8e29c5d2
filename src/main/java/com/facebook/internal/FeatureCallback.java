/*
 * A single-method interface taking one boolean, so it can be written as a lambda.
 */
package com.facebook.internal;

/**
 * Something switched by a single flag, as the error-report upload c is.
 */
public interface FeatureCallback {
    void a(boolean enabled);
}
