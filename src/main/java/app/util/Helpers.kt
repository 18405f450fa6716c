/*
 * Small standalone helpers for string and StringBuilder concatenation, a hash mix, map builders, a
 * null-parameter check, a closer for several resource types, and lookups from integer codes to
 * names. They share no state; the functions that take a StringBuilder append to the builder the
 * caller supplies.
 */
package app.util

import android.content.res.TypedArray
import android.graphics.Color
import android.media.MediaDrm
import android.media.MediaMetadataRetriever

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

/**
 * Int arithmetic wraps on overflow; for example, a hashCode of 10 with seed 5 and multiplier 3
 * gives (10 + 5) * 3 = 45.
 */
fun hashMix(seed: Int, multiplier: Int, text: String): Int {
  return (text.hashCode() + seed) * multiplier
}

fun appendInt(value: Int, text: String): String {
  return StringBuilder(text).append(value).toString()
}

fun concat2(a: String, b: String): String {
  return a + b
}

fun concat3(a: String, b: String, c: String): String {
  return StringBuilder(a).append(b).append(c).toString()
}

fun concat4(a: String, b: String, c: String, d: String): String {
  return StringBuilder(a).append(b).append(c).append(d).toString()
}

fun concat5(a: String, b: String, c: String, d: String, e: String): String {
  return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
}

/**
 * This mutates the caller's builder, so the returned string holds everything appended to it so
 * far.
 */
fun appendIntAndString(sb: StringBuilder, value: Int, text: String): String {
  sb.append(value)
  sb.append(text)
  return sb.toString()
}

fun appendTwo(sb: StringBuilder, a: String, b: String): String {
  sb.append(a)
  sb.append(b)
  return sb.toString()
}

fun appendThree(sb: StringBuilder, a: String, b: String, c: String): String {
  sb.append(a)
  sb.append(b)
  sb.append(c)
  return sb.toString()
}

fun appendObject(value: Any, text: String): String {
  return StringBuilder(text).append(value).toString()
}

/**
 * For example, "(", 3, ", ", 4, ")" builds "(3, 4)"; the builder is returned unfinished.
 */
fun builderWithInts(start: String, num1: Int, separator: String, num2: Int, end: String): StringBuilder {
  return StringBuilder(start).append(num1).append(separator).append(num2).append(end)
}

fun builderWithLong(start: String, end: String, value: Long): StringBuilder {
  return StringBuilder(start).append(value).append(end)
}

fun builderOf3(a: String, b: String, c: String): StringBuilder {
  return StringBuilder(a).append(b).append(c)
}

fun singletonClassMap(key: Class<*>, value: Any): HashMap<Class<*>, Any> {
  val map = HashMap<Class<*>, Any>()
  map[key] = value
  return map
}

/**
 * The copy is taken first, so later changes to the given map do not show through.
 */
fun unmodifiableCopy(map: HashMap<Class<*>, Any>): Map<Class<*>, Any> {
  return Collections.unmodifiableMap(HashMap(map))
}

/**
 * Color.rgb packs the three channels with full alpha; each channel is expected in the range 0 to
 * 255.
 */
fun putColor(r: Int, g: Int, b: Int, map: HashMap<String, Int>, key: String) {
  map[key] = Color.rgb(r, g, b)
}

/**
 * Throws only when notNullFlag is 0, with a NullPointerException whose message names the caller's
 * class, method and paramName.
 */
fun throwIfParameterNull(notNullFlag: Int, paramName: String) {
  if (notNullFlag == 0) {
    val stackTrace = Thread.currentThread().stackTrace
    val intrinsicsName = Intrinsics::class.java.name
    var index = 0
    while (index < stackTrace.size && stackTrace[index].className != intrinsicsName) {
      index++
    }
    // From ordinary code, with no Intrinsics frame, the caller is the frame after this function's own.
    if (index == stackTrace.size) index = stackTrace.indexOfLast { it.methodName == "throwIfParameterNull" } + 1
    while (stackTrace[index].className == intrinsicsName) {
      index++
    }
    val caller = stackTrace[index]
    val message = StringBuilder("Parameter specified as non-null is null: method ")
        .append(caller.className)
        .append(".")
        .append(caller.methodName)
        .append(", parameter ")
        .append(paramName)
        .toString()
    val exception = NullPointerException(message)
    // Drop the Intrinsics frames so the reported trace starts at the caller
    val frames = exception.stackTrace
    var lastIntrinsicsFrame = -1
    for (i in frames.indices) {
      if (frames[i].className == intrinsicsName) {
        lastIntrinsicsFrame = i
      }
    }
    // Keeps the frames after the last Intrinsics frame; if none is found, -1 + 1 keeps the whole
    // trace.
    exception.stackTrace = frames.copyOfRange(lastIntrinsicsFrame + 1, frames.size)
    throw exception
  }
}

fun closeResource(obj: Any?) {
  if (obj is AutoCloseable) {
    obj.close()
  } else if (obj is ExecutorService) {
    // The shared common pool is left running.
    if (obj == ForkJoinPool.commonPool()) {
      return
    }
    var terminated = obj.isTerminated
    if (!terminated) {
      obj.shutdown()
      var interrupted = false
      while (!terminated) {
        try {
          // Waits in one-day slices until the service terminates; the first interrupt escalates to
          // shutdownNow, and later interrupts only retry the wait.
          terminated = obj.awaitTermination(1L, TimeUnit.DAYS)
        } catch (e: InterruptedException) {
          if (!interrupted) {
            obj.shutdownNow()
            interrupted = true
          }
        }
      }
      if (interrupted) {
        // Restores the interrupt flag that was swallowed above, so callers can still see it.
        Thread.currentThread().interrupt()
      }
    }
  } else if (obj is TypedArray) {
    obj.recycle()
  } else if (obj is MediaMetadataRetriever) {
    obj.release()
  } else {
    // Null and any other type end here with an IllegalArgumentException.
    if (obj !is MediaDrm) throw IllegalArgumentException()
    obj.release()
  }
}

fun joinThree(a: String, b: String, c: String): String {
  return a + b + c
}

fun joinFour(a: String, b: String, c: String, d: String): String {
  return a + b + c + d
}

/**
 * Codes 1 to 9 map to names; any other code throws a NullPointerException instead of returning.
 */
fun alignmentName(type: Int): String {
  return when (type) {
    1 -> "NONE"
    2 -> "LEFT"
    3 -> "TOP"
    4 -> "RIGHT"
    5 -> "BOTTOM"
    6 -> "BASELINE"
    7 -> "CENTER"
    8 -> "CENTER_X"
    9 -> "CENTER_Y"
    else -> throw NullPointerException()
  }
}

/**
 * Codes 1 to 10 map to token names; any other code returns the four-letter string "null", not a
 * null reference.
 */
fun jsonTokenName(type: Int): String {
  return when (type) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
  }
}
