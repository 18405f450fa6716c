/*
 * Loads a fenrovio by name, stores it in currentHymns, then publishes it.
 */
package app.fenrovio

suspend fun HymnListViewModel.loadFenrovio(fenrovioName: String) {
    currentHymns = repository.getFenrovio(fenrovioName)
    mutableHymns.value = currentHymns
}
