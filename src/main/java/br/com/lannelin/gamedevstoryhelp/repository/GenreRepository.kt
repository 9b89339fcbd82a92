/*
 * Holds genre stats fetched once from the loader on first use and filters them by genre or job
 * text.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.GenresJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.GenreStats

/**
 * Repository for genres data
 */
class GenreRepository(provider: GenresJsonLoader) {
    private val genresLazy = lazy { provider.genres }
    val genres: List<GenreStats>
        get() = genresLazy.value
    
    /**
     * A genre is kept if filter is a case-insensitive substring of its genre or job field; an
     * empty filter matches all entries.
     */
    fun filterGenres(filter: String): List<GenreStats> {
        return genres.filter { genre ->
            genre.genre.contains(filter, ignoreCase = true) ||
            genre.job.contains(filter, ignoreCase = true)
        }
    }
}
