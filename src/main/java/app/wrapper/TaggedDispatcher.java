/*
 * Adapts one wrapped object to whichever of the many implemented interfaces a caller uses. Each
 * constructor fixes an integer kind and a target, and most methods cast target to the one type
 * they need, so calling a method that does not match how the instance was built fails with
 * ClassCastException. A few methods switch on kind and fall back to a default branch. The write
 * methods all drive the same t5_2 target, and the t5_2 constructor stores this instance back into
 * output.h so nested bodies come back through these methods. cacheFileName, getNetworkCacheDir and
 * writeCacheFile together place downloaded data in a "lottie_network_cache" folder under a cache
 * directory.
 */
package app.wrapper;

import app.accessibility.ScrollListener;
import adconfig.AdConfigProvider;
import ads.AdManager;
import ads.FacebookNativeListener;
import adunits.AdUnitIds;
import app.analytics.AnalyticsFlags;
import app.analytics.AnalyticsListener;
import app.analytics.DeepLinkLogger;
import app.analytics.DeepLinkReceiver;
import app.analytics.DeepLinkState;
import app.analytics.DeepLinkValidator;
import app.analytics.ResultDispatcher;
import app.context.ApplicationContextHolder;
import app.context.ApplicationFetcher;
import app.context.ContextSupplier;
import com.sellerel.android.webcamapplication.databinding.NativeAdViewBinding;
import app.coroutines.ContinuationSuspender;
import app.databinding.MainBinding;
import app.deferred.ResultCallback;
import app.deferred.ValueHolder;
import app.dialog.AlertDialog;
import app.dialog.AlertDialogParams;
import app.encoding.DigestUtils;
import app.encoding.HashingStream;
import app.encoding.PayloadEncoder;
import app.fragment.FragmentHolder;
import app.fragment.FragmentHost;
import app.kotlin.KotlinIntrinsics;
import app.lifecycle.ViewModelProvider;
import app.load.DataFetcher;
import app.load.DataWriter;
import app.load.ImageDecoder;
import app.load.ImageTypeParser;
import app.logging.LoggerListener;
import app.menu.MenuBuilder;
import app.menu.MenuCallback;
import app.metrics.MetricsRecorder;
import app.navigation.NavigationListener;
import app.pool.ByteArrayPool;
import app.proxy.ProxyInvoker;
import app.result.ActivityResult;
import app.result.ActivityResultListener;
import app.strings.UrlBuilder;
import app.toolbar.MenuItemInvoker;
import app.ui.DismissClickListener;
import app.ui.MainActivityPermissionCallback;
import app.ui.MainMenuClickListener;
import app.ui.SelectLanguageMenuTask;
import app.ui.EarthMapMenuTask;
import app.ui.FamousPlacesMenuTask;
import app.ui.StreetViewsMenuTask;
import app.ui.LiveEarthCamerasMenuTask;
import app.ui.RateDialogClickListener;
import app.value.ResultValue;
import app.view.ViewHelper;
import app.viewcompat.Api26WindowInsets;
import app.viewcompat.Api30WindowInsets;
import app.viewcompat.LegacyWindowInsets;
import app.viewcompat.ViewCompatHelper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.DataRewinder;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.pv0;
import com.google.android.gms.internal.ads.yo0;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

// One class serving several roles; "kind" selects the behaviour and "target" holds the wrapped object.
public final class TaggedDispatcher
        implements MenuCallback, ActivityResultListener, ImageDecoder, LoggerListener, DataFetcher, DataRewinder,
        FragmentHost, HashingStream, pv0, ApplicationContextHolder, AnalyticsListener, ScrollListener {

    /**
     * Chosen by the constructor and never changed afterwards. h, onNetworkResponse, toString,
     * onMenuModeChanged and onMenuItemSelected read it to pick a branch, while the other methods
     * ignore it and rely only on target's runtime type.
     */
    public final int kind;
    /**
     * Wrapped object whose runtime type must match the methods that will be called; it is final,
     * so an instance stays bound to one target for its whole life.
     */
    public final Object target;

    /**
     * Builds kind 15 around a fresh empty HashMap, so each instance made this way owns its own
     * map.
     */
    public TaggedDispatcher() {
        this.kind = 15;
        this.target = new HashMap<>();
    }

    /**
     * Passes the holder to com.bumptech.glide.d_2.m before storing it as the kind 24 target.
     */
    public TaggedDispatcher(ValueHolder holder) {
        this.kind = 24;

        com.bumptech.glide.d_2.m(holder);
        this.target = (ValueHolder) holder;
    }

    /**
     * Accepts any kind and target pair with no check that they fit each other, so the caller must
     * keep them consistent with the methods later used on the instance.
     */
    public TaggedDispatcher(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    /**
     * Target is the value ProxyInvoker.createProxy returns for WebMessagePortBoundaryInterface and
     * the given handler, cast to that interface.
     */
    public TaggedDispatcher(InvocationHandler invocationHandler) {
        this.kind = 9;
        this.target = (WebMessagePortBoundaryInterface) ProxyInvoker.createProxy(
                WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    public TaggedDispatcher(ViewGroup viewGroup) {
        this.kind = 8;
        // Stores the group's overlay rather than the group itself.
        this.target = viewGroup.getOverlay();
    }

    public TaggedDispatcher(Context context, Uri uri) {
        this.kind = 4;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri, so
        // target can be null for kind 4.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaggedDispatcher(Window window, View view) {
        Object compat;
        this.kind = 5;
        new ViewHelper(view);

        // Picks the window helper by platform level: 30 and above gets Api30WindowInsets, 26
        // through 29 gets Api26WindowInsets, and anything lower gets LegacyWindowInsets.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            compat = new Api30WindowInsets(window);
        } else if (sdkInt >= 26) {
            compat = new Api26WindowInsets(window);
        } else {
            compat = new LegacyWindowInsets(window);
        }

        this.target = compat;
    }

    public TaggedDispatcher(t5_2 output) {
        this.kind = 23;
        Charset charset = e6_2.a;

        // A null writer is rejected before any field is set, with "output" as the exception
        // message.
        if (output == null) {
            throw new NullPointerException("output");
        }

        this.target = output;
        // Links the writer back to this dispatcher; writeMessage and writeGroup hand writer.h to
        // schema.c, so a nested body is written through this same instance.
        output.h = this;
    }

    public TaggedDispatcher(ViewModelProvider provider) {
        this.kind = 3;
        this.target = provider;
    }

    /**
     * Drops every run of non-word characters from the key and appends the extension from
     * cacheKeyHelper.fileName. For key "a/b-c.json?x" and fileName ".json" the key becomes
     * "abcjsonx", giving "lottie_cache_abcjsonx.json", or "lottie_cache_abcjsonx.temp.json" when
     * isTempFile is true.
     */
    public static String cacheFileName(String cacheKey, CacheKey cacheKeyHelper, boolean isTempFile) {
        StringBuilder builder = new StringBuilder();
        builder.append("lottie_cache_");
        builder.append(cacheKey.replaceAll("\\W+", ""));

        String fileExtension = cacheKeyHelper.fileName;
        return builder.append(isTempFile ? ".temp" + fileExtension : fileExtension).toString();
    }

    /**
     * startGroup and endGroup differ only in the second argument to w0, 3 and 4; writeGroup uses
     * the same pair of values around its body.
     */
    public final void endGroup(int fieldNumber) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 4);
    }

    public final void startGroup(int fieldNumber) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 3);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 5);
        writer.h0(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 0);
        writer.r0(value);
    }

    /**
     * Needs value to be both a c7_2 and a k5_2, since it is cast to each. The writer receives w0
     * with 2, then v0 with what a(schema) returns for the message, then the body through schema.c
     * and writer.h.
     */
    public final void writeMessage(int fieldNumber, o7_2 schema, Object value) {
        t5_2 writer = (t5_2) this.target;
        c7_2 messageLite = (c7_2) value;

        writer.w0(fieldNumber, 2);
        writer.v0(((k5_2) messageLite).a(schema));
        schema.c(messageLite, writer.h);
    }

    /**
     * Unlike writeInt32, which passes the value to v0, this method and writeEnum pass it to q0.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 0);
        writer.q0(value);
    }

    /**
     * Calls w0 with 1 then i0, the same pair that h uses in its default branch and writeDouble
     * uses for raw double bits.
     */
    public final void writeFixed64(int fieldNumber, long value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 1);
        writer.i0(value);
    }

    /**
     * Takes exactly the path of writeFixed32, w0 with 5 then h0, so signed and unsigned 32-bit
     * values produce identical calls.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 5);
        writer.h0(value);
    }

    /**
     * Maps signed longs onto non-negative codes before r0: the arithmetic shift gives all ones for
     * negatives and zero otherwise, so 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 0);
        // zigzag encoding
        writer.r0((value >> 63) ^ (value << 1));
    }

    /**
     * Same mapping on 32 bits, passed to v0: for -1, (-1 >> 31) is -1 and (-1 << 1) is -2, and
     * their XOR is 1; for 1 the result is 0 XOR 2, which is 2.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 0);
        // zigzag encoding
        writer.v0((value >> 31) ^ (value << 1));
    }

    /**
     * Identical to writeUInt64: w0 with 0, then r0 with the value unchanged, so a negative long
     * passes through as is.
     */
    public final void writeInt64(int fieldNumber, long value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 0);
        writer.r0(value);
    }

    /**
     * Hands the int straight to v0, so a negative value is not remapped as it is in writeSInt32.
     */
    public final void writeInt32(int fieldNumber, int value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(fieldNumber, 0);
        writer.v0(value);
    }

    @Override
    public final Object createDataFetcher() {
        // Assumes the supplier's context is an Application; any other Context fails the cast.
        Application application = (Application) ((ContextSupplier) this.target).getContext();
        return new ApplicationFetcher(application);
    }

    @Override
    public final Class getDataClass() {
        // Data from this fetcher is always declared as InputStream.
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        return;
    }

    /**
     * Sends the value q_2.a returns for the result intent, with the intent's extras, to the
     * activity's receiver Z when one is set, then finishes the activity. Only a resultCode of -1
     * (RESULT_OK) together with a code of 0 finishes without logging; every other combination
     * writes both codes to the log first. A null intent still produces a send, with null extras.
     */
    @Override
    public final void onDialogResult(Object obj) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;

        Intent intent = activityResult.data;
        int responseCodeFromIntent = q_2.a(intent);
        ResultReceiver resultReceiver = proxyBillingActivity.Z;

        if (resultReceiver != null) {
            Bundle extras = intent == null ? null : intent.getExtras();
            resultReceiver.send(responseCodeFromIntent, extras);
        }

        int i10 = activityResult.resultCode;
        if (i10 == -1) {
            if (responseCodeFromIntent == 0) {
                proxyBillingActivity.finish();
                return;
            }
        }

        q_2.c(
                "ProxyBillingActivity",
                "Alternative billing only dialog finished with resultCode " + i10 + " and billing's responseCode: "
                        + responseCodeFromIntent);
        proxyBillingActivity.finish();
    }

    /**
     * Acts only when r(view) returns true: it then slides the view a full width sideways, sets its
     * alpha to zero and returns true; otherwise the view is untouched and the result is false.
     */
    @Override
    public final boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;

        if (swipeDismissBehavior.r(view)) {
            WeakHashMap weakHashMap = ViewCompatHelper.tagMap;
            int layoutDirection = view.getLayoutDirection();
            int i10 = 1;
            // Layout direction 1 is right-to-left. The view moves left, by a negative offset, when
            // d is 0 and the layout is right-to-left, or when d is 1 and it is left-to-right; in
            // every other case it moves right. A 300 pixel wide view with d 0 in a right-to-left
            // layout is offset by -300.
            int i11 = layoutDirection == 1 ? 1 : 0;

            int i12 = swipeDismissBehavior.d;

            if (i12 != 0) {
                if (i12 != 1 || i11 != 0) {
                    i10 = 0;
                }
            } else if (i11 == 0) {
                i10 = 0;
            }

            int width = view.getWidth();
            if (i10 != 0) {
                width = -width;
            }

            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);

            return true;
        }

        return false;
    }

    /**
     * Kind 25 handles the deferred deep link reply; every other kind forwards all five arguments
     * unchanged to the target's dispatch.
     */
    @Override
    public final void onNetworkResponse(String str, int i10, Throwable th, byte[] bArr, Map map) {
        switch (this.kind) {
            case 25: {
                DeepLinkReceiver deepLinkReceiver = (DeepLinkReceiver) this.target;
                // Only status 200, 204 or 304 with no throwable counts as success; a 500, or a 200
                // that arrives with a throwable, is logged as a failure and nothing else happens.
                boolean succeeded = (i10 == 200 || i10 == 204 || i10 == 304) && th == null;
                DeepLinkLogger deepLinkLogger = deepLinkReceiver.logger;

                if (!succeeded) {
                    DeepLinkReceiver.requireLogger(deepLinkLogger);
                    Integer num = Integer.valueOf(i10);
                    deepLinkLogger.errorLogger.logValues(num, th,
                            "Network Request for Deferred Deep Link failed. response, exception");
                    return;
                }

                DeepLinkState deepLinkState = deepLinkReceiver.state;
                DeepLinkReceiver.requireInitialized(deepLinkState);
                // The received flag is set as soon as the request succeeds and before the body is
                // inspected, so an empty or invalid body still marks the response as received.
                deepLinkState.receivedFlag.set(true);

                if (bArr == null || bArr.length == 0) {
                    DeepLinkReceiver.requireLogger(deepLinkLogger);
                    deepLinkLogger.infoLogger.log("Deferred Deep Link response empty.");
                    return;
                }

                // Decodes the body with the platform default charset; a body that is not a JSON
                // object ends in the JSONException handler below, which only logs.
                String str5 = new String(bArr);
                try {
                    JSONObject jSONObject = new JSONObject(str5);
                    // Missing keys fall back to empty strings and a timestamp of 0.0, so only an
                    // empty deeplink stops processing; empty gclid or gbraid values are still
                    // passed on.
                    String str2 = jSONObject.optString("deeplink", "");
                    String str3 = jSONObject.optString("gclid", "");
                    String str4 = jSONObject.optString("gbraid", "");
                    double optDouble = jSONObject.optDouble("timestamp", 0.0d);

                    if (TextUtils.isEmpty(str2)) {
                        DeepLinkReceiver.requireLogger(deepLinkLogger);
                        deepLinkLogger.infoLogger.log("Deferred Deep Link is empty.");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    f9_2.a();
                    // The link is validated whether the flag is on or off; the flag only decides
                    // whether gbraid goes into the bundle and which fields the failure message
                    // lists.
                    boolean booleanValue = deepLinkReceiver.config.isEnabled(null,
                            AnalyticsFlags.DEFER_VALIDATION_FLAG);
                    DeepLinkValidator deepLinkValidator = deepLinkReceiver.validator;

                    if (booleanValue) {
                        DeepLinkReceiver.requireInitialized(deepLinkValidator);
                        if (!deepLinkValidator.isValidLink(str2)) {
                            DeepLinkReceiver.requireLogger(deepLinkLogger);
                            deepLinkLogger.errorLogger.logWithArgs(
                                    "Deferred Deep Link validation failed. gclid, gbraid, deep link", str3,
                                    str4, str2);
                            return;
                        }
                        bundle.putString("gbraid", str4);
                    } else {
                        DeepLinkReceiver.requireInitialized(deepLinkValidator);
                        if (!deepLinkValidator.isValidLink(str2)) {
                            DeepLinkReceiver.requireLogger(deepLinkLogger);
                            deepLinkLogger.errorLogger.logValues(str3, str2,
                                    "Deferred Deep Link validation failed. gclid, deep link");
                            return;
                        }
                    }

                    // gclid and the "_cis" value are always added, then the bundle is logged as a
                    // "_cmp" event with origin "auto" before the link is stored.
                    bundle.putString("gclid", str3);
                    bundle.putString("_cis", "ddp");
                    deepLinkReceiver.analytics.logEvent("auto", "_cmp", bundle);

                    DeepLinkReceiver.requireInitialized(deepLinkValidator);
                    if (!TextUtils.isEmpty(str2)) {
                        boolean z10;
                        try {
                            Context context = deepLinkValidator.getContext();
                            // Stores the link in private-mode preferences; the timestamp is kept
                            // as the raw bits of the double, so a reader must turn it back with
                            // Double.longBitsToDouble.
                            SharedPreferences sharedPreferences = context.getSharedPreferences(
                                    "google.analytics.deferred.deeplink.prefs", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("deeplink", str2);
                            long rawLongBits = Double.doubleToRawLongBits(optDouble);
                            edit.putLong("timestamp", rawLongBits);
                            // commit writes synchronously and reports success; the broadcast below
                            // goes out only when it returns true, and a RuntimeException while
                            // saving is logged and counted as failure.
                            z10 = edit.commit();
                        } catch (RuntimeException e10) {
                            DeepLinkLogger logger = deepLinkValidator.getLogger();
                            logger.warnLogger.logException(e10,
                                    "Failed to persist Deferred Deep Link. exception");
                            z10 = false;
                        }

                        if (z10) {
                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                            Context context2 = deepLinkValidator.getContext();
                            context2.sendBroadcast(intent);
                        }
                    }
                } catch (JSONException e11) {
                    DeepLinkReceiver.requireLogger(deepLinkLogger);
                    deepLinkLogger.warnLogger.logException(e11,
                            "Failed to parse the Deferred Deep Link response. exception");
                }
                return;
            }
            default:
                ((ResultDispatcher) this.target).dispatch(str, i10, th, bArr, map);
        }
    }

    /**
     * Copies the stream to the file through a 65536-byte buffer borrowed from the pool and returns
     * true only when the whole copy and the close succeed; an IOException gives false and is
     * logged when debug logging is enabled for the tag.
     */
    @Override
    public final boolean encodeToFile(Object obj, File file, DataWriter dataWriter) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.target;

        byte[] bArr = (byte[]) byteArrayPool.get(65536, byte[].class);

        OutputStream fileOutputStream = null;
        boolean z10 = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.close();
            z10 = true;
        } catch (IOException e10) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e10);
            }
        } finally {
            // Runs on every path: the stream is closed again with any error ignored, and the
            // borrowed buffer always goes back to the pool, even after a failure.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e11) {
                }
            }
            byteArrayPool.put(bArr);
        }

        return z10;
    }

    /**
     * Kind 20 records the milliseconds elapsed since value, taken as a start time; a start of 1000
     * with a clock of 1250 records 250. Any other kind treats the target as a writer and calls w0
     * with 1 then i0, as writeFixed64 does.
     */
    @Override
    public final void h(int field, long value) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 20:
                ((MetricsRecorder) target).timer.record(field, System.currentTimeMillis() - value);
                break;
            default:
                t5_2 writer = (t5_2) target;
                writer.w0(field, 1);
                writer.i0(value);
                break;
        }
    }

    /**
     * Emits a "params" object holding the body and its length. Bodies under 10000 bytes go in as
     * Base64 under "body"; larger ones are replaced by an MD5 digest of the Base64 text under
     * "bodydigest", and that key is left out when the digest is null. "bodylength" is always the
     * raw byte count, so a 12000 byte body gets a digest and a length of 12000.
     */
    @Override
    public final void writeJson(JsonWriter jsonWriter) throws IOException {
        Object obj = PayloadEncoder.defaultEncoder;
        jsonWriter.name("params").beginObject();
        byte[] bArr = (byte[]) this.target;
        int length = bArr.length;
        String encodeToString = Base64.encodeToString(bArr, 0);
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = DigestUtils.digest(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }

        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        int i10 = this.kind;
        Object obj = this.target;

        // Kind 18 adds the wrapped fragment holder to the default text; every other kind returns
        // Object's default string.
        switch (i10) {
            case 18:
                return super.toString() + "{fragment=" + (FragmentHolder) obj + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Builds a new stream on each call, so every caller reads the array from the start.
     */
    @Override
    public final Object wrapBytes(byte[] bArr) {
        byte[] bArr2 = bArr;
        return new ByteArrayInputStream(bArr2);
    }

    /**
     * Stores the value on the holder, calls every registered callback in list order, then empties
     * the list and sets b to null, so each callback runs once for this value and a later dispatch
     * reaches only callbacks added afterwards.
     */
    public final void dispatchResult(ResultValue value) {
        lt holder = (lt) this.target;
        holder.a = value;

        for (ResultCallback callback : (LinkedList<ResultCallback>) holder.c) {
            Object current = holder.a;
            callback.onResult();
        }

        ((LinkedList) holder.c).clear();
        holder.b = null;
    }

    /**
     * Records the time elapsed since value together with str, passing null for the two other
     * detail arguments.
     */
    @Override
    public final void o(int i10, long value, String str) {
        MetricsRecorder metricsRecorder = (MetricsRecorder) this.target;
        metricsRecorder.timer.recordDetailed(
                i10, System.currentTimeMillis() - value, null, null, str);
    }

    /**
     * Only kind 2 forwards the change, and only to the menu view's W callback when one is set;
     * other kinds ignore it.
     */
    @Override
    public final void onMenuModeChanged(MenuBuilder menuBuilder) {
        MenuCallback menuCallback;
        if (this.kind != 2) {
            return;
        }

        ActionMenuView actionMenuView = (ActionMenuView) this.target;
        menuCallback = actionMenuView.W;

        if (menuCallback != null) {
            menuCallback.onMenuModeChanged(menuBuilder);
        }
    }

    /**
     * For kind 2 the item goes to the view's e0 listener and its answer is returned, or false when
     * no listener is set; every other kind reports the item as not handled.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        switch (this.kind) {
            case 2: {
                androidx.appcompat.widget.q_2 itemClickListener = ((ActionMenuView) this.target).e0;
                return itemClickListener != null && ((MenuItemInvoker) itemClickListener).invoke(menuItem);
            }
            default: {
                // MainActivity's drawer handler, once inlined here, is app.ui.MainActivityPermissionCallback.
                return false;
            }
        }
    }

    /**
     * Returns the lottie_network_cache folder under provider.B's cache directory, creating it on
     * demand.
     */
    public final File getNetworkCacheDir() {
        mh provider = (mh) this.target;

        File file = new File(provider.B.getCacheDir(), "lottie_network_cache");

        // A plain file at this path would block creating the folder, so it is deleted before the
        // directory is made.
        if (file.isFile()) {
            file.delete();
        }

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Passes 1 for true and 0 for false to g0.
     */
    public final void writeBool(int field, boolean value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(field, 0);
        writer.g0(value ? (byte) 1 : (byte) 0);
    }

    public final void writeBytes(int field, s5_2 value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(field, 2);
        writer.j0(value);
    }

    /**
     * Uses the raw bit pattern, so NaN payloads keep their exact bits instead of being collapsed
     * to one canonical NaN.
     */
    public final void writeDouble(int field, double value) {
        t5_2 writer = (t5_2) this.target;
        long rawLongBits = Double.doubleToRawLongBits(value);

        writer.w0(field, 1);
        writer.i0(rawLongBits);
    }

    public final void writeEnum(int field, int value) {
        t5_2 writer = (t5_2) this.target;
        writer.w0(field, 0);
        writer.q0(value);
    }

    /**
     * Same as writeDouble on 32 bits: the float's raw bits go through w0 with 5 and then h0, just
     * as writeFixed32 sends an int.
     */
    public final void writeFloat(int field, float value) {
        t5_2 writer = (t5_2) this.target;
        int rawIntBits = Float.floatToRawIntBits(value);

        writer.w0(field, 5);
        writer.h0(rawIntBits);
    }

    /**
     * Brackets the body with w0 calls using 3 and 4, the values startGroup and endGroup use, and
     * writes the body through writer.h in between; unlike writeMessage it passes nothing to v0
     * before the body.
     */
    public final void writeGroup(int field, o7_2 schema, Object value) {
        t5_2 writer = (t5_2) this.target;
        c7_2 messageLite = (c7_2) value;

        writer.w0(field, 3);
        schema.c(messageLite, writer.h);
        writer.w0(field, 4);
    }

    /**
     * Copies the stream 1024 bytes at a time into the temp-named file in the network cache folder
     * and returns that file, which carries the ".temp" name rather than the final one. Both
     * streams are closed in finally blocks, so the input is closed even when opening or writing
     * the file throws.
     */
    public final File writeCacheFile(String str, InputStream inputStream, CacheKey cacheKey) throws IOException {
        OutputStream fileOutputStream;
        String str2 = cacheFileName(str, cacheKey, true);
        File networkCacheDir = getNetworkCacheDir();
        File file = new File(networkCacheDir, str2);

        try {
            fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];

                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1)
                        break;

                    fileOutputStream.write(buffer, 0, read);
                }

                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }

        return file;
    }

    /**
     * Resets the position to 0 before each return, so repeated calls hand back the same buffer
     * ready to read from the start; the limit is left unchanged.
     */
    @Override
    public final Object rewindAndGet() {
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Lets the parser read from the stream, then resets it in finally even if parsing throws, so
     * later readers start again from the mark; this relies on the stream supporting reset with a
     * mark already set, or reset throws IOException.
     */
    @Override
    public final ImageHeaderParser.ImageType getImageType(ImageTypeParser imageTypeParser) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        try {
            return imageTypeParser.parse(inputStream);
        } finally {
            inputStream.reset();
        }
    }
}
