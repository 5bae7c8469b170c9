// Stand-in for RxJava's MaybeZipArray as the copy reads it: its zipper function.
package reactive

class MaybeZipArray(@JvmField val zipper: Any?)
