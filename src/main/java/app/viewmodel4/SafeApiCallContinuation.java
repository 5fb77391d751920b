/*
 * Continuation state for the suspending safeApiCall on BaseViewModel, holding the block, the last
 * resumed result and the state label between suspensions.
 */
package app.viewmodel4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.norvetix.net.viewmodel.BaseViewModel", f = "BaseViewModel.kt", l = {60, 65}, m = "safeApiCall")
public final class SafeApiCallContinuation<T> extends ContinuationImpl {
    public Function3 block;
    public Object result;
    public int label;
    public final app.viewmodel4.BaseViewModel viewModel;

    public SafeApiCallContinuation(BaseViewModel baseViewModel, Continuation<? super SafeApiCallContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells safeApiCall it is resuming with this continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.safeApiCall(null, null, this);
    }
}
