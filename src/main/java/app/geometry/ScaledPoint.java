/*
 * Holds a scale factor, a point's two coordinates and an index in public final fields. The point
 * is stored as two floats rather than a PointF, and getPoint builds a new PointF on each call, so
 * changes a caller makes to it never reach this object.
 */
package app.geometry;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ScaledPoint implements Serializable {

    public final float scale;

    public final float pointX;

    public final float pointY;

    public final int index;

    public ScaledPoint(float scale, @NonNull PointF point, int index){
        this.scale = scale;
        this.pointX = point.x;
        this.pointY = point.y;
        this.index = index;
    }

    @NonNull
    public PointF getPoint() {
        return new PointF(pointX, pointY);
    }

    public int getIndex() {
        return index;
    }

    public float getScale() {
        return scale;
    }

}
