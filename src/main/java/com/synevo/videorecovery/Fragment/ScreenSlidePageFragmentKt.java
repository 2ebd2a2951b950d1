/*
 * Declares an empty final class with no fields or methods.
 */
package com.synevo.videorecovery.Fragment;

public final class ScreenSlidePageFragmentKt {
}
