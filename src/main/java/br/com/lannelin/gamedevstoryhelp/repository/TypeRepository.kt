/*
 * Holds game types read once from TypesDataSource on first use and searches them by type, job or
 * training text.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.TypesDataSource
import br.com.lannelin.gamedevstoryhelp.model.GameProfile

class TypeRepository(provider: TypesDataSource) {
    private val typesLazy = lazy { provider.types }
    val types: List<GameProfile>
        get() = typesLazy.value
    
    /**
     * A type is kept when filter is a case-insensitive substring of any of its three fields; an
     * empty filter keeps all types.
     */
    fun filterTypes(filter: String): List<GameProfile> {
        return types.filter { type ->
            type.type.contains(filter, ignoreCase = true) ||
            type.job.contains(filter, ignoreCase = true) ||
            type.training.contains(filter, ignoreCase = true)
        }
    }
}
