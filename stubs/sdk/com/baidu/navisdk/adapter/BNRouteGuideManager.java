/*
 * Stand-in for the Baidu navigation SDK's BNRouteGuideManager: keeps the guidance state the
 * project sets (whether the customized layer shows, the route's end node) and gives a plain
 * guidance view: the planned route from its first node to its end (name, else coordinates).
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class BNRouteGuideManager {
    public interface OnNavigationListener {
        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);

        void onNaviGuideEnd();
    }

    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private boolean customizedLayerShown;
    private BNRoutePlanNode endNode;
    /** The route BaiduNaviManager planned last. */
    List<BNRoutePlanNode> route;

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        // A text view replaces the SDK's guidance map, and the listener is never kept or called.
        TextView view = new TextView(activity);
        view.setTextSize(18);
        view.setPadding(24, 24, 24, 24);
        if (route != null && !route.isEmpty()) {
            BNRoutePlanNode end = endNode != null ? endNode : route.get(route.size() - 1);
            view.setText("导航中\n从 " + place(route.get(0)) + "\n到 " + place(end));
        }
        return view;
    }

    /** A node's name, or its coordinates when it has none. */
    private static String place(BNRoutePlanNode node) {
        return node.getName() != null ? node.getName()
                : node.getLatitude() + ", " + node.getLongitude();
    }

    public void showCustomizedLayer(boolean show) {
        customizedLayerShown = show;
    }

    /**
     * Only changes the end named by later onCreate calls; no route is replanned.
     */
    public void resetEndNodeInNavi(BNRoutePlanNode node) {
        endNode = node;
    }
}
