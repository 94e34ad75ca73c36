/*
 * One class fills many unrelated interface roles, and the final field kind, fixed at construction,
 * picks the behaviour of construct and onBiddingResult. The domain path runs synchronously.
 * resolveDomain holds the instance lock and runs requestDomain, which performs a TLS GET and hands
 * the body to a DeviceInfoHelper listener. It then reads the static DeviceInfoHelper.cacheDomain
 * to build an https URL. The bitmap-pool methods keep nothing, and the rest supply fixed codes, an
 * ad-extra JSON entry, a cached preference flag, a ProxyDetector singleton, a Glide URL loader and
 * SSL socket adapters.
 */
package app.domain;

import kotlin.text.StringsKt;

import oaid.CodeProvider;

import app.analytics.AppContext;
import app.support.DeviceInfoHelper;
import app.support2.ConfigLoader;
import app.support2.SslHelper;
import app.util.ProxyDetector;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import prefs.Prefs;

import state.StateListener;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.lorradex.ao.st;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

import ad.AdCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import net.ralmero.OpenSslSocketAdapter;
import net.ralmero.SocketAdapter;
import net.ralmero.SocketAdapterFactory;

import org.json.JSONException;
import org.json.JSONObject;

import sync.policy.HashUtils;

public class DomainResolver implements CodeProvider, ConfigLoader, StateListener, BitmapPool, ObjectConstructor<Object>, ModelLoaderFactory<URL, InputStream>, BiddingListener, NativeADMediaListener, AdCallback, SocketAdapterFactory, st {

    /**
     * Static and volatile, so the cached preference is shared by every instance and visible across
     * threads; -1 means not yet read, while 0 and 1 are the results cached by isCjDomainEnabled.
     */
    public static volatile int cjDomainFlag = -1;
    @Override
    public Object construct() {
        // kind 2 gives a ConcurrentHashMap, 3 a TreeSet, and any other value a
        // ConcurrentSkipListMap; an instance built from a ConstructorConstructor has kind 18 and
        // so gets the skip-list map.
        switch (this.kind) {
            case 2:
                return new ConcurrentHashMap();
            case 3:
                return new TreeSet();
            default:
                return new ConcurrentSkipListMap();
        }
    }
    /**
     * Public and static, so it can be set before a request to receive the response body in place
     * of the default instance.
     */
    public static DeviceInfoHelper domainListener;
    public final int kind;
    public DomainResolver(int i) {
        kind = i;
    }

    /**
     * Fixes kind at 18, which falls to the default branch in both construct and onBiddingResult.
     */
    public DomainResolver(ConstructorConstructor source) {
        this.kind = 18;
    }

    public static String buildUrl(String customDomain,
                                                    String requestPath) {
        if (TextUtils.isEmpty(customDomain) || TextUtils.isEmpty(requestPath)) {
            return "";
        }
        return "https://" + customDomain + "/" + requestPath;
    }

    // Fetches the domain config and passes the response body to the listener; failures are ignored.
    public static void requestDomain() {
        // The listener defaults lazily to the shared DeviceInfoHelper instance. It is then copied
        // to a local so a later reassignment cannot affect this request.
        if (domainListener == null) {
            domainListener = DeviceInfoHelper.getInstance();
        }
        DeviceInfoHelper deviceInfoHelper = domainListener;
        Log.i("MobclickRT", "--->>> 发送domain下发请求。");
        HttpsURLConnection httpsURLConnection = null;
        try {
            // Everything from here blocks the calling thread; the connect wait and each read wait
            // are each limited to 15000 ms.
            httpsURLConnection = (HttpsURLConnection) new URL("https://resolve.umeng.com/resolve").openConnection();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the TLS context use the platform defaults, seeded
            // by a fresh SecureRandom.
            sslContext.init(null, null, new SecureRandom());
            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            httpsURLConnection.setHostnameVerifier(SslHelper.getHostnameVerifier());
            httpsURLConnection.setConnectTimeout(15000);
            httpsURLConnection.setReadTimeout(15000);
            httpsURLConnection.setRequestMethod("GET");
            // Any status other than 200 skips the listener entirely, so it only ever sees bodies
            // of successful responses; the connection is still disconnected below.
            if (httpsURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpsURLConnection.getInputStream();
                byte[] bytes = HashUtils.readStreamBytes(inputStream);
                try {
                    // A body of zero or one byte becomes an empty string; longer bodies are
                    // decoded with the platform default charset.
                    String body = bytes != null && bytes.length > 1 ? new String(bytes) : "";
                    if (deviceInfoHelper != null) {
                        deviceInfoHelper.handleResponse(body);
                    }
                } finally {
                    HashUtils.closeQuietly(inputStream);
                }
            }
        } catch (MalformedURLException ignored) {
            if (httpsURLConnection == null) {
                return;
            }
        } catch (SocketTimeoutException ignored) {
            if (httpsURLConnection == null) {
                return;
            }
        } catch (UnknownHostException ignored) {
            if (httpsURLConnection == null) {
                return;
            }
        } catch (SSLHandshakeException ignored) {
            if (httpsURLConnection == null) {
                return;
            }
        } catch (IOException ignored) {
            if (httpsURLConnection == null) {
                return;
            }
        } catch (Throwable ignored) {
            if (httpsURLConnection == null) {
                return;
            }
        }
        // Reached after a handled response, a non-200 status, or a failure once the connection was
        // opened.
        httpsURLConnection.disconnect();
    }

    /**
     * Each getCodeN method in this class returns exactly the number in its name, for example
     * getCode3 returns 3 and getCode0 returns 0.
     */
    @Override
    public int getCode3() {
        return 3;
    }

    @Override
    public int getCode13() {
        return 13;
    }

    @Override
    public int getCode16() {
        return 16;
    }

    @Override
    public int getCode5() {
        return 5;
    }

    @Override
    public int getCode29() {
        return 29;
    }

    @Override
    public int getCode24() {
        return 24;
    }

    @Override
    public int getCode17() {
        return 17;
    }

    @Override
    public int getCode37() {
        return 37;
    }

    @Override
    public int getCode27() {
        return 27;
    }

    @Override
    public int getCode31() {
        return 31;
    }

    @Override
    public int getCode25() {
        return 25;
    }

    /**
     * No pooling: each call allocates a fresh bitmap of the requested size and config, so callers
     * never receive reused pixel data.
     */
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public int getCode0() {
        return 0;
    }

    @Override
    public int getCode30() {
        return 30;
    }

    @Override
    public String readOaid(Context context) {
        String oaid = null;
        // Returns null when the context is null, when the query yields no cursor, or when the
        // cursor has no rows; otherwise the named column of the first row.
        if (context == null) {
            return null;
        }
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return oaid;
    }

    @Override
    public int getCode2() {
        return 2;
    }

    @Override
    public int getCode38() {
        return 38;
    }

    @Override
    public int getCode43() {
        return 43;
    }

    @Override
    public int getCode23() {
        return 23;
    }

    @Override
    public int getCode10() {
        return 10;
    }

    @Override
    public int getCode42() {
        return 42;
    }

    /**
     * The bitmap is recycled at once rather than kept, so a caller must not touch it after handing
     * it back.
     */
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public int getCode49() {
        return 49;
    }

    @Override
    public int getCode28() {
        return 28;
    }

    @Override
    public int getCode11() {
        return 11;
    }

    @Override
    public int getCode26() {
        return 26;
    }

    /**
     * Same allocation as get; the separate entry point exists only for the cache path.
     */
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    // The pool keeps no bitmaps: it has no size, and nothing to clear or trim.
    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public int getCode15() {
        return 15;
    }

    @Override
    public int getCode22() {
        return 22;
    }

    @Override
    public int getCode39() {
        return 39;
    }

    @Override
    public int getCode53() {
        return 53;
    }

    @Override
    public int getCode19() {
        return 19;
    }

    @Override
    public int getCode54() {
        return 54;
    }

    @Override
    public int getCode32() {
        return 32;
    }

    @Override
    public int getCode34() {
        return 34;
    }

    public ProxyDetector getSingleton(Context context) {
        ProxyDetector proxyDetector;
        ProxyDetector proxyDetector2 = ProxyDetector.instance;
        // Double-checked locking: the unlocked read is the fast path, and the second read under
        // the class lock keeps two threads from each creating an instance. The first caller
        // through the lock creates and publishes ProxyDetector.instance, and later calls return
        // that published object.
        if (proxyDetector2 == null) {
            synchronized (ProxyDetector.class) {
                proxyDetector = ProxyDetector.instance;
                if (proxyDetector == null) {
                    proxyDetector = new ProxyDetector();
                    ProxyDetector.instance = proxyDetector;
                }
            }
            return proxyDetector;
        }
        return proxyDetector2;
    }

    @Override
    public int getCode33() {
        return 33;
    }

    @Override
    public int getCode44() {
        return 44;
    }

    @Override
    public int getCode50() {
        return 50;
    }

    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory registry) {
        // URL models are served by wrapping the loader the registry supplies for GlideUrl to
        // InputStream, so URL loading goes through whatever GlideUrl pipeline is registered.
        return new UrlLoader(registry.build(GlideUrl.class, InputStream.class));
    }

    /**
     * No state is held, so there is nothing to release.
     */
    @Override
    public void teardown() {
    }

    @Override
    public int getCode6() {
        return 6;
    }

    @Override
    public int getCode52() {
        return 52;
    }

    @Override
    public int getCode7() {
        return 7;
    }

    @Override
    public int getCode36() {
        return 36;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onSlotChanged(int i) {
    }

    /**
     * The video callbacks only log: loaded, init, loading, ready, start, stop and click write a
     * debug line, while the others are empty.
     */
    @Override
    public void onVideoLoaded(int i) {
        AppContext.logDebug("GdtBanner-gdtNativeAd", "onVideoLoaded: ");
    }

    @Override
    public int getCode12() {
        return 12;
    }

    @Override
    public int getCode18() {
        return 18;
    }

    @Override
    public int getCode9() {
        return 9;
    }

    @Override
    public void onBiddingResult(boolean result, String msg, HashMap extra) {
        // Every case, the default included, writes the same debug line, so kind does not change
        // the output here.
        switch (this.kind) {
            case 12:
                Log.d("BiddingListener", "baidu-onBiddingResult-loss: " + result + "msg: " + msg);
                break;
            case 13:
                Log.d("BiddingListener", "baidu-onBiddingResult-loss: " + result + "msg: " + msg);
                break;
            case 14:
                Log.d("BiddingListener", "baidu-onBiddingResult-loss: " + result + "msg: " + msg);
                break;
            case 15:
                Log.d("BiddingListener", "baidu-onBiddingResult-loss: " + result + "msg: " + msg);
                break;
            default:
                Log.d("BiddingListener", "baidu-onBiddingResult-loss: " + result + "msg: " + msg);
                break;
        }
    }

    @Override
    public void onVideoClicked() {
        AppContext.logDebug("GdtBanner-gdtNativeAd", "onVideoClicked");
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoInit() {
        AppContext.logDebug("GdtBanner-gdtNativeAd", "onVideoInit: ");
    }

    @Override
    public void onVideoLoading() {
        AppContext.logDebug("GdtBanner-gdtNativeAd", "onVideoLoading: ");
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
        AppContext.logDebug("GdtBanner-gdtNativeAd", "onVideoReady");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        AppContext.logDebug("GdtBanner-gdtNativeAd", "onVideoStart");
    }

    @Override
    public void onVideoStop() {
        AppContext.logDebug("GdtBanner-gdtNativeAd", "onVideoStop");
    }

    @Override
    public int getCode55() {
        return 55;
    }

    @Override
    public int getCode51() {
        return 51;
    }

    @Override
    public int getCode46() {
        return 46;
    }

    @Override
    public int getCode1() {
        return 1;
    }

    @Override
    public int getCode45() {
        return 45;
    }

    @Override
    public int getCode41() {
        return 41;
    }

    @Override
    public int getCode8() {
        return 8;
    }

    @Override
    public int getCode48() {
        return 48;
    }

    @Override
    public int getCode21() {
        return 21;
    }

    @Override
    public int getCode35() {
        return 35;
    }

    @Override
    public int getCode56() {
        return 56;
    }

    @Override
    public int getCode14() {
        return 14;
    }

    @Override
    public int getCode20() {
        return 20;
    }

    @Override
    public int getCode40() {
        return 40;
    }

    @Override
    public int getCode47() {
        return 47;
    }

    @Override
    public int getCode4() {
        return 4;
    }

    public synchronized String resolveDomain(String str) {
    String url;
            // An empty path returns an empty string before any network call is made.
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // Blocks on the domain request before reading the cache; since the method is
            // synchronized, concurrent callers on one instance wait behind each request.
            requestDomain();
            // The domain comes from the static cache on DeviceInfoHelper, not from anything
            // requestDomain returns; if that cache is empty the result is an empty string, which
            // callers must handle.
            String domain = DeviceInfoHelper.cacheDomain;
            if (!TextUtils.isEmpty(domain)) {
                url = "https://" + domain + "/" + str;
            } else {
                url = "";
            }
            return url;
    }

    @Override
    public void st(JSONObject jSONObject) throws JSONException {
        // Builds a fresh object holding refer = reg and stores it under ad_extra_data, replacing
        // any value already under that key in the given object.
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("refer", "reg");
        jSONObject.put("ad_extra_data", jSONObject2);
    }

    // Reads the cj_domain preference once; returns true unless it is "1".
    public synchronized boolean isCjDomainEnabled() {
        // The preference is read only while the flag is negative; after that the cached 0 or 1 is
        // used until cjDomainFlag is set back to -1. A missing preference defaults to "0", which
        // caches 0 and returns true.
        if (cjDomainFlag < 0) {
            String string = Prefs.getString(AppContext.getContext(), "cj_domain", "0");
            Log.i("MobclickRT", "--->>> cj_domain读取值：" + string);
            if ("1".equalsIgnoreCase(string)) {
                cjDomainFlag = 1;
            } else {
                cjDomainFlag = 0;
            }
        }
        // 0 means enabled and 1 disabled, so a stored "1" caches 1 and this returns false.
        if (cjDomainFlag <= 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Matches by class-name prefix, case-sensitively, so only sockets whose runtime class
        // lives under that package are handed to createAdapter.
        return StringsKt.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        Class<?> socketClass = sslSocket.getClass();
        Class<?> implClass = socketClass;
        // Walks up from the socket's runtime class until a class with the simple name
        // OpenSSLSocketImpl is found; if the socket's own class has that name it is used without a
        // step.
        while (!implClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            implClass = implClass.getSuperclass();
            if (implClass == null) {
                // A null superclass means the hierarchy ended without that class, which is
                // reported as an AssertionError naming the socket type.
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslSocketAdapter(implClass);
    }
}
