// Stand-in for an R8-merged Firebase Auth listener holder: c = the token refresher it acts for.
package H4

class m_2(@JvmField val c: Any)
