/*
 * Shared singleton callbacks: a consumer that ignores its argument, a function that returns its
 * input unchanged, an action that only overrides toString, and an error consumer that wraps each
 * throwable in rc.b_2 and passes it to ad.a_2.a. Callers reuse the public static instances rather
 * than allocating new ones.
 */
package app.rx.functions;

public final class Functions {
    public static final class EmptyConsumer implements sc.b_2<Object> {


        @Override
        public void accept(Object v) {

        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final EmptyConsumer emptyConsumer = new EmptyConsumer();


    public static final class IdentityFunction implements sc.c_2<Object, Object> {


        @Override
        public Object apply(Object v) {
            // Returns the same reference, so apply(x) == x for every x, including null.
            return v;
        }

        @Override
        public String toString() {
            return "IdentityFunction";
        }
    }

    public static final IdentityFunction identityFunction = new IdentityFunction();

    public static final class EmptyAction implements sc.a_2 {

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }

    public static final EmptyAction emptyAction = new EmptyAction();




    public static final class ErrorConsumer implements sc.b_2<Throwable> {


        @Override
        public void accept(Throwable t) {
            ad.a_2.a(new rc.b_2(t));
        }

    }



    public static final ErrorConsumer errorConsumer = new ErrorConsumer();

}
