/*
 * Builds the app-wide Kodein container lazily on first access, from the appKodein bindings, this
 * Application and the Android module for this app.
 */
package br.com.lannelin.gamedevstoryhelp

import android.app.Application
import android.content.Context
import br.com.lannelin.gamedevstoryhelp.modules.appKodein
import com.github.salomonbrys.kodein.*
import com.github.salomonbrys.kodein.android.autoAndroidModule

class GDSApp : Application(), KodeinAware {
    override val kodein by Kodein.lazy {
        extend(appKodein)
        // Tagged, so only lookups that give tag "app" get this Application instance.
        bind<Context>(tag = "app") with instance(this@GDSApp)
        import(autoAndroidModule(this@GDSApp))
    }
}
