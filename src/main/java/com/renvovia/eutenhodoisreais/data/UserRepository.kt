package com.renvovia.eutenhodoisreais.data

import android.content.Context

import com.renvovia.eutenhodoisreais.remote.ApiClient
import com.renvovia.eutenhodoisreais.remote.ApiService
import com.renvovia.eutenhodoisreais.remote.UserSyncRequest

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class UserRepository(context: Context) {

    private val appContext = context.applicationContext
    private val apiService: ApiService = ApiClient.getInstance()

    suspend fun syncUserWithBackend() {
        // Pega todos os dados necessários diretamente do PrefsManager
        val playerId = PrefsManager.getPlayerId()
        val pushToken = PrefsManager.getPushToken()
        val uid = PrefsManager.getUid()
        val uuid = PrefsManager.getUuid()
        val name = PrefsManager.getName()
        val username = PrefsManager.getUsername()
        val email = PrefsManager.getEmail()
        val phone = PrefsManager.getPhone()
        val religion = PrefsManager.getReligion()
        val account = PrefsManager.getAccount()
        // Local device time as yyyy-MM-dd HH:mm:ss, sent as both start and end date.
        val currentDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        // No request is sent until a player id is stored; every other field may still be null.
        if(playerId==null){
            println("Player ID do OneSignal ainda não disponível para sincronizar.")
            return
        }

        // Cria o corpo da requisição usando o data class UserSyncRequest
        val requestBody = UserSyncRequest(
            uid = uid,
            idOnesignal = playerId,
            pushToken = pushToken,
            uuid = uuid,
            name = name,
            username = username,
            currency = phone,
            religion = religion,
            account = account,
            phone = phone,
            email = email,
            startDate = currentDate,
            subscriptionEndDate = currentDate,
            module = "acf",
            appVersion = "2.0.15"
        )

        // Network and parsing failures are only logged, so callers never see an exception.
        try {
            val response = apiService.syncUser(requestBody)
            // When sucesso is false, every stored preference keeps its previous value.
            if(response.sucesso){
                // Salva o resultado nas preferências
                PrefsManager.setProVersion(response.users.final_versao_pro)
                // This must follow the first call: any non-null final_versao_pro is replaced by
                // "SIM", while null is stored unchanged.
                if(response.users.final_versao_pro != null){
                    PrefsManager.setProVersion( "SIM")
                }
                PrefsManager.setShowAdmobBanner(response.users.exibirBannerGoogle)
                PrefsManager.setShowAdmobInterstitial(response.users.exibirIntersticialGoogle)
                PrefsManager.setShowFacebookBanner(response.users.exibirBannerFacebook)
                PrefsManager.setShowFacebookInterstitial(response.users.exibirIntersticialFacebook)
            }
        } catch (e: Exception) {
            println("Falha ao sincronizar usuário com o backend: ${e.message}")
        }
    }
}
