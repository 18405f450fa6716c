/*
 * Logs a start message to stdout, then syncs the user through userRepository.
 */
package app.home

suspend fun HomeViewModel.syncUserCoroutine() {
    println("HomeViewModel: Iniciando sincronização do usuário...")
    userRepository.syncUserWithBackend()
}
