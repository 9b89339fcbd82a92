/*
 * Holds combinations fetched once from the loader on first use and offers a case-insensitive text
 * search over them.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.CombinationsJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.Combination

/**
 * Repository for combinations data
 */
class CombinationRepository(provider: CombinationsJsonLoader) {
    private val combinationsLazy = lazy { provider.combinationsList }
    val combinations: List<Combination>
        get() = combinationsLazy.value
    
    /**
     * Keeps a combination when filter appears anywhere in genre or type, ignoring case, so "rpg"
     * matches genre "RPG"; an empty filter keeps all of them.
     */
    fun filterCombinations(filter: String): List<Combination> {
        return combinations.filter { combination ->
            combination.genre.contains(filter, ignoreCase = true) ||
            combination.type.contains(filter, ignoreCase = true)
        }
    }
}
