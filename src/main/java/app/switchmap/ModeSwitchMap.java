/*
 * Maps each ImageSource ordinal to a case number: GALLERY to 1 and CAMERA to 2. Any other value
 * keeps the array's default of 0.
 */
package app.switchmap;

import app.media.ImageSource;

public final class ModeSwitchMap {

    // 按图片来源的序号映射到分支编号
    public static final int[] IMAGE_SOURCE_CASES = new int[ImageSource.values().length];

    static {
        IMAGE_SOURCE_CASES[ImageSource.GALLERY.ordinal()] = 1;
        IMAGE_SOURCE_CASES[ImageSource.CAMERA.ordinal()] = 2;
    }
}
