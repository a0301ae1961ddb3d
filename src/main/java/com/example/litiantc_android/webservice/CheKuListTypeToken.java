/*
 * Subclass of Gson's TypeToken whose type argument, LinkedList<Map_CheKuBean>, Gson reads at
 * runtime when CheKuListTask decodes its reply.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.Map_CheKuBean;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class CheKuListTypeToken extends TypeToken<LinkedList<Map_CheKuBean>> {
    final CheKuListTask task;

    CheKuListTypeToken(CheKuListTask task) {
        this.task = task;
    }
}
