/*
 * Exposes the loader's tip cards, fetching them on first access and reusing that list afterward.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.TipsJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.TipCard

class TipRepository(provider: TipsJsonLoader) {
    private val tipsLazy = lazy { provider.tips }
    val tips: List<TipCard>
        get() = tipsLazy.value
}
