/*
 * Collects unrelated static helpers: sRGB and linear color conversion and blending, base-64
 * encoding and decoding, reading a text file, protocol-name filtering with length-prefixed
 * encoding, edge-effect calls that depend on the Android version, grouping of send and media
 * beans, small set and range builders, and subscription calls. blendColor relies on srgbToLinear
 * and linearToSrgb, base64EncodeToString wraps base64Encode, and encodeProtocols builds on
 * toProtocolNames. refreshSubscription and trySubscribe both lock CommonUtils.class, so they
 * cannot run at the same time, while the thread that refreshSubscription starts runs outside that
 * lock.
 */
package app.utils;

import logclient.Configurable;
import logclient.DocActionListener;

import protocol.Protocol;

import webclient.DetailViewClient;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EdgeEffect;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionRequest;

import flc.ast.bean.ChildBean;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.MyImgAndVideoItemBean;
import flc.ast.bean.SendBean;

import mediascan.BigFileLoader;
import mediascan.DuplicatePicLoader;
import mediascan.ListUtils;

import intrinsics.Intrinsics;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Declared abstract and holding only static members, the class cannot be instantiated directly and
 * acts as a namespace.
 */
public abstract class CommonUtils {
    public static Method reflectedMethod;

    /**
     * Applies the piecewise sRGB decoding curve to a channel in the range 0 to 1: a linear segment
     * near black, a 2.4 power curve above the threshold.
     */
    public static float srgbToLinear(float srgb) {
        if (srgb <= 0.04045f) {
            return srgb / 12.92f;
        }
        return (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear; the threshold is the linear value that 0.04045 maps to, so the two
     * halves meet without a jump.
     */
    public static float linearToSrgb(float linear) {
        if (linear <= 0.0031308f) {
            return linear * 12.92f;
        }
        return (float) (Math.pow(linear, 1 / 2.4f) * 1.055f - 0.055f);
    }

    // Package name padded with zeros and cut to 24 characters.
    public static String getPackageKey() {
        String key;
        try {
            key = appcontext.AppContextHolder.context.getApplicationContext().getPackageName();
        } catch (Throwable e) {
            logutil.LogUtil.logException(e);
            key = "";
        }
        // Zeros are appended before cutting, so short names are padded and long names are
        // truncated; a 10-character name ends up with 14 zeros after it.
        return (key + "0000000000000000000000000000").substring(0, 24);
    }

    /**
     * Returns null when the file does not exist; otherwise all lines are joined with no
     * separators, because readLine drops line terminators.
     */
    public static String readFileContent(String path, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            File file = new File(path, fileName);
            if (!file.exists()) {
                return null;
            }
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                } else {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable th2) {
                }
            }
            return sb.toString();
        } catch (Throwable th) {
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable th2) {
                }
            }
            throw th;
        }
        try {
            br.close();
        } catch (Throwable th) {
        }
        return sb.toString();
    }


    public static synchronized void refreshSubscription(final Context context, PermissionRequest request, String packageName, final String subscription) {
        // The method is already static synchronized on this class, so these blocks re-enter the
        // same lock. A null context, request or packageName makes the whole call do nothing.
        synchronized (CommonUtils.class) {
            if (context != null) {
                if (request != null) {
                    if (packageName != null) {
                        // The stored value comes from request.valueOf(packageName), and an empty
                        // result skips the save but not the thread below.
                        String value = request.valueOf(packageName);
                        synchronized (CommonUtils.class) {
                            if (!TextUtils.isEmpty(value)) {
                                MediaGrouper.save(context, value, subscription);
                            }
                        }
                        // The thread starts whenever packageName is non-null, even when value is
                        // empty and nothing was saved.
                        new Thread(new subscription.SubscriptionTask(23, value, context)).start();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when send gives a non-null reply, and only then is MediaGrouper.update
     * called; a null reply or any exception gives false.
     */
    public static boolean trySubscribe(Context context, String value) {
        synchronized (CommonUtils.class) {
            String TAG = "mspl";
            logutil.LogUtil.log(TAG, "stat sub " + value);
            boolean debug = sdkconfig.SdkConfig.getInstance().debug;
            subscription.SubscriptionRequest request;
            // The debug flag from SdkConfig picks which request kind is sent.
            if (debug) {
                request = new subscription.SubscriptionRequest(3);
            } else {
                request = new subscription.SubscriptionRequest(4);
            }

            boolean subscribed = true;
            try {
                String reply = request.send(null, context, value);
                if (reply == null) {
                    subscribed = false;
                } else {
                    MediaGrouper.update(context, value);
                }
            } catch (Throwable e) {
                logutil.LogUtil.logException(e);
                subscribed = false;
            }
            return subscribed;
        }
    }



    // Decodes base-64 text; whitespace is skipped, '=' padding ends the input.
    public static byte[] base64Decode(byte[] a){
        int alen=a.length;
        int dlen=(alen*3)/4;
        byte[] d=new byte[dlen];
        int i=0,j=0,state=0;
        int accum = 0;

        // state counts the characters held in accum for the current group (0 to 3); 4 means one
        // padding character followed two data characters, and 5 means padding is complete and only
        // skippable characters may follow.
        while(i<alen){
            if(state==0){
                // Fast path: four valid characters at a time.
                for(;(i+4)<=alen;i+=4,j+=3){
                    accum=(base64.Base64Tables.DECODE_TABLE[a[i] & 0xff]<< 18) | (base64.Base64Tables.DECODE_TABLE[a[i+1] & 0xff]<< 12) | (base64.Base64Tables.DECODE_TABLE[a[i+2] & 0xff]<< 6) | (base64.Base64Tables.DECODE_TABLE[a[i+3] & 0xff]);
                    // Any negative table entry makes accum negative, so a group containing padding
                    // or a skippable character leaves the fast path with i still at that group's
                    // start and is handled one character at a time below.
                    if(accum<0){
                        break;
                    }
                    d[j + 2]=(byte)accum;
                    d[j+1]=(byte)(accum>> 8);
                    d[j]=(byte)(accum>> 16);
                }

                if(i>=alen){
                    break;
                }
            }

            int b = base64.Base64Tables.DECODE_TABLE[a[i++] & 0xff];
            switch(state){
                case 0:
                    if(b>=0){
                        state++;
                        accum=b;
                    }else if(b != -1){
                        throw new IllegalArgumentException("bad base-64");
                    }
                    break;
                case 1:
                    if(b>=0){
                        accum<<= 6;
                        accum|=b;
                        state++;
                    }else if(b != -1){
                        throw new IllegalArgumentException("bad base-64");
                    }
                    break;
                case 2:
                    if(b >= 0){
                        state++;
                        accum<<= 6;
                        accum|=b;
                    }else if(b == -2){
                        d[j++]=(byte)(accum>> 4);
                        state=4;
                    }else if(b != -1){
                        throw new IllegalArgumentException("bad base-64");
                    }
                    break;
                case 3:
                    if(b>=0){
                        accum<<= 6;
                        accum|=b;
                        j+=3;
                        d[j-1]=(byte)accum;
                        d[j-2]=(byte)(accum>> 8);
                        d[j-3]=(byte)(accum>> 16);
                        state=0;
                    }else if(b == -2){
                        d[j+1]=(byte)(accum>> 2);
                        d[j]=(byte)(accum>> 10);
                        j+=2;
                        state=5;
                    }else if(b != -1){
                        throw new IllegalArgumentException("bad base-64");
                    }
                    break;
                case 4:
                    if(b==-2){
                        state++;
                    }else if(b != -1){
                        throw new IllegalArgumentException("bad base-64");
                    }
                    break;
                case 5:
                    if(b != -1){
                        throw new IllegalArgumentException("bad base-64");
                    }
                    break;
            }
        }

        // Ending in state 1 leaves only 6 bits, too few for a byte, so it throws; state 4 throws
        // because the second padding character is missing.
        if(state != 1){
            switch(state){
                // Input may end without padding: two leftover characters give one byte and three
                // give two.
                case 2:
                    d[j++]=(byte)(accum>> 4);
                    break;
                case 3:
                    d[j++]=(byte)(accum>> 10);
                    d[j++]=(byte)(accum>> 2);
                    break;
                case 4:
                    throw new IllegalArgumentException("bad base-64");
                default:
                    break;
            }

            // Example: an 8-character input ending in two padding characters decodes its first
            // group to 3 bytes and the second to 1, so j is 4, dlen is 6, and a 4-byte copy is
            // returned.
            if(j==dlen){
                return d;
            }

            byte temp[]=new byte[j];
            System.arraycopy(d,0,temp,0,j);
            return temp;
        }
        throw new IllegalArgumentException("bad base-64");
    }


    /**
     * Drops every HTTP_1_0 entry and returns the protocol field of each remaining one, keeping
     * their order; each element is cast to Protocol.
     */
    public static ArrayList toProtocolNames(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        List mutableProtocols = new ArrayList();
        Iterator<?> it = protocols.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((Protocol) element) != Protocol.HTTP_1_0) {
                mutableProtocols.add(element);
            }
        }
        List names = new ArrayList(ListUtils.sizeOrDefault(mutableProtocols));
        Iterator<Protocol> protocolIterator = mutableProtocols.iterator();
        while (protocolIterator.hasNext()) {
            names.add(protocolIterator.next().protocol);
        }
        return (ArrayList) names;
    }


    /**
     * Four output characters per three input bytes, plus one more group of four when bytes are
     * left over; 4 input bytes give 8 characters.
     */
    public static byte[] base64Encode(byte[] d){
        int dlen=d.length;
        byte[] base64value = base64.Base64Tables.ENCODE_TABLE;
        int alen=(dlen/3)*4;
        if(dlen%3>0){
            alen+=4;
        }
        byte[] a=new byte[alen];
        int data;
        int i=0;
        int j=0;
        int chunk=-1;

        while(i+3<=dlen){
            data=((d[i] & 0xff)<< 16)|((d[i+1] & 0xff)<< 8)|(d[i+2] & 0xff);
            a[j++] = base64value[(data >> 18) & 0x3f];
            a[j++] = base64value[(data >> 12) & 0x3f];
            a[j++] = base64value[(data >> 6) & 0x3f];
            a[j++] = base64value[(data    ) & 0x3f];

            if(--chunk==0){
                chunk=19;
                a[j++]= 10;
            }

            i+=3;
        }

        // One leftover byte is shifted left by 4 to fill two 6-bit characters, followed by two
        // padding bytes.
        if(i==dlen-1){
            data=(d[i] & 0xff)<< 4;
            a[j++]= base64value[(data>> 6) & 0x3f];
            a[j++]= base64value[(data) & 0x3f];
            a[j++]= 61;
            a[j]= 61;

        }else{
            // Two leftover bytes are shifted to fill 18 bits, giving three characters and one
            // padding byte.
            if(i==dlen-2){
                data=((d[i] & 0xff)<< 10)|((d[i+1] & 0xff)<< 2);
                a[j++]= base64value[(data>> 12) & 0x3f];
                a[j++]= base64value[(data>> 6) & 0x3f];
                a[j++]= base64value[(data) & 0x3f];
                a[j]= 61;
            }
        }

        return a;
    }


    public static String base64EncodeToString(byte[] d){
        try{
            return new String(base64Encode(d),"US-ASCII");
        }catch(UnsupportedEncodingException e){
            // US-ASCII is a charset every Java platform must support, so this branch signals an
            // impossible state rather than a recoverable error.
            throw new AssertionError(e);
        }
    }


    // Each protocol name is written prefixed by its length.
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        // HTTP_1_0 entries are dropped first by toProtocolNames, so they never appear in the
        // output.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        DetailViewClient writer = new DetailViewClient();
        ArrayList<String> names = toProtocolNames(protocols);
        Iterator<String> it = names.iterator();
        while (it.hasNext()) {
            String protocol = it.next();
            writer.writeLength(protocol.length());
            writer.writeString(protocol);
        }
        // Reads back writer.size bytes, the amount written by the loop.
        return writer.readBytes(writer.size);
    }

    // Blends two ARGB colors in linear color space.
    public static int blendColor(int color1, float ratio, int color2) {
        // Equal colors are returned as they are, skipping the conversions and rounding.
        if (color1 == color2) {
            return color1;
        }
        // Alpha is interpolated as a plain fraction; only the red, green and blue channels pass
        // through the sRGB curve.
        float a1 = ((color1 >> 24) & 0xff) / 255f;
        float r1 = srgbToLinear(((color1 >> 16) & 0xff) / 255f);
        float g1 = srgbToLinear(((color1 >> 8) & 0xff) / 255f);
        float b1 = srgbToLinear((color1 & 0xff) / 255f);
        float r2 = srgbToLinear(((color2 >> 16) & 0xff) / 255f);
        float g2 = srgbToLinear(((color2 >> 8) & 0xff) / 255f);
        float b2 = srgbToLinear((color2 & 0xff) / 255f);
        float a = outline.Outlines.interpolate(((color2 >> 24) & 0xff) / 255f, a1, ratio, a1);
        float r = outline.Outlines.interpolate(r2, r1, ratio, r1);
        float g = outline.Outlines.interpolate(g2, g1, ratio, g1);
        float b = outline.Outlines.interpolate(b2, b1, ratio, b1);
        // Each blended channel is converted back to sRGB, scaled to 0 to 255, rounded and packed
        // in ARGB order.
        return Math.round(a * 255f) << 24 |
                Math.round(linearToSrgb(r) * 255f) << 16 |
                Math.round(linearToSrgb(g) * 255f) << 8 |
                Math.round(linearToSrgb(b) * 255f);
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        // getDistance exists only from Android S; older versions report 0.
        if (buildinfo.BuildVersion.isAtLeastS()) {
            return edgeEffect.getDistance();
        }
        return 0f;
    }

    /**
     * The config is created first and then pointed at the logger built from it, so both refer to
     * each other before configure runs.
     */
    public static logclient.Client createLogger(Configurable configurable) {
        logclient.Config config = new logclient.Config();
        config.listener = new DocActionListener();
        logclient.Client logger = new logclient.Client(config);
        config.client = logger;
        // The tag defaults to the configurable's class and is replaced by the name configure
        // returns when that name is non-null.
        config.tag = configurable.getClass();
        try {
            String name = configurable.configure(config);
            if (name != null) {
                config.tag = name;
                return logger;
            }
        } catch (Exception e) {
            logger.delegate.setError(e);
        }
        return logger;
    }

    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // Before Android S, onPull returns nothing, so the full deltaDistance is reported as
        // consumed.
        if (buildinfo.BuildVersion.isAtLeastS()) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }

    /**
     * Keeps only children whose path is non-null and whose file name contains typeName, grouping
     * them by creation time and type; the order of the result follows the HashMap and is not
     * defined.
     */
    public static ArrayList groupSendBeans(String typeName, List sendBeans) {
        HashMap<String, SendBean> groupedData = new HashMap<>();
        for (SendBean sendBean : (List<SendBean>)sendBeans) {
            String date = sendBean.getCreateTime();
            int type = sendBean.getType();
            for (ChildBean childBean : sendBean.getBeans()) {
                if (childBean.getPath() != null && FileUtils.getFileName(childBean.getPath()).contains(typeName)) {
                    String key = date + "_" + type;
                    if (groupedData.containsKey(key)) {
                        groupedData.get(key).getBeans().add(childBean);
                    } else {
                        // A new group copies the description of the first bean that reaches its
                        // key; later beans with the same key add children but their descriptions
                        // are ignored.
                        SendBean newSendBean = new SendBean();
                        newSendBean.setType(type);
                        newSendBean.setCreateTime(date);
                        newSendBean.setDesc(sendBean.getDesc());
                        // The singleton list is copied into an ArrayList so that later children
                        // can be appended to it.
                        newSendBean.setBeans(new ArrayList<>(Collections.singletonList(childBean)));
                        groupedData.put(key, newSendBean);
                    }
                }
            }
        }
        return new ArrayList<>(groupedData.values());
    }

    /**
     * Same filtering as groupSendBeans, but the key is built from the date alone, so items of any
     * kind sharing a date end up in one group.
     */
    public static ArrayList groupMediaByDate(String typeName, List items) {
        HashMap<String, MyImgAndVideoBean> groupedMap = new HashMap<>();
        for (MyImgAndVideoBean item : (List<MyImgAndVideoBean>)items) {
            String date = item.getDate();
            for (MyImgAndVideoItemBean mediaItem : item.getList()) {
                if (mediaItem.getPath() != null && FileUtils.getFileName(mediaItem.getPath()).contains(typeName)) {
                    String key = outline.Outlines.concat(date, "_");
                    if (groupedMap.containsKey(key)) {
                        groupedMap.get(key).getList().add(mediaItem);
                    } else {
                        MyImgAndVideoBean newItem = new MyImgAndVideoBean();
                        newItem.setDate(date);
                        newItem.setList(new ArrayList<>(Collections.singletonList(mediaItem)));
                        groupedMap.put(key, newItem);
                    }
                }
            }
        }
        return new ArrayList<>(groupedMap.values());
    }

    /**
     * No elements give BigFileLoader.INSTANCE, one gives an immutable singleton, and more give a
     * LinkedHashSet that keeps first-seen order and drops duplicates, so setOf(a, b, a) holds a
     * then b.
     */
    public static Set setOf(Object... elements) {
        BigFileLoader empty = BigFileLoader.INSTANCE;
        if (elements.length > 0) {
            int size = elements.length;
            if (size != 0) {
                if (size != 1) {
                    LinkedHashSet set = new LinkedHashSet<>(DuplicatePicLoader.capacityFor(elements.length));
                    for (Object element : elements) {
                        set.add(element);
                    }
                    return set;
                }
                Set set = Collections.singleton(elements[0]);
                Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
                return set;
            }
        }
        return empty;
    }

    public static ranges.IntProgression withStep(ranges.IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        // Zero is rejected along with negative steps; first and last are kept unchanged.
        boolean isPositive = step > 0;
        if (!isPositive) {
            throw new IllegalArgumentException(("Step must be positive, was: " + step + '.').toString());
        }
        // The given step must be positive. The sign of progression.step is carried over, so a
        // descending progression with step 2 gets -2.
        return new ranges.IntProgression(progression.first, progression.last, progression.step > 0 ? step : -step);
    }

    public static ranges.IntRange rangeUntil(int start, int end) {
        // End is exclusive, so rangeUntil(0, 5) covers 0 to 4. At Integer.MIN_VALUE, end - 1 would
        // overflow, so IntRange.EMPTY is returned instead.
        return end <= Integer.MIN_VALUE ? ranges.IntRange.EMPTY : new ranges.IntRange(start, end - 1, 1);
    }
}
