// Stand-in for the subscription-count state flow's read side: a current Int value.
package flow

interface CounterState {
    fun getValue(): Int
}
