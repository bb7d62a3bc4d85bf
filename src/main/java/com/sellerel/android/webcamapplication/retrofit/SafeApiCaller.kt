package com.sellerel.android.webcamapplication.retrofit

import resource.Resource
import retrofit2.Response

/**
 * Turns a Retrofit call into a Resource: a successful response with a body is Success, any other
 * response or a thrown exception (no network, unreadable JSON) is Error with its message.
 */
abstract class SafeApiCaller {
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = apiCall()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Resource.Success(body)
            } else {
                Resource.Error("Error ${response.code()}: ${response.message()}")
            }
        } catch (e: Exception) {
            Resource.Error(e.message ?: e.toString())
        }
    }
}
