// Stand-in for Compose's AndroidPaint as Java can call it: alpha, packed colour and shader.
package unnamed;

import android.graphics.Shader;

public final class PaintImpl implements tb3 {
    public float alpha = 1.0f;
    public long color;
    public Shader shader;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setColor(long color) {
        this.color = color;
    }

    public void setShader(Shader shader) {
        this.shader = shader;
    }
}
