// Stand-ins for Google datatransport's TransportFactory (f_2), Encoding (c_2), Event (a_2) and Priority (d_2).
package j4

interface f_2

class c_2(val name: String)

class a_2(val payload: Any?, val priority: d_2, val productData: Any?)

enum class d_2 { DEFAULT }
