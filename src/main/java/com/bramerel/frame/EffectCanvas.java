/*
 * Declares an empty public class with no fields or methods.
 */
package com.bramerel.frame;

public class EffectCanvas {
}
