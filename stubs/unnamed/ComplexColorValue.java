// Stand-in for AndroidX's ComplexColorCompat as TypedArrayUtils builds it: a shader, a color state
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

// list or a plain color.
public final class ComplexColorValue {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;

    public ComplexColorValue(Shader shader, ColorStateList colorStateList, int color, int flags) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColorValue inflate(int resId, Resources.Theme theme, Resources resources) throws Exception {
        ComplexColorCompat color = ComplexColorCompat.inflate(resources, resId, theme);
        return color == null ? null : new ComplexColorValue(color.getShader(), null, color.getColor(), 0);
    }
}
