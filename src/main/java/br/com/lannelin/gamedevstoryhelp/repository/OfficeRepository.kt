/*
 * Exposes the loader's office upgrades, fetching them on first access and reusing that list
 * afterward.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.OfficesJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.UpgradeInfo

class OfficeRepository(provider: OfficesJsonLoader) {
    private val officesLazy = lazy { provider.offices }
    val offices: List<UpgradeInfo>
        get() = officesLazy.value
}
