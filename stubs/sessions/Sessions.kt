// Stand-ins for Firebase Sessions' SessionEvent and the event logger's transformer (built on the logger).
package sessions

class SessionEvent

class SessionEventTransformer(val logger: Any)
