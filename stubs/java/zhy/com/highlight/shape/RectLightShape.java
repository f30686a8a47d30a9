// Stand-in for Highlight (zhy.com.highlight.shape.RectLightShape): cuts a rectangle out of the guide's dim layer.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {

    @Override
    public void shape(Canvas canvas, Paint paint, RectF rect) {
        canvas.drawRect(rect, paint);
    }
}
