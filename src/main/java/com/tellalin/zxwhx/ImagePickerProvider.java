/*
 * Adds nothing to FileProvider; a distinct subclass lets it be registered separately.
 */
package com.tellalin.zxwhx;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
