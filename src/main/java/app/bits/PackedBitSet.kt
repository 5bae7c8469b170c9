/*
 * Keeps a growable bit sequence as a chain of nodes, each holding 64 bits in a Long and linking
 * onward through next, so bit i sits in node i/64 at position i%64. Bit methods handle an index
 * below 64 in their own word and forward larger ones with 64 subtracted. Insert and remove carry
 * the bit that crosses position 63 into or out of the next node. Other constructors reuse next and
 * bits for a held target, or for a line source with a byte budget.
 */
package app.bits

import com.google.android.gms.common.internal.Preconditions
import firestore.AbstractStream
import firestore.Logger
import headers.HeadersBuilder
import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSource
import playservices.HeldTarget

// Bit set chained in 64-bit words; depending on [kind] it also reads headers or guards stream callbacks.
public class PackedBitSet {
    public val kind: Int
    /**
     * This node's word, with bit 0 least significant; for a BufferedSource it is the number of
     * bytes still allowed for header lines.
     */
    public var bits: Long = 0
    public var next: Any? = null

    public constructor(next: Any?, bits: Long, kind: Int) {
        this.kind = kind
        this.next = next
        this.bits = bits
    }

    public constructor(target: HeldTarget) {
        this.kind = 2
        Preconditions.checkNotNull(target)
        this.next = target
    }

    public constructor(source: BufferedSource) {
        this.kind = 4
        this.next = source
        this.bits = 262144L
    }

    public constructor() {
        this.kind = 3
    }

    public fun clearAll() {
        bits = 0
        next?.let { (it as PackedBitSet).clearAll() }
    }

    public fun clearBit(index: Int) {
        // Unlike setBit, this never adds nodes; past the end of the chain the bit already reads as
        // unset.
        if (index >= 64) {
            next?.let { (it as PackedBitSet).clearBit(index - 64) }
        } else {
            bits = bits and (1L shl index).inv()
        }
    }

    /**
     * Counts set bits below maxIndex: bits 0b1011 with maxIndex 2 masks to 0b11 and gives 2, while
     * maxIndex 70 counts this whole word plus next.countBitsBelow(6).
     */
    public fun countBitsBelow(maxIndex: Int): Int {
        val packedBitSet = next as PackedBitSet?
        return if (packedBitSet == null) {
            if (maxIndex >= 64) {
                bits.countOneBits()
            } else {
                (bits and ((1L shl maxIndex) - 1L)).countOneBits()
            }
        } else if (maxIndex < 64) {
            (bits and ((1L shl maxIndex) - 1L)).countOneBits()
        } else {
            bits.countOneBits() + packedBitSet.countBitsBelow(maxIndex - 64)
        }
    }

    public fun ensureNext() {
        next ?: run {
            next = PackedBitSet()
        }
    }

    public fun getBit(index: Int): Boolean {
        if (index >= 64) {
            ensureNext()
            return (next as PackedBitSet).getBit(index - 64)
        }
        val bit = 1L shl index
        return (bits and bit) != 0L
    }

    public fun insertBit(insertPosition: Int, value: Boolean) {
        if (insertPosition >= 64) {
            ensureNext()
            (next as PackedBitSet).insertBit(insertPosition - 64, value)
        } else {
            // Saved first because the shift drops bit 63; inserting true at 1 into 0b101 gives low
            // 0b1 and high 0b1000, then 0b1011.
            val oldBit63 = (bits and (1L shl 63)) != 0L
            val mask = (1L shl insertPosition) - 1L
            val low = bits and mask
            val high = (bits and mask.inv()) shl 1
            bits = low or high
            if (value) setBit(insertPosition) else clearBit(insertPosition)
            // An existing next node takes even a false carry, so its bits shift up as well.
            if (oldBit63 || next != null) {
                ensureNext()
                (next as PackedBitSet).insertBit(0, oldBit63)
            }
        }
    }

    // Reads header lines up to the blank line, limited by the byte budget left in [bits].
    @Throws(EOFException::class)
    public fun readHeaders(): Headers {
        val builder = HeadersBuilder(3)
        while (true) {
            // okio throws EOFException when no line ends within the remaining budget, which caps
            // the total header size.
            val line = (next as BufferedSource).readUtf8LineStrict(bits)
            bits -= line.length.toLong()
            if (line.length == 0) {
                return builder.build()
            }
            // Searching from index 1 keeps a leading colon out of the name: ':a:b' splits into
            // ':a' and 'b', while ':a' falls through to the next case.
            val index = line.indexOf(':', 1)
            if (index != -1) {
                builder.addLenient(line.substring(0, index), line.substring(index + 1))
                continue
            }
            if (line[0] == ':') {
                builder.addLenient("", line.substring(1))
                continue
            }
            builder.addLenient("", line)
        }
    }

    public fun removeBit(removePosition: Int): Boolean {
        if (removePosition >= 64) {
            ensureNext()
            return (next as PackedBitSet).removeBit(removePosition - 64)
        } else {
            // Removing bit 1 from 0b1011 clears it to 0b1001, then low 0b1 plus the shifted high
            // 0b100 gives 0b101; the removed bit is returned.
            val mask = 1L shl removePosition
            val value = (bits and mask) != 0L
            bits = bits and mask.inv()
            val low = bits and (mask - 1L)
            val high = (bits and (mask - 1L).inv()) ushr 1
            bits = low or high
            // ushr left bit 63 zero, so it is refilled from the next node's bit 0, and removing
            // that bit cascades the shift down the chain.
            next?.let { nextBitSet ->
                val nextValue = (nextBitSet as PackedBitSet).getBit(0)
                if (nextValue) {
                    setBit(63)
                }
                next?.let { (it as PackedBitSet).removeBit(0) }
            }
            return value
        }
    }

    // Runs the callback only while the stream's close count still matches [bits].
    public fun runGuarded(runnable: Runnable) {
        val stream = next as AbstractStream
        stream.workerQueue.verifyIsCurrentThread()
        if (stream.closeCount == bits) {
            runnable.run()
        } else {
            Logger.log(1, stream.javaClass.simpleName, "stream callback skipped by CloseGuardedRunner.")
        }
    }

    public fun setBit(index: Int) {
        if (index >= 64) {
            ensureNext()
            (next as PackedBitSet).setBit(index - 64)
        } else {
            bits = bits or (1L shl index)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Higher words print first, joined by 'xx'; toBinaryString drops leading zeros, so
            // word widths vary.
            3 -> next?.let { "${it}xx${java.lang.Long.toBinaryString(bits)}" }
                ?: java.lang.Long.toBinaryString(bits)

            else -> super.toString()
        }
    }
}
