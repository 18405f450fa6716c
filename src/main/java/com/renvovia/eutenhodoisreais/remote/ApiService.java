package com.renvovia.eutenhodoisreais.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import sb.d_2;

/**
 * Contrato da API remota (validação de assinatura e sincronização de usuário).
 */
public interface ApiService {

    /**
     * Each call takes a continuation last and returns Object, which is how a suspending function
     * looks from Java.
     */
    @POST("api/v1/subscriptions/verify")
    Object verifyPurchase(
        @Body VerifyPurchaseRequest body,
        d_2<? super VerifyPurchaseResponse> continuation
    );

    @POST("api/v1/users/insertDataUser")
    Object syncUser(
        @Body UserSyncRequest body,
        d_2<? super UserSyncResponse> continuation
    );

    /**
     * This path has no api/v1 prefix, unlike the other two endpoints.
     */
    @POST("user/profile")
    Object updateUserProfile(
        @Body ProfileUpdateRequest body,
        d_2<? super ProfileUpdateResponse> continuation
    );
}
