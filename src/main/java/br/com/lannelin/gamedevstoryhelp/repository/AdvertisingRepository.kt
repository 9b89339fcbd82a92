/*
 * Exposes the loader's advertising list, fetching it on first access and returning that same
 * result every time after.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.AdvertisingJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.AdvertisingInfo

class AdvertisingRepository(provider: AdvertisingJsonLoader) {
    private val advertisingLazy = lazy { provider.advertisingList }
    val advertisingList: List<AdvertisingInfo>
        get() = advertisingLazy.value
}
