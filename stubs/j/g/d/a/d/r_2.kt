// Shrunk name of fuel's FuelError (final there): carries the real error as its cause.
package j.g.d.a.d

import com.github.kittinunf.fuel.core.FuelError

class r_2(val error: FuelError) : Exception(error.message, error)
