/*
 * Holds the suspended state of SafeApiCaller.safeApiCall; on resume, invokeSuspend stores the
 * delivered value, sets the top bit of label and calls safeApiCall again with null and this
 * continuation.
 */
package com.sellerel.android.webcamapplication.retrofit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SafeApiCallContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SafeApiCaller this$0;

    public SafeApiCallContinuation(SafeApiCaller safeApiCaller, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = safeApiCaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.this$0.safeApiCall(null, this);


    }
}
