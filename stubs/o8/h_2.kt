// Stand-in for RxJava's MaybeZipArray as the copy reads it: c is the zipper function.
package o8

class h_2(@JvmField val c: Any?)
