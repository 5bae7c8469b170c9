// Stand-in for Compose runtime's updateChangedFlags (internal in runtime 1.7): a restart hands its saved flags on as they are.
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = flags
