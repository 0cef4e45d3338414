// Shrunk name of fuel-json's FuelJson: c() is its obj().
package j.g.d.a.f

import com.github.kittinunf.fuel.json.FuelJson
import org.json.JSONObject

class a(val json: FuelJson) {
    fun c(): JSONObject = json.obj()
}
