// Coil's ImageLoader under the name the Java copies use.
package q2

interface h_2 : coil.ImageLoader
