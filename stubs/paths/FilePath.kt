// Coil's disk cache paths are okio paths.
package paths

typealias FilePath = okio.Path
