// Stand-in for an R8-merged lambda; kind 26 is the schedule callback that ignores the outcome.
package transport

class ScheduleCallback(val kind: Int) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {}
}
