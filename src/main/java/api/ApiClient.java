package api;

import app.actions.ActionConsumer;
import app.converter.JsonConverter;
import app.converter.ScalarConverter;
import app.device.DeviceInfo;
import app.domain.CallAdapterFactory;
import app.log.LoggingInterceptor;
import app.log.LoggingLevel;
import app.net.AdapterCatalog;
import app.net.PlatformHolder;
import app.net.PlatformSupport;
import app.net.ProxyHandler;
import app.net.RequestFactory;
import app.network.NetworkHelper;
import app.splash.PermissionAction;
import app.util.LogUtils;

import com.google.gson.Gson;
import com.lanlavel.mfjys.App;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiClient {

    public static App app;
    public static String baseUrl = "";
    public static String token = "";

    public static final ActionConsumer apiInstance = new ActionConsumer(new PermissionAction(27));

    public static ApiService getInstance() {
        return (ApiService) apiInstance.getValue();
    }

    /**
     * Builds the ApiService proxy from baseUrl, using OkHttp with 30 second timeouts and
     * converters and call adapters in a fixed order. Throws IllegalArgumentException if the URL
     * lacks a trailing slash or the service interface is generic.
     */
    public static Object createApi() {
        String baseUrl = ApiClient.baseUrl;
        String message = "baseUrl:" + baseUrl;
        String tag = "BaseRequestClient";
        LogUtils.debug(tag, message);


        List converters = new ArrayList<>();
        List callAdapters = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");

        // HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed HTTP
        // or HTTPS URL.
        HttpUrl url = HttpUrl.get(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");

        List pathSegments = url.pathSegments();
        // A trailing slash leaves an empty last path segment, e.g. path /api/ gives segments api
        // and "". Relative endpoint paths then resolve beneath it.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String error = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(error);
        }

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new NetworkHelper(22));
        // Request and response bodies are logged only when DeviceInfo.loggingEnabled is set.
        loggingInterceptor.level = DeviceInfo.loggingEnabled ? LoggingLevel.BODY : LoggingLevel.NONE;
        OkHttpClient okhttpclient =
                new OkHttpClient.Builder().addInterceptor(loggingInterceptor).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        Objects.requireNonNull(okhttpclient, "client == null");

        converters.add(new ScalarConverter(0));


        JsonConverter jsonConverter = new JsonConverter(new Gson());
        converters.add(jsonConverter);



        CallAdapterFactory callAdapterFactory = new CallAdapterFactory(0);
        callAdapters.add(callAdapterFactory);



        PlatformSupport platform = PlatformHolder.platform;
        AdapterCatalog adapterCatalog = PlatformHolder.adapterCatalog;

        // Custom call adapters come before the platform defaults.
        List adaptors = new ArrayList<>(callAdapters);
        List defaultCallAdapters = adapterCatalog.defaultCallAdapters(platform);
        adaptors.addAll(defaultCallAdapters);
        List defaultConverters = adapterCatalog.defaultConverters();

        // One slot for the leading ScalarConverter(1), then room for the custom and the default
        // converters.
        int capacity = converters.size() + 1 + defaultConverters.size();
        ArrayList converter = new ArrayList(capacity);
        // Final order is ScalarConverter(1), then ScalarConverter(0) and JsonConverter, then the
        // platform defaults.
        converter.add(new ScalarConverter(1));
        converter.addAll(converters);
        converter.addAll(defaultConverters);
        List allConverters = Collections.unmodifiableList(converter);

        adaptors = Collections.unmodifiableList(adaptors);
        RequestFactory requestFactory = new RequestFactory(okhttpclient, url, allConverters, adaptors, platform);


        // Proxy.newProxyInstance accepts only interfaces, so this is checked before building the
        // proxy.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }


        // Walks ApiService and all of its superinterfaces. Any type with type parameters is
        // rejected, and the message names the service it belongs to.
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




        // Every call on the proxy goes to ProxyHandler, which uses this one RequestFactory.
        return Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new ProxyHandler(requestFactory));
    }

}
