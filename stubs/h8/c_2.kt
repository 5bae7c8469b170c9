// RxJava's Function (value in, value out) as app/config/ValueWrapper implements it: the JDK's equivalent.
package h8

typealias c_2<T, R> = java.util.function.Function<T, R>
