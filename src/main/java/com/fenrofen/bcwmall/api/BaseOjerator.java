package com.fenrofen.bcwmall.api;

import android.content.Context;

import com.android.volley.Request;
import com.fenrofen.bcwmall.config.Constants;

/**
 * Base of the requests to the Java server (Constants.ENVJ, actions s1/ to s4/). Same envelope as
 * BaseOperator. A subclass sets method to 0 (GET) in initAction; its action may then carry a
 * query, and data and token are added to it.
 */
public abstract class BaseOjerator extends BaseOperator {
    public int method = Request.Method.POST;

    public BaseOjerator(Context context) {
        super(context);
    }

    @Override
    protected int getMethod() {
        return method;
    }

    @Override
    protected String initUrl() {
        initAction();
        return Constants.ENVJ + action;
    }
}
