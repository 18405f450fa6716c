package com.renvovia.eutenhodoisreais.remote

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * Retrofit requires the trailing slash; the endpoint paths carry their own api/, so the client uses LEGACY_BASE_URL.
     */
    private const val BASE_URL = "https://app-backend.example/api/"
    private const val LEGACY_BASE_URL = "https://app-backend.example/"

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        // NONE logs nothing; raising it writes request and response bodies to the log.
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * The system property api.base.url (default LEGACY_BASE_URL) replaces the base of every request,
     * so a run can point the client at a server on this machine.
     */
    const val BASE_URL_SETTING = "api.base.url"

    private val baseUrlSetting = Interceptor { chain ->
        val request = chain.request()
        val base = System.getProperty(BASE_URL_SETTING, LEGACY_BASE_URL)
        chain.proceed(request.newBuilder().url(base + request.url.toString().removePrefix(LEGACY_BASE_URL)).build())
    }

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(baseUrlSetting)
        .addInterceptor(loggingInterceptor)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(LEGACY_BASE_URL)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Built on first access, then shared by every caller.
     */
    val instance: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
