/*
 * Stand-in for the Bmob cloud SDK (no registry serves it and its cloud can't be reached here): a
 * small working backend that keeps each application's tables in this process. Stored objects are
 * copies, pointers to other objects are kept by object id and read back as the current object, and
 * every result reaches its listener on the main thread, as the cloud SDK's results do. Requests
 * fail while the SDK is not initialized or the device has no network.
 */
package cn.bmob.v3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bmob {
    private static final Map<String, Map<String, List<BmobObject>>> databases = new HashMap<>();
    private static Map<String, List<BmobObject>> tables;
    private static Context context;

    /**
     * Each application id has its own database; initializing again with the same id keeps its data.
     */
    public static void initialize(Context context, String appId) {
        Bmob.context = context.getApplicationContext();
        if (!databases.containsKey(appId)) {
            databases.put(appId, new HashMap<String, List<BmobObject>>());
        }
        tables = databases.get(appId);
    }

    public static Context getApplicationContext() {
        return context;
    }

    /** The error a request meets now, or null when it can reach the cloud. */
    public static BmobException checkConnection() {
        if (tables == null) {
            return new BmobException(9002, "Bmob is not initialized");
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new BmobException(9016, "The network is not available");
        }
        return null;
    }

    static List<BmobObject> table(Class<?> type) {
        List<BmobObject> rows = tables.get(type.getSimpleName());
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(type.getSimpleName(), rows);
        }
        return rows;
    }

    static BmobObject find(Class<?> type, String objectId) {
        for (BmobObject row : table(type)) {
            if (row.getObjectId().equals(objectId)) {
                return row;
            }
        }
        return null;
    }

    /** Delivers a result on the main thread, after the caller has returned. */
    public static void answer(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    @SuppressWarnings("unchecked")
    static <T extends Serializable> T copy(T object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
