/*
 * Stand-in for the Baidu navigation SDK's BNRouteGuideManager: keeps the guidance state the
 * project sets (whether the customized layer shows, the route's end node).
 */
package com.baidu.navisdk.adapter;

public class BNRouteGuideManager {
    public interface OnNavigationListener {
        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);

        void onNaviGuideEnd();
    }

    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private boolean customizedLayerShown;
    private BNRoutePlanNode endNode;

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public void showCustomizedLayer(boolean show) {
        customizedLayerShown = show;
    }

    public void resetEndNodeInNavi(BNRoutePlanNode node) {
        endNode = node;
    }
}
