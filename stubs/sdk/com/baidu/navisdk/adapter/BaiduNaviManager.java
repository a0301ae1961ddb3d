/*
 * Stand-in for the Baidu navigation SDK's BaiduNaviManager: init makes the app's SDK folder and
 * reports success; launchNavigator hands a route of two or more nodes to the route-plan listener.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;

public class BaiduNaviManager {
    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static volatile boolean inited;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    /**
     * Makes sdcardRootPath/appFolderName if missing and reports: the key check passes (status 0),
     * then success, or failure when the folder cannot be made. The last argument is not used.
     */
    public void init(Activity activity, String sdcardRootPath, String appFolderName,
            NaviInitListener listener, Object ttsCallback) {
        if (listener != null) {
            listener.initStart();
            listener.onAuthResult(0, "");
        }
        File folder = sdcardRootPath == null ? null : new File(sdcardRootPath, appFolderName);
        if (folder != null && (folder.isDirectory() || folder.mkdirs())) {
            inited = true;
            if (listener != null) {
                listener.initSuccess();
            }
        } else if (listener != null) {
            listener.initFailed();
        }
    }

    /**
     * Returns false before init succeeded. Otherwise posts the plan's outcome to the listener:
     * onJumpToNavigator for two or more nodes, else onRoutePlanFailed.
     */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
            boolean isGpsNavi, final RoutePlanListener listener) {
        if (!inited || activity == null) {
            return false;
        }
        int count = 0;
        if (nodes != null) {
            for (BNRoutePlanNode node : nodes) {
                if (node != null) {
                    count++;
                }
            }
        }
        final boolean planned = count >= 2;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (planned) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return true;
    }
}
