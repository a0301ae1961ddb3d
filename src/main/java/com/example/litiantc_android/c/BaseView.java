/*
 * Error callback, with a status code, that every view interface here inherits.
 */
package com.example.litiantc_android.c;

public interface BaseView {
    void showError(String error, int status);
}
