/*
 * Declares an empty class with no state or behaviour.
 */
package com.bramerel.frame.saved;

public class SavedAdapter {
}
