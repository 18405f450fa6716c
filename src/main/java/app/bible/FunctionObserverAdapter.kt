/*
 * Wraps a single-argument function as a LiveData Observer, with an integer kind selecting which
 * callback type the function is cast to before use. onChanged forwards each emitted value to the
 * function, while getFunctionDelegate, equals and hashCode all expose or compare that same
 * function, so two wrappers around one function count as equal. If the kind does not fit the
 * function's real type, every member throws ClassCastException.
 */
package app.bible

import androidx.lifecycle.Observer
import app.fenrovio.FavoriteHymnsObserver
import app.fenrovio.HymnListObserver
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val kind: Int, val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    /**
     * Kinds 2, 5, 7 and every unlisted kind all cast to UiCallbacks; the delegate returned is the
     * stored function itself.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> (function as BookListCallback)
            1 -> (function as GuidanceTopicsCallback)
            2 -> (function as UiCallbacks)
            3 -> (function as ReadingPlanClickHandler)
            4 -> (function as FavoriteHymnsObserver)
            5 -> (function as UiCallbacks)
            6 -> (function as HymnListObserver)
            7 -> (function as UiCallbacks)
            else -> (function as UiCallbacks)
        }


    /**
     * Passes the value through unchanged; the function must accept the value's type, since the
     * cast only checks the callback type.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as BookListCallback)(value)
            1 -> (function as GuidanceTopicsCallback)(value)
            2 -> (function as UiCallbacks)(value)
            3 -> (function as ReadingPlanClickHandler)(value)
            4 -> (function as FavoriteHymnsObserver)(value)
            5 -> (function as UiCallbacks)(value)
            6 -> (function as HymnListObserver)(value)
            7 -> (function as UiCallbacks)(value)
            else -> (function as UiCallbacks)(value)
        }
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
     * this function, whatever its kind.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && (function as BookListCallback) == other.functionDelegate
        1 -> other is Observer<*> && other is FunctionAdapter && (function as GuidanceTopicsCallback) == other.functionDelegate
        2 -> other is Observer<*> && other is FunctionAdapter && (function as UiCallbacks) == other.functionDelegate
        3 -> other is Observer<*> && other is FunctionAdapter && (function as ReadingPlanClickHandler) == other.functionDelegate
        4 -> other is Observer<*> && other is FunctionAdapter && (function as FavoriteHymnsObserver) == other.functionDelegate
        5 -> other is Observer<*> && other is FunctionAdapter && (function as UiCallbacks) == other.functionDelegate
        6 -> other is Observer<*> && other is FunctionAdapter && (function as HymnListObserver) == other.functionDelegate
        7 -> other is Observer<*> && other is FunctionAdapter && (function as UiCallbacks) == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter && (function as UiCallbacks) == other.functionDelegate
    }


    /**
     * Hashes the function alone, consistent with equals.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (function as BookListCallback).hashCode()
        1 -> (function as GuidanceTopicsCallback).hashCode()
        2 -> (function as UiCallbacks).hashCode()
        3 -> (function as ReadingPlanClickHandler).hashCode()
        4 -> (function as FavoriteHymnsObserver).hashCode()
        5 -> (function as UiCallbacks).hashCode()
        6 -> (function as HymnListObserver).hashCode()
        7 -> (function as UiCallbacks).hashCode()
        else -> (function as UiCallbacks).hashCode()
    }
}
