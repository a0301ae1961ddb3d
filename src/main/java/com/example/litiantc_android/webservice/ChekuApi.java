/*
 * Gives each record operation one asynchronous entry point: every public method builds the
 * matching task, starts it on its own new thread and returns at once. Results arrive only through
 * the callback passed in. In the tasks shown here that callback is invoked from the worker thread,
 * so UI work must be moved back to the main thread. Calls are not queued, so two calls may run and
 * finish in any order.
 */
package com.example.litiantc_android.webservice;

public class ChekuApi {
    public ChekuApi() {
    }

    public void queryParkingList(String latitude, String longitude, String distance, String time1,
                                 String payWay, MapCheKuListCallback callback) {
        new Thread(new CheKuListTask(this, latitude, longitude, distance, time1, payWay, callback)).start();
    }

    public void getCheKuList(String userId, CheKuListCallback callback) {
        new Thread(new CheKuHyhTask(this, userId, callback)).start();
    }

    /**
     * Arguments go to CheKuAddTask by position; here status sits between payWay and time1.
     */
    public void publishCheku(String userId, String province, String city, String district,
                             String parkingNo, String longitude, String latitude, String payWay, String status,
                             String time1, String time2, String time3, String time4,
                             String price, String remark, String weekdays, String spaceType,
                             CheKuAddCallback callback) {
        new Thread(new CheKuAddTask(this, userId, province, city, district, parkingNo, longitude, latitude,
                payWay, status, time1, time2, time3, time4, price, remark, weekdays, spaceType, callback)).start();
    }

    /**
     * Here status comes after remark, unlike publishCheku, and no owner is passed, so arguments
     * must follow CheKuUpdateTask's own order.
     */
    public void updateCheku(String recordId, String province, String city, String district,
                            String parkingNo, String longitude, String latitude, String payWay,
                            String time1, String time2, String time3, String time4,
                            String price, String remark, String status, String weekdays,
                            String spaceType, CheKuUpdateCallback callback) {
        new Thread(new CheKuUpdateTask(recordId, province, city, district, parkingNo, longitude, latitude,
                payWay, time1, time2, time3, time4, price, remark, status, weekdays, spaceType, callback)).start();
    }

    /**
     * Deletes the record with this id. The second argument is not sent.
     */
    public void deleteCheKu(String recordId, String unused, CheKuDeleteResultCallback callback) {
        new Thread(new CheKuDeleteTask(this, recordId, callback)).start();
    }

    public void getCheKu(String recordId, CheKuDetailCallback callback) {
        new Thread(new CheKuDetailTask(this, recordId, callback)).start();
    }

    public void getCheKuShouRuList(String recordId, CheKuShouRuListCallback callback) {
        new Thread(new CheKuShouRuListTask(this, recordId, callback)).start();
    }

    /**
     * sjxj is passed on as given, with no check of its value.
     */
    public void submitSjxjUpdate(String recordId, String sjxj, SjxjUpdateCallback callback) {
        new Thread(new SjxjUpdateTask(this, recordId, sjxj, callback)).start();
    }
}
