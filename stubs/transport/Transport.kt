// Stand-ins for Google datatransport's TransportFactory, Encoding, Event and Priority.
package transport

interface TransportFactory

class Encoding(val name: String)

class Event(val payload: Any?, val priority: Priority, val productData: Any?)

enum class Priority { DEFAULT }
