/*
 * Declares an empty public class with no fields or methods.
 */
package com.bramerel.frame.crop.image;

public class ImageCropper {
}
