/*
 * Builds a closed regular polygon in a reusable Path. The corners are spread evenly on a circle
 * around a given centre.
 */
package app.circletext;

import android.graphics.Path;

public final class PolygonPathBuilder {
    public final Path path = new Path();

    public final void buildPolygon(float cx, float cy, float radius, int segments) {
        // The full turn (2π) is split into equal angles, one per corner.
        double step = 6.283185307179586d / segments;

        this.path.reset();
        // The first corner is at angle 0, directly right of the centre. With 4 segments and radius
        // 10 the corners are (cx+10,cy), (cx,cy+10), (cx-10,cy) and (cx,cy-10).
        this.path.moveTo(
                (float) (radius * Math.cos(0.0) + cx),
                (float) (radius * Math.sin(0.0) + cy)
        );
        for (int i = 1; i < segments; i++) {
            double angle = i * step;
            this.path.lineTo(
                    (float) (radius * Math.cos(angle) + cx),
                    (float) (radius * Math.sin(angle) + cy)
            );
        }
        this.path.close();
    }

}
