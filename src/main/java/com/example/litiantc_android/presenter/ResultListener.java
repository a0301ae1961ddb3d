/*
 * Single-method callback that tells a caller whether an operation succeeded, along with a message.
 */
package com.example.litiantc_android.presenter;

public  interface ResultListener {
        void onResult(boolean success, String message);
}
