package color;

import com.google.android.material.color.utilities.ColorUtils;

public class ColorConversions {
    public static int xyzToArgb(float x, float y, float z) {
        return ColorUtils.argbFromXyz(x, y, z);
    }
}
