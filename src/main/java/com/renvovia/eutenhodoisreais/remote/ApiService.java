/*
 * Retrofit contract for three JSON POST endpoints. Each method takes a Kotlin Continuation, so
 * callers invoke them as suspend functions from a coroutine, and the Object return may be the
 * suspended marker rather than a response. syncUser and updateUserProfile share one response type.
 */
package com.renvovia.eutenhodoisreais.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

/**
 * Contrato da API remota (validação de assinatura e sincronização de usuário).
 */
public interface ApiService {

    @POST("api/v1/subscriptions/verify")
    Object verifyPurchase(
        @Body VerifyPurchaseRequest body,
        Continuation<? super VerifyPurchaseResponse> continuation
    );

    @POST("api/v1/users/insertDataUser")
    Object syncUser(
        @Body UserSyncRequest body,
        Continuation<? super ProfileUpdateResponse> continuation
    );

    /**
     * This path has no api/v1 prefix, so it resolves against the base URL differently from the two
     * endpoints above.
     */
    @POST("user/profile")
    Object updateUserProfile(
        @Body ProfileUpdateRequest body,
        Continuation<? super ProfileUpdateResponse> continuation
    );
}
