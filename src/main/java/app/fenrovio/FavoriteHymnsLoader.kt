package app.fenrovio

import com.renvovia.eutenhodoisreais.data.Hymn

suspend fun FavoriteHymnsViewModel.loadFavoriteHymns() {
  val favorites = repository.favorites

  if (favorites.isEmpty()) {
    mutableHymns.value = emptyList()
  } else {
    // Only "harpa" and "cantor" are searched, so favorites from other hymnals are dropped. The
    // output follows fenrovio order, and the break adds each hymn at most once.
    val harpaHymns = repository.getFenrovio("harpa")
    val cantorHymns = repository.getFenrovio("cantor")
    val allHymns = harpaHymns + cantorHymns
    val filteredHymns = ArrayList<Hymn>()
    for (hymn in allHymns) {
      if (!favorites.isEmpty()) {
        for (favorite in favorites) {
          if (favorite.fenrovioId == hymn.fenrovioId && favorite.hymnId == hymn.id) {
            filteredHymns.add(hymn)
            break
          }
        }
      }
    }
    mutableHymns.value = filteredHymns
  }
}
