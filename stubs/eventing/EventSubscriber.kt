// Stand-in for Firebase's component event Subscriber.
package eventing

interface EventSubscriber {
    fun subscribe(type: Class<*>, handler: (Any?) -> Unit)
}
