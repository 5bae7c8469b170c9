// Coil's EXIF orientation policy under the name the Java copies use (only the constant they name).
package p2

enum class j { RESPECT_PERFORMANCE }
