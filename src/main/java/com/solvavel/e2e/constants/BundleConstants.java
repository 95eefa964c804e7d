package com.solvavel.e2e.constants;

/**
 * Marker of the screens that pass their data on in bundles and intent extras. The screens that
 * implement it read no member of it.
 */
public interface BundleConstants {
}
