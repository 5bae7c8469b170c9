// Stand-in for an unidentified play-services type the copies only hold a reference to (app/bits/PackedBitSet's target).
package playservices

open class HeldTarget
