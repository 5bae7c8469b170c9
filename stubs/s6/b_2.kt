// Stand-in for Crashlytics' FileStore: b is the directory it keeps its files in.
package s6

import java.io.File

class b_2(@JvmField val b: File)
