/*
 * Keeps process-wide network settings and builds the Retrofit service for the API calls. init
 * stores the application context and seeds baseUrl; both URL getters fall back to DeviceInfo while
 * their field is null or empty. createApi builds an OkHttp client with logging and 30-second
 * timeouts, adds scalar and Gson converters and an RxJava2 call adapter, checks ApiService for
 * type parameters, then returns its Retrofit proxy. getApi, createClient and currentNetwork all
 * return the one instance held in apiInstance.
 */
package api;

import android.content.Context;

import app.network.NetworkHelper;
import app.splash.PermissionAction;
import app.util.AhfwLogger;

import com.google.gson.Gson;
import com.lanlavel.mfjys.App;

import device.DeviceInfo;

import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiClient {

    public static App app;
    public static Context context;
    public static String baseUrl = "";
    /**
     * Only setFuncBaseUrl changes this; while it stays empty, getFuncBaseUrl asks
     * DeviceInfo.getFuncUrl again on every call.
     */
    public static String funcBaseUrl = "";

    /**
     * Kotlin's lazy runs its initializer on the first getValue, synchronized by default, and
     * returns that same value on every later call, so a setBaseUrl after the first getApi does not
     * change the service getApi returns.
     */
    public static final Lazy apiInstance = LazyKt.lazy(new PermissionAction<>(27));

    public static ApiService getApi() {
        return (ApiService) apiInstance.getValue();
    }

    /** Keeps the application context and takes the base URL in use (MMKV "baseUrl", else the build's). */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        setBaseUrl(DeviceInfo.getBaseUrl(context));
    }

    /**
     * If init stored an empty value, or has not run yet, every call asks DeviceInfo again instead
     * of caching; a non-empty value set through setBaseUrl always wins.
     */
    public static String getBaseUrl() {
        return baseUrl == null || baseUrl.isEmpty() ? DeviceInfo.getBaseUrl(context) : baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getFuncBaseUrl() {
        return funcBaseUrl == null || funcBaseUrl.isEmpty() ? DeviceInfo.getFuncUrl(context) : funcBaseUrl;
    }

    public static void setFuncBaseUrl(String value) {
        funcBaseUrl = value;
    }

    /** A client on the network the process uses now. */
    public static ApiService createClient() {
        return getApi();
    }

    public static ApiService currentNetwork() {
        return getApi();
    }

    /**
     * True when the base URL names this machine or its local network (localhost, a loopback,
     * private or link-local address, the emulator's host alias 10.0.2.2): the default network
     * reaches it, a cellular one does not.
     */
    public static boolean isLocalServer() {
        HttpUrl url = HttpUrl.parse(getBaseUrl());
        if (url == null) return false;
        String host = url.host();
        if (host.equals("localhost")) return true;
        if (!host.matches("[0-9.]+") && !host.contains(":")) return false;
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || address.isSiteLocalAddress() || address.isLinkLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }

    public static Object createApi() {
        String baseUrl = ApiClient.getBaseUrl();
        String message = "baseUrl:" + baseUrl;
        String tag = "BaseRequestClient";
        AhfwLogger.INSTANCE.debug(tag, message);


        List<Converter.Factory> converters = new ArrayList<>();
        List<CallAdapter.Factory> callAdapters = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");

        HttpUrl url = HttpUrl.get(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");

        List pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String error = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(error);
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new NetworkHelper(22));
        loggingInterceptor.setLevel(DeviceInfo.loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okhttpclient =
                new OkHttpClient.Builder().addInterceptor(loggingInterceptor).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        Objects.requireNonNull(okhttpclient, "client == null");

        // Retrofit asks converter factories in the order they were added, and Gson accepts any
        // type, so the scalars factory must come first to handle plain String and primitive
        // bodies; a ResultBean<String> is not a plain String and still goes to Gson.
        converters.add(ScalarsConverterFactory.create());


        GsonConverterFactory jsonConverter = GsonConverterFactory.create(new Gson());
        converters.add(jsonConverter);



        // Lets ApiService methods return Single; with create(), each request runs synchronously on
        // the thread that subscribes.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        callAdapters.add(callAdapterFactory);



        // Retrofit puts its built-in converters first and its platform call adapters last.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(okhttpclient).baseUrl(url);
        for (Converter.Factory factory : converters) retrofitBuilder.addConverterFactory(factory);
        for (CallAdapter.Factory factory : callAdapters) retrofitBuilder.addCallAdapterFactory(factory);
        Retrofit retrofit = retrofitBuilder.build();


        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }


        // Walks ApiService and every interface it extends, breadth first; the first one that
        // declares type parameters aborts with a message naming it, plus ApiService when the
        // generic one is inherited.
        ArrayDeque deque = new ArrayDeque(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            int typeParameterCount = type.getTypeParameters().length;
            if (typeParameterCount != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                Class current = type;
                builder.append(current.getName());
                Class serviceClass = ApiService.class;
                boolean inherited = current != serviceClass;
                if (inherited) {
                    builder.append(" which is an interface of ");
                    Class declaredService = ApiService.class;
                    builder.append(declaredService.getName());
                }

                throw new IllegalArgumentException(builder.toString());
            }

            Collections.addAll(deque, type.getInterfaces());
        }




        // Every call on the proxy goes through this one Retrofit.
        return retrofit.create(ApiService.class);
    }

}
