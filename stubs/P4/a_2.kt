// Stand-in for an unidentified play-services type the copies only hold a reference to.
package P4

open class a_2
