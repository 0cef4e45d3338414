// Shrunk name of fuel's Response (final there): holds the real response.
package j.g.d.a.d

import com.github.kittinunf.fuel.core.Response

class l0(val response: Response)
