/*
 * Holds consoles fetched once from the loader on first use and filters them by company or console
 * name.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.ConsolesJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.ConsoleInfo

/**
 * Repository for consoles data
 */
class ConsoleRepository(provider: ConsolesJsonLoader) {
    private val consolesLazy = lazy { provider.consoles }
    val consoles: List<ConsoleInfo>
        get() = consolesLazy.value
    
    /**
     * Matches filter as a case-insensitive substring of company or console, so "nin" matches
     * company "Nintendo"; an empty filter returns every console.
     */
    fun filterConsoles(filter: String): List<ConsoleInfo> {
        return consoles.filter { console ->
            console.company.contains(filter, ignoreCase = true) ||
            console.console.contains(filter, ignoreCase = true)
        }
    }
}
