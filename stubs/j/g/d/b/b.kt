// Shrunk name of kittinunf's Result (a sealed Kotlin class there): success c, failure b_2;
// c() is get(), which throws the failure's error.
package j.g.d.b

sealed class b<out V, out E : Exception> {
    abstract fun c(): V

    class c<out V, out E : Exception>(private val value: V) : b<V, E>() {
        fun d(): V = value
        override fun c(): V = value
    }

    class b_2<out V, out E : Exception>(private val error: E) : b<V, E>() {
        fun d(): E = error
        override fun c(): V = throw error
    }
}
