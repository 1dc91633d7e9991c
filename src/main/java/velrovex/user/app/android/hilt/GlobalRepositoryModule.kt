/*
 * Registers the app-wide repositories and the session manager as singletons. Each is wired to its
 * Retrofit API from NetworkModule, the shared @ApplicationScope coroutine scope and the IO
 * dispatcher. Because they all receive the same scope, work they launch there outlives any single
 * screen and is not cancelled when a ViewModel is cleared. The event repository, the user session
 * manager and the intro franchise repository also get the Application context, never an Activity
 * context, so holding it in a singleton does not keep a screen alive.
 */
package velrovex.user.app.android.hilt

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import velrovex.user.app.android.LocationRepository
import velrovex.user.app.android.LocationRepositoryImpl
import velrovex.user.app.android.api.BasketApi
import velrovex.user.app.android.api.EventApi
import velrovex.user.app.android.api.LocationApi
import velrovex.user.app.android.api.MainApi
import velrovex.user.app.android.api.UserApi
import velrovex.user.app.android.data.repository.BasketRepository
import velrovex.user.app.android.data.repository.BasketRepositoryImpl
import velrovex.user.app.android.data.repository.EventRepositoryImpl
import velrovex.user.app.android.data.repository.UserSessionManager
import velrovex.user.app.android.data.repository.UserSessionManagerImpl
import velrovex.user.app.android.ui.IntroFranchiseRepository

@Module
@InstallIn(SingletonComponent::class)
object GlobalRepositoryModule {
    /**
     * Returns the concrete EventRepositoryImpl rather than an interface, so consumers must inject
     * EventRepositoryImpl itself to get this singleton.
     */
    @Provides
    @Singleton
    fun provideEventRepository(
        eventApi: EventApi,
        @ApplicationScope externalScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
    ): EventRepositoryImpl {
        return EventRepositoryImpl(eventApi, externalScope, ioDispatcher, context)
    }

    /**
     * Callers ask for BasketRepository, and the implementation class stays hidden behind this
     * binding.
     */
    @Provides
    @Singleton
    fun provideBasketRepository(
        basketApi: BasketApi,
        @ApplicationScope externalScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): BasketRepository {
        return BasketRepositoryImpl(basketApi, externalScope, ioDispatcher)
    }

    @Provides
    @Singleton
    fun provideUserSessionManager(
        userApi: UserApi,
        @ApplicationScope externalScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher ,
        @ApplicationContext context: Context,
    ): UserSessionManager {
        return UserSessionManagerImpl(
            userApi = userApi,
            externalScope = externalScope,
            ioDispatcher = ioDispatcher,
            context=context
        )
    }

    /**
     * LocationRepositoryImpl takes two APIs, MainApi and LocationApi, and both come from
     * MainRetrofit.
     */
    @Provides
    @Singleton
    fun provideLocationRepository(
        mainApi: MainApi,
        locationApi: LocationApi,
        @ApplicationScope externalScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): LocationRepository {
        return LocationRepositoryImpl(mainApi, locationApi, externalScope, ioDispatcher)
    }

    /**
     * IntroFranchiseRepository is constructed directly and bound under its own class, with no
     * interface in between.
     */
    @Provides
    @Singleton
    fun provideIntroFranchiseRepository(
        mainApi: MainApi,
        @ApplicationScope externalScope: CoroutineScope, // Singleton 스코프
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context // Application 컨텍스트
    ): IntroFranchiseRepository {
        return IntroFranchiseRepository(
            mainApi = mainApi,
            externalScope = externalScope,
            ioDispatcher = ioDispatcher,
            context = context
        )
    }
}
