// Stand-in for Crashlytics' FileStore: the directory it keeps its files in.
package crash

import java.io.File

class FileStore(@JvmField val directory: File)
