// Stand-ins for Firebase Sessions' SessionEvent (G_2) and the event logger's transformer (k_2, built on the logger).
package w7

class G_2

class k_2(val logger: Any)
