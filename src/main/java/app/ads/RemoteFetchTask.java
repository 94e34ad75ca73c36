/*
 * Does one of two background jobs, chosen by the mode fixed at construction. Modes 0 and 1
 * download an image with GET and show it in an ImageView held by a soft reference. Any other mode,
 * including the 2 set by the no-argument constructor, reads the server's Date header as Unix
 * seconds. On the UI thread it then builds a JSON object from host identifiers and that timestamp,
 * AES-encrypts it and Base64-encodes it. The result goes in a FetchResult passed to the
 * FetchCallback carried in target. In that mode target must be set to an AdEventHandler before
 * execution, because onPostExecute does nothing while it is null.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountUtils;
import callback.FetchCallback;
import config.ConfigProvider;
import config.HostConfig;
import crypto.AdSdkConfigData;
import diagnostics.ExceptionLogger;
import app.adsdk.AdEventHandler;
import model.FetchResult;

public final class RemoteFetchTask extends AsyncTask {
    /**
     * Selects both the background work and the post-processing; modes 0 and 1 run identical image
     * code.
     */
    public final int mode;
    /**
     * Holds a SoftReference to the ImageView in the image modes, so the view can still be
     * collected. In the timestamp mode it holds an AdEventHandler whose payload is the callback.
     */
    public Object target;

    public RemoteFetchTask() {
        this.mode = 2;
    }

    public RemoteFetchTask(ImageView imageView, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.target = new SoftReference<>(imageView);
                break;
            default:
                this.target = new SoftReference<>(imageView);
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                String url1 = ((String[])params)[0];

                Bitmap bmp = null;
                try {
                    if (url1 != null) {
                        URL url = new URL(url1);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        try {
                            conn.setRequestMethod("GET");
                            conn.connect();
                            // Only a 200 response is decoded. Any other status, a failed decode or
                            // a thrown error leaves bmp null, which onPostExecute logs.
                            if (conn.getResponseCode() == 200) {
                                InputStream inSm = conn.getInputStream();
                                try {
                                    bmp = BitmapFactory.decodeStream(inSm);
                                } finally {
                                    inSm.close();
                                }
                            }
                        } finally {
                            // Disconnecting in finally releases the connection even when decoding
                            // or closing the stream throws.
                            conn.disconnect();
                        }
                    }
                } catch (Throwable errCatch) {
                    errCatch.printStackTrace();
                }
                return bmp;
            }

            case 1: {
                String url1 = ((String[])params)[0];

                Bitmap bmp = null;
                try {
                    if (url1 != null) {
                        URL url = new URL(url1);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        try {
                            conn.setRequestMethod("GET");
                            conn.connect();
                            if (conn.getResponseCode() == 200) {
                                InputStream inSm = conn.getInputStream();
                                try {
                                    bmp = BitmapFactory.decodeStream(inSm);
                                } finally {
                                    inSm.close();
                                }
                            }
                        } finally {
                            conn.disconnect();
                        }
                    }
                } catch (Throwable errCatch) {
                    errCatch.printStackTrace();
                }
                return bmp;
            }

            default:
                URLConnection uc;
                Long timestamp;
                try {
                    uc = (new URL(((String[])params)[0])).openConnection();
                    // Connect timeout is 3000 ms. A failure to connect, or any other exception,
                    // reports a timestamp of 0 instead of failing the task.
                    uc.setConnectTimeout(3000);
                    uc.connect();
                    // getDate gives milliseconds since the epoch from the Date header, or 0 if
                    // there is none. Integer division drops the fraction, so 1700000000123 becomes
                    // 1700000000.
                    timestamp = uc.getDate() / 1000L;
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    timestamp = 0L;
                }
                return timestamp;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = null;
        SoftReference imgRe;
        FetchResult fetchResult;
        JSONObject encryptStrObj;
        String encryptStr = "";
        switch (this.mode) {
            case 0:
                bitmap = (Bitmap)result;
                imgRe = (SoftReference)target;
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    // The view may already have been collected, so the referent is checked before
                    // the bitmap is set.
                    if (imgRe.get() != null) {
                        ((ImageView)imgRe.get()).setImageBitmap(bitmap);
                    }
                } else {
                    app.analytics.AppContext.logDebug("download Image", "Error download Image fail...");
                }
                break;

            case 1:
                bitmap = (Bitmap)result;
                imgRe = (SoftReference)target;
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    if (imgRe.get() != null) {
                        ((ImageView)imgRe.get()).setImageBitmap(bitmap);
                    }
                } else {
                    app.analytics.AppContext.logDebug("download Image", "Error download Image fail...");
                }
                break;
            default:
                // Without a target there is no callback to report to, so the result is dropped.
                if (this.target != null) {
                    Long timestamp = (Long)result;
                    fetchResult = new FetchResult();
                    HostConfig hostConfig = ConfigProvider.getConfig();
                    encryptStrObj = new JSONObject();
                    try {
                        encryptStrObj.put("type", "native");
                        // The background step never returns null here, since failures fall back to
                        // 0L, so unboxing cannot fail.
                        encryptStrObj.put("timestamp", (long)timestamp);
                        String appId = hostConfig.apiKey;
                        String keyHash = hostConfig.keyHash;
                        String pkgname = hostConfig.packageName;
                        encryptStrObj.put("host_api_key", appId);
                        encryptStrObj.put("host_pkgname", pkgname);
                        encryptStrObj.put("host_key_hash", keyHash);
                        String bduss = AccountUtils.getBduss(hostConfig.account);
                        // Only the MD5 hex of the getBduss value goes into the payload, not the
                        // value itself.
                        String bdussHash = app.analytics.AppUtils.md5Hex(bduss.getBytes());
                        encryptStrObj.put("bduss_sign", bdussHash);
                        encryptStrObj.put("pkgname", pkgname);
                        encryptStrObj.put("key_hash", keyHash);
                        encryptStrObj.put("app_id", appId);
                    } catch (JSONException jex) {
                        ExceptionLogger.log(jex);
                    }

                    // AES key is the first half of the hash, IV the reversed second half
                    String base = "as#JU*342ns";
                    String encryptKey_32 = base + hostConfig.apiKey + "#$FW34sfs";
                    // The key depends only on the host API key, so every request from the same
                    // host uses the same key and IV.
                    String md5_32 = app.analytics.AppUtils.md5Hex(encryptKey_32.getBytes());
                    encryptKey_32 = md5_32.substring(0, 16);
                    // Both strings are 16 hex characters, so each is 16 bytes in UTF-8, the block
                    // size that CBC needs for its IV.
                    String encryptIv = new StringBuffer(md5_32.substring(md5_32.length() - 16, md5_32.length())).reverse().toString();
                    try {
                        AdSdkConfigData sdkConfigData = new AdSdkConfigData(2);
                        sdkConfigData.algorithm = "AES";
                        sdkConfigData.transformation = "AES/CBC/NoPadding";
                        sdkConfigData.charset = "UTF-8";
                        // If encryption throws, encryptStr keeps its initial empty value and is
                        // still delivered below.
                        encryptStr = app.common.CommonUtils.encodeBase64(sdkConfigData.encrypt(encryptStrObj.toString(), encryptKey_32, encryptIv));
                    } catch (Exception e2) {
                        ExceptionLogger.log(e2);
                    }
                    fetchResult.data = encryptStr;
                    // Status 0 is set on every path through this branch, including when JSON
                    // building or encryption failed.
                    fetchResult.status = 0;
                    // Reports the result back through the callback held in the handler's payload.
                    FetchCallback outerCb = (FetchCallback) ((AdEventHandler) this.target).payload;
                    outerCb.onSuccess(fetchResult);
                }
        }
    }
}
