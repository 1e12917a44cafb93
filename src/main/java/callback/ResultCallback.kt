/*
 * Every hook does nothing by default. Both onError(e) and onFailure forward to onError(), so a
 * subclass can handle every failure by overriding that one method.
 */
package callback

/**
 * Result of a remote call. Both failure forms reach onError().
 */
abstract class ResultCallback<T> {
    open fun onStart() {}
    open fun onSuccess(m: T) {}
    open fun onError(e: Exception) {
        onError()
    }

    open fun onError() {}
    open fun onFailure() {
        onError()
    }

    open fun onComplete() {}
}
