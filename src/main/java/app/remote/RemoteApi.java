/*
 * Wraps one lazily built OkHttpClient whose interceptor adds signing and referrer headers to every
 * outgoing request, then swaps each response body for its AES-decrypted text before any caller
 * reads it. The request methods build query URLs or JSON bodies from device, app, ad and points
 * data and send them through that client. Those that parse a reply report success to their
 * ResultCallback only when the parsed status field equals 200. Some log uploads run a blocking
 * call on a new thread while others enqueue; failed revenue and connect-status reports are saved
 * to PrefsStore's upload log, and loadAdsWithReferrer stores the install referrer first so the
 * interceptor can send it.
 */
package app.remote;

import ads.views.AdsViewManager;

import app.store.AdState;
import app.store.PrefsStore;
import app.ui.AppUtils;
import app.vpn.VpnUtil;

import android.os.Build;

import androidx.annotation.NonNull;

import callback.ResultCallback;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.rentenor.gemstone.query.QueryNative;
import com.rentenor.gemstone.share.AppConfig;
import com.rentenor.gemstone.volley.fastjson.IpConfig;
import com.rentenor.gemstone.volley.fastjson.IpConfigFast;
import com.rentenor.gemstone.volley.fastjson.MaxAd;
import com.rentenor.gemstone.volley.fastjson.MaxAdFast;
import com.rentenor.gemstone.volley.fastjson.NoteLog;
import com.rentenor.gemstone.volley.fastjson.NoteLogFast;
import com.rentenor.gemstone.volley.fastjson.Points;
import com.rentenor.gemstone.volley.fastjson.PointsConfig;
import com.rentenor.gemstone.volley.fastjson.PointsConfigFast;
import com.rentenor.gemstone.volley.fastjson.PointsFast;
import com.rentenor.gemstone.volley.fastjson.ProductInfo;
import com.rentenor.gemstone.volley.fastjson.ProductInfoFast;

import events.EventLogger;

import gaid.GoogleIdUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import revenue.AdRevenue;

/**
 * 远程接口类
 */
public class RemoteApi {

    /**
     * Built on first use by getClient. It is public and non-final, so other code can read or
     * replace it, and once it is non-null getClient returns whatever is stored here.
     */
    public OkHttpClient client;

    /**
     * Returns the single instance kept in InstanceHolder.
     */
    public static RemoteApi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when the JVM initializes this holder class, and class initialization
     * runs only once.
     */
    public static class InstanceHolder {
        public static final RemoteApi INSTANCE = new RemoteApi();

        public static RemoteApi getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every request method in this class sends through the client returned here, so the header
     * signing and response decryption in its interceptor apply to all of them, including
     * requestUrlText with an arbitrary URL.
     */
    public final OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        // 添加签名请求头，并解密响应体
                        @NonNull
                        @Override
                        public Response intercept(@NonNull Chain chain) throws IOException {
                            Request request = chain.request();
                            AppUtils.Companion.logVerbose("okhttp request --> " + request.url());

                            Request.Builder builder = request.newBuilder();
                            // The same timestamp goes into the tsp header and into the
                            // Authorization computation, so both headers are derived from one
                            // clock reading.
                            long tsp = System.currentTimeMillis();
                            builder.addHeader("pkn", QueryNative.pkgName(AppConfig.appContext));
                            builder.addHeader("symbol", QueryNative.symbol());
                            builder.addHeader("tsp", String.valueOf(tsp));
                            builder.addHeader("Authorization", QueryNative.auth(AppConfig.appContext, VpnUtil.Companion.getContext(), String.valueOf(tsp)));
                            String referrer = PrefsStore.Companion.getInstance().getReferrer();
                            // Until a referrer has been saved, for example by loadAdsWithReferrer,
                            // the header falls back to the application id followed by
                            // "_beginning".
                            if (referrer == null) {
                                builder.addHeader("Referring", QueryNative.applicationId(VpnUtil.Companion.getContext()) + "_beginning");
                            } else {
                                builder.addHeader("Referring", referrer);
                            }

                            // The signed request continues down the chain; the returned response
                            // still carries the server's raw body.
                            Response response = chain.proceed(builder.build());
                            // peekBody copies at most 1048576 bytes (1 MiB) without consuming the
                            // original body, so a longer body is cut at that length before
                            // decryption. The decrypted text is what every parser in this class
                            // reads.
                            String ret = AppUtils.Companion.aesDecrypt(QueryNative.queryKey(VpnUtil.Companion.getContext()), response.peekBody(1048576L).string());
                            // The original is closed once copied, so its connection is released.
                            response.close();
                            AppUtils.Companion.logDebug("okhttp response --> " + request.url() + "\n" + ret);
                            // The rebuilt response keeps the original status and headers and the
                            // original content type, but its body is the decrypted string, so
                            // callers calling response.body().string() get plaintext.
                            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), ret)).build();
                        }
                    }).build();
        }
        return client;
    }

    /**
     * 获取积分列表接口
     */
    public Call fetchPoints(ResultCallback<List<Points>> callback) {
        // The base URL comes from QueryNative and the path from VpnUtil; the application id and
        // device id identify the caller.
        HttpUrl.Builder urlBuilder = HttpUrl.get(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getPointsListPath()).newBuilder();
        urlBuilder.addQueryParameter("utilityNum", QueryNative.applicationId(VpnUtil.Companion.getContext()));
        urlBuilder.addQueryParameter("toolkitId", AppUtils.Companion.getDeviceId());
        urlBuilder.addQueryParameter("language", "en");
        urlBuilder.addQueryParameter("knowType", "d4as5");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        Call call = getClient().newCall(request);
        // enqueue runs the request on OkHttp's dispatcher thread, so the callbacks below fire off
        // the calling thread. The returned Call lets the caller cancel it.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // On a network failure the callback gets onError with the IOException and then
                // onComplete; with a null callback the failure is dropped.
                if (callback != null) {
                    callback.onError(e);
                    callback.onComplete();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    // The body is parsed only when a callback exists; with a null callback the
                    // response is never read.
                    PointsFast result = AppUtils.Companion.fromJson(response.body().string(), PointsFast.class);
                    // turnBack is this reply's status field. Any value other than 200 becomes
                    // onError with an empty IOException, and onComplete follows either outcome.
                    if (result.getTurnBack() == 200) {
                        callback.onSuccess(result.getDetail());
                    } else {
                        callback.onError(new IOException());
                    }
                    callback.onComplete();
                }
            }
        });
        return call;
    }

    /**
     * 获取积分配置接口
     */
    public Call fetchPointsConfig(Points points, ResultCallback<PointsConfig> callback) {
        // Fetches the config for one points entry, identified by its testify id and sent together
        // with the stored first-launch time and the country code.
        HttpUrl.Builder urlBuilder = HttpUrl.get(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getPointsConfigPath()).newBuilder();
        urlBuilder.addQueryParameter("utilityNum", QueryNative.applicationId(VpnUtil.Companion.getContext()));
        urlBuilder.addQueryParameter("protocol", "0");
        urlBuilder.addQueryParameter("prepareId", AppUtils.Companion.getDeviceId());
        urlBuilder.addQueryParameter("nodeNum", String.valueOf(points.getTestifyId()));
        urlBuilder.addQueryParameter("settlingTime", String.valueOf(PrefsStore.Companion.getInstance().getFirstLaunchTime()));
        urlBuilder.addQueryParameter("nationality", AppUtils.Companion.getCountryCode());
        urlBuilder.addQueryParameter("resolvingNum", "45665s");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onError(e);
                    callback.onComplete();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Unlike fetchPoints, the reply is parsed even when callback is null, because a
                // 200 result is written back into the passed points object. refreshPointsIfStale
                // relies on this when it passes a null callback.
                PointsConfigFast result = AppUtils.Companion.fromJson(response.body().string(), PointsConfigFast.class);
                if (result.getStatus() == 200) {
                    // The three fields are copied into the caller's own Points instance, so the
                    // update is visible wherever that object is shared, such as the first element
                    // of AdState's points list.
                    points.setPunterWord(result.getInformation().getPunterWord());
                    points.setMachineId(result.getInformation().getMachineId());
                    points.setMakeUsage(result.getInformation().getMakeUsage());
                }
                if (callback != null) {
                    if (result.getStatus() == 200) {
                        callback.onSuccess(result.getInformation());
                    } else {
                        callback.onError(new IOException());
                    }
                    callback.onComplete();
                }
            }
        });
        return call;
    }

    /**
     * 获取广告列表接口
     */
    public final void loadAdList(ResultCallback<List<MaxAd>> callback) {
        // Failures here go to onFailure rather than onError, and nothing is returned, so the
        // caller cannot cancel this request.
        HttpUrl.Builder urlBuilder = HttpUrl.get(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getAdListPath()).newBuilder();
        urlBuilder.addQueryParameter("appId", QueryNative.applicationId(VpnUtil.Companion.getContext()));
        urlBuilder.addQueryParameter("apparatusId", AppUtils.Companion.getDeviceId());
        urlBuilder.addQueryParameter("plates", "0");
        urlBuilder.addQueryParameter("teamType", "11s52f");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onFailure();
                    callback.onComplete();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    MaxAdFast result = AppUtils.Companion.fromJson(response.body().string(), MaxAdFast.class);
                    // condition is the status field for ad lists. 200 hands the means list to
                    // onSuccess; any other value calls onFailure.
                    if (result.getCondition() == 200) {
                        callback.onSuccess(result.getMeans());
                    } else {
                        callback.onFailure();
                    }
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 上报收益
     *
     * @param points  积分
     * @param revenue 收益
     */
    public void reportAdRevenue(Points points, AdRevenue revenue, MaxAd ad) {
        // Sends one ad revenue event as query parameters: the points entry's location ip and
        // sweetly name, the ad's poster key and provider, the revenue currency, precision and
        // value in micros, plus device, OS and build details.
        HttpUrl.Builder urlBuilder = HttpUrl.get(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getReportPath()).newBuilder();
        urlBuilder.addQueryParameter("nodeAddress", points.getLocationIp());
        urlBuilder.addQueryParameter("advertisingId", ad.getPosterKey());
        urlBuilder.addQueryParameter("adsPattern", String.valueOf(ad.getAdsProvider()));
        urlBuilder.addQueryParameter("cash", revenue.getCurrencyCode());
        urlBuilder.addQueryParameter("exactness", String.valueOf(revenue.getPrecision()));
        urlBuilder.addQueryParameter("publicityValues", String.valueOf(revenue.getValueMicros()));
        urlBuilder.addQueryParameter("country", points.getSweetlyName());
        urlBuilder.addQueryParameter("machineId", AppUtils.Companion.getDeviceId());
        urlBuilder.addQueryParameter("mobilephoneNum", QueryNative.applicationId(VpnUtil.Companion.getContext()));
        urlBuilder.addQueryParameter("channelVersion", "Android " + Build.VERSION.RELEASE);
        urlBuilder.addQueryParameter("phoneNumber", Build.MODEL);
        urlBuilder.addQueryParameter("brands", Build.BRAND);
        urlBuilder.addQueryParameter("ver", "v" + QueryNative.version(AppConfig.appContext));
        urlBuilder.addQueryParameter("GGAD", GoogleIdUtil.getGoogleId(AppConfig.appContext));
        urlBuilder.addQueryParameter("teamType", "f1");
        urlBuilder.addQueryParameter("renewalType", "f2");

        // The full request URL with all query values; the failure handler stores it.
        final HttpUrl reportUrl = urlBuilder.build();

        Request request = new Request.Builder()
                .url(reportUrl)
                .build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Only an UnknownHostException stores the URL for later upload, with type 1. Other
                // failures and every server reply are dropped.
                if (e instanceof UnknownHostException) {
                    // 添加到上传日志
                    PrefsStore.Companion.getInstance().addUploadLog(reportUrl.url().toString(), 1);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

            }
        });

        // The purchase is logged straight after enqueueing, without waiting for the server. Micros
        // are divided by 1,000,000 to get the currency amount, so 2500 micros becomes 0.0025;
        // dividing by a power of ten always terminates, so divide without a scale cannot throw
        // here. Currency.getInstance throws IllegalArgumentException for a code that is not an ISO
        // 4217 currency.
        EventLogger.newLogger(AppConfig.appContext).logPurchase(new BigDecimal(revenue.getValueMicros())
                .divide(new BigDecimal(1000000)), Currency.getInstance(revenue.getCurrencyCode()));
    }

    /**
     * 上传货币化事件日志
     *
     * @param index      广告位
     * @param scene      场景
     * @param loseReason 失败原因
     */
    public void uploadAdEvent(int index, String scene, String loseReason) {
        // The work runs on a new thread because execute blocks until the server answers. The
        // response is not inspected.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> jsonBody = new HashMap<>();
                jsonBody.put("scene", scene);
                jsonBody.put("mobilephoneNum", QueryNative.applicationId(VpnUtil.Companion.getContext()));
                jsonBody.put("engineId", AppUtils.Companion.getDeviceId());
                jsonBody.put("andPhoneId", AppUtils.Companion.androidId());
                jsonBody.put("iphoneUUid", "");
                jsonBody.put("division", AppUtils.Companion.getCountryCode());
                // The ad at this slot index supplies provider, title and key, and the index itself
                // is sent as adsSeat.
                MaxAd ad = AdsViewManager.instance.getAd(index);
                jsonBody.put("plates", ad.getAdsProvider());
                jsonBody.put("adsTitle", ad.getAdsDefinition());
                jsonBody.put("advertiseId", ad.getPosterKey());
                jsonBody.put("adsSeat", index);
                jsonBody.put("applications", "v" + QueryNative.version(AppConfig.appContext));
                jsonBody.put("loseReason", loseReason);
                jsonBody.put("knowType", "c1");
                jsonBody.put("improveInfo", "c2");

                Request request = new Request.Builder()
                        .url(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getLogPath())
                        .post(RequestBody.create(AppUtils.Companion.toJson(jsonBody),
                                MediaType.get("application/json;charset=UTF-8")))
                        .build();
                // A network failure is swallowed, so the event is lost with no stored log, unlike
                // reportAdRevenue and reportConnectStatus.
                try {
                    getClient().newCall(request).execute();
                } catch (IOException ignored) {
                }
            }
        }).start();
    }

    /**
     * 上传广告旅程日志
     */
    public void uploadPosterTrip(int index) {
        // Uses the same log endpoint and blocking thread pattern as uploadAdEvent, with scene
        // keep_poster_trip, no loseReason, and the current points entry's machine id and testify
        // id.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> jsonBody = new HashMap<>();
                jsonBody.put("scene", "keep_poster_trip");
                jsonBody.put("mobilephoneNum", QueryNative.applicationId(VpnUtil.Companion.getContext()));
                jsonBody.put("engineId", AppUtils.Companion.getDeviceId());
                jsonBody.put("andPhoneId", AppUtils.Companion.androidId());
                jsonBody.put("iphoneUUid", "");
                jsonBody.put("division", AppUtils.Companion.getCountryCode());
                // When AdState has no current points entry, both ids are sent as empty strings.
                jsonBody.put("hardwareId", AdState.AdStateHolder.getInstance().getPoints() == null ? "" : AdState.AdStateHolder.getInstance().getPoints().getMachineId());
                jsonBody.put("packingNum", AdState.AdStateHolder.getInstance().getPoints() == null ? "" : AdState.AdStateHolder.getInstance().getPoints().getTestifyId());
                MaxAd ad = AdsViewManager.instance.getAd(index);
                jsonBody.put("plates", ad.getAdsProvider());
                jsonBody.put("adsTitle", ad.getAdsDefinition());
                jsonBody.put("advertiseId", ad.getPosterKey());
                jsonBody.put("adsSeat", index);
                jsonBody.put("applications", "v" + QueryNative.version(AppConfig.appContext));
                jsonBody.put("knowType", "z1");
                jsonBody.put("improveInfo", "z2");

                Request request = new Request.Builder()
                        .url(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getLogPath())
                        .post(RequestBody.create(AppUtils.Companion.toJson(jsonBody),
                                MediaType.get("application/json;charset=UTF-8")))
                        .build();
                try {
                    getClient().newCall(request).execute();
                } catch (IOException ignored) {
                }
            }
        }).start();
    }

    /**
     * The ad request waits for the referrer lookup only while no referrer is stored; after that it
     * goes straight to loadAdList.
     */
    public void loadAdsWithReferrer(ResultCallback<List<MaxAd>> callback) {
        if (PrefsStore.Companion.getInstance().getReferrer() == null) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(AppConfig.appContext).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int state) {
                    // On any state other than OK, or if reading the referrer throws, nothing is
                    // saved but the ads still load, and the interceptor keeps sending the fallback
                    // Referring header.
                    if (state == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referrer = response.getInstallReferrer();
                            PrefsStore.Companion.getInstance().saveReferrer(referrer);
                        } catch (Exception e) {
                        }
                    }
                    // The connection is ended, and any saveReferrer call has already run, before
                    // the ad list request is built and sent.
                    referrerClient.endConnection();
                    loadAdListFor(RemoteApi.this, callback);
                }

                // On this path a disconnect neither loads ads nor calls the callback.
                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        } else {
            loadAdList(callback);
        }
    }

    /**
     * 上传 party_fix 场景日志
     */
    public void uploadPartyFixLog(ResultCallback<NoteLog> callback) {
        // Builds the party_fix body on a new thread but then enqueues instead of executing, so the
        // thread ends as soon as the call is handed to OkHttp. The body adds the Google
        // advertising id, language code, brand, model, OS release and the current time in
        // milliseconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> jsonBody = new HashMap<>();
                jsonBody.put("scene", "party_fix");
                jsonBody.put("mobilephoneNum", QueryNative.applicationId(VpnUtil.Companion.getContext()));
                jsonBody.put("engineId", AppUtils.Companion.getDeviceId());
                jsonBody.put("iphoneUUid", "");
                jsonBody.put("andPhoneId", AppUtils.Companion.androidId());
                jsonBody.put("googleId", GoogleIdUtil.getGoogleId(AppConfig.appContext));
                jsonBody.put("iosIdfa", "");
                jsonBody.put("division", AppUtils.Companion.getCountryCode());
                jsonBody.put("renderType", AppUtils.Companion.getLanguageCode());
                jsonBody.put("brand", Build.BRAND);
                jsonBody.put("modMarking", Build.MODEL);
                jsonBody.put("systematicVer", "Android " + Build.VERSION.RELEASE);
                jsonBody.put("applications", "v" + QueryNative.version(AppConfig.appContext));
                jsonBody.put("createNow", System.currentTimeMillis());
                jsonBody.put("knowType", "x1");
                jsonBody.put("improveInfo", "x2");


                Request request = new Request.Builder()
                        .url(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getLogPath())
                        .post(RequestBody.create(AppUtils.Companion.toJson(jsonBody),
                                MediaType.get("application/json;charset=UTF-8")))
                        .build();

                getClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        if (callback != null) {
                            callback.onFailure();
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        if (callback != null) {
                            NoteLogFast result = AppUtils.Companion.fromJson(response.body().string(), NoteLogFast.class);
                            // state is this reply's status field. 200 passes gen to onSuccess,
                            // anything else calls onFailure, and onComplete follows both.
                            if (result.getState() == 200) {
                                callback.onSuccess(result.getGen());
                            } else {
                                callback.onFailure();
                            }
                            callback.onComplete();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 发送日志
     */
    public void postNoteLog(String jsonBody, ResultCallback<NoteLog> callback) {

        // Sends a caller-built JSON string unchanged to the shared log endpoint. The caller owns
        // the body's format; this method only sends it as UTF-8 JSON and parses the reply as a
        // NoteLogFast.
        Request request = new Request.Builder()
                .url(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getLogPath())
                .post(RequestBody.create(jsonBody,
                        MediaType.get("application/json;charset=UTF-8")))
                .build();

        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onFailure();
                    callback.onComplete();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    NoteLogFast result = AppUtils.Companion.fromJson(response.body().string(), NoteLogFast.class);
                    if (result.getState() == 200) {
                        callback.onSuccess(result.getGen());
                    } else {
                        callback.onFailure();
                    }
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * HttpUrl.get throws IllegalArgumentException for a malformed URL, on the calling thread,
     * before anything is sent. The reply body is never read, success always delivers an empty
     * string whatever the status code, and onComplete is not called on either path.
     */
    public void requestUrlText(String url, ResultCallback<String> callback) {
        Request request = new Request.Builder()
                .url(HttpUrl.get(url))
                .build();

        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    callback.onSuccess("");
                }
            }
        });
    }

    /**
     * 获取地址配置接口
     */
    public void fetchIpConfig(String host, ResultCallback<IpConfig> callback) {
        // Asks the server for the configuration of one host, sent as the IP parameter along with
        // the application id.
        HttpUrl.Builder urlBuilder = HttpUrl.get(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getIpConfigPath()).newBuilder();
        urlBuilder.addQueryParameter("IP", host);
        urlBuilder.addQueryParameter("handsetId", QueryNative.applicationId(VpnUtil.Companion.getContext()));
        urlBuilder.addQueryParameter("ameliorate", "54d5as");
        urlBuilder.addQueryParameter("cellNumber", "sda4fgrt");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onFailure();
                    callback.onComplete();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    IpConfigFast result = AppUtils.Companion.fromJson(response.body().string(), IpConfigFast.class);
                    // ship is the status field. 200 passes intel to onSuccess; otherwise
                    // onFailure, then onComplete.
                    if (result.getShip() == 200) {
                        callback.onSuccess(result.getIntel());
                    } else {
                        callback.onFailure();
                    }
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 获取产品信息接口
     */
    public void fetchProductInfo(ResultCallback<ProductInfo> callback) {
        // Requests product info for this app, device and country.
        HttpUrl.Builder urlBuilder = HttpUrl.get(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getProductInfoPath()).newBuilder();
        urlBuilder.addQueryParameter("handsetId", QueryNative.applicationId(VpnUtil.Companion.getContext()));
        urlBuilder.addQueryParameter("installationNum", AppUtils.Companion.getDeviceId());
        urlBuilder.addQueryParameter("commonwealth", AppUtils.Companion.getCountryCode());
        urlBuilder.addQueryParameter("betterParam", "as4d5");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onFailure();
                    callback.onComplete();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    ProductInfoFast result = AppUtils.Companion.fromJson(response.body().string(), ProductInfoFast.class);
                    // backState is the status field. 200 passes detail to onSuccess; otherwise
                    // onFailure, then onComplete.
                    if (result.getBackState() == 200) {
                        callback.onSuccess(result.getDetail());
                    } else {
                        callback.onFailure();
                    }
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 上报connect状态
     */
    public void reportConnectStatus(String status, String reason) {
        AppUtils.Companion.logDebug("connectStatus = " + status);
        // The body is built on the caller's thread and then enqueued. The JSON string is kept in
        // json so that a failed send stores exactly the body that was sent.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("scene", "link_work");
        jsonBody.put("mobilephoneNum", QueryNative.applicationId(VpnUtil.Companion.getContext()));
        jsonBody.put("engineId", AppUtils.Companion.getDeviceId());
        jsonBody.put("andPhoneId", AppUtils.Companion.androidId());
        jsonBody.put("packingNum", AdState.AdStateHolder.getInstance().getPoints() == null ? "" : AdState.AdStateHolder.getInstance().getPoints().getTestifyId());
        jsonBody.put("hardwareId", AdState.AdStateHolder.getInstance().getPoints() == null ? "" : AdState.AdStateHolder.getInstance().getPoints().getMachineId());
        jsonBody.put("ship", status);
        jsonBody.put("loseReason", reason);
        jsonBody.put("division", AppUtils.Companion.getCountryCode());
        jsonBody.put("applications", "v" + QueryNative.version(AppConfig.appContext));
        jsonBody.put("knowType", "y1");
        jsonBody.put("improveInfo", "y2");

        String json = AppUtils.Companion.toJson(jsonBody);
        Request request = new Request.Builder()
                .url(QueryNative.baseurl(VpnUtil.Companion.getContext()) + VpnUtil.Companion.getLogPath())
                .post(RequestBody.create(json,
                        MediaType.get("application/json;charset=UTF-8")))
                .build();

        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Any IOException saves the body with type 0, whereas reportAdRevenue stores a URL
                // rather than a body, with type 1, and only for unknown-host errors.
                PrefsStore.Companion.getInstance().addUploadLog(json, 0);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            }
        });
    }

    /**
     * 判断是否超过30分钟没有更新积分配置
     */
    public void refreshPointsIfStale() {
        // Only the first points entry is checked. If now minus its cacheTime is 1,800,000 ms (30
        // minutes) or more, its config is fetched again with no callback. For example, cached at
        // 1,000,000 with now at 2,900,000 gives a delta of 1,900,000 and triggers a refresh; now
        // at 2,700,000 gives 1,700,000 and does not.
        List<Points> pointsList = AdState.AdStateHolder.getInstance().getPointsList();
        // A null or empty list returns early, before get(0) could fail.
        if (pointsList == null || pointsList.size() == 0) {
            return;
        }
        long delta = System.currentTimeMillis() - pointsList.get(0).getCacheTime();
        if (delta >= 1800000L) {
            fetchPointsConfig(pointsList.get(0), null);
        }
    }

    /**
     * Static forwarder to loadAdList on the given instance; loadAdsWithReferrer calls it from
     * inside its listener.
     */
    public static void loadAdListFor(RemoteApi api, ResultCallback<List<MaxAd>> callback) {
        api.loadAdList(callback);
    }

    /**
     * Static forwarder to getClient, so it also builds the shared client on first use.
     */
    public static OkHttpClient getClientFor(RemoteApi api) {
        return api.getClient();
    }
}
