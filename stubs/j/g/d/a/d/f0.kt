// Shrunk name of fuel's Request: a Request that forwards everything to the real one it wraps.
package j.g.d.a.d

import com.github.kittinunf.fuel.core.Request

class f0(wrapped: Request) : Request by wrapped
