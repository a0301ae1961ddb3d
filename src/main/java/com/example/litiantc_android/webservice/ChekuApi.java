package com.example.litiantc_android.webservice;

/**
 * Each method starts a new thread for one request and returns at once. Results arrive on that
 * thread through the callback.
 */
class ChekuApi {
    ChekuApi() {
    }

    public void queryFavoriteCheku(String mapCheku, MapCheKuListCallback callback) {
        // The first string given to CheKuListTask differs per method: "1" here, and "2" and "3"
        // below.
        new Thread(new CheKuListTask(this, "1", mapCheku, callback)).start();
    }

    public void queryShouCangCheku(String shouCangXml, CheKuListCallback callback) {
        new Thread(new CheKuListTask(this, "2", shouCangXml, callback)).start();
    }

    public void queryRecordTimeline(String userId, CheKuListCallback callback) {
        new Thread(new CheKuListTask(this, "3", userId, callback)).start();
    }

    /**
     * Builds the task with the same arguments as queryRecordTimeline, including "3".
     */
    public void queryRecordDetail(String userId, CheKuListCallback callback) {
        new Thread(new CheKuListTask(this, "3", userId, callback)).start();
    }

    public void uploadEntryImages(byte[] entryImage, byte[] leaveImage, String plateNo, String entryTime, String driverId, String amount, String tickets, String favoriteId, String favoriteFlag, UploadCallback callback) {
        new Thread(new CheKuAddTask(this, entryImage, leaveImage, plateNo, entryTime, driverId, amount, tickets, favoriteId, favoriteFlag, callback)).start();
    }

    public void uploadLeaveImages(byte[] leaveImage, String leaveTime, String plateNo, String driverId, String amount, String tickets, String favoriteId, String orderCode, String pickTime, String favoriteFlag, UploadCallback callback) {
        new Thread(new CheKuAddTask2(this, leaveImage, leaveTime, plateNo, driverId, amount, tickets, favoriteId, orderCode, pickTime, favoriteFlag, callback)).start();
    }

    public void editRecord(String orderCode, String plateNo, String idCard, String phone, String cost, String deductedCoupon, String randomCode, String favoriteId, EditRecordCallback callback) {
        new Thread(new CheKuEditTask(this, orderCode, plateNo, idCard, phone, cost, deductedCoupon, randomCode, favoriteId, callback)).start();
    }

    public void syncOrderStatus(String userId, CheKuStatusCallback callback) {
        new Thread(new CheKuStatusTask(this, userId, callback)).start();
    }

    /**
     * This uses the task whose callback type is CheKuDeleteResultCallback, not
     * CheKuDeleteCallback.
     */
    public void deleteRecord(String recordId, CheKuDeleteResultCallback callback) {
        new Thread(new CheKuDeleteTask(this, recordId, callback)).start();
    }

    public void uploadAlipayOrder(String userId, String userCoupon, String bankCard, String userPrize, String couponRecordId, String orderNo, String totalPrice, AlipayOrderCallback callback) {
        new Thread(new CheKuAlipayTask(this, userId, userCoupon, bankCard, userPrize, couponRecordId, orderNo, totalPrice, callback)).start();
    }

    public void updateRecommendInfo(String businessId, String customer, String bankCard, String amount, String orderCode, String payTime, String paySuccessFlag, RecommendUpdateCallback callback) {
        new Thread(new RecommendTask(this, businessId, customer, bankCard, amount, orderCode, payTime, paySuccessFlag, callback)).start();
    }

    public void queryCheKuDetail(String recordId, CheKuDetailCallback callback) {
        new Thread(new CheKuDetailTask(this, recordId, callback)).start();
    }

    public void queryShouRu(String recordId, CheKuShouRuListCallback callback) {
        new Thread(new CheKuQueryTask(this, recordId, callback)).start();
    }

    public void updateSjxj(String recordId, String remark, SjxjUpdateCallback callback) {
        new Thread(new SjxjUpdateTask(this, recordId, remark, callback)).start();
    }
}
