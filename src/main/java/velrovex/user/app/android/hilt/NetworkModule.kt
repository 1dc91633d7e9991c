/*
 * Builds the app's HTTP stack as singletons: two OkHttp clients, two Retrofit instances on the
 * same base URL, and the API interfaces created from them. On both clients the connectivity check
 * interceptor runs first, so when networkManager reports no network the call is aborted before
 * anything is logged or sent. The auth chain parses JSON with Gson and has no RetryInterceptor.
 * The main chain parses with kotlinx.serialization and places RetryInterceptor between the check
 * and the logger. AuthApi alone uses the auth chain, and every other API here uses the main chain.
 */
package velrovex.user.app.android.hilt

import com.google.gson.Gson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import velrovex.user.app.android.BuildConfig
import velrovex.user.app.android.NetworkException
import velrovex.user.app.android.RetryInterceptor
import velrovex.user.app.android.api.AuthApi
import velrovex.user.app.android.api.BasketApi
import velrovex.user.app.android.api.EventApi
import velrovex.user.app.android.api.LocationApi
import velrovex.user.app.android.api.MainApi
import velrovex.user.app.android.api.ShopApi
import velrovex.user.app.android.api.UserApi
import velrovex.user.app.android.gift.GiftApi
import velrovex.user.app.android.util.NetworkManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@OptIn(ExperimentalSerializationApi::class)
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    // 알 수 없는 키는 무시하고 느슨한 파싱 허용
    private val networkJson = Json {
        // With this setting, a response field that matches no model property is skipped instead of
        // failing the whole decode.
        ignoreUnknownKeys = true
        // Lenient mode also accepts loosely formed JSON such as unquoted keys or string values. It
        // applies only to MainRetrofit, since AuthRetrofit decodes with Gson.
        isLenient = true
    }

    /**
     * A debug build logs the full headers and body of each request and response; a release build
     * logs nothing, as even the request line carries the access token in its query.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Client used only by AuthRetrofit: the connectivity check, then logging, with 30-second
     * connect, read and write timeouts and no retry step.
     */
    @Provides
    @Named("AuthOkHttpClient")
    @Singleton
    fun provideAuthOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        networkCheckInterceptor: Interceptor // 네트워크 확인용 잉터셉터 (선택사항이나 권장)
    ): OkHttpClient = OkHttpClient.Builder().apply {
        // 로깅 및 네트워크 확인 인터셉터만 추가
        addInterceptor(networkCheckInterceptor)
        // Added after the check, so a request rejected as offline never reaches the logger.
        addInterceptor(loggingInterceptor)

        // 타임아웃 설정
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
    }.build()

    // Gson Converter 제공
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        // Used only by AuthRetrofit; MainRetrofit uses the kotlinx.serialization converter
        // instead.
        return GsonConverterFactory.create(gson)
    }

    /**
     * Shares MainRetrofit's base URL but is a separate instance, so auth calls go through the Gson
     * converter and the client without RetryInterceptor.
     */
    @Provides
    @Named("AuthRetrofit")
    @Singleton
    fun provideAuthRetrofit(
        @Named("AuthOkHttpClient") okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
        .client(okHttpClient) // 로깅, 네트워크 체크 등만 적용된 클라이언트 사용
        .baseUrl("https://www.app-server.example/app/") // 인증 API 엔드포인트 Base URL
        .addConverterFactory(gsonConverterFactory) // Gson 사용
        .build()

    /**
     * Injected only into the main client; the auth client never receives it.
     */
    @Provides
    @Singleton
    fun provideRetryInterceptor(): RetryInterceptor {
        return RetryInterceptor(2) // 최대 2회 재시도
    }

    /**
     * This is the unqualified Interceptor binding that both clients receive as
     * networkCheckInterceptor.
     */
    @Provides
    @Singleton
    fun provideNetworkCheckInterceptor(networkManager: NetworkManager): Interceptor {
        // Connectivity is checked each time a call runs, not once at build time, so requests go
        // through again once the network returns.
        return Interceptor { chain ->
            if (!networkManager.isNetworkAvailable()) {
                // Throwing here stops the call before chain.proceed, so no request leaves the
                // device.
                throw NetworkException("인터넷 연결을 확인해주세요")
            }
            chain.proceed(chain.request())
        }
    }

    /**
     * Main client. The order is the check, then RetryInterceptor, then logging, so each request
     * that RetryInterceptor passes down the chain is logged.
     */
    @Provides
    @Named("OkHttpClient")
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        retryInterceptor: RetryInterceptor,
        networkCheckInterceptor: Interceptor // HILT에서 의존성 주입
    ): OkHttpClient {
        // The connect timeout is 10 seconds here, against 30 on the auth client. The write timeout
        // allows up to 150 seconds for each individual write to the socket.
        return OkHttpClient.Builder()
            // 1. 외부에서 주입된 네트워크 확인 인터셉터 추가
            .addInterceptor(networkCheckInterceptor)
            // 2. 네트워크 오류 시 재시도 인터셉터 추가
            .addInterceptor(retryInterceptor)
            // 3. 로깅 인터셉터 추가
            .addInterceptor(loggingInterceptor)
            // 타임아웃 설정
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(150, TimeUnit.SECONDS)
            .build()
    }


    /**
     * The base URL must end with "/", which Retrofit requires. A relative endpoint path such as
     * "list" resolves to ".../app/list", while a path starting with "/" would drop the "app/"
     * segment.
     */
    @Provides
    @Named("MainRetrofit")
    @Singleton // 4. Retrofit 인스턴스는 싱글톤으로 보장
    fun provideRetrofitClient(@Named("OkHttpClient") okHttpClient:OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://www.app-server.example/app/")// 모든 API 호출에 사용될 최종 URL
            .client(okHttpClient) // 생성된 OkHttpClient 주입
            .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
            .build()



    /**
     * The only API built on AuthRetrofit, so its calls use Gson and skip RetryInterceptor.
     */
    @Provides
    @Singleton
    fun provideAuthApi(@Named("AuthRetrofit") retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserApi(@Named("MainRetrofit") retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMainApi(@Named("MainRetrofit") retrofit: Retrofit): MainApi {
        return retrofit.create(MainApi::class.java)
    }

    @Provides
    @Singleton
    fun provideBasketApi(@Named("MainRetrofit") retrofit: Retrofit): BasketApi {
        return retrofit.create(BasketApi::class.java)
    }

    @Provides
    @Singleton
    fun provideEventApi(@Named("MainRetrofit") retrofit: Retrofit): EventApi {
        return retrofit.create(EventApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLocationApi(@Named("MainRetrofit") retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    /**
     * Hilt binds this by its return type, ShopApi; the method name has no effect on injection.
     */
    @Provides
    @Singleton
    fun provideReviewApi(@Named("MainRetrofit") retrofit: Retrofit): ShopApi {
        return retrofit.create(ShopApi::class.java)
    }

    /**
     * GiftApi comes from the gift package but is built on the same MainRetrofit and client as the
     * other APIs.
     */
    @Provides
    @Singleton
    fun provideGiftApi(@Named("MainRetrofit") retrofit: Retrofit): GiftApi {
        return retrofit.create(GiftApi::class.java)
    }


}
