package com.solvavel.e2e.constants;

/**
 * Marker of the screens that show the e2e error messages. The screens that implement it read no
 * member of it.
 */
public interface ErrorMessagesConstants {
}
