/*
 * Turns an online detector JSON answer into a DetectionResult for an image of the given width and
 * height. Each entry in "detections" is first read into a DetectionDto with relative coordinates.
 * It is then scaled to pixels and turned into a DetectedObject that keeps both the relative and
 * the scaled geometry. The best class probability and an optional focus point, scaled the same
 * way, complete the result. parsePoint reads {x, y} objects and the toJsonPoint helper writes them
 * back.
 */
package com.yandex.smartcamera.search.detection.online;

import android.util.Size;

import com.yandex.smartcam.detection.Box;
import com.yandex.smartcam.detection.DetectionResult;
import com.yandex.smartcam.focus.FocusPoint;
import com.yandex.smartcamera.search.detection.DetectedObject;

import flex.engine.event.tracker.Event;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineDetectorAnswerAdapter {
    /**
     * Any required field that is missing or has the wrong type makes the getters throw
     * JSONException, which aborts the whole parse, so no partial result is returned.
     */
    public static DetectionResult parseData(JSONObject response, int width, int height, Float objectExtra, String resultExtra) throws JSONException {
        Float maxClassProb;
        FocusPoint focusPoint;
        ArrayList dtos = new ArrayList();
        // A missing "detections" array is allowed. It leaves the list empty, and the result then
        // has no objects and a probability of 0.
        JSONArray detections = response.optJSONArray("detections");
        if (detections != null) {
            int length = detections.length();
            for (int index = 0; index < length; index++) {
                JSONObject detection = detections.getJSONObject(index);
                String id = detection.getString("id");
                JSONObject boxJson = detection.getJSONObject("box");
                // The four corners p1 to p4 are passed to Box in that order, still as relative
                // coordinates.
                Box box = new Box(parsePoint(boxJson.getJSONObject("p1")), parsePoint(boxJson.getJSONObject("p2")), parsePoint(boxJson.getJSONObject("p3")), parsePoint(boxJson.getJSONObject("p4")));
                dtos.add(new DetectionDto(id, box, parsePoint(detection.getJSONObject("center")), parsePoint(detection.getJSONObject("real_center")), (float) detection.getDouble("detector_score"), detection.getInt("class_id"), detection.getString("class"), detection.getString("detector"), detection.getBoolean("main"), detection.getBoolean("visible"), detection.getBoolean("try_search"), Event.getStringOrNull("bubble", detection), Event.getStringOrNull("cbir_id", detection), detection.optBoolean("ghost", false)));
            }
        }
        JSONObject focusJson = response.optJSONObject("focus");
        // The focus point is optional. When "focus" is absent, the result carries a null
        // FocusPoint.
        float[] focus = focusJson != null ? parsePoint(focusJson) : null;
        String recommendedMode = Event.getStringOrNull("recommended_smartcam_mode", response);
        // dtos is a Collection, so collectionSizeOrDefault returns its size. The fallback of 10 is
        // used only for non-collections.
        ArrayList detectedObjects = new ArrayList(CollectionsKt.collectionSizeOrDefault(dtos, 10));
        Iterator dtoIterator = dtos.iterator();
        while (dtoIterator.hasNext()) {
            DetectionDto dto = (DetectionDto) dtoIterator.next();
            Box box = dto.box;
            // Relative coordinates scaled to the image size
            Box scaledBox = new Box(new float[]{box.leftTop[0] * width, box.leftTop[1] * height}, new float[]{box.rightTop[0] * width, box.rightTop[1] * height}, new float[]{box.leftBottom[0] * width, box.leftBottom[1] * height}, new float[]{box.rightBottom[0] * width, box.rightBottom[1] * height});
            float[] center = dto.center;
            // Only center is scaled. realCenter is passed on unscaled.
            float[] scaledCenter = new float[]{center[0] * width, center[1] * height};
            String alignmentName = dto.balloonAlignment;
            // BOTTOM is the fallback for a null name, for "Bottom" and for any name not matched
            // below, such as the lower-case "top".
            BalloonAlignment balloonAlignment = BalloonAlignment.BOTTOM;
            if (alignmentName != null) {
                // Each case constant is the String.hashCode of the name that its equals check
                // tests. A different string with the same hash fails equals and keeps the
                // fallback.
                switch (alignmentName.hashCode()) {
                    case 84277:
                        if (alignmentName.equals("Top")) {
                            balloonAlignment = BalloonAlignment.TOP;
                        }
                        break;
                    case 2364455:
                        if (alignmentName.equals("Left")) {
                            balloonAlignment = BalloonAlignment.LEFT;
                        }
                        break;
                    case 78959100:
                        if (alignmentName.equals("Right")) {
                            balloonAlignment = BalloonAlignment.RIGHT;
                        }
                        break;
                    case 1379812394:
                        if (alignmentName.equals("Unknown")) {
                            balloonAlignment = BalloonAlignment.UNKNOWN;
                        }
                        break;
                    case 1995605579:
                        // "Bottom" keeps the default alignment
                        break;
                    default:
                        break;
                }
            }
            // The object receives both the relative box and center and their scaled versions,
            // together with the image size.
            detectedObjects.add(new DetectedObject(box, scaledBox, dto.classProb, dto.classId, dto.className, dto.detector, center, scaledCenter, width, height, dto.realCenter, dto.id, dto.isMain, dto.isVisible, dto.trySearch, balloonAlignment, dto.cbirId, false, objectExtra, false, null, null, 1, null, 1, dto.isGhost));
        }
        // Computes the highest classProb across all objects. For scores 0.3 and 0.8 the result is
        // 0.8. With no objects it stays null and becomes 0.0f below.
        Iterator objectIterator = detectedObjects.iterator();
        if (!objectIterator.hasNext()) {
            maxClassProb = null;
        } else {
            float classProb = ((DetectedObject) objectIterator.next()).classProb;
            while (objectIterator.hasNext()) {
                classProb = Math.max(classProb, ((DetectedObject) objectIterator.next()).classProb);
            }
            maxClassProb = classProb;
        }
        float maxProb = maxClassProb != null ? maxClassProb.floatValue() : 0.0f;
        if (focus != null) {
            // The focus point is scaled the same way as the boxes and is paired with the image
            // size.
            float[] scaledFocus = new float[]{focus[0] * width, focus[1] * height};
            Size size = new Size(width, height);
            focusPoint = new FocusPoint(scaledFocus, size);
        } else {
            focusPoint = null;
        }
        return new DetectionResult(detectedObjects, width, height, maxProb, focusPoint, 0, recommendedMode, resultExtra, 32);
    }

    /**
     * Reads "x" and "y" as doubles and narrows them to a float[2] in that order. It throws
     * JSONException if either key is missing.
     */
    public static final float[] parsePoint(JSONObject point) throws JSONException {
        return new float[]{(float) point.getDouble("x"), (float) point.getDouble("y")};
    }

    /**
     * Inverse of parsePoint. It writes the first two array elements as "x" and "y", and any
     * further elements are ignored.
     */
    public static final JSONObject serializeDetectionResults$toJsonPoint(float[] point) throws JSONException {
        JSONObject pointJson = new JSONObject();
        pointJson.put("x", Float.valueOf(point[0]));
        pointJson.put("y", Float.valueOf(point[1]));
        return pointJson;
    }
}
