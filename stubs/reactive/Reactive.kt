// Stand-ins for RxJava's Observer and ObservableSource.
package reactive

import disposables.DisposableRef

/**
 * onNext takes Any? here, unlike RxJava's generic Observer<T>.
 */
interface StreamObserver {
    fun onSubscribe(disposable: DisposableRef)
    fun onNext(value: Any?)
    fun onError(error: Throwable)
    fun onComplete()
}

fun interface StreamSource {
    fun subscribe(observer: StreamObserver)
}
