/*
 * Builds an android.graphics.Path from a sequence of SVG-style path command nodes, including
 * elliptical arcs, and blends two nodes' parameters for morphing. nodesToPath walks the nodes in
 * order and carries the pen position, the last control point and the subpath start from one node
 * to the next in a six-float array. It also tracks the previous command letter, so smooth curves
 * (s/S/t/T) reflect the earlier control point only after a curve of the same family. Arc commands
 * go to drawArc, which finds the ellipse center and appends cubic Béziers in place of the arc.
 * interpolatePathDataNode only blends numbers, so both nodes must describe the same command shape.
 */
package com.yandex.quark.oknyx;

import android.graphics.Path;

public final class PathParser$PathDataNode {
    /**
     * Command letter; upper case means absolute coordinates and lower case means relative to the
     * pen, which is how nodesToPath reads it.
     */
    public char mType;
    /**
     * Flat list of numbers for one or more repetitions of the command; nodesToPath steps through
     * it in groups whose size depends on mType.
     */
    public float[] mParams;

    /** Sets this node's params to the mix of nodeFrom's and nodeTo's at fraction (0 gives nodeFrom's). */
    public void interpolatePathDataNode(PathParser$PathDataNode nodeFrom, PathParser$PathDataNode nodeTo, float fraction) {
        // The loop length comes from nodeFrom, so this node's array and nodeTo's must each be at
        // least that long; e.g. 10 and 20 at fraction 0.25 give 10*0.75 + 20*0.25 = 12.5.
        for (int i = 0; i < nodeFrom.mParams.length; i++) {
            mParams[i] = nodeFrom.mParams[i] * (1.0f - fraction) + nodeTo.mParams[i] * fraction;
        }
    }

    /**
     * Appends an arc from (x0,y0) to (x1,y1) with radii a and b and x-axis rotation theta in
     * degrees; it never moves the pen first, so the path's current point must already be at
     * (x0,y0).
     */
    public static void drawArc(Path p, float x0, float y0, float x1, float y1, float a, float b,
                               float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double theta_D = Math.toRadians(theta);
        double cos_th = Math.cos(theta_D);
        double sin_th = Math.sin(theta_D);
        // Rotate and scale both end points into the unit-circle space of the ellipse
        double x1_ = (x0 * cos_th + y0 * sin_th) / a;
        double y1_ = (-x0 * sin_th + y0 * cos_th) / b;
        double x2_ = (x1 * cos_th + y1 * sin_th) / a;
        double y2_ = (-x1 * sin_th + y1 * cos_th) / b;

        // hd is the squared chord length between the two end points in unit-circle space, and mid
        // is the chord's midpoint.
        double hd_x = x1_ - x2_;
        double hd_y = y1_ - y2_;
        double mid_x = (x1_ + x2_) / 2;
        double mid_y = (y1_ + y2_) / 2;
        double hd = hd_x * hd_x + hd_y * hd_y;
        // Coinciding end points define no arc, so nothing is appended.
        if (hd == 0) {
            return;
        }
        // In a unit circle the center sits on the chord's perpendicular bisector at distance
        // sqrt(1 - hd/4), which equals s times the chord length, so s² = 1/hd - 1/4; e.g. hd = 4
        // (chord equal to the diameter) gives 0 and the center at the midpoint.
        double sq_s = 1.0 / hd - 0.25;
        if (sq_s < 0) {
            // The radii are too small to reach the end point: scale them up and retry
            float new_s = (float) (Math.sqrt(hd) / 1.99999);
            drawArc(p, x0, y0, x1, y1, a * new_s, b * new_s, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double s = Math.sqrt(sq_s);
        double s_x = hd_x * s;
        double s_y = s * hd_y;
        double x, y;
        // The two possible centers lie on opposite sides of the chord, offset by the chord vector
        // turned a quarter turn; matching flags pick one side and differing flags pick its mirror.
        if (isMoreThanHalf == isPositiveArc) {
            x = mid_x - s_y;
            y = mid_y + s_x;
        } else {
            x = mid_x + s_y;
            y = mid_y - s_x;
        }

        // Parametric angles of the start and end points measured around the unit-circle center.
        double eta0 = Math.atan2(y1_ - y, x1_ - x);
        double eta1 = Math.atan2(y2_ - y, x2_ - x);

        double sweep_angle = eta1 - eta0;
        // Forces the sweep's sign to agree with isPositiveArc; e.g. eta0 = 0 and eta1 = -π/2 on a
        // positive arc turn -π/2 into 3π/2.
        if (isPositiveArc != (sweep_angle >= 0)) {
            if (sweep_angle > 0) {
                sweep_angle -= 2 * Math.PI;
            } else {
                sweep_angle += 2 * Math.PI;
            }
        }

        // Map the center back from unit-circle space to path coordinates
        x *= a;
        y *= b;
        // Undoes the theta rotation so the center is in path coordinates.
        double toD_x0 = x * cos_th - y * sin_th;
        double toD_y0 = x * sin_th + y * cos_th;
        // Split the arc into cubic segments of at most a quarter turn each
        int segments = (int) Math.ceil(Math.abs(sweep_angle * 4 / Math.PI));

        // A zero sweep yields zero segments, so the loop never runs and incEta is never used.
        double eta_1 = eta0;
        double sin_eta0 = Math.sin(eta0);
        double cos_eta0 = Math.cos(eta0);
        double p_ex = x0;
        double p_ey = y0;
        // Derivative of the ellipse point with respect to eta at the start; it gives the tangent
        // along which the first control point is placed.
        double p_dx = -a * cos_th * sin_eta0 - b * sin_th * cos_eta0;
        double p_dy = -a * sin_th * sin_eta0 + b * cos_th * cos_eta0;

        // Each segment spans the same angle; e.g. a sweep of 3π/2 yields ceil(6) = 6 segments of
        // π/4.
        double incEta = sweep_angle / segments;

        for (int i = 0; i < segments; ++i) {
            double eta = eta_1 + incEta;
            double sin_eta = Math.sin(eta);
            double cos_eta = Math.cos(eta);
            // End point of this segment on the rotated, scaled ellipse around the restored center.
            double dest_x = toD_x0 + a * cos_th * cos_eta - b * sin_th * sin_eta;
            double dest_y = toD_y0 + a * sin_th * cos_eta + b * cos_th * sin_eta;

            double p2_dx = -a * cos_th * sin_eta - b * sin_th * cos_eta;
            double p2_dy = -a * sin_th * sin_eta + b * cos_th * cos_eta;
            double tan_eta_half = Math.tan((eta - eta_1) / 2);
            // k scales the end tangents so the cubic's control points follow the arc span; for a
            // span of π/2, tan(π/4) = 1 and k = (√7 - 1)/3 ≈ 0.55.
            double k = Math.sin(eta - eta_1) * (Math.sqrt(4 + 3 * tan_eta_half * tan_eta_half) - 1) / 3;

            p.rLineTo(0, 0);
            p.cubicTo((float) (p_ex + k * p_dx), (float) (p_ey + k * p_dy),
                    (float) (dest_x - k * p2_dx), (float) (dest_y - k * p2_dy),
                    (float) dest_x, (float) dest_y);

            // The end point and tangent become the next segment's start, so consecutive cubics
            // join smoothly.
            p_ex = dest_x;
            p_ey = dest_y;
            p_dx = p2_dx;
            p_dy = p2_dy;
            eta_1 = eta;
        }
    }

    // Convert an array of PathDataNode to Path. The nodes could also include SVG arcs.
    public static void nodesToPath(PathParser$PathDataNode[] nodes, Path path) {
        // Holds pen x,y, last control point x,y and subpath start x,y; the locals are reloaded
        // from it for every node and written back at the end, and all start at 0.
        float[] current = new float[6];
        // Starting at 'm' means a leading s/S/t/T finds no earlier curve and uses the pen as its
        // first control point.
        char previousCommand = 'm';
        for (int i = 0; i < nodes.length; i++) {
            PathParser$PathDataNode node = nodes[i];
            char command = node.mType;
            float[] params = node.mParams;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float currentSegmentStartX = current[4];
            float currentSegmentStartY = current[5];

            // Despite its name this is the number of params one repetition of the command
            // consumes, and so the step of the loop below.
            int xCoordinateStart;

            switch (command) {
                case 'z':
                case 'Z':
                    path.close();
                    // Path is closed here, but we need to move the pen to the
                    // closed position. So we cache the segment's starting position,
                    // and restore it here.
                    currentX = currentSegmentStartX;
                    currentY = currentSegmentStartY;
                    ctrlPointX = currentSegmentStartX;
                    ctrlPointY = currentSegmentStartY;
                    path.moveTo(currentX, currentY);
                    // fall through
                case 'm':
                case 'M':
                case 'l':
                case 'L':
                case 't':
                case 'T':
                // Unknown letters also step by 2, and the switch below ignores them.
                default:
                    xCoordinateStart = 2;
                    break;
                case 'h':
                case 'H':
                case 'v':
                case 'V':
                    xCoordinateStart = 1;
                    break;
                case 'c':
                case 'C':
                    xCoordinateStart = 6;
                    break;
                case 's':
                case 'S':
                case 'q':
                case 'Q':
                    xCoordinateStart = 4;
                    break;
                case 'a':
                case 'A':
                    xCoordinateStart = 7;
                    break;
            }

            // Each pass handles one repetition; e.g. 'L' with four params draws two lines, at k =
            // 0 and k = 2. params length must be a multiple of the step, or the last group reads
            // past the array.
            for (int k = 0; k < params.length; k += xCoordinateStart) {
                switch (command) {
                    case 'm':
                        currentX += params[k];
                        currentY += params[k + 1];
                        if (k > 0) {
                            // According to the spec, if a moveto is followed by multiple
                            // pairs of coordinates, the subsequent pairs are treated as
                            // implicit lineto commands.
                            path.rLineTo(params[k], params[k + 1]);
                        } else {
                            path.rMoveTo(params[k], params[k + 1]);
                            // Only the first pair of a moveto starts a new subpath, so a later 'z'
                            // returns the pen here.
                            currentSegmentStartX = currentX;
                            currentSegmentStartY = currentY;
                        }
                        break;
                    case 'M':
                        currentX = params[k];
                        currentY = params[k + 1];
                        if (k > 0) {
                            // According to the spec, if a moveto is followed by multiple
                            // pairs of coordinates, the subsequent pairs are treated as
                            // implicit lineto commands.
                            path.lineTo(params[k], params[k + 1]);
                        } else {
                            path.moveTo(params[k], params[k + 1]);
                            currentSegmentStartX = currentX;
                            currentSegmentStartY = currentY;
                        }
                        break;
                    case 'l':
                        path.rLineTo(params[k], params[k + 1]);
                        currentX += params[k];
                        currentY += params[k + 1];
                        break;
                    case 'L':
                        path.lineTo(params[k], params[k + 1]);
                        currentX = params[k];
                        currentY = params[k + 1];
                        break;
                    case 'h':
                        path.rLineTo(params[k], 0);
                        currentX += params[k];
                        break;
                    case 'H':
                        // A horizontal line keeps the current y; 'V' below likewise keeps x.
                        path.lineTo(params[k], currentY);
                        currentX = params[k];
                        break;
                    case 'v':
                        path.rLineTo(0, params[k]);
                        currentY += params[k];
                        break;
                    case 'V':
                        path.lineTo(currentX, params[k]);
                        currentY = params[k];
                        break;
                    case 'c':
                        path.rCubicTo(params[k], params[k + 1], params[k + 2], params[k + 3],
                                params[k + 4], params[k + 5]);
                        // The second control point is kept in absolute terms so a following s/S
                        // can mirror it.
                        ctrlPointX = currentX + params[k + 2];
                        ctrlPointY = currentY + params[k + 3];
                        currentX += params[k + 4];
                        currentY += params[k + 5];

                        break;
                    case 'C':
                        path.cubicTo(params[k], params[k + 1], params[k + 2], params[k + 3],
                                params[k + 4], params[k + 5]);
                        currentX = params[k + 4];
                        currentY = params[k + 5];
                        ctrlPointX = params[k + 2];
                        ctrlPointY = params[k + 3];
                        break;
                    case 's':
                        float reflectiveCtrlPointX = 0;
                        float reflectiveCtrlPointY = 0;
                        if (previousCommand == 'c' ||
                                previousCommand == 's' ||
                                previousCommand == 'C' ||
                                previousCommand == 'S') {
                            // For a relative smooth cubic the first control point is the pen's
                            // offset to the mirror of the last control point; e.g. pen (10,10) and
                            // control (8,6) give offset (2,4).
                            reflectiveCtrlPointX = currentX - ctrlPointX;
                            reflectiveCtrlPointY = currentY - ctrlPointY;
                        } else {
                            // Without a preceding cubic the first control point coincides with the
                            // pen.
                            reflectiveCtrlPointX = 0;
                            reflectiveCtrlPointY = 0;
                        }
                        path.rCubicTo(reflectiveCtrlPointX, reflectiveCtrlPointY,
                                params[k], params[k + 1],
                                params[k + 2], params[k + 3]);
                        ctrlPointX = currentX + params[k];
                        ctrlPointY = currentY + params[k + 1];
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        break;
                    case 'S':
                        float reflectiveCtrlPointX2 = currentX;
                        float reflectiveCtrlPointY2 = currentY;
                        if (previousCommand == 'c' ||
                                previousCommand == 's' ||
                                previousCommand == 'C' ||
                                previousCommand == 'S') {
                            // Absolute form of the same mirror: pen (10,10) and control (8,6) give
                            // (12,14).
                            reflectiveCtrlPointX2 = 2 * currentX - ctrlPointX;
                            reflectiveCtrlPointY2 = 2 * currentY - ctrlPointY;
                        }
                        path.cubicTo(reflectiveCtrlPointX2, reflectiveCtrlPointY2,
                                params[k], params[k + 1],
                                params[k + 2], params[k + 3]);
                        ctrlPointX = params[k];
                        ctrlPointY = params[k + 1];
                        currentX = params[k + 2];
                        currentY = params[k + 3];
                        break;
                    case 'q':
                        path.rQuadTo(params[k], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = currentX + params[k];
                        ctrlPointY = currentY + params[k + 1];
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        break;
                    case 'Q':
                        path.quadTo(params[k], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k];
                        ctrlPointY = params[k + 1];
                        currentX = params[k + 2];
                        currentY = params[k + 3];
                        break;
                    case 't':
                        float reflectiveCtrlPointX3 = 0;
                        float reflectiveCtrlPointY3 = 0;
                        if (previousCommand == 'q' ||
                                previousCommand == 't' ||
                                previousCommand == 'Q' ||
                                previousCommand == 'T') {
                            reflectiveCtrlPointX3 = currentX - ctrlPointX;
                            reflectiveCtrlPointY3 = currentY - ctrlPointY;
                        } else {
                            reflectiveCtrlPointX3 = 0;
                            reflectiveCtrlPointY3 = 0;
                        }
                        path.rQuadTo(reflectiveCtrlPointX3, reflectiveCtrlPointY3,
                                params[k], params[k + 1]);
                        // The reflected control point is stored in absolute terms so a chain of t
                        // commands keeps reflecting.
                        ctrlPointX = currentX + reflectiveCtrlPointX3;
                        ctrlPointY = currentY + reflectiveCtrlPointY3;
                        currentX += params[k];
                        currentY += params[k + 1];
                        break;
                    case 'T':
                        float reflectiveCtrlPointX4 = currentX;
                        float reflectiveCtrlPointY4 = currentY;
                        if (previousCommand == 'q' ||
                                previousCommand == 't' ||
                                previousCommand == 'Q' ||
                                previousCommand == 'T') {
                            reflectiveCtrlPointX4 = 2 * currentX - ctrlPointX;
                            reflectiveCtrlPointY4 = 2 * currentY - ctrlPointY;
                        }
                        path.quadTo(reflectiveCtrlPointX4, reflectiveCtrlPointY4,
                                params[k], params[k + 1]);
                        ctrlPointX = reflectiveCtrlPointX4;
                        ctrlPointY = reflectiveCtrlPointY4;
                        currentX = params[k];
                        currentY = params[k + 1];
                        break;
                    case 'a':
                        // Params are rx, ry, rotation, large-arc flag, sweep flag, dx, dy; the end
                        // point is made absolute before drawArc, and any nonzero flag counts as
                        // true.
                        drawArc(path,
                                currentX,
                                currentY,
                                params[k + 5] + currentX,
                                params[k + 6] + currentY,
                                params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3] != 0,
                                params[k + 4] != 0);
                        currentX += params[k + 5];
                        currentY += params[k + 6];
                        // After an arc the control point collapses onto the pen.
                        ctrlPointX = currentX;
                        ctrlPointY = currentY;
                        break;
                    case 'A':
                        drawArc(path,
                                currentX,
                                currentY,
                                params[k + 5],
                                params[k + 6],
                                params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3] != 0,
                                params[k + 4] != 0);
                        currentX = params[k + 5];
                        currentY = params[k + 6];
                        ctrlPointX = currentX;
                        ctrlPointY = currentY;
                        break;
                    default:
                        break;
                }
                // Updated per repetition so the second group of an s or t node sees the first
                // group as a curve of its own family and reflects it.
                previousCommand = command;
            }
            // Saves the state so the next node resumes from this node's final pen, control point
            // and subpath start.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = currentSegmentStartX;
            current[5] = currentSegmentStartY;
            // Set even when params is empty, e.g. for 'z', so a smooth curve right after a close
            // does not reflect an older control point.
            previousCommand = nodes[i].mType;
        }
    }
}
