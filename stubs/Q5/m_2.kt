// Guava's ListenableFuture under the copy's name.
package Q5

typealias m_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
