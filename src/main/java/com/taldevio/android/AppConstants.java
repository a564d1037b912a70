/*
 * Declares an empty final class with no constants, fields or methods.
 */
package com.taldevio.android;

public final class AppConstants {
}
