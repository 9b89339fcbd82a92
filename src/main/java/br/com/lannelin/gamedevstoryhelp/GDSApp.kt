package br.com.lannelin.gamedevstoryhelp

import android.app.Application
import android.content.Context
import br.com.lannelin.gamedevstoryhelp.modules.AppKodein
import com.github.salomonbrys.kodein.*
import com.github.salomonbrys.kodein.android.autoAndroidModule

/**
 * Kodein.lazy builds the container on first access to kodein, so nothing is bound while the
 * Application constructor runs.
 */
class GDSApp : Application(), KodeinAware {
    override val kodein by Kodein.lazy {
        import(AppKodein.InfrastructureModule())
        // The "app" tag keeps this Context apart from other Context bindings; lookups must pass
        // the same tag.
        bind<Context>(tag = "app") with instance(this@GDSApp)
        import(autoAndroidModule(this@GDSApp))
    }
}
