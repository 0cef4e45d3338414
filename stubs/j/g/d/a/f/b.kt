// Shrunk name of fuel-json's responseJson: runs the request through fuel and hands the handler the
// shrunk-name views of request, response and result.
package j.g.d.a.f

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import j.g.d.a.d.f0
import j.g.d.a.d.l0
import j.g.d.a.d.r_2

object b {
    @JvmStatic
    fun a(request: Request, handler: (f0, l0, j.g.d.b.b<a, r_2>) -> Unit): CancellableRequest =
        request.responseJson { req, res, result ->
            val wrapped: j.g.d.b.b<a, r_2> = when (result) {
                is Result.Success -> j.g.d.b.b.c(a(result.value))
                is Result.Failure -> j.g.d.b.b.b_2(r_2(result.error))
            }
            handler(f0(req), l0(res), wrapped)
        }
}
