// Stand-in for Firebase's component EventBus: handlers kept by event type (eventType: the type it carries).
package events

import eventing.EventSubscriber

class EventBus(@JvmField val eventType: Class<*>) : EventSubscriber {
    private val handlers = HashMap<Class<*>, MutableList<(Any?) -> Unit>>()

    @Synchronized
    override fun subscribe(type: Class<*>, handler: (Any?) -> Unit) {
        handlers.getOrPut(type) { ArrayList() }.add(handler)
    }
}
