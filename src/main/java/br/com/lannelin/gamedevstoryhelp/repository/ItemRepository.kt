/*
 * Exposes the loader's items, fetching them on first access and reusing that list afterward.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.ItemsJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.ItemInfo

class ItemRepository(provider: ItemsJsonLoader) {
    private val itemsLazy = lazy { provider.items }
    val items: List<ItemInfo>
        get() = itemsLazy.value
}
