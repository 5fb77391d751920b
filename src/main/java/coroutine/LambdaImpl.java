package coroutine;

import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.internal.Intrinsics;

import app.check.Reflection;

import app.check.RenderLambdaKt;

import continuations.Continuation;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase<Object> {
    public final int arity;

    public LambdaImpl(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // app.check.FunctionBase
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With a completion, the inherited continuation text is used. Otherwise the lambda is
        // rendered as a function.
        if (this.completion != null) {
            return super.toString();
        }
        Reflection.factory.getClass();
        String renderLambdaToString = RenderLambdaKt.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
