package app.bible

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine de carregamento da lista de livros do testamento
 * ("antigo" = 1, outro = 2). A carga roda fora do Main; em caso de erro
 * publica uma lista vazia.
 */
internal suspend fun BookListLoadCoroutine(testament: String, viewModel: BookListViewModel2) {
    // Any value other than exactly "antigo", including a different letter case, selects testament
    // 2.
    val testamentFilter = if (testament == "antigo") 1 else 2
    Log.d(viewModel.tag, "Iniciando carregamento de livros para o testamento: $testamentFilter")
    try {
        val filteredBooks = withContext(Dispatchers.IO) {
            LoadBooksFromAssetsCoroutine(viewModel, testamentFilter)()
        }
        Log.d(viewModel.tag, "Livros filtrados: ${filteredBooks.size}. Atualizando a UI.")
        viewModel._books.value = filteredBooks
    } catch (e: Exception) {
        Log.e(viewModel.tag, "ERRO ao carregar ou processar books.json", e)
        viewModel._books.value = emptyList()
    }
}
