// Stand-in for fuel-gson's objectBody (absent from the served fuel-gson): the object as a Gson JSON body.
@file:JvmName("FuelGsonKt")

package com.github.kittinunf.fuel.gson

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.Gson

fun Request.objectBody(bodyObject: Any, gson: Gson = Gson()): Request = jsonBody(gson.toJson(bodyObject))
