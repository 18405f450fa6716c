/*
 * Sends the locally stored user profile to the backend and copies the returned pro status and ad
 * display flags back into PrefsManager. All request fields come from PrefsManager. The current
 * local time is sent as both the signup date and the last-access date, and nothing is sent until a
 * player ID is stored. Exceptions thrown during the call are caught and only logged.
 */
package com.renvovia.eutenhodoisreais.data

import android.content.Context

import com.renvovia.eutenhodoisreais.remote.ApiClient
import com.renvovia.eutenhodoisreais.remote.ApiService
import com.renvovia.eutenhodoisreais.remote.UserSyncRequest

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class UserRepository(context: Context) {

    private val appContext = context.applicationContext
    private val apiService: ApiService = ApiClient.instance

    suspend fun syncUserWithBackend() {
        // Pega todos os dados necessários diretamente do PrefsManager
        val playerId = PrefsManager.playerId
        val pushToken = PrefsManager.pushToken
        val uid = PrefsManager.uid
        val uuid = PrefsManager.uuid
        val name = PrefsManager.name
        val username = PrefsManager.username
        val email = PrefsManager.email
        val phone = PrefsManager.phone
        val religion = PrefsManager.religion
        val account = PrefsManager.account
        // Uses the device's default time zone and a 24-hour clock, with no zone or offset in the
        // text.
        val currentDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        // This check comes after all the reads, so a missing player ID ends the sync with a log
        // line and no request.
        if(playerId==null){
            println("Player ID do OneSignal ainda não disponível para sincronizar.")
            return
        }

        // Cria o corpo da requisição usando o data class UserSyncRequest
        val requestBody = UserSyncRequest(
            uid = uid,
            userId = playerId,
            pushToken = pushToken,
            uuid = uuid,
            nome = name,
            usuario = username,
            celular = phone,
            religiao = religion,
            conta = account,
            phone = phone,
            email = email,
            datacadastro = currentDate,
            ultimoacesso = currentDate,
            app = "acf",
            versao = "2.0.15"
        )

        try {
            val response = apiService.syncUser(requestBody)
            // Preferences are written only when the response reports success. An unsuccessful
            // reply is ignored without logging.
            if(response.sucesso){
                // Salva o resultado nas preferências
                PrefsManager.isProVersion = response.users.final_versao_pro
                // Any non-null final_versao_pro replaces the value just stored with "SIM", so the
                // earlier assignment only remains when the field is null.
                if(response.users.final_versao_pro != null){
                    PrefsManager.isProVersion = "SIM"
                }
                PrefsManager.showAdmobBanner = response.users.exibirBannerGoogle
                PrefsManager.showAdmobInterstitial = response.users.exibirIntersticialGoogle
                PrefsManager.showFacebookBanner = response.users.exibirBannerFacebook
                PrefsManager.showFacebookInterstitial = response.users.exibirIntersticialFacebook
            }
        } catch (e: Exception) {
            println("Falha ao sincronizar usuário com o backend: ${e.message}")
        }
    }
}

