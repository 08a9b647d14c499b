package com.yandex.quark.speechmode.internal.animations.core.camera

import androidx.compose.ui.util.lerp
import com.yandex.quark.speechmode.internal.animations.core.entity.Quaternion
import com.yandex.quark.speechmode.internal.animations.core.entity.Vector3
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Orbit камера для вращения вокруг target.
 *
 * Позиция определяется target, rotation и distance.
 */
class OrbitCamera {
    /** Позиция камеры */
    val position = floatArrayOf(0f, 0f, 1f)

    /** Точка, на которую смотрит камера */
    val target = floatArrayOf(0f, 0f, 0f)

    /** Матрица вида */
    val viewMatrix = FloatArray(16)

    /** Кватернион вращения (x,y,z,w) */
    val rotation = floatArrayOf(0f, 0f, 0f, 1f)

    /** Расстояние от камеры до target */
    var distance: Float = 1f

    /** Локальные векторы камеры */
    val cameraRight = floatArrayOf(1f, 0f, 0f)
    val cameraUp = floatArrayOf(0f, 1f, 0f)
    val cameraForward = floatArrayOf(0f, 0f, -1f)

    init {
        updateViewMatrix()
    }

    /**
     * Обновляет позицию камеры на основе target, rotation и distance.
     */
    fun updateCameraPosition() {
        val forward = floatArrayOf(0f, 0f, 0f)
        // forward is forwardVector turned by rotation, and the camera sits distance behind target
        // along it. Identity rotation, target at origin and distance 1 give position (0,0,1).
        Quaternion.act(
            rotation,
            forwardVector,
            forward
        )

        for (i in 0 until 3) {
            position[i] = target[i] - forward[i] * distance
        }
        updateViewMatrix()
    }

    /**
     * Обновляет ориентацию из motion данных.
     *
     * motion[0] → вращение вокруг upVector (глобальная Y)
     * motion[1] → вращение вокруг cameraRight (локальная X)
     */
    fun updateFromMotion(motion: FloatArray) {
        // Scale is 0.01 per motion unit: motion[0] = 10 gives rollDelta -0.1.
        val rollDelta = -motion[0] * 0.01f // Инверсия для правильного наклона
        val pitchDelta = -motion[1] * 0.01f

        // updateRotation only changes rotation and the local axes; position and viewMatrix follow
        // from updateCameraPosition.
        updateRotation(rollDelta, pitchDelta)
        updateCameraPosition()
    }

    /**
     * Обновляет положение камеры на основе инкрементальных углов.
     *
     * Вращается вокруг осей камеры:
     * - pitkAngle вращает вокруг cameraRight (локальная X)
     * - rollAngle вращает вокруг upVector (глобальная Y для стабильности)
     */
    fun updateRotation(rollAngle: Float, pitkAngle: Float) {
        // Если углы нулевые - ничего не делаем
        if (rollAngle == 0f && pitkAngle == 0f) return

        // Roll turns about the fixed global up, pitch about the current cameraRight.
        val rotationAxis = upVector
        val rollQuat = Quaternion.fromAxisAngle(rollAngle, rotationAxis)
        val pitchQuat = Quaternion.fromAxisAngle(pitkAngle, cameraRight)


        // Roll and pitch sit on opposite sides of rotation; quaternion products do not commute, so
        // swapping them changes the result.
        Quaternion.multiply(rotation, rollQuat, rotation)
        Quaternion.multiply(pitchQuat, rotation, rotation)
        // Renormalizing stops rounding drift from building up over many small increments.
        Quaternion.normalize(rotation)

        // Local axes are refreshed here; the next pitch uses the new cameraRight.
        Quaternion.act(
            rotation,
            forwardVector,
            cameraForward
        )
        Quaternion.act(
            rotation,
            rightVector,
            cameraRight
        )
        Quaternion.act(
            rotation,
            rotationAxis,
            cameraUp
        )
    }

    /**
     * Needs position distinct from target and forward not parallel to cameraUp, otherwise a cross
     * product has zero length.
     */
    fun updateViewMatrix() {
        // Вычисляем forward вектор (направление от позиции к target)
        val forward = Vector3.getNormalized(target.copyOf().apply {
            this[0] -= position[0]
            this[1] -= position[1]
            this[2] -= position[2]
        })

        // Right вектор = forward × cameraUp
        val right = Vector3.getNormalized(Vector3.cross(forward, cameraUp))

        // Camera Up = right × forward (пересчитываем для ортогональности)
        val camUp = Vector3.cross(right, forward)

        // Строим view matrix
        // View матрица преобразует из мировых координат в координаты камеры
        viewMatrix.apply {
            // Rotation part (первые 3 строки в каждом столбце)
            this[0] = right[0]
            // Column-major layout: indices 0, 4, 8 and 12 form the first row.
            this[4] = right[1]
            this[8] = right[2]
            // Translation is minus each axis dotted with position, which maps the camera to the
            // origin.
            this[12] = -Vector3.dot(right, position)

            this[1] = camUp[0]
            this[5] = camUp[1]
            this[9] = camUp[2]
            this[13] = -Vector3.dot(camUp, position)

            // The third row is negated forward, so the camera looks down -Z; hence the positive
            // dot at index 14.
            this[2] = -forward[0]
            this[6] = -forward[1]
            this[10] = -forward[2]
            this[14] = Vector3.dot(forward, position)

            // Homogeneous row
            this[3] = 0f
            this[7] = 0f
            this[11] = 0f
            this[15] = 1f
        }
    }

    /**
     * Плавно интерполирует между двумя камерами.
     *
     * Интерполирует:
     * - position (линейно)
     * - target (линейно)
     * - distance (линейно)
     * - rotation (сферически через SLERP)
     *
     * @param from Начальная камера
     * @param to Конечная камера
     * @param fraction Коэффициент интерполяции (0 = from, 1 = to)
     */
    fun lerp(from: OrbitCamera, to: OrbitCamera, fraction: Float) {
        // Интерполируем position и target
        for (i in 0 until 3) {
            position[i] = lerp(from.position[i], to.position[i], fraction)
            target[i] = lerp(from.target[i], to.target[i], fraction)
        }

        // Интерполируем distance
        distance = lerp(from.distance, to.distance, fraction)

        // SLERP для кватернионов вращения
        val fromQuat = from.rotation
        val toQuat = to.rotation

        // Components are copied before rotation is written, so this camera may itself be passed as
        // from or to.
        val x0 = fromQuat[0]
        val y0 = fromQuat[1]
        val z0 = fromQuat[2]
        val w0 = fromQuat[3]
        var x1 = toQuat[0]
        var y1 = toQuat[1]
        var z1 = toQuat[2]
        var w1 = toQuat[3]

        // Вычисляем dot product
        var dot = x0 * x1 + y0 * y1 + z0 * z1 + w0 * w1

        // Если dot < 0, негируем один кватернион чтобы найти кратчайший путь
        if (dot < 0f) {
            x1 = -x1
            y1 = -y1
            z1 = -z1
            w1 = -w1
            dot = -dot
        }

        val resultQuat = rotation

        // Если кватернионы очень близки - используем линейную интерполяцию
        if (dot > 0.9995f) {
            resultQuat[0] = x0 + fraction * (x1 - x0)
            resultQuat[1] = y0 + fraction * (y1 - y0)
            resultQuat[2] = z0 + fraction * (z1 - z0)
            resultQuat[3] = w0 + fraction * (w1 - w0)
            Quaternion.normalize(resultQuat)
        } else {
            // SLERP
            val theta = acos(dot)
            val thetaT = theta * fraction
            val sinThetaT = sin(thetaT)
            val sinTheta = sin(theta)

            // s0 equals sin((1 - fraction) * theta) / sinTheta; fraction 0 gives s0 = 1 and s1 =
            // 0, which is from.
            val s0 = cos(thetaT) - dot * sinThetaT / sinTheta
            val s1 = sinThetaT / sinTheta

            resultQuat[0] = s0 * x0 + s1 * x1
            resultQuat[1] = s0 * y0 + s1 * y1
            resultQuat[2] = s0 * z0 + s1 * z1
            resultQuat[3] = s0 * w0 + s1 * w1
        }

        Quaternion.act(
            resultQuat,
            forwardVector,
            cameraForward
        )
        Quaternion.act(
            resultQuat,
            rightVector,
            cameraRight
        )
        Quaternion.act(
            resultQuat,
            upVector,
            cameraUp
        )

        // Пересчитываем viewMatrix
        updateViewMatrix()
    }

    override fun toString(): String {
        val posStr = Vector3.toString_impl(position)
        val targetStr = Vector3.toString_impl(target)
        val rotStr = with(rotation) { "(${this[0]}; ${this[1]}; ${this[2]}; ${this[3]})" }
        return "OrbitCamera(position=$posStr, target=$targetStr, rotation=$rotStr, distance=$distance)"
    }

    /**
     * These arrays are mutable and shared by all cameras; writing into them changes every camera.
     */
    companion object {
        /** Вектор вверх (глобальный) */
        val upVector = floatArrayOf(0f, 1f, 0f)

        /** Вектор вправо*/
        val rightVector = floatArrayOf(1f, 0f, 0f)

        /** Вектор вперед*/
        val forwardVector = floatArrayOf(
            0f,
            0f,
            -1f
        ) // OpenGL и android делают сжатие по -z, соответственно в пустом кадре +z направлен на нас
    }
}
