/*
 * Builds the app's dependency container from three modules: infrastructure, loaders and
 * repositories. Every binding is a provider, so each retrieval runs its lambda again and returns a
 * new object, never a shared one. A repository's constructor argument is resolved by type when
 * that repository is requested, and it may pull in a loader, whose own arguments are resolved the
 * same way in turn. Lambdas run lazily, so the order of the module imports does not affect how
 * they are resolved.
 */
package br.com.lannelin.gamedevstoryhelp.modules

import br.com.lannelin.gamedevstoryhelp.data.AdvertisingJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.CombinationsJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.ConsolesJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.EventsJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.GenresJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.ItemsJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.JobsJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.OfficesJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.TipsJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.TrainingJsonLoader
import br.com.lannelin.gamedevstoryhelp.data.TypesDataSource
import br.com.lannelin.gamedevstoryhelp.repository.AdvertisingRepository
import br.com.lannelin.gamedevstoryhelp.repository.CombinationRepository
import br.com.lannelin.gamedevstoryhelp.repository.ConsoleRepository
import br.com.lannelin.gamedevstoryhelp.repository.EventRepository
import br.com.lannelin.gamedevstoryhelp.repository.GenreRepository
import br.com.lannelin.gamedevstoryhelp.repository.ItemRepository
import br.com.lannelin.gamedevstoryhelp.repository.JobRepository
import br.com.lannelin.gamedevstoryhelp.repository.OfficeRepository
import br.com.lannelin.gamedevstoryhelp.repository.TipRepository
import br.com.lannelin.gamedevstoryhelp.repository.TrainingRepository
import br.com.lannelin.gamedevstoryhelp.repository.TypeRepository
import br.com.lannelin.gamedevstoryhelp.analytics.AnalyticsTracker
import br.com.lannelin.gamedevstoryhelp.analytics.FirebaseTracker
import com.squareup.moshi.Moshi
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider

val infrastructureModule = Kodein.Module {
    // A plain Moshi with no custom adapters is built again on each request. Two consumers never
    // share the same Moshi object.
    bind<Moshi>() with provider {Moshi.Builder().build()}
    // The tracker asks for an instance tagged "app", a binding these modules do not declare. That
    // binding must exist in the container when AnalyticsTracker is retrieved, or resolution fails
    // at that moment.
    bind<AnalyticsTracker>() with provider {FirebaseTracker(instance(tag = "app"))}
}

val domainModule = Kodein.Module {
    // Each loader's two arguments are chosen by its constructor parameter types. For example,
    // retrieving one loader twice builds two loaders, each with its own dependencies.
    bind<CombinationsJsonLoader>() with provider {CombinationsJsonLoader(instance(), instance())}
    bind<ConsolesJsonLoader>() with provider {ConsolesJsonLoader(instance(), instance())}
    bind<EventsJsonLoader>() with provider {EventsJsonLoader(instance(), instance())}
    bind<GenresJsonLoader>() with provider {GenresJsonLoader(instance(), instance())}
    bind<JobsJsonLoader>() with provider {JobsJsonLoader(instance(), instance())}
    bind<OfficesJsonLoader>() with provider {OfficesJsonLoader(instance(), instance())}
    bind<TypesDataSource>() with provider {TypesDataSource(instance(), instance())}
    bind<AdvertisingJsonLoader>() with provider {AdvertisingJsonLoader(instance(), instance())}
    bind<TrainingJsonLoader>() with provider {TrainingJsonLoader(instance(), instance())}
    bind<TipsJsonLoader>() with provider {TipsJsonLoader(instance(), instance())}
    bind<ItemsJsonLoader>() with provider {ItemsJsonLoader(instance(), instance())}
}

val presentationModule = Kodein.Module {
    // Each repository takes one constructor argument resolved by type, so every repository request
    // also builds a fresh dependency behind it.
    bind<CombinationRepository>() with provider {CombinationRepository(instance())}
    bind<ConsoleRepository>() with provider {ConsoleRepository(instance())}
    bind<EventRepository>() with provider {EventRepository(instance())}
    bind<GenreRepository>() with provider {GenreRepository(instance())}
    bind<JobRepository>() with provider {JobRepository(instance())}
    bind<OfficeRepository>() with provider {OfficeRepository(instance())}
    bind<TypeRepository>() with provider {TypeRepository(instance())}
    bind<AdvertisingRepository>() with provider {AdvertisingRepository(instance())}
    bind<TrainingRepository>() with provider {TrainingRepository(instance())}
    bind<TipRepository>() with provider {TipRepository(instance())}
    bind<ItemRepository>() with provider {ItemRepository(instance())}
}

/**
 * The three modules are merged into one container. Binding the same type twice across them would
 * conflict unless overriding is allowed.
 */
val appKodein = Kodein {
    import(infrastructureModule)
    import(domainModule)
    import(presentationModule)
}
