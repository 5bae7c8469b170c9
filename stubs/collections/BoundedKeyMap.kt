// Stand-in for Crashlytics' KeysMap: custom keys, at most maxEntries of them.
package collections

class BoundedKeyMap(val maxEntries: Int)
